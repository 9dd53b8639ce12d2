/*
 * Converts TautulliSectionType to and from its JSON string. Decoding lowercases with the root
 * locale, trims and switches on four accepted strings, with anything else yielding Unknown;
 * encoding writes the constant's value field, which round-trips to the same constant.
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

public final class TautulliSectionTypeSerializer implements KSerializer<TautulliSectionType> {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("TautulliSectionType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TautulliSectionType deserialize(Decoder decoder) {
        String raw = decoder.decodeString();
        // Case-insensitive match; unrecognised values fall back to Unknown
        String normalized = raw != null ? StringsKt.trim(raw.toLowerCase(Locale.ROOT)).toString() : null;
        if (normalized != null) {
            switch (normalized) {
                case "artist":
                    return TautulliSectionType.Artist;
                case "show":
                    return TautulliSectionType.Show;
                case "movie":
                    return TautulliSectionType.Movie;
                case "photo":
                    return TautulliSectionType.Photo;
                // Any text outside the four section strings, including "unknown", continues to the
                // Unknown return below.
                default:
                    break;
            }
        }
        return TautulliSectionType.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, TautulliSectionType value) {
        TautulliSectionType type = (TautulliSectionType) value;
        encoder.encodeString(type.value);
    }

    /**
     * Singleton returned by the companion's serializer(); the class keeps no state between calls.
     */
    public static final TautulliSectionTypeSerializer INSTANCE = new TautulliSectionTypeSerializer();
}
