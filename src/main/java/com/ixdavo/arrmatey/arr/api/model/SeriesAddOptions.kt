package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The add options of a new series: which of its episodes to monitor. */
@Serializable
data class SeriesAddOptions(
    val monitor: SeriesMonitorType,
)
