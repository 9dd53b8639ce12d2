/*
 * Reads and writes DelugeSessionStatus as a structure of two optional doubles, download_rate and
 * upload_rate. deserialize records which fields appeared in a bit mask and hands it to the status
 * constructor, which fills absent fields with 0. serialize omits rates equal to that default
 * unless the encoder asks for defaults. The static descriptor fixes the element names and indexes
 * that both directions and childSerializers rely on.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class DelugeSessionStatus$$serializer implements GeneratedSerializer {
    public static final DelugeSessionStatus$$serializer INSTANCE = new DelugeSessionStatus$$serializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches descriptor indexes 0 and 1.
        return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DelugeSessionStatus$$serializer.descriptor;
        // Bit 1 marks download_rate as seen and bit 2 marks upload_rate. For input
        // {"upload_rate":5.0}, seen ends as 2, so downloadRate becomes 0.
        int seen = 0;
        boolean decoding = true;
        double downloadRate = 0.0D;
        double uploadRate = 0.0D;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        while (true) {
            // Index -1 means the input has no more elements; any index other than -1, 0 or 1 is an
            // unexpected field.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    downloadRate = input.decodeDoubleElement(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    uploadRate = input.decodeDoubleElement(descriptor, 1);
                    seen |= 2;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }

            if (!decoding) {
                break;
            }
        }

        // endStructure follows the loop so the decoder closes the object before the value is
        // built.
        input.endStructure(descriptor);
        return new DelugeSessionStatus(seen, downloadRate, uploadRate);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DelugeSessionStatus status = (DelugeSessionStatus) value;
        SerialDescriptor descriptor = DelugeSessionStatus$$serializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Rates equal to the default 0 are skipped unless defaults must be written.
        if (output.shouldEncodeElementDefault(descriptor, 0)
                || Double.compare(status.downloadRate, 0.0D) != 0) {
            // Double.compare treats -0.0 and NaN as different from 0.0, so those values are
            // written even when defaults are skipped.
            output.encodeDoubleElement(descriptor, 0, status.downloadRate);
        }

        if (output.shouldEncodeElementDefault(descriptor, 1)
                || Double.compare(status.uploadRate, 0.0D) != 0) {
            output.encodeDoubleElement(descriptor, 1, status.uploadRate);
        }
        output.endStructure(descriptor);
    }

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.downloadclient.api.model.DelugeSessionStatus", INSTANCE, 2);
        // The true flag marks each element optional, so input that lacks it still decodes.
        generatedDescriptor.addElement("download_rate", true);
        generatedDescriptor.addElement("upload_rate", true);
        descriptor = generatedDescriptor;
    }
}
