/*
 * Converts MonitorBody to and from a one-field structure through kotlinx.serialization encoders
 * and decoders. The static block builds the single shared instance and the descriptor, and every
 * method passes that descriptor to the encoder or decoder. Decoding loops over the element indexes
 * that the decoder reports and records each field it reads in a bit mask. It then hands the mask
 * to MonitorBody's two-argument constructor, which rejects input that lacks the field.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MonitorBody$$serializer implements GeneratedSerializer {
    public static final MonitorBody$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MonitorBody$$serializer serializer = new MonitorBody$$serializer();
        // The descriptor is named after the full class path and sized for exactly one element, so
        // index 0 is the only valid field index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.MonitorBody", serializer, 1);
        // Passing false marks the element as not optional, which is why the constructor demands
        // it.
        serialDescriptor.addElement("monitored", false);
        INSTANCE = serializer;
        descriptor = (SerialDescriptor)serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    public MonitorBody deserialize(Decoder decoder) {

        CompositeDecoder input = decoder.beginStructure(this.getDescriptor());
        boolean monitored = false;
        int seenFields = 0;
        boolean reading = true;

        while(reading) {
            int index = input.decodeElementIndex(this.getDescriptor());
            switch (index) {
                // The decoder returns -1 to signal the end of the structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    monitored = input.decodeBooleanElement(this.getDescriptor(), 0);
                    // Bit 0 marks that monitored was read, so the mask ends as 1 when the input
                    // carries the field and stays 0 when it does not.
                    seenFields |= 1;
                    break;
                default:
                    // Any index other than 0 or -1 aborts decoding instead of being skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.endStructure(this.getDescriptor());
        return new MonitorBody(seenFields, monitored);
    }

    public void serialize(Encoder encoder, Object o) {
        MonitorBody value = (MonitorBody) o;

        SerialDescriptor serialDesc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeBooleanElement(getDescriptor(), 0, value.monitored);
        output.endStructure(serialDesc);

    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
