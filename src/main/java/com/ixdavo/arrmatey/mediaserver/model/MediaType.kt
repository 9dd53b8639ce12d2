package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/**
 * The kind of a media-server item. Written in Kotlin so that the serializable media-server
 * models get its serializer; MediaType.java and MediaType$Companion.java stay out of the build
 * as repeats of this file.
 */
@Serializable
enum class MediaType(val displayName: String) {
    MOVIE("Movie"),
    SHOW("Show"),
    SEASON("Season"),
    EPISODE("Episode"),
    TRACK("Track"),
    ALBUM("Album"),
    UNKNOWN("Unknown");

    companion object {
        // Maps the type names used by the media servers onto MediaType
        fun fromString(value: String): MediaType =
            // Case is folded with Locale.ROOT, so "TV" gives SHOW. Unlisted names give UNKNOWN.
            when (value.lowercase(java.util.Locale.ROOT)) {
                "movie", "movies" -> MOVIE
                "show", "series", "tv", "tvshows" -> SHOW
                "season", "seasons" -> SEASON
                "episode", "episodes" -> EPISODE
                "song", "track" -> TRACK
                "album", "music" -> ALBUM
                else -> UNKNOWN
            }
    }
}
