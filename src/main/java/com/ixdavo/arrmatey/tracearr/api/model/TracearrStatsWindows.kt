package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** Plays and watch time over all time and the last 30 and 7 days. */
@Serializable
data class TracearrStatsWindows(
    @Serializable(with = `TracearrUserStatsWindow$$serializer`::class) val allTime: TracearrUserStatsWindow? = null,
    @Serializable(with = `TracearrUserStatsWindow$$serializer`::class) val last30: TracearrUserStatsWindow? = null,
    @Serializable(with = `TracearrUserStatsWindow$$serializer`::class) val last7: TracearrUserStatsWindow? = null,
)
