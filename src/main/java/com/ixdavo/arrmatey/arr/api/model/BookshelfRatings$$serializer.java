/*
 * Reads and writes BookshelfRatings with kotlinx.serialization as a three-element structure: votes
 * (int), value and popularity (float). One shared descriptor, built in the static block, fixes the
 * element names and the indices 0, 1 and 2, and both deserialize and serialize address elements by
 * those indices. Deserialization records which elements arrived in a bit mask and passes it to the
 * BookshelfRatings mask constructor, so absent elements become zero. Serialization leaves out
 * elements that equal zero unless the encoder asks for defaults.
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

public final class BookshelfRatings$$serializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so INSTANCE is already set when the static block
     * passes it to the descriptor.
     */
    public static final BookshelfRatings$$serializer INSTANCE = new BookshelfRatings$$serializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The count 3 must match the addElement calls and the indices used below; the true flag
        // marks each element optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.arr.api.model.BookshelfRatings", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("votes", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        pluginGeneratedSerialDescriptor.addElement("popularity", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array order must follow element indices: 0 is int, 1 and 2 are float.
        return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // One bit per element: 1 votes, 2 value, 4 popularity; input holding only votes and
        // popularity leaves the mask at 5.
        int seenMask = 0;
        int votes = 0;
        float value = 0.0f;
        float popularity = 0.0f;
        while (decoding) {
            // The format may report elements in any order, and returns -1 once the structure has
            // no more elements.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    votes = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    value = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    popularity = compositeDecoder.decodeFloatElement(serialDescriptor, 2);
                    seenMask |= 4;
                    break;
                // Any index outside 0 to 2 stops decoding with UnknownFieldException.
                default:
                    // Reports the unknown element index
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Argument order is value, popularity, mask, votes, matching the mask constructor.
        return new BookshelfRatings(value, popularity, seenMask, votes);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BookshelfRatings bookshelfRatings = (BookshelfRatings) obj;
        float popularity = bookshelfRatings.popularity;
        float value = bookshelfRatings.value;
        int votes = bookshelfRatings.votes;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Zero votes are written only when the encoder asks for defaults; otherwise they are left
        // out and the reader restores zero.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || votes != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 0, votes);
        }
        // Float.compare(-0.0f, 0.0f) is -1, so -0.0f is written while 0.0f is left out.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || Float.compare(value, 0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 1, value);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || Float.compare(popularity, 0.0f) != 0) {
            compositeEncoder.encodeFloatElement(serialDescriptor, 2, popularity);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
