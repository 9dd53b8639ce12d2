package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolation

sealed interface TracearrViolationsState {
    data object Initial : TracearrViolationsState
    data object Loading : TracearrViolationsState
    data object NoInstance : TracearrViolationsState
    /**
     * violations holds every page loaded so far; filteredViolations those that match the search
     * text. page is the last page loaded.
     */
    data class Success(
        val violations: List<TracearrViolation>,
        val filteredViolations: List<TracearrViolation>,
        val page: Int,
        val hasMore: Boolean,
        val isLoadingMore: Boolean,
    ) : TracearrViolationsState
    data class Error(val message: String, val type: HttpErrorType) : TracearrViolationsState
}
