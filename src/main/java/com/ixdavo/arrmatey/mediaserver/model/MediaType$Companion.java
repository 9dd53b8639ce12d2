/*
 * Turns type strings reported by media servers into MediaType values and exposes the enum's cached
 * serializer.
 */
package com.ixdavo.arrmatey.mediaserver.model;

import java.util.Locale;

import kotlinx.serialization.KSerializer;

public final class MediaType$Companion {
    
    // Maps the type names used by the media servers onto MediaType
    public static MediaType fromString(String value) {
        // Matching ignores case through Locale.ROOT, so "TVShows" becomes "tvshows" and gives SHOW
        // whatever the device locale is; a null value throws here.
        switch (value.toLowerCase(Locale.ROOT)) {
            case "movie":
            case "movies":
                return MediaType.MOVIE;
            case "show":
            case "series":
            case "tv":
            case "tvshows":
                return MediaType.SHOW;
            case "season":
            case "seasons":
                return MediaType.SEASON;
            case "episode":
            case "episodes":
                return MediaType.EPISODE;
            case "song":
            case "track":
                return MediaType.TRACK;
            case "album":
            case "music":
                return MediaType.ALBUM;
            // Any unlisted string falls back to UNKNOWN instead of throwing; for example "artist"
            // gives UNKNOWN.
            default:
                return MediaType.UNKNOWN;
        }
    }
    
    /**
     * Reads the lazy built in MediaType, so repeated calls return the same serializer.
     */
    public final KSerializer serializer() {
        return (KSerializer) MediaType.$cachedSerializer$delegate.getValue();
    }
}
