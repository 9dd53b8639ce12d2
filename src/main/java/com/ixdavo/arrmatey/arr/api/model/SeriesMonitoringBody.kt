/*
 * Pairs a list of series integers with one SeriesMonitorOption for kotlinx serialization.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SeriesMonitoringBody(
    val series: List<Int>,
    val monitoringOptions: SeriesMonitorOption,
)
