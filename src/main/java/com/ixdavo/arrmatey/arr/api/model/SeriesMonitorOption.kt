package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The monitoring choice the season pass applies to each listed series. */
@Serializable
data class SeriesMonitorOption(val monitor: SeriesMonitorType)
