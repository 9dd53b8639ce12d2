package com.ixdavo.arrmatey.mediaserver.model

import com.ixdavo.arrmatey.utils.format
import com.ixdavo.arrmatey.utils.formatMinutesAsRuntime
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Unified representation of a media item across media server backends.
 * Optional fields represent data that may not be available on all backends.
 */
@Serializable
data class UnifiedMediaItem(
    // Core fields
    val id: String,
    val title: String,
    val type: MediaType,
    val year: Int? = null,
    val summary: String? = null,

    // Images
    val posterUrl: String? = null,
    val seriesPosterUrl: String? = null, // for episodes this is the parent series image url
    val stillUrl: String? = null, // for episodes this is the still image url
    val backdropUrl: String? = null,

    // IDs for cross-referencing
    val tmdbId: Long? = null,
    val tvdbId: Long? = null,
    val imdbId: String? = null,

    // Playback/Progress
    val playbackPositionTicks: Long? = null,
    val durationTicks: Long? = null,
    val played: Boolean = false,

    // Metadata
    val rating: Double? = null,
    
    // Server source tracking
    val serverType: MediaServerType,
    val serverId: String? = null,
    val libraryId: String? = null,

    // Series-specific
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val seriesTitle: String? = null,
    
    // Additional metadata
    val lastPlayedDate: Long? = null,
    val studio: String? = null, // Production company
    val releaseDate: String? = null, // Date string starting with YYYY-MM-DD

    // Technical details
    val audioCodec: String? = null, // Audio codec format
    val videoCodec: String? = null, // Video codec format
    val videoResolution: String? = null, // Video resolution
    val container: String? = null, // Container format
    val bitrate: Long? = null, // Bitrate
    val audioChannels: Int? = null, // Number of audio channels
    val videoRange: String? = null // Video dynamic range
) {
    val isWatched: Boolean get() = played

    /**
     * Format release date to display format (e.g., "Aug 10, 2025").
     * Returns the raw release date if it cannot be parsed.
     */
    fun getFormattedReleaseDate(): String? {
        // A blank release date returns null, not an empty string.
        return releaseDate?.takeIf { it.isNotBlank() }?.let {
            try {
                // Keeps only the date part, so "2025-08-10T14:00:00Z" parses as "2025-08-10".
                val date = LocalDate.parse(it.take(10)) // Take first 10 chars YYYY-MM-DD
                date.format("MMM d, yyyy")
            } catch (e: Exception) {
                // Any parse failure falls back to the unmodified stored string.
                it
            }
        }
    }

    /**
     * Format runtime ticks (600,000,000 per minute) to a duration string
     */
    fun getFormattedRuntime(): String? {
        return durationTicks?.takeIf { it > 0 }?.let {
            // Integer division truncates partial minutes, so 5,430,000,000 ticks gives 9, and
            // anything under 600,000,000 gives 0.
            val totalMinutes = (it / 600_000_000).toInt()
            // Durations shorter than one whole minute yield null rather than a zero runtime.
            if (totalMinutes > 0) {
                totalMinutes.formatMinutesAsRuntime()
            } else {
                null
            }
        }
    }

    /**
     * Calculate progress percentage (0.0 to 1.0)
     * Returns null if duration or playback position is missing, or duration is not positive
     */
    fun getProgressPercentage(): Float? {
        val position = playbackPositionTicks ?: return null
        val duration = durationTicks ?: return null
        // Avoids dividing by zero or a negative duration.
        if (duration <= 0) return null
        // Clamped so a position past the end reads 1.0 and a negative one reads 0.0; 3,000 of
        // 6,000 ticks gives 0.5.
        return (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f)
    }
}
