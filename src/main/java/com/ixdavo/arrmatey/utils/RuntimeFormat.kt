package com.ixdavo.arrmatey.utils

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

/** A length in milliseconds as a clock shows it, for example 215000 gives "3:35" and 3725000 gives "1:02:05". */
fun Int.formatAsDuration(): String {
    val seconds = this / 1000
    val (h, m, s) = Triple(seconds / 3600, seconds / 60 % 60, seconds % 60)
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
