/*
 * Decodes Jellyfin and Emby items along with their nested user data, studios, media sources and
 * streams. Every field but the item's Id has a default, so a sparse answer still decodes, while an
 * item without Id fails. Both id extractors go through one case-insensitive provider-id lookup and
 * turn its text into a Long, or null when it is missing or not numeric.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An item (library view, movie, series, season or episode) as Jellyfin and Emby send it. */
@Serializable
data class MediaBrowserBaseItem(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String = "",
    @SerialName("Type") val type: String = "",
    @SerialName("CollectionType") val collectionType: String? = null,
    @SerialName("ProductionYear") val productionYear: Int? = null,
    @SerialName("Overview") val overview: String? = null,
    @SerialName("ImageTags") val imageTags: Map<String, String>? = null,
    @SerialName("BackdropImageTags") val backdropImageTags: List<String>? = null,
    @SerialName("ProviderIds") val providerIds: Map<String, String>? = null,
    @SerialName("UserData") val userData: MediaBrowserUserData? = null,
    @SerialName("RunTimeTicks") val runTimeTicks: Long? = null,
    @SerialName("CommunityRating") val communityRating: Double? = null,
    @SerialName("SeriesId") val seriesId: String? = null,
    @SerialName("SeriesName") val seriesName: String? = null,
    @SerialName("SeriesPrimaryImageTag") val seriesPrimaryImageTag: String? = null,
    @SerialName("SeriesStudio") val seriesStudio: String? = null,
    @SerialName("ParentIndexNumber") val parentIndexNumber: Int? = null,
    @SerialName("IndexNumber") val indexNumber: Int? = null,
    @SerialName("Studios") val studios: List<MediaBrowserStudio>? = null,
    @SerialName("PremiereDate") val premiereDate: String? = null,
    @SerialName("MediaSources") val mediaSources: List<MediaBrowserMediaSource>? = null,
) {
    /** The TMDB id among the provider ids, whichever case the server writes the key in. */
    fun extractTmdbId(): Long? = providerId("Tmdb")?.toLongOrNull()

    /**
     * Parsed the same way as extractTmdbId, so a key written "TVDB" or "tvdb" also matches and a
     * value that is not a whole number gives null.
     */
    fun extractTvdbId(): Long? = providerId("Tvdb")?.toLongOrNull()

    /**
     * Returns the value of the first entry whose key matches regardless of case, taken in the
     * map's own order when two keys differ only by case; null when providerIds is null or nothing
     * matches. For {"TMDB": "603"}, providerId("Tmdb") gives "603", which extractTmdbId turns into
     * 603.
     */
    private fun providerId(key: String): String? =
        providerIds?.entries?.firstOrNull { it.key.equals(key, ignoreCase = true) }?.value
}

/** The signed-in user's state of an item. */
@Serializable
data class MediaBrowserUserData(
    @SerialName("PlaybackPositionTicks") val playbackPositionTicks: Long? = null,
    @SerialName("Played") val played: Boolean = false,
)

/**
 * The name may be absent, so a studio without Name decodes with null rather than failing.
 */
@Serializable
data class MediaBrowserStudio(
    @SerialName("Name") val name: String? = null,
)

/** One version of an item's file. */
@Serializable
data class MediaBrowserMediaSource(
    @SerialName("Container") val container: String? = null,
    @SerialName("Bitrate") val bitrate: Long? = null,
    @SerialName("MediaStreams") val mediaStreams: List<MediaBrowserMediaStream>? = null,
)

/** A video, audio or subtitle stream of a media source. */
@Serializable
data class MediaBrowserMediaStream(
    @SerialName("Type") val type: String? = null,
    @SerialName("Codec") val codec: String? = null,
    @SerialName("Width") val width: Int? = null,
    @SerialName("Height") val height: Int? = null,
    @SerialName("Channels") val channels: Int? = null,
    @SerialName("VideoRange") val videoRange: String? = null,
)
