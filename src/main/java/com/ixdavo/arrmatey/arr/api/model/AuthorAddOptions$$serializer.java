/*
 * Converts AuthorAddOptions to and from a structure with a required "monitor" enum and an optional
 * "searchForMissingBooks" flag. deserialize reads elements in any order until the decoder signals
 * the end. As it goes, it records each element it saw as a bit in seen1, then leaves the
 * required-field check and the default to the class's mask constructor. serialize always writes
 * the monitor but skips a false flag unless the format asks for defaults. The enum serializer
 * comes from AuthorAddOptions.$childSerializers, and the flag uses BooleanSerializer.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;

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

public final class AuthorAddOptions$$serializer implements GeneratedSerializer {
    public static final AuthorAddOptions$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AuthorAddOptions$$serializer serializer = new AuthorAddOptions$$serializer();
        INSTANCE = serializer;
        // There are two elements: false marks "monitor" as required, and true marks
        // "searchForMissingBooks" as optional, with a default applied when it is absent.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.AuthorAddOptions", serializer, 2);
        pluginDescriptor.addElement("monitor", false);
        pluginDescriptor.addElement("searchForMissingBooks", true);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }

    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indices: 0 is the monitor enum and 1 is the boolean
        // flag.
        return new KSerializer[]{(KSerializer)AuthorAddOptions.$childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] $childSerializers = AuthorAddOptions.$childSerializers;
        // If the input omits the flag, this initial false is ignored, because the constructor sees
        // bit 2 clear and stores its own default.
        boolean searchForMissingBooks = false;
        Object monitor = null;
        int seen1 = 0;

        while (true) {
            int index = structure.decodeElementIndex(descriptor);
            if (index == -1) {
                break;
            }

            if (index != 0) {
                // Index 0 is monitor and 1 is the flag. Any other index means the format returned
                // an element this descriptor does not declare.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }

                searchForMissingBooks = structure.decodeBooleanElement(descriptor, 1);
                // Each element sets its own bit, 1 for monitor and 2 for the flag. For example,
                // input with both gives 3, while input with only the flag gives 2, which fails the
                // monitor check.
                seen1 |= 2;
            } else {
                monitor = structure.decodeSerializableElement(descriptor, 0, (KSerializer)((Lazy)$childSerializers[0]).getValue(), monitor);
                seen1 |= 1;
            }
        }

        structure.endStructure(descriptor);
        return new AuthorAddOptions(seen1, (AuthorMonitorType)monitor, searchForMissingBooks);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object o) {
        AuthorAddOptions value = (AuthorAddOptions)o;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer)AuthorAddOptions.$childSerializers[0].getValue(), value.monitor);
        // A false flag is left out unless the format asks for defaults, and true is always
        // written. Because decoding fills false back in, {monitor} alone still round-trips to the
        // same object.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.searchForMissingBooks) {
            output.encodeBooleanElement(descriptor, 1, value.searchForMissingBooks);
        }

        output.endStructure(descriptor);
    }
}
