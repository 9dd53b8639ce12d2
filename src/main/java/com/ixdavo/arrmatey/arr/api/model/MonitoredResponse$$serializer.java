/*
 * Converts MonitoredResponse to and from a two-field structure, with id as a long at index 0 and
 * monitored as a boolean at index 1. The static block builds the single shared instance and the
 * descriptor that every method passes to the encoder or decoder. Decoding accepts the fields in
 * whatever order the decoder reports them and tracks which ones arrived in a bit mask. The
 * required-field check is left to MonitoredResponse's three-argument constructor.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class MonitoredResponse$$serializer implements GeneratedSerializer {
    public static final MonitoredResponse$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MonitoredResponse$$serializer serializer = new MonitoredResponse$$serializer();
        // The element count of 2 fixes the valid indexes at 0 and 1, and each addElement call
        // assigns the next index in turn.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.MonitoredResponse", serializer, 2);
        serialDescriptor.addElement("id", false);
        // Like id, this element is marked not optional, so both must appear in the input.
        serialDescriptor.addElement("monitored", false);
        INSTANCE = serializer;
        descriptor = (SerialDescriptor)serialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // The array order must match the descriptor indexes: the long serializer for 0 and the
        // boolean serializer for 1.
        return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    public MonitoredResponse deserialize(Decoder decoder) {

        CompositeDecoder input = decoder.beginStructure(this.getDescriptor());
        long id = 0L;
        boolean monitored = false;
        // Bit 0 stands for id and bit 1 for monitored, so input with both fields ends with mask 3
        // and input with only id ends with mask 1.
        int seenFields = 0;
        boolean reading = true;

        while(reading) {
            int index = input.decodeElementIndex(this.getDescriptor());
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = input.decodeLongElement(this.getDescriptor(), 0);
                    seenFields |= 1;
                    break;
                case 1:
                    monitored = input.decodeBooleanElement(this.getDescriptor(), 1);
                    seenFields |= 2;
                    break;
                default:
                    // Any index beyond 1 is rejected rather than skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        input.endStructure(this.getDescriptor());
        return new MonitoredResponse(seenFields, id, monitored);
    }

    public void serialize(Encoder encoder, Object o) {
        MonitoredResponse value = (MonitoredResponse) o;
        SerialDescriptor serialDesc = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Elements are written in index order, so the output always lists id before monitored.
        output.encodeLongElement(getDescriptor(), 0, value.id);
        output.encodeBooleanElement(getDescriptor(), 1, value.monitored);
        output.endStructure(serialDesc);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
