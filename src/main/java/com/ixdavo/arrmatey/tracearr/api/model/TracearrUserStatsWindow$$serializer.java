/*
 * Converts TracearrUserStatsWindow to and from kotlinx.serialization's element-based format, using
 * the two keys "plays" and "watch_time_ms". The static block builds the descriptor once, and
 * getDescriptor, deserialize and serialize all share it. Decoding reads elements in whatever order
 * the input gives them and records which ones arrived in a bit mask. The model's constructor then
 * puts 0 in any field that did not arrive. Encoding writes a field only when it is non-zero or
 * when the encoder asks for defaults, so zeros round-trip as absent keys.
 */
package com.ixdavo.arrmatey.tracearr.api.model;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TracearrUserStatsWindow$$serializer implements GeneratedSerializer {
    /**
     * The single shared instance; the descriptor built in the static block and
     * TracearrUserStatsWindow$Companion.serializer both point back to it.
     */
    public static final TracearrUserStatsWindow$$serializer INSTANCE = new TracearrUserStatsWindow$$serializer();
    private static final SerialDescriptor descriptor;

    /**
     * The order must match the descriptor's element indices: index 0 is plays and index 1 is
     * watch_time_ms, and both are longs.
     */
    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        // Bit 1 means plays was read and bit 2 means watch_time_ms was read; the constructor uses
        // these bits to choose between the decoded value and 0.
        int seenMask = 0;
        long watchTimeMs = 0;
        long plays = 0;
        while (reading) {
            // The decoder returns -1 once the structure has no more elements, which ends the loop;
            // any other index outside 0 and 1 throws UnknownFieldException.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                reading = false;
            } else if (decodeElementIndex == 0) {
                plays = beginStructure.decodeLongElement(serialDescriptor, 0);
                seenMask |= 1;
            } else if (decodeElementIndex == 1) {
                watchTimeMs = beginStructure.decodeLongElement(serialDescriptor, 1);
                seenMask |= 2;
            } else {
                // unknown element index
                throw new kotlinx.serialization.UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Input {"watch_time_ms":1200} leaves seenMask at 2, so the result is plays=0 and
        // watchTimeMs=1200.
        return new TracearrUserStatsWindow(plays, seenMask, watchTimeMs);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TracearrUserStatsWindow tracearrUserStatsWindow = (TracearrUserStatsWindow) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // With defaults off, plays=0 and watchTimeMs=1200 write only watch_time_ms; decoding that
        // output gives plays 0 again.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || tracearrUserStatsWindow.plays != 0) {
            beginStructure.encodeLongElement(serialDescriptor, 0, tracearrUserStatsWindow.plays);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || tracearrUserStatsWindow.watchTimeMs != 0) {
            beginStructure.encodeLongElement(serialDescriptor, 1, tracearrUserStatsWindow.watchTimeMs);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStatsWindow", INSTANCE, 2);
        // The true flag marks each element as optional, so input that lacks the key still decodes;
        // the serial name "watch_time_ms" differs from the Java field name watchTimeMs.
        pluginGeneratedSerialDescriptor.addElement("plays", true);
        pluginGeneratedSerialDescriptor.addElement("watch_time_ms", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
