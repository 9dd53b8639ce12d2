/*
 * Converts TransmissionSessionStats to and from kotlinx.serialization formats as a structure with
 * two optional long elements, downloadSpeed and uploadSpeed. deserialize reads the elements in
 * whatever order the decoder yields them and records each seen index as a bit in a mask. It then
 * passes the values and the mask to the constructor, which substitutes 0 for any speed not seen.
 * serialize omits a zero speed unless the format asks for defaults.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TransmissionSessionStats$$serializer implements GeneratedSerializer {
    public static final TransmissionSessionStats$$serializer INSTANCE = new TransmissionSessionStats$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        TransmissionSessionStats$$serializer serializer = INSTANCE;
        // Element indices follow registration order: 0 is downloadSpeed and 1 is uploadSpeed, and
        // both are optional.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.downloadclient.api.model.TransmissionSessionStats", serializer, 2);
        generatedDescriptor.addElement("downloadSpeed", true);
        generatedDescriptor.addElement("uploadSpeed", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        long downloadSpeed = 0;
        long uploadSpeed = 0;
        while (decoding) {
            // For example, input with only uploadSpeed yields index 1 and then -1 (DECODE_DONE);
            // the mask ends as 2 and downloadSpeed stays 0.
            int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Indices beyond the two registered elements raise UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    uploadSpeed = input.decodeLongElement(serialDescriptor, 1);
                    // OR-ing keeps bit 0 if downloadSpeed was already seen; the mask reaches 3
                    // when both speeds arrive.
                    seenFields |= 2;
                } else {
                    downloadSpeed = input.decodeLongElement(serialDescriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(serialDescriptor);
        // The argument order matches the constructor: download speed, then the mask, then upload
        // speed.
        return new TransmissionSessionStats(downloadSpeed, seenFields, uploadSpeed);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TransmissionSessionStats stats = (TransmissionSessionStats) obj;
        long uploadSpeed = stats.uploadSpeed;
        long downloadSpeed = stats.downloadSpeed;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // Zero is the default for both speeds, so each one is skipped when it is 0 unless
        // shouldEncodeElementDefault says otherwise.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || downloadSpeed != 0) {
            output.encodeLongElement(serialDescriptor, 0, downloadSpeed);
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || uploadSpeed != 0) {
            output.encodeLongElement(serialDescriptor, 1, uploadSpeed);
        }
        output.endStructure(serialDescriptor);
    }
}
