/*
 * Two classes run Ktor GET requests and turn each outcome into a NetworkResult: a success wraps
 * the decoded list body, and every other exception becomes an Http, Timeout, Network or Unexpected
 * error. The first class does this inline for one disk-space request. The second shares one inline
 * wrapper, suspendRunCatching, between the health and indexer-status requests. Neither class keeps
 * mutable state, so calls are independent. Catch order matters: ClientRequestException and
 * ServerResponseException are subclasses of ResponseException and must be caught before it, and
 * cancellation must be rethrown before the final Throwable catch.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrDiskSpace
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
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.IndexerStatus
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import io.ktor.client.request.url
import kotlin.text.Charsets

// Safe GET request that fetches disk space and maps each failure to a network error result.
class PlexAuthUseCase(
    private val httpClient: HttpClient,
    private val clientIdentifier: String
) {

    private suspend fun safeGet(): NetworkResult<List<ArrDiskSpace>> {
        return try {
            // clientIdentifier is used as the whole request URL here, with no path appended.
            val response = httpClient.get(clientIdentifier) {
                onDownload { _, _ -> }
            }

            // Decoding uses the client's configured serialization, so a body that does not fit
            // List<ArrDiskSpace> lands in the Throwable branch.
            NetworkResult.Success(
                response.body<List<ArrDiskSpace>>()
            )
        } catch (e: ClientRequestException) {
            // A 4xx response; its body may carry a readable reason.
            val status = e.response.status
            // Reading the body can itself fail; the empty fallback makes the message below use the
            // status text instead.
            val bodyText = try {
                e.response.bodyAsText().trim()
            } catch (_: Exception) {
                ""
            }

            // Short, non-JSON bodies are used as the message; anything else falls back to the status text
            val message = if (
                bodyText.isBlank() ||
                bodyText.length >= 300 ||
                bodyText.startsWith("{") ||
                bodyText.startsWith("[")
            ) {
                // For example, a 404 with body {"error":"x"} yields "Not Found".
                status.description
            } else {
                // For example, a 401 with body "Invalid token" yields "Invalid token".
                bodyText
            }

            NetworkResult.Error(
                code = status.value,
                message = message,
                errorType = ErrorType.Http
            )
        } catch (e: ServerResponseException) {
            // For 5xx responses the body is ignored and only the status text is reported.
            val status = e.response.status
            NetworkResult.Error(
                code = status.value,
                message = status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ResponseException) {
            // Catches the remaining response exceptions, such as redirect responses.
            val status = e.response.status
            NetworkResult.Error(
                code = status.value,
                message = status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ConnectTimeoutException) {
            // No HTTP code is set, because no response was received.
            NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        } catch (e: CancellationException) {
            // Rethrown so the surrounding coroutine is cancelled instead of reporting an error.
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() ->
                    NetworkResult.Error(
                        message = "Request timed out",
                        cause = e,
                        errorType = ErrorType.Timeout
                    )

                // Prefers the underlying cause's message; it may still be null if neither
                // exception has one.
                e.isNoConnectionError() ->
                    NetworkResult.Error(
                        message = (e.cause?.message ?: e.message),
                        cause = e,
                        errorType = ErrorType.Network
                    )

                else -> NetworkResult.Error(
                    message = e.message,
                    cause = e,
                    errorType = ErrorType.Unexpected
                )
            }
        }
    }
}

/**
 * Suspending GET helpers that fetch a list body from the client and map any
 * failure to a NetworkResult.
 */
class PlexAuthUseCaseCreatePinSafePost(
    val client: HttpClient,
    val clientIdentifier: String,
) {
    private suspend fun getHealthSafely(): NetworkResult<List<ArrHealth>> =
        suspendRunCatching {
            client.get {
                // The path segment is appended directly to clientIdentifier, so a trailing slash
                // on it would produce a double slash.
                url("$clientIdentifier/health")
                onDownload { _, _ -> }
            }.body<List<ArrHealth>>()
        }

    private suspend fun getIndexerStatusSafely(): NetworkResult<List<IndexerStatus>> =
        suspendRunCatching {
            client.get {
                // Same request shape as the health call, differing only in path and decoded type.
                url("$clientIdentifier/indexerstatus")
                onDownload { _, _ -> }
            }.body<List<IndexerStatus>>()
        }

    /**
     * Because the function is inline, each getter receives its own copy of this mapping, which
     * matches safeGet case for case. Any change here must also be made there.
     */
    private suspend inline fun <T : Any> suspendRunCatching(block: suspend () -> T): NetworkResult<T> = try {
        NetworkResult.Success(block())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        val raw = try {
            // UTF-8 is passed as the fallback charset for decoding the error body.
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (_: Exception) {
            ""
        }
        // Short plain-text bodies are shown as-is; JSON or oversized bodies fall back to the status text.
        val message =
            when {
                // Exactly 300 characters already counts as oversized, so a 300-character body
                // yields the status description.
                raw.isBlank() || raw.length >= 300 -> status.description
                // Bodies that look like JSON objects or arrays are never shown raw.
                raw.startsWith("{") || raw.startsWith("[") -> status.description
                else -> raw
            }
        NetworkResult.Error(
            code = status.value,
            message = message,
            errorType = ErrorType.Http,
        )
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(
            code = status.value,
            message = status.description,
            errorType = ErrorType.Http,
        )
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(
            code = status.value,
            message = status.description,
            errorType = ErrorType.Http,
        )
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
    } catch (e: CancellationException) {
        // Must stay ahead of the Throwable catch, or cancellation would be returned as an
        // Unexpected error.
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() ->
                NetworkResult.Error(
                    message = "Request timed out",
                    cause = e,
                    errorType = ErrorType.Timeout,
                )
            // Classified only after the timeout check, so an exception matching both is reported
            // as a timeout.
            e.isNoConnectionError() ->
                NetworkResult.Error(
                    message = e.cause?.message ?: e.message,
                    cause = e,
                    errorType = ErrorType.Network,
                )
            else ->
                NetworkResult.Error(
                    message = e.message,
                    cause = e,
                    errorType = ErrorType.Unexpected,
                )
        }
    }
}
