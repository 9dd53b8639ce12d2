/*
 * Converts SABnzbdStatusResponse to and from any kotlinx.serialization format as a structure with
 * one optional boolean element, status. The descriptor is built once in the static block and
 * shared by both directions. deserialize tracks which elements arrived in a bit mask, and the
 * response constructor uses that mask to choose between the value it read and the default false.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SABnzbdStatusResponse$$serializer implements GeneratedSerializer {
    public static final SABnzbdStatusResponse$$serializer INSTANCE = new SABnzbdStatusResponse$$serializer();
    private static final SerialDescriptor descriptor;

    static {
        SABnzbdStatusResponse$$serializer serializer = INSTANCE;
        // The last argument, 1, is the element count; addElement with true marks status optional,
        // so input without it still decodes.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdStatusResponse", serializer, 1);
        generatedDescriptor.addElement("status", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        boolean status = false;
        while (decoding) {
            int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once no elements remain.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    status = input.decodeBooleanElement(serialDescriptor, 0);
                    // Bit 0 marks status as seen; if the mask stays at 0, the constructor stores
                    // false.
                    seenFields = 1;
                } else {
                    // Only index 0 exists in the descriptor, so any other index is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            } else {
                decoding = false;
            }
        }
        input.endStructure(serialDescriptor);
        return new SABnzbdStatusResponse(seenFields, status);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SABnzbdStatusResponse response = (SABnzbdStatusResponse) obj;
        boolean status = response.status;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // false is the default, so it is written only when the format asks for defaults; true is
        // always written.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || status) {
            output.encodeBooleanElement(serialDescriptor, 0, status);
        }
        output.endStructure(serialDescriptor);
    }
}
