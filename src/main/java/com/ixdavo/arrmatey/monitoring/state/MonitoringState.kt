/*
 * Models the monitoring screen's states the same way, but a load gives one snapshot rather than
 * pages.
 */
package com.ixdavo.arrmatey.monitoring.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.model.PlaybackSummaryStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats

sealed interface MonitoringState {
    data object Initial : MonitoringState
    data object Loading : MonitoringState
    data object NoInstance : MonitoringState
    /**
     * Holds one instance's active streams and recent history. Both stats objects are nullable, so
     * they may be absent while the lists are present.
     */
    data class Success(
        val instance: Instance,
        val streams: List<PlaybackStreamSession>,
        val stats: PlaybackSummaryStats?,
        val tracearrStats: TracearrTodayStats?,
        val history: List<PlaybackHistoryItem>,
    ) : MonitoringState
    data class Error(val message: String, val type: HttpErrorType) : MonitoringState
}
