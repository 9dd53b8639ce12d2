package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats

sealed interface TracearrUsersState {
    data object Initial : TracearrUsersState
    data object Loading : TracearrUsersState
    data object NoInstance : TracearrUsersState
    /** The users loaded so far, with each one's stats by user id where they could be read. */
    data class Success(
        val users: List<TracearrUserDetail>,
        val userStats: Map<String, TracearrUserStats>,
        val hasMore: Boolean,
        val isLoadingMore: Boolean,
    ) : TracearrUsersState
    data class Error(val message: String, val type: HttpErrorType) : TracearrUsersState
}
