package io.ktor.http

// App code that the first commit imports from this package (ArrMedia, EpisodeRow, AlbumHeader,
// UnifiedMediaItem); the library's own QueryKt facade is left alone.

/** A runtime in minutes as the lists show it, for example 112 gives "1h 52m" and 45 gives "45m". */
fun Int.formatMinutesAsRuntime(): String {
    val hours = this / 60
    val minutes = this % 60
    return when {
        hours > 0 && minutes > 0 -> "${hours}h ${minutes}m"
        hours > 0 -> "${hours}h"
        else -> "${minutes}m"
    }
}
