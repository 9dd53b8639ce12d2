/*
 * Converts PageInfo to and from any kotlinx.serialization format as a structure of three required
 * int fields: page, pages and results. The static block builds one shared INSTANCE and descriptor,
 * and PageInfo's companion hands out INSTANCE. Decoding accepts the elements in whatever order the
 * format supplies them. It records which ones arrived in a bit mask, which the PageInfo
 * constructor then checks.
 */
package com.ixdavo.arrmatey.client.paging;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PageInfo$$serializer implements GeneratedSerializer<PageInfo> {
    public static final PageInfo$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PageInfo$$serializer pageInfo$$serializer = new PageInfo$$serializer();
        INSTANCE = pageInfo$$serializer;
        // The count of 3 must match the addElement calls below and the indexes 0 to 2 used when
        // decoding and encoding.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.client.paging.PageInfo", pageInfo$$serializer, 3);
        // False marks the element as not optional, so input without it fails to decode.
        serialDescriptor.addElement("page", false);
        serialDescriptor.addElement("pages", false);
        serialDescriptor.addElement("results", false);
        descriptor = serialDescriptor;
    }

    private PageInfo$$serializer() {
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer<?>[]{intSerializer, intSerializer, intSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public PageInfo deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // Bit 1 marks page, bit 2 marks pages and bit 4 marks results. Input holding only page and
        // results leaves the mask at 5, and the constructor then throws.
        int seenMask = 0;
        int page = 0;
        int pages = 0;
        int results = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            // A value of -1 means the format has no more elements for this structure.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                page = beginStructure.decodeIntElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                pages = beginStructure.decodeIntElement(serialDescriptor, 1);
                seenMask |= 2;
            } else if (decodeElementIndex == 2) {
                results = beginStructure.decodeIntElement(serialDescriptor, 2);
                seenMask |= 4;
            } else {
                // Any index above 2 is rejected rather than skipped.
                throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The zero defaults above never survive into a result, because any missing field leaves
        // its bit clear and the constructor throws.
        return new PageInfo(seenMask, page, pages, results);
    }

    @Override
    public void serialize(Encoder encoder, PageInfo value) {
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // All three fields are always written, in index order, whatever their values.
        beginStructure.encodeIntElement(serialDescriptor, 0, value.page);
        beginStructure.encodeIntElement(serialDescriptor, 1, value.pages);
        beginStructure.encodeIntElement(serialDescriptor, 2, value.results);
        beginStructure.endStructure(serialDescriptor);
    }
}
