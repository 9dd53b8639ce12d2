package com.ixdavo.arrmatey.model

import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem

/**
 * The playback history part of the details screen: whether a monitoring service is set up, the
 * title's plays shown so far, whether a next page follows ([nextCursor]), a next page loading and
 * the stats window chosen.
 */
data class TracearrMediaUiState(
    val isTracearrConfigured: Boolean = false,
    val isLoadingMore: Boolean = false,
    val historyItems: List<TracearrHistoryItem> = emptyList(),
    val nextCursor: String? = null,
    val selectedStatsWindow: TracearrStatsWindowType = TracearrStatsWindowType.AllTime,
)
