package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType

/**
 * The activity screen. Its loaded form (the activity of a period) waits for the activity call,
 * which GetTracearrActivityUseCase doesn't make yet.
 */
sealed interface TracearrActivityState {
    data object Initial : TracearrActivityState
    data object Loading : TracearrActivityState
    data object NoInstance : TracearrActivityState
    data class Error(val message: String, val type: HttpErrorType) : TracearrActivityState
}
