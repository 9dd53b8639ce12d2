/*
 * Three suspend functions send GET requests to Plex endpoints with a JSON Accept header and the
 * client identifier. Each decodes the body into a typed model and wraps the outcome in
 * NetworkResult, so callers get Success or Error rather than exceptions. All three catch failures
 * in the same order. Client-error responses go through bodyError, other response exceptions
 * through statusError, and connect and request timeouts through timeoutError. Cancellation is
 * rethrown, and anything else goes through throwableError. The private helpers share no state.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.instances.model.PlexPinResponse
import com.ixdavo.arrmatey.mediaserver.model.PlexServerResource
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

suspend fun checkPinSafeGet(
    client: HttpClient,
    url: String,
    clientIdentifier: String,
): NetworkResult<PlexPinResponse> = try {
    val httpResponse =
        client.get(url) {
            header(io.ktor.http.HttpHeaders.Accept, "application/json")
            header("X-Plex-Client-Identifier", clientIdentifier)
            onDownload { _, _ -> }
        }
    // A body that does not decode into PlexPinResponse throws here and ends in the final Throwable
    // catch, not in the HTTP branches.
    NetworkResult.Success(httpResponse.body<PlexPinResponse>())
} catch (e: ClientRequestException) {
    e.response.bodyError()
} catch (e: ServerResponseException) {
    e.response.statusError()
} catch (e: ResponseException) {
    e.response.statusError()
} catch (e: ConnectTimeoutException) {
    e.timeoutError()
} catch (e: HttpRequestTimeoutException) {
    e.timeoutError()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.throwableError()
}

/**
 * Same request as the function below, minus the query parameters; it sends the token and
 * identifier only as headers.
 */
suspend fun fetchPlexResources(
    client: HttpClient,
    token: String,
    clientIdentifier: String,
): NetworkResult<List<PlexServerResource>> = try {
    val httpResponse =
        client.get("${PlexAuthUseCase.PLEX_TV_URL}/api/v2/resources?includeHttps=1") {
            header(io.ktor.http.HttpHeaders.Accept, "application/json")
            header("X-Plex-Token", token)
            header("X-Plex-Client-Identifier", clientIdentifier)
            onDownload { _, _ -> }
        }
    NetworkResult.Success(httpResponse.body<List<PlexServerResource>>())
} catch (e: ClientRequestException) {
    e.response.bodyError()
} catch (e: ServerResponseException) {
    e.response.statusError()
} catch (e: ResponseException) {
    e.response.statusError()
} catch (e: ConnectTimeoutException) {
    e.timeoutError()
} catch (e: HttpRequestTimeoutException) {
    e.timeoutError()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.throwableError()
}

suspend fun fetchPlexServersWithParametersSafeGet(
    client: HttpClient,
    token: String,
    clientIdentifier: String,
): NetworkResult<List<PlexServerResource>> = try {
    val httpResponse =
        client.get("${PlexAuthUseCase.PLEX_TV_URL}/api/v2/resources?includeHttps=1") {
            header(io.ktor.http.HttpHeaders.Accept, "application/json")
            header("X-Plex-Token", token)
            header("X-Plex-Client-Identifier", clientIdentifier)
            // The token and identifier go out twice, as headers and again as query parameters with
            // the same names.
            parameter("X-Plex-Token", token)
            parameter("X-Plex-Client-Identifier", clientIdentifier)
            onDownload { _, _ -> }
        }
    NetworkResult.Success(httpResponse.body<List<PlexServerResource>>())
} catch (e: ClientRequestException) {
    e.response.bodyError()
} catch (e: ServerResponseException) {
    e.response.statusError()
} catch (e: ResponseException) {
    e.response.statusError()
} catch (e: ConnectTimeoutException) {
    e.timeoutError()
} catch (e: HttpRequestTimeoutException) {
    e.timeoutError()
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    e.throwableError()
}

/**
 * Prefers a short plain-text body over the status description. For example, a 401 whose body is
 * "Invalid token" yields that text, while a JSON body such as {"error":...} or one of 300 or more
 * characters yields the status description.
 */
private suspend fun <T> HttpResponse.bodyError(): NetworkResult<T> {
    // If reading the body fails, the empty string makes the check below fall back to the status
    // description.
    val rawText = try { bodyAsText().trim() } catch (_: Exception) { "" }
    val description = status.description
    // The response text is used only when it is short and not JSON.
    val message = if (rawText.isBlank() || rawText.length >= 300 || rawText.startsWith("{") || rawText.startsWith("[")) description else rawText
    return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
}

private fun <T> HttpResponse.statusError(): NetworkResult<T> =
    NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)

private fun <T> Throwable.timeoutError(): NetworkResult<T> =
    NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, cause = this)

/**
 * Checks run in order, so an exception that counts as both a timeout and a lost connection is
 * reported as a timeout.
 */
private fun <T> Throwable.throwableError(): NetworkResult<T> =
    when {
        isTimeoutError() ->
            NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, cause = this)
        isNoConnectionError() ->
            NetworkResult.Error(message = cause?.message ?: message, errorType = ErrorType.Network, cause = this)
        else ->
            NetworkResult.Error(message = message, errorType = ErrorType.Unexpected, cause = this)
    }
