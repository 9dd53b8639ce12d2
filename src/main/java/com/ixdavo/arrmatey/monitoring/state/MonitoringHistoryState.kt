/*
 * Models the paged playback-history screen as one of these states: not started, loading, no
 * instance, an error with its HTTP error type, or loaded items.
 */
package com.ixdavo.arrmatey.monitoring.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem

sealed interface MonitoringHistoryState {
    data object Initial : MonitoringHistoryState
    data object Loading : MonitoringHistoryState
    data object NoInstance : MonitoringHistoryState
    /**
     * hasMore says another page may exist. isLoadingMore marks an append in flight while the items
     * stay shown.
     */
    data class Success(
        val instance: Instance,
        val items: List<PlaybackHistoryItem>,
        val hasMore: Boolean,
        val isLoadingMore: Boolean,
    ) : MonitoringHistoryState
    data class Error(val message: String, val type: HttpErrorType) : MonitoringHistoryState
}
