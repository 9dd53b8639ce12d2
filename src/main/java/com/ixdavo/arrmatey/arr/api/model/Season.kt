package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A season of a Sonarr series, as the series lists it: its monitoring and its statistics. */
@Serializable
data class Season(
    val seasonNumber: Int = 0,
    val monitored: Boolean = false,
    val statistics: SeriesStatistics? = null,
)
