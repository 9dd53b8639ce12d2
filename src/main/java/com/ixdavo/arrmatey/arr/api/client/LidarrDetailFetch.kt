/*
 * Fetches one artist or a list of artists from a Lidarr endpoint and turns results and failures
 * into a NetworkResult, rethrowing only coroutine cancellation. Each fetch sends a GET with the
 * instance API key, logs download progress when a logger is set, and deserializes the body into a
 * Success. Failures are routed by exception type to three private helpers: errorFromBody for
 * client errors, errorFromStatus for other HTTP responses, and throwableError for everything else.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

/**
 * Catch order matters: ClientRequestException and ServerResponseException are subtypes of
 * ResponseException, so they must come before it, and CancellationException must come before
 * Throwable so cancelling the calling coroutine still propagates.
 */
internal suspend fun LidarrClient.fetchArrtistDetail(httpClient: HttpClient, url: String): NetworkResult<*> {
    val httpType = ErrorType.Http
    val timeoutType = ErrorType.Timeout
    return try {
        val response = httpClient.get(url) {
            appendInstanceApiKey()
            onDownload { bytesSentTotal, contentLength ->
                log?.verbose { "fetchArrtistDetail downloaded ${bytesSentTotal}/$contentLength bytes for $url" }
            }
        }
        // A body that cannot be deserialized into Arrtist throws here and is mapped by
        // throwableError in the last catch.
        val result: Arrtist = response.body()
        NetworkResult.Success(result)
    } catch (e: ClientRequestException) {
        errorFromBody(e.response, errorType = httpType)
    } catch (e: ServerResponseException) {
        errorFromStatus(e.response, errorType = httpType)
    } catch (e: ResponseException) {
        errorFromStatus(e.response, errorType = httpType)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = timeoutType)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = timeoutType)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throwableError(e, timeoutType)
    }
}

/**
 * Same request and error mapping as fetchArrtistDetail, but the body must be a JSON array; an
 * empty array gives a Success holding an empty list.
 */
internal suspend fun LidarrClient.fetchArrtistListDetail(httpClient: HttpClient, url: String): NetworkResult<*> {
    val httpType = ErrorType.Http
    val timeoutType = ErrorType.Timeout
    return try {
        val response = httpClient.get(url) {
            appendInstanceApiKey()
            onDownload { bytesSentTotal, contentLength ->
                log?.verbose { "fetchArrtistListDetail downloaded ${bytesSentTotal}/$contentLength bytes for $url" }
            }
        }
        val result: List<Arrtist> = response.body()
        NetworkResult.Success(result)
    } catch (e: ClientRequestException) {
        errorFromBody(e.response, errorType = httpType)
    } catch (e: ServerResponseException) {
        errorFromStatus(e.response, errorType = httpType)
    } catch (e: ResponseException) {
        errorFromStatus(e.response, errorType = httpType)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = timeoutType)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = timeoutType)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throwableError(e, timeoutType)
    }
}

private suspend fun errorFromBody(response: HttpResponse, errorType: ErrorType): NetworkResult.Error {
    val code = response.status.value
    // If reading the body fails, the empty string forces the status description as the message.
    val body = try {
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // Short plain-text bodies are shown as is; empty, long or JSON bodies fall back to the status description.
    val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
        // Example: a 404 whose body starts with "{" yields "Not Found", while the 16-character
        // body "Artist not found" is kept by the else branch.
        response.status.description
    } else body
    return NetworkResult.Error(code = code, message = message, errorType = errorType)
}

/**
 * Uses only the status line and never reads the body, so the error carries just the code and its
 * standard description.
 */
private fun errorFromStatus(response: HttpResponse, errorType: ErrorType): NetworkResult.Error {
    val status = response.status
    return NetworkResult.Error(code = status.value, message = status.description, errorType = errorType)
}

/**
 * The timeout check runs first, so an error that passes both tests is reported as Timeout; a
 * no-connection error prefers its cause's message and falls back to its own, and anything else
 * becomes Unexpected.
 */
private fun throwableError(e: Throwable, timeoutType: ErrorType): NetworkResult.Error = when {
    e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = timeoutType)
    e.isNoConnectionError() -> NetworkResult.Error(
        message = e.cause?.message ?: e.message,
        cause = e,
        errorType = ErrorType.Network,
    )
    else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
}
