/*
 * Converts ArtistMonitoringOption to and from a kotlinx.serialization structure with one required
 * element, "monitor". The static block builds the single shared INSTANCE and its descriptor before
 * either direction can run. deserialize reads elements by index until the decoder reports the end,
 * then passes the decoded value and a seen mask to the class's mask-checking constructor.
 * serialize always writes the one element. Both directions take the enum serializer from
 * ArtistMonitoringOption.$childSerializers, so they share one lazily created instance.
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

public final class ArtistMonitoringOption$$serializer implements GeneratedSerializer {
    public static final ArtistMonitoringOption$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ArtistMonitoringOption$$serializer serializer = new ArtistMonitoringOption$$serializer();
        INSTANCE = serializer;
        // The element count 1 must match the number of addElement calls, and the false flag marks
        // "monitor" as required, so an absent value is rejected rather than defaulted.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.ArtistMonitoringOption", serializer, 1);
        pluginDescriptor.addElement("monitor", false);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer)ArtistMonitoringOption.$childSerializers[0].getValue()};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        Lazy[] $childSerializers = ArtistMonitoringOption.$childSerializers;

        Object monitor = null;
        int seen1;
        // seen1 becomes 1 only in the update step, which runs only after a body that decoded index
        // 0. If the input ends at once, seen1 stays 0 and the constructor throws a missing-field
        // exception.
        for(seen1 = 0; true; seen1 = 1) {
            int index = structure.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain in this structure.
            if (index == -1) {
                break;
            }

            if (index != 0) {
                throw new UnknownFieldException(index);
            }

            // The previous monitor value is passed back in, so a repeated key is handed to the
            // decoder with the earlier result.
            monitor = structure.decodeSerializableElement(descriptor, 0, (KSerializer)((Lazy)$childSerializers[0]).getValue(), monitor);
        }

        // Pairs with beginStructure and must come after the last element is read, so the format
        // can finish the object.
        structure.endStructure(descriptor);
        return new ArtistMonitoringOption(seen1, (ArtistMonitorType)monitor);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object o) {
        ArtistMonitoringOption value = (ArtistMonitoringOption)o;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer)ArtistMonitoringOption.$childSerializers[0].getValue(), value.monitor);
        output.endStructure(descriptor);
    }
}
