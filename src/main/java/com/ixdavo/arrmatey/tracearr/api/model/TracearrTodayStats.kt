package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** Today's summary: live streams, plays, watch time and alerts. */
@Serializable
data class TracearrTodayStats(
    val activeStreams: Int = 0,
    val plays: Int = 0,
    val watchTimeMs: Long = 0L,
    val alerts: Int = 0,
)
