/*
 * Converts BookEditionRatings to and from a structure of three required numbers: votes, value and
 * popularity. deserialize reads elements in whatever order the format gives them, and it sets one
 * bit per element in seen1. The constructor then rejects any mask missing a bit. serialize writes
 * all three elements in index order. The serializers are the library's Int and Double serializers,
 * listed in childSerializers in descriptor order.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class BookEditionRatings$$serializer implements GeneratedSerializer {
    public static final BookEditionRatings$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BookEditionRatings$$serializer serializer = new BookEditionRatings$$serializer();
        INSTANCE = serializer;
        // There are three elements, each marked false, so all are required. The index order 0, 1,
        // 2 matches the order in childSerializers and in serialize.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.BookEditionRatings", serializer, 3);
        pluginDescriptor.addElement("votes", false);
        pluginDescriptor.addElement("value", false);
        pluginDescriptor.addElement("popularity", false);
        descriptor = (SerialDescriptor)pluginDescriptor;
    }

    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
    }

    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // These are placeholders. A value left unread here never reaches a built object, because
        // the constructor demands all three bits.
        double value = 0.0;
        double popularity = 0.0;
        int votes = 0;
        // Bits are 1 for votes, 2 for value and 4 for popularity, so complete input yields 7.
        int seen1 = 0;

        while (true) {
            int index = structure.decodeElementIndex(descriptor);
            // -1 means the decoder has no more elements, so the loop stops and the mask is
            // checked.
            if (index == -1) {
                break;
            }

            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        // Only indices 0 through 2 exist. Anything else is reported as an unknown
                        // field.
                        throw new UnknownFieldException(index);
                    }

                    popularity = structure.decodeDoubleElement(descriptor, 2);
                    seen1 |= 4;
                } else {
                    value = structure.decodeDoubleElement(descriptor, 1);
                    seen1 |= 2;
                }
            } else {
                votes = structure.decodeIntElement(descriptor, 0);
                seen1 |= 1;
            }
        }

        structure.endStructure(descriptor);
        return new BookEditionRatings(seen1, votes, value, popularity);
    }

    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public final void serialize(Encoder encoder, Object o) {
        BookEditionRatings value = (BookEditionRatings)o;
        SerialDescriptor descriptor = this.getDescriptor();
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All three are written every time. No element has a default, so none is skipped.
        output.encodeIntElement(descriptor, 0, value.votes);
        output.encodeDoubleElement(descriptor, 1, value.value);
        output.encodeDoubleElement(descriptor, 2, value.popularity);
        output.endStructure(descriptor);
    }
}
