package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

sealed interface TracearrHistoryState {
    data object Initial : TracearrHistoryState
    data object Loading : TracearrHistoryState
    data object NoInstance : TracearrHistoryState
    /** The live streams above the plays loaded so far; hasMore while the server gives a next cursor. */
    data class Success(
        val streams: List<TracearrStreamSession>,
        val items: List<TracearrHistoryItem>,
        val hasMore: Boolean,
        val isLoadingMore: Boolean,
    ) : TracearrHistoryState
    data class Error(val message: String, val type: HttpErrorType) : TracearrHistoryState
}
