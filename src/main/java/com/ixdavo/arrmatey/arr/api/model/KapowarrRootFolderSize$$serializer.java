/*
 * Converts root folder size values to and from any kotlinx.serialization format as a structure
 * with three optional long elements named total, used and free. Decoding collects the elements
 * that arrive into locals and a bit mask of those seen, then passes both to the model's
 * constructor, which fills absent ones with zero. Encoding writes the elements in descriptor order
 * and drops zero values unless the format asks for defaults, so an all-zero value may encode as an
 * empty structure.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class KapowarrRootFolderSize$$serializer implements GeneratedSerializer {
    /**
     * Single shared instance, created in the static block before the descriptor so the descriptor
     * can refer back to it.
     */
    public static final KapowarrRootFolderSize$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KapowarrRootFolderSize$$serializer kapowarrRootFolderSize$$serializer = new KapowarrRootFolderSize$$serializer();
        INSTANCE = kapowarrRootFolderSize$$serializer;
        // The order of the addElement calls below gives indices 0, 1 and 2, which the decode loop
        // and the encoder rely on, so reordering these lines changes the mapping. The true flag
        // marks each element optional, so input without it is still accepted.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.KapowarrRootFolderSize", kapowarrRootFolderSize$$serializer, 3);
        pluginGeneratedSerialDescriptor.addElement("total", true);
        pluginGeneratedSerialDescriptor.addElement("used", true);
        pluginGeneratedSerialDescriptor.addElement("free", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // All three elements use the one long serializer, in descriptor order.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        long total = 0;
        long used = 0;
        long free = 0;
        // Bit 1 marks total, 2 marks used and 4 marks free; for input holding only used=5 the mask
        // ends as 2, and the constructor sets total and free to 0.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            // Indices can come in any order, and -1 marks the end of the structure; a repeated
            // element overwrites the earlier value.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                total = beginStructure.decodeLongElement(serialDescriptor, 0);
                seen |= 1;
            } else if (decodeElementIndex == 1) {
                used = beginStructure.decodeLongElement(serialDescriptor, 1);
                seen |= 2;
            } else {
                if (decodeElementIndex != 2) {
                    // Any index outside 0..2 fails the whole decode.
                    throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
                }
                free = beginStructure.decodeLongElement(serialDescriptor, 2);
                seen |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new KapowarrRootFolderSize(seen, total, used, free);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        KapowarrRootFolderSize value = (KapowarrRootFolderSize) obj;
        // Throws NullPointerException for a null value before anything is written.
        value.getClass();
        long free = value.free;
        long used = value.used;
        long total = value.total;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Zero is the default value; it is only written when the format asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || total != 0L) {
            beginStructure.encodeLongElement(serialDescriptor, 0, total);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || used != 0L) {
            beginStructure.encodeLongElement(serialDescriptor, 1, used);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || free != 0L) {
            beginStructure.encodeLongElement(serialDescriptor, 2, free);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
