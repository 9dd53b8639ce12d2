/*
 * Encodes and decodes SeriesMonitorOption through kotlinx.serialization as a structure with one
 * required element, "monitor". The static block creates the shared INSTANCE and builds the
 * descriptor that every method reads. The serializer for that element is not held here: each
 * method looks it up through SeriesMonitorOption.$childSerializers[0], so it is created lazily on
 * first use. Decoding gathers the value into a local variable and a bitmask of seen elements. It
 * then passes both to the bitmask constructor, which throws if monitor never arrived.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SeriesMonitorOption$$serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SeriesMonitorOption$$serializer INSTANCE;
    
    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        SeriesMonitorOption self = (SeriesMonitorOption)value;

        // Dereferences value so that a null argument fails with NullPointerException before
        // beginStructure writes anything.
        self.getClass();
        SerialDescriptor $serialDesc = descriptor;
        CompositeEncoder it = encoder.beginStructure($serialDesc);
        // Index 0 must match the position of "monitor" as added to the descriptor in the static
        // block.
        it.encodeSerializableElement($serialDesc, 0, (KSerializer) SeriesMonitorOption.$childSerializers[0].getValue(), self.monitor);
        it.endStructure($serialDesc);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) SeriesMonitorOption.$childSerializers[0].getValue()};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $serialDesc = descriptor;
        CompositeDecoder it = decoder.beginStructure($serialDesc);
        // Stays null when the input has no monitor element; the constructor then rejects it
        // because bit 0 of seenFields is unset.
        SeriesMonitorType monitor = null;
        boolean decoding = true;

        int seenFields = 0;
        while (decoding) {
            // A result of -1 is the decoder's done marker, and it ends the loop; any other value
            // is an element index from the descriptor.
            int decodeElementIndex = it.decodeElementIndex($serialDesc);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // The current monitor is passed as the previous value, so a repeated element is
                // decoded with the earlier one available to the decoder.
                monitor = (SeriesMonitorType) it.decodeSerializableElement($serialDesc, 0, (KSerializer) SeriesMonitorOption.$childSerializers[0].getValue(), monitor);
                seenFields |= 1;
            } else {
                // The descriptor declares only index 0, so any other index is rejected and no
                // object is built.
                throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        it.endStructure($serialDesc);
        // If monitor was read, seenFields is 1 and the check passes; if it was never read, 0 & 1
        // is 0 and the constructor throws a missing-field error.
        return new SeriesMonitorOption(seenFields, monitor);
    }

    static {
        SeriesMonitorOption$$serializer serializer = new SeriesMonitorOption$$serializer();
        INSTANCE = serializer;
        // The last argument, 1, is the element count and must equal the number of addElement calls
        // below.
        PluginGeneratedSerialDescriptor tempDesc = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.SeriesMonitorOption", serializer, 1);
        // False marks the element as not optional, so it must appear in the input.
        tempDesc.addElement("monitor", false);
        descriptor = tempDesc;
    }
}
