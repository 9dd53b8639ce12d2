/*
 * Converts AuthorMonitoringOption to and from a structure with exactly one required element,
 * "monitor". The static block creates the shared INSTANCE and a descriptor that declares that
 * element. deserialize loops over element indices until the end signal, then lets the class
 * constructor reject input that never supplied the monitor. serialize writes the single element
 * unconditionally. Both paths use the lazily built enum serializer held in
 * AuthorMonitoringOption.$childSerializers.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AuthorMonitoringOption$$serializer implements GeneratedSerializer {
    public static final AuthorMonitoringOption$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AuthorMonitoringOption$$serializer serializer = new AuthorMonitoringOption$$serializer();
        INSTANCE = serializer;
        // The element count 1 must equal the number of addElement calls. Marking "monitor" false
        // makes it mandatory.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.AuthorMonitoringOption", serializer, 1);
        pluginDescriptor.addElement("monitor", false);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer)AuthorMonitoringOption.$childSerializers[0].getValue()};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] $childSerializers = AuthorMonitoringOption.$childSerializers;

        Object monitor = null;
        int seen1;
        // The update step sets seen1 to 1 only after a body that decoded index 0 completes. Empty
        // input leaves it at 0, which the constructor turns into a missing-field exception.
        for(seen1 = 0; true; seen1 = 1) {
            int index = structure.decodeElementIndex(descriptor);
            // -1 tells the loop that the decoder has no more elements in this object.
            if (index == -1) {
                break;
            }

            if (index != 0) {
                // Only index 0 exists in this descriptor, so any other index is reported as an
                // unknown field.
                throw new UnknownFieldException(index);
            }

            // The earlier monitor value is passed back to the decoder, so a repeated key is
            // decoded with the prior result in hand.
            monitor = structure.decodeSerializableElement(descriptor, 0, (KSerializer)((Lazy)$childSerializers[0]).getValue(), monitor);
        }

        structure.endStructure(descriptor);
        return new AuthorMonitoringOption(seen1, (AuthorMonitorType)monitor);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object o) {
        AuthorMonitoringOption value = (AuthorMonitoringOption)o;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer)AuthorMonitoringOption.$childSerializers[0].getValue(), value.monitor);
        output.endStructure(descriptor);
    }
}
