package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** A user's statistics: the time windows and the genres watched most. */
@Serializable
data class TracearrUserStats(
    val windows: TracearrStatsWindows? = null,
    val topGenres: List<TracearrGenreStat> = emptyList(),
)
