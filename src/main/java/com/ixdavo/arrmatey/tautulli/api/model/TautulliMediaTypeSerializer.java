/*
 * Converts TautulliMediaType to and from its JSON string. Decoding lowercases the raw text with
 * the root locale, trims it and switches on the result, so each constant except Unknown has
 * exactly one accepted spelling; encoding writes the constant's value field. INSTANCE is the
 * singleton handed out by the companion's serializer().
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

public final class TautulliMediaTypeSerializer implements KSerializer<TautulliMediaType> {
    public static final SerialDescriptor descriptor =
            SerialDescriptorsKt.PrimitiveSerialDescriptor("TautulliMediaType", PrimitiveKind.STRING.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public TautulliMediaType deserialize(Decoder decoder) {
        String raw = decoder.decodeString();
        // Case-insensitive match; unrecognised values fall back to Unknown
        String normalized = raw != null ? StringsKt.trim(raw.toLowerCase(Locale.ROOT)).toString() : null;
        if (normalized != null) {
            switch (normalized) {
                case "episode":
                    return TautulliMediaType.Episode;
                case "artist":
                    return TautulliMediaType.Artist;
                case "season":
                    return TautulliMediaType.Season;
                case "clip":
                    return TautulliMediaType.Clip;
                case "live":
                    return TautulliMediaType.Live;
                case "show":
                    return TautulliMediaType.Show;
                case "album":
                    return TautulliMediaType.Album;
                case "movie":
                    return TautulliMediaType.Movie;
                case "photo":
                    return TautulliMediaType.Photo;
                case "track":
                    return TautulliMediaType.Track;
                // Plural or misspelled forms such as "movies" land here and become Unknown, as
                // does the text "unknown" itself.
                default:
                    break;
            }
        }
        return TautulliMediaType.Unknown;
    }

    @Override
    public void serialize(Encoder encoder, TautulliMediaType value) {
        TautulliMediaType type = (TautulliMediaType) value;
        // Reuses the same lowercase strings the switch accepts, so an encoded value decodes back
        // to the same constant.
        encoder.encodeString(type.value);
    }

    public static final TautulliMediaTypeSerializer INSTANCE = new TautulliMediaTypeSerializer();
}
