/*
 * Pairs an Instance with optional today's stats and a list of active streams whose element type is
 * left unchecked.
 */
package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats

data class TracearrDashboardState(
    val instance: Instance,
    val stats: TracearrTodayStats?,
    val activeStreams: List<*>,
)
