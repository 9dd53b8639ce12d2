/*
 * Converts ratings values to and from kotlinx.serialization formats as a structure with an int
 * element votes and a float element value, both required. Decoding gathers the elements in
 * whatever order they arrive and records a bit mask of those seen. The ratings constructor, not
 * this loop, rejects input that lacks either element. Encoding always writes both elements in
 * descriptor order, with no default skipping.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LidarrRatings$$serializer implements GeneratedSerializer {
    public static final LidarrRatings$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LidarrRatings$$serializer lidarrRatings$$serializer = new LidarrRatings$$serializer();
        INSTANCE = lidarrRatings$$serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.LidarrRatings", lidarrRatings$$serializer, 2);
        // The false flag makes each element required; index 0 is votes and index 1 is value,
        // matching the decode and encode calls below.
        pluginGeneratedSerialDescriptor.addElement("votes", false);
        pluginGeneratedSerialDescriptor.addElement("value", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: the int serializer for votes, then the float serializer
        // for value.
        return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // These zero starting values are only placeholders; if an element never arrives, the
        // constructor throws instead of using them.
        float value = 0.0f;
        boolean decoding = true;
        int seen = 0;
        int votes = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                votes = beginStructure.decodeIntElement(serialDescriptor, 0);
                seen |= 1;
            } else {
                // Index -1 ends the loop above; any index other than -1, 0 or 1 aborts with
                // UnknownFieldException.
                if (decodeElementIndex != 1) {
                    throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
                }
                value = beginStructure.decodeFloatElement(serialDescriptor, 1);
                seen |= 2;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Arguments follow the constructor's order of value, mask, votes, which differs from the
        // descriptor's element order.
        return new LidarrRatings(value, seen, votes);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        LidarrRatings value = (LidarrRatings) obj;
        // Throws NullPointerException on a null value before encoding starts.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeIntElement(serialDescriptor, 0, value.votes);
        beginStructure.encodeFloatElement(serialDescriptor, 1, value.value);
        beginStructure.endStructure(serialDescriptor);
    }
}
