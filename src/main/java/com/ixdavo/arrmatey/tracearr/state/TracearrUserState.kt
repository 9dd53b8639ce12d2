/*
 * Models one user's screen as one of five states. In Success the history list grows as pages are
 * appended, and the two flags track whether another page exists and whether one is being fetched.
 */
package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats

sealed interface TracearrUserState {
    data object Initial : TracearrUserState
    data object Loading : TracearrUserState
    data object NoInstance : TracearrUserState
    /** One user's detail; stats may be missing, history holds the pages loaded so far. */
    data class Success(
        val detail: TracearrUserDetail,
        val stats: TracearrUserStats?,
        val history: List<TracearrHistoryItem>,
        val hasMoreHistory: Boolean,
        val isLoadingMoreHistory: Boolean,
    ) : TracearrUserState
    /**
     * Error carries the detail call's message together with its HttpErrorType.
     */
    data class Error(val message: String, val type: HttpErrorType) : TracearrUserState
}
