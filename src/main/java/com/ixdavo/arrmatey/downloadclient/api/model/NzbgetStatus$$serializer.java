/*
 * Reads and writes NzbgetStatus as a structure of ten optional, named elements. The static
 * descriptor fixes each element's index, and childSerializers lists the element serializers in
 * that same index order. deserialize collects values into locals and records which indices
 * appeared in the bitmask seen1; the NzbgetStatus constructor then uses that mask to apply
 * defaults. serialize skips elements equal to their default unless the encoder asks for defaults,
 * and a skipped element decodes back to that same default.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class NzbgetStatus$$serializer implements GeneratedSerializer {
    public static final NzbgetStatus$$serializer INSTANCE = new NzbgetStatus$$serializer();

    /**
     * Built once in the static block; the index each addElement call receives is the index used by
     * every decode and encode call below.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The final argument is the element count and equals the number of addElement calls that
        // follow; the true flag marks each element optional, so input may omit any of them.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.ixdavo.arrmatey.downloadclient.api.model.NzbgetStatus", INSTANCE, 10);
        // These names are the keys matched in input and differ in case from the Java fields;
        // element 0 maps to remainingSizeLo, element 1 to remainingSizeHi, and so on in field
        // declaration order.
        serialDescriptor.addElement("RemainingSizeLo", true);
        serialDescriptor.addElement("RemainingSizeHi", true);
        serialDescriptor.addElement("RemainingSizeMB", true);
        serialDescriptor.addElement("DownloadRate", true);
        serialDescriptor.addElement("DownloadRateLo", true);
        serialDescriptor.addElement("DownloadRateHi", true);
        serialDescriptor.addElement("AverageDownloadRate", true);
        serialDescriptor.addElement("DownloadPaused", true);
        serialDescriptor.addElement("ServerPaused", true);
        serialDescriptor.addElement("FreeDiskSpaceMB", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position n here must describe element n: indices 7 and 8 are the two booleans, and all
        // others are longs.
        return new KSerializer[] {
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            LongSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            BooleanSerializer.INSTANCE,
            LongSerializer.INSTANCE
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);

        // Locals start at the same defaults the constructor applies, 0 and false.
        long remainingSizeLo = 0L;
        long remainingSizeHi = 0L;
        long remainingSizeMB = 0L;
        long downloadRate = 0L;
        long downloadRateLo = 0L;
        long downloadRateHi = 0L;
        long averageDownloadRate = 0L;
        boolean downloadPaused = false;
        boolean serverPaused = false;
        long freeDiskSpaceMB = 0L;
        // Bit n is set when element n is read; for example, input holding only DownloadRate and
        // DownloadPaused leaves seen1 = 8 | 128 = 136.
        int seen1 = 0;

        boolean running = true;
        while (running) {
            // Elements may arrive in any order and each index is handled on its own; if the
            // decoder returns an index twice, the later value wins.
            int index = dec.decodeElementIndex(desc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    running = false;
                    break;
                case 0:
                    remainingSizeLo = dec.decodeLongElement(desc, 0);
                    seen1 |= 1;
                    break;
                case 1:
                    remainingSizeHi = dec.decodeLongElement(desc, 1);
                    seen1 |= 2;
                    break;
                case 2:
                    remainingSizeMB = dec.decodeLongElement(desc, 2);
                    seen1 |= 4;
                    break;
                case 3:
                    downloadRate = dec.decodeLongElement(desc, 3);
                    seen1 |= 8;
                    break;
                case 4:
                    downloadRateLo = dec.decodeLongElement(desc, 4);
                    seen1 |= 16;
                    break;
                case 5:
                    downloadRateHi = dec.decodeLongElement(desc, 5);
                    seen1 |= 32;
                    break;
                case 6:
                    averageDownloadRate = dec.decodeLongElement(desc, 6);
                    seen1 |= 64;
                    break;
                case 7:
                    downloadPaused = dec.decodeBooleanElement(desc, 7);
                    seen1 |= 128;
                    break;
                case 8:
                    serverPaused = dec.decodeBooleanElement(desc, 8);
                    seen1 |= 256;
                    break;
                case 9:
                    freeDiskSpaceMB = dec.decodeLongElement(desc, 9);
                    seen1 |= 512;
                    break;
                // Any index outside 0..9 is rejected with UnknownFieldException instead of being
                // skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // endStructure follows the loop so the decoder finishes the enclosing object before the
        // value is built.
        dec.endStructure(desc);
        // seen1 is passed first so the constructor can replace the values of elements that were
        // never read.
        return new NzbgetStatus(seen1, remainingSizeLo, remainingSizeHi, remainingSizeMB, downloadRate,
                downloadRateLo, downloadRateHi, averageDownloadRate, downloadPaused, serverPaused,
                freeDiskSpaceMB);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        NzbgetStatus self = (NzbgetStatus) value;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        long remainingSizeLo = self.remainingSizeLo;
        // The element is written when the encoder asks for defaults or the value differs from 0,
        // so a zero field is normally left out and decodes back to 0.
        if (output.shouldEncodeElementDefault(desc) || remainingSizeLo != 0L) {
            output.encodeLongElement(desc, 0, remainingSizeLo);
        }
        long remainingSizeHi = self.remainingSizeHi;
        if (output.shouldEncodeElementDefault(desc) || remainingSizeHi != 0L) {
            output.encodeLongElement(desc, 1, remainingSizeHi);
        }
        long remainingSizeMB = self.remainingSizeMB;
        if (output.shouldEncodeElementDefault(desc) || remainingSizeMB != 0L) {
            output.encodeLongElement(desc, 2, remainingSizeMB);
        }
        long downloadRate = self.downloadRate;
        if (output.shouldEncodeElementDefault(desc) || downloadRate != 0L) {
            output.encodeLongElement(desc, 3, downloadRate);
        }
        long downloadRateLo = self.downloadRateLo;
        if (output.shouldEncodeElementDefault(desc) || downloadRateLo != 0L) {
            output.encodeLongElement(desc, 4, downloadRateLo);
        }
        long downloadRateHi = self.downloadRateHi;
        if (output.shouldEncodeElementDefault(desc) || downloadRateHi != 0L) {
            output.encodeLongElement(desc, 5, downloadRateHi);
        }
        long averageDownloadRate = self.averageDownloadRate;
        if (output.shouldEncodeElementDefault(desc) || averageDownloadRate != 0L) {
            output.encodeLongElement(desc, 6, averageDownloadRate);
        }
        boolean downloadPaused = self.downloadPaused;
        // For the two booleans the default is false, so only true is written unless defaults are
        // requested.
        if (output.shouldEncodeElementDefault(desc) || downloadPaused != false) {
            output.encodeBooleanElement(desc, 7, downloadPaused);
        }
        boolean serverPaused = self.serverPaused;
        if (output.shouldEncodeElementDefault(desc) || serverPaused != false) {
            output.encodeBooleanElement(desc, 8, serverPaused);
        }
        long freeDiskSpaceMB = self.freeDiskSpaceMB;
        if (output.shouldEncodeElementDefault(desc) || freeDiskSpaceMB != 0L) {
            output.encodeLongElement(desc, 9, freeDiskSpaceMB);
        }

        // Closes the structure opened by beginStructure after all elements have been written in
        // index order 0 to 9.
        output.endStructure(desc);
    }
}
