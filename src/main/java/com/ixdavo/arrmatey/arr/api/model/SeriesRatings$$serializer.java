/*
 * Encodes and decodes SeriesRatings through kotlinx.serialization as a structure with two required
 * elements: "votes", an int at index 0, and "value", a double at index 1. The static block creates
 * the shared INSTANCE and a descriptor whose element order fixes the indices used throughout.
 * Serialize writes the two elements in index order using the primitive encoder calls. Deserialize
 * reads elements in whatever order the decoder reports them and records each one as a bit in
 * seenFields. It then calls the checking constructor, which throws unless both bits are set.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class SeriesRatings$$serializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final SeriesRatings$$serializer INSTANCE;
    
    @Override // kotlinx.serialization.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer, kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        SeriesRatings self = (SeriesRatings)value;

        // Dereferences value so that a null argument fails with NullPointerException before
        // anything is written.
        self.getClass();
        SerialDescriptor $serialDesc = descriptor;
        CompositeEncoder it = encoder.beginStructure($serialDesc);
        it.encodeIntElement($serialDesc, 0, self.votes);
        it.encodeDoubleElement($serialDesc, 1, self.value);
        it.endStructure($serialDesc);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // The array order follows the element indices: the int serializer for votes, then the
        // double serializer for value.
        return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor $serialDesc = descriptor;
        CompositeDecoder it = decoder.beginStructure($serialDesc);

        boolean decoding = true;
        int seenFields = 0;
        // These defaults are never kept in a built object, because a missing element leaves its
        // bit unset and the constructor throws.
        double value = 0.0d;
        int votes = 0;
        while (decoding) {
            int decodeElementIndex = it.decodeElementIndex($serialDesc);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                votes = it.decodeIntElement($serialDesc, 0);
                // Bit 1 (value 1) records votes and bit 2 (value 2) records value, so full input
                // gives seenFields 3.
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                value = it.decodeDoubleElement($serialDesc, 1);
                seenFields |= 2;
            } else {
                // Only indices 0 and 1 exist in the descriptor, so any other index aborts
                // decoding.
                throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        it.endStructure($serialDesc);
        // The argument order (value, seenFields, votes) follows the constructor's parameter list,
        // not the element order; swapping votes and value here would not compile.
        return new SeriesRatings(value, seenFields, votes);
    }

    static {
        SeriesRatings$$serializer serializer = new SeriesRatings$$serializer();
        INSTANCE = serializer;
        // An element count of 2 must match the two addElement calls, which also fix the indices 0
        // and 1.
        PluginGeneratedSerialDescriptor tempDesc = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.SeriesRatings", serializer, 2);
        tempDesc.addElement("votes", false);
        tempDesc.addElement("value", false);
        descriptor = tempDesc;
    }
}
