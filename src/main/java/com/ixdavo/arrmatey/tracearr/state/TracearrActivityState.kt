/*
 * Models the activity screen as one of five states. Success ties the loaded response to the period
 * it was requested for and to the servers for the chart; Error carries a message with its
 * HttpErrorType.
 */
package com.ixdavo.arrmatey.tracearr.state

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServer

/** The activity screen: the activity of [Success.period], with the servers whose plays it charts. */
sealed interface TracearrActivityState {
    data object Initial : TracearrActivityState
    data object Loading : TracearrActivityState
    data object NoInstance : TracearrActivityState
    data class Success(
        val response: TracearrActivityResponse,
        val period: TracearrPeriod,
        val servers: List<TracearrServer>,
    ) : TracearrActivityState
    data class Error(val message: String, val type: HttpErrorType) : TracearrActivityState
}
