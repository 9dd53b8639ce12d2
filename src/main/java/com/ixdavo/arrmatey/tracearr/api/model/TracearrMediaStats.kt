package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** Watch statistics of one media item. */
@Serializable
data class TracearrMediaStats(
    val windows: TracearrStatsWindows? = null,
)
