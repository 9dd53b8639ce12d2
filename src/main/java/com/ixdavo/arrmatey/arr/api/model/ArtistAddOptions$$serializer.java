/*
 * Reads and writes ArtistAddOptions as a two-field structure: monitor, which is required, and
 * searchForMissingAlbums, which is optional with a default. The descriptor built in the static
 * block fixes the field names and the indices 0 and 1 that both deserialize and serialize use.
 * Decoding records which indices arrived in a bit mask and passes it to the ArtistAddOptions
 * constructor, which rejects a missing monitor and defaults the flag to false. Encoding skips the
 * flag when it is false unless the format asks for defaults.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ArtistAddOptions$$serializer implements GeneratedSerializer {
    public static final ArtistAddOptions$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ArtistAddOptions$$serializer artistAddOptionsSerializer = new ArtistAddOptions$$serializer();
        INSTANCE = artistAddOptionsSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.ArtistAddOptions", artistAddOptionsSerializer, 2);
        // The second argument marks whether the element is optional, so monitor is required.
        pluginGeneratedSerialDescriptor.addElement("monitor", false);
        pluginGeneratedSerialDescriptor.addElement("searchForMissingAlbums", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Index order must match the descriptor: the lazily built monitor serializer, then
        // booleans.
        return new KSerializer[]{(KSerializer) ArtistAddOptions.$childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ArtistAddOptions.$childSerializers;
        boolean reading = true;
        boolean searchForMissingAlbums = false;
        // Bit 0 set means monitor was read, and bit 1 means the flag was read.
        int seenFlags = 0;
        ArtistMonitorType monitor = null;
        while (reading) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 signals the decoder has no more elements, ending the loop.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // A repeated monitor key replaces the earlier value.
                    monitor = (ArtistMonitorType) beginStructure.decodeSerializableElement(serialDescriptor, 0, (KSerializer) lazyArr[0].getValue(), monitor);
                    seenFlags |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Any index beyond 1 is a field this descriptor doesn't know, so decoding
                        // fails.
                        throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
                    }
                    searchForMissingAlbums = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seenFlags |= 2;
                }
            } else {
                reading = false;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Example: input with only monitor gives mask 1, so the flag falls back to false; empty
        // input gives 0 and the constructor throws.
        return new ArtistAddOptions(seenFlags, monitor, searchForMissingAlbums);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        ArtistAddOptions artistAddOptions = (ArtistAddOptions) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeSerializableElement(serialDescriptor, 0, (KSerializer) ArtistAddOptions.$childSerializers[0].getValue(), artistAddOptions.monitor);
        // A false flag equals the default and is left out unless the encoder requests defaults;
        // true is always written.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || artistAddOptions.searchForMissingAlbums) {
            beginStructure.encodeBooleanElement(serialDescriptor, 1, artistAddOptions.searchForMissingAlbums);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
