/*
 * Converts TautulliStreamDecision to and from its JSON string. Decoding lowercases with the root
 * locale, trims outer whitespace and switches on the result, accepting two spellings each for
 * DirectPlay and DirectStream; encoding writes the constant's value field, which uses the spaced
 * form.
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

public final class TautulliStreamDecisionSerializer implements KSerializer<TautulliStreamDecision> {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("TautulliStreamDecision", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TautulliStreamDecision deserialize(Decoder decoder) {
        String raw = decoder.decodeString();
        // Case-insensitive match, with or without the space; unrecognised values fall back to Unknown
        String normalized = raw != null ? StringsKt.trim(raw.toLowerCase(Locale.ROOT)).toString() : null;
        if (normalized != null) {
            switch (normalized) {
                case "direct play":
                    return TautulliStreamDecision.DirectPlay;
                case "direct stream":
                    return TautulliStreamDecision.DirectStream;
                case "burn":
                    return TautulliStreamDecision.Burn;
                case "copy":
                    return TautulliStreamDecision.Copy;
                case "none":
                    return TautulliStreamDecision.None;
                // The spaceless spelling maps to the same constant as "direct play", so both
                // inputs encode back as "direct play".
                case "directplay":
                    return TautulliStreamDecision.DirectPlay;
                case "transcode":
                    return TautulliStreamDecision.Transcode;
                case "directstream":
                    return TautulliStreamDecision.DirectStream;
                // Anything else, including "unknown", falls to Unknown.
                default:
                    break;
            }
        }
        return TautulliStreamDecision.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, TautulliStreamDecision value) {
        TautulliStreamDecision decision = (TautulliStreamDecision) value;
        // Encoding never emits the spaceless forms, so decoding then encoding "directstream" gives
        // "direct stream".
        encoder.encodeString(decision.value);
    }

    public static final TautulliStreamDecisionSerializer INSTANCE = new TautulliStreamDecisionSerializer();
}
