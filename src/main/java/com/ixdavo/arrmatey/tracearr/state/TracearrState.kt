package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats

/** The Tracearr home screen: live streams, today's stats and the latest plays of one instance. */
sealed interface TracearrState {
    data object Initial : TracearrState
    data object Loading : TracearrState
    data object NoInstance : TracearrState
    /** Only the streams decide Success; stats and history may be missing. */
    data class Success(
        val instance: Instance,
        val streams: List<TracearrStreamSession>,
        val todayStats: TracearrTodayStats?,
        val recentHistory: List<TracearrHistoryItem>,
    ) : TracearrState
    data class Error(val message: String, val type: HttpErrorType) : TracearrState
}
