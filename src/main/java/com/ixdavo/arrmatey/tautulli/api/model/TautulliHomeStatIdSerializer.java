/*
 * Converts TautulliHomeStatId to and from its JSON string. Decoding lowercases the raw text with
 * the root locale, trims surrounding whitespace and switches on the result; encoding writes the
 * constant's value field. The companion's serializer() returns the INSTANCE singleton, and the
 * descriptor is declared as a primitive string.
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

public final class TautulliHomeStatIdSerializer implements KSerializer<TautulliHomeStatId> {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("TautulliHomeStatId", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TautulliHomeStatId deserialize(Decoder decoder) {
        String raw = decoder.decodeString();
        // Case-insensitive match; unrecognised values fall back to Unknown
        String normalized = raw != null ? StringsKt.trim(raw.toLowerCase(Locale.ROOT)).toString() : null;
        if (normalized != null) {
            switch (normalized) {
                case "popular_movies":
                    return TautulliHomeStatId.PopularMovies;
                case "popular_tv":
                    return TautulliHomeStatId.PopularTv;
                case "popular_music":
                    return TautulliHomeStatId.PopularMusic;
                case "top_platforms":
                    return TautulliHomeStatId.TopPlatforms;
                case "top_tv":
                    return TautulliHomeStatId.TopTv;
                case "top_movies":
                    return TautulliHomeStatId.TopMovies;
                case "top_music":
                    return TautulliHomeStatId.TopMusic;
                case "top_users":
                    return TautulliHomeStatId.TopUsers;
                case "last_watched":
                    return TautulliHomeStatId.LastWatched;
                // Inner spacing or other punctuation is not normalised, so "top movies" reaches
                // here and yields Unknown.
                default:
                    break;
            }
        }
        return TautulliHomeStatId.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, TautulliHomeStatId value) {
        TautulliHomeStatId id = (TautulliHomeStatId) value;
        // Writes the lowercase wire string, so Unknown encodes as "unknown", which decodes back to
        // Unknown through the fallback.
        encoder.encodeString(id.value);
    }

    public static final TautulliHomeStatIdSerializer INSTANCE = new TautulliHomeStatIdSerializer();
}
