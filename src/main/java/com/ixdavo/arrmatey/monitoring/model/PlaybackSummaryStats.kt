package com.ixdavo.arrmatey.monitoring.model

/**
 * Immutable snapshot of playback totals; every count left out is zero. Written in Kotlin so that
 * Kotlin callers can build it with named and default arguments; PlaybackSummaryStats.java stays
 * out of the build as a repeat of this file.
 */
data class PlaybackSummaryStats(
    val activeStreamsCount: Int = 0,
    val transcodeCount: Int = 0,
    val directPlayCount: Int = 0,
    val totalBandwidthKbps: Long = 0,
    val lanBandwidthKbps: Long = 0,
    val wanBandwidthKbps: Long = 0,
    val todayTotalPlays: Long = 0,
    val todayTotalDurationSeconds: Long = 0,
    val activeUsersCount: Int = 0,
)
