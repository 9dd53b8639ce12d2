/*
 * Converts TautulliStreamState to and from its JSON string. Decoding lowercases with the root
 * locale, trims outer whitespace and switches on four accepted strings, with anything else
 * yielding Unknown; encoding writes the constant's value field.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TautulliStreamStateSerializer implements KSerializer<TautulliStreamState> {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("TautulliStreamState", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TautulliStreamState deserialize(Decoder decoder) {
        String raw = decoder.decodeString();
        // Case-insensitive match; unrecognised values fall back to Unknown
        String normalized = raw != null ? StringsKt.trim(raw.toLowerCase(Locale.ROOT)).toString() : null;
        if (normalized != null) {
            switch (normalized) {
                case "stopped":
                    return TautulliStreamState.Stopped;
                case "paused":
                    return TautulliStreamState.Paused;
                case "playing":
                    return TautulliStreamState.Playing;
                case "buffering":
                    return TautulliStreamState.Buffering;
                default:
                    // Forms like "play" or "stopping" are not matched and reach the Unknown
                    // return.
                    break;
            }
        }
        return TautulliStreamState.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, TautulliStreamState value) {
        TautulliStreamState state = (TautulliStreamState) value;
        // Each value string, including "unknown", decodes back to the same constant.
        encoder.encodeString(state.value);
    }

    /**
     * Singleton returned by the companion's serializer().
     */
    public static final TautulliStreamStateSerializer INSTANCE = new TautulliStreamStateSerializer();
}
