package com.ixdavo.networking

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException

// The one mapping of a failed Ktor request to NetworkResult.Error, shared by the HTTP clients.

/**
 * Runs a request and maps its failure with [toNetworkError]. Only cancellation escapes.
 */
suspend inline fun <T> networkSafeCall(block: () -> T): NetworkResult<T> = try {
    NetworkResult.Success(block())
} catch (e: Throwable) {
    e.toNetworkError()
}

/**
 * A 4xx keeps a short plain-text body of the service as its message, other statuses their
 * description; timeouts and lost connections get their own types, anything else is Unexpected.
 * Cancellation is rethrown; timeouts are told apart from it first.
 */
suspend fun Throwable.toNetworkError(): NetworkResult.Error = when {
    this is ClientRequestException -> response.toHttpError()
    this is ResponseException ->
        NetworkResult.Error(code = response.status.value, message = response.status.description, errorType = ErrorType.Http)
    this is ConnectTimeoutException || this is HttpRequestTimeoutException -> timeoutError(this)
    this is CancellationException -> throw this
    isTimeoutError() -> timeoutError(this)
    isNoConnectionError() -> NetworkResult.Error(message = cause?.message ?: message, cause = this, errorType = ErrorType.Network)
    else -> NetworkResult.Error(message = message, cause = this, errorType = ErrorType.Unexpected)
}

/**
 * The error of a response: its body as the message when that is short plain text (not blank, under
 * 300 characters, not JSON), else the status description. An unreadable body counts as blank.
 */
suspend fun HttpResponse.toHttpError(): NetworkResult.Error {
    val text = try {
        bodyAsText(Charsets.UTF_8).trim()
    } catch (_: Exception) {
        ""
    }
    val message = if (text.isBlank() || text.length >= 300 || text.startsWith("{") || text.startsWith("[")) {
        status.description
    } else {
        text
    }
    return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
}

private fun timeoutError(e: Throwable) =
    NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
