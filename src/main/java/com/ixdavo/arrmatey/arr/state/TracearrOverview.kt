/*
 * Holds version and update status, unchecked server and active-stream lists, and optional today's
 * stats; equality compares all six fields.
 */
package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats

data class TracearrOverview(
    val version: String?,
    val commitTag: String?,
    val updateAvailable: Boolean,
    val servers: List<*>,
    val todayStats: TracearrTodayStats?,
    val activeStreams: List<*>,
)
