/*
 * Holds one item's media-server details as a serializable value and derives a playback progress
 * fraction from its tick-based position and duration.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/**
 * Media-server details for an item: playback state, media info and per-episode maps.
 */
@Serializable
data class MediaServerMediaDetails(
    val serverType: MediaServerType,
    val serverId: String?,
    val serverLabel: String,
    val itemId: String,
    val title: String,
    val deepLinkUrl: String,
    val webFallbackUrl: String? = null,

    val played: Boolean = false,
    val playbackPositionTicks: Long? = null,
    val durationTicks: Long? = null,

    val videoCodec: String? = null,
    val audioCodec: String? = null,
    val videoResolution: String? = null,
    val container: String? = null,
    val bitrate: Long? = null,
    val audioChannels: Int? = null,
    val videoRange: String? = null,

    val episodesWatchedCount: Int? = null,
    val totalEpisodesCount: Int? = null,

    public val episodeWatchStatus: Map<String, Boolean> = emptyMap(),
    public val episodeDeepLinks: Map<String, String> = emptyMap(),
    public val episodeItemIds: Map<String, String> = emptyMap(),
) {
    /** Playback progress in [0, 1], or null when duration or position is unknown. */
    fun getProgressPercentage(): Float? {
        val duration = durationTicks
        // A zero or negative duration returns null rather than dividing by zero or yielding a
        // negative fraction.
        if (duration == null || duration <= 0) return null

        // A known duration with no position still gives null, not zero progress.
        val position = playbackPositionTicks ?: return null
        // Position 3000 over duration 12000 gives 0.25; a position past the duration clamps to 1,
        // and a negative one clamps to 0.
        return (position.toFloat() / duration).coerceIn(0f, 1f)
    }
}
