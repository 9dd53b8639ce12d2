/*
 * Groups streams, history, stats and watchers for a title, plus whether more history exists.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaStats

internal data class RepoMonitoringData(
    val activeStreams: java.util.ArrayList<*>,
    val historyItems: List<*>,
    val stats: TracearrMediaStats?,
    val watchers: List<*>,
    val hasMoreHistory: Boolean,
)
