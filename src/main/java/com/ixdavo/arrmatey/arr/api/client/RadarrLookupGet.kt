/*
 * Turns one Radarr URL and a fixed query map into GET or DELETE calls and decodes each response
 * body into a typed result. Every public method runs inside safeCall, which maps Ktor exceptions
 * to NetworkResult.Error with an ErrorType. The GET methods share get(), which sets the URL, calls
 * radarr.appendInstanceApiKey on the builder and then appends params.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.MovieRelease
import com.ixdavo.arrmatey.arr.api.model.RadarrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.RadarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.RadarrWantedPage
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlin.text.Charsets

/**
 * Radarr requests against a single endpoint. Each request carries the instance API key and
 * the given query parameters; failures are mapped to [NetworkResult.Error].
 */
internal class RadarrLookupGet(
    private val client: HttpClient,
    private val urlString: String,
    private val radarr: RadarrClient,
    private val params: Map<String, String>,
) {
    /**
     * run and getCalendar decode the same list type. Which endpoint urlString points at decides
     * what the list holds.
     */
    suspend fun run(): NetworkResult<List<ArrMovie>> = safeCall { get().body<List<ArrMovie>>() }

    suspend fun delete(): NetworkResult<Unit> = safeCall {
        // DELETE builds its own request because get() always sends GET, but it adds the URL, the
        // key and the params in the same order.
        client.delete {
            url(urlString)
            radarr.appendInstanceApiKey(this)
            applyParams()
        }.body<Unit>()
    }

    suspend fun getCalendar(): NetworkResult<List<ArrMovie>> =
        safeCall { get().body<List<ArrMovie>>() }

    suspend fun getHistory(): NetworkResult<RadarrHistoryResponse> =
        safeCall { get().body<RadarrHistoryResponse>() }

    suspend fun getItemHistory(): NetworkResult<List<RadarrHistoryItem>> =
        safeCall { get().body<List<RadarrHistoryItem>>() }

    suspend fun getReleases(): NetworkResult<List<MovieRelease>> =
        safeCall { get().body<List<MovieRelease>>() }

    suspend fun getWantedCutoff(): NetworkResult<RadarrWantedPage> =
        safeCall { get().body<RadarrWantedPage>() }

    // Second wanted-page request, decoded the same way as the cutoff page.
    suspend fun getWantedPage(): NetworkResult<RadarrWantedPage> =
        safeCall { get().body<RadarrWantedPage>() }

    private suspend fun get(): HttpResponse = client.get {
        url(urlString)
        radarr.appendInstanceApiKey(this)
        applyParams()
        // The download listener ignores both byte counts.
        onDownload { _, _ -> }
    }

    private fun HttpRequestBuilder.applyParams() {
        // append adds a value rather than replacing one. If urlString already holds ?page=1 and
        // params holds page=2, the request carries page=1&page=2.
        url { params.forEach { (key, value) -> parameters.append(key, value) } }
    }

    /**
     * Catch order matters. ClientRequestException (4xx) and ServerResponseException (5xx) extend
     * ResponseException, so they must come first or the broader catch would take them.
     * CancellationException is rethrown before the Throwable catch so coroutine cancellation is
     * not reported as an error.
     */
    private suspend fun <T> safeCall(block: suspend () -> T): NetworkResult<T> {
        return try {
            NetworkResult.Success(block())
        } catch (e: ClientRequestException) {
            // Only 4xx responses have their body read for a message.
            errorFromResponse(e.response, ErrorType.Http)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(
                code = e.response.status.value,
                message = e.response.status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ResponseException) {
            // Covers the remaining ResponseException statuses, such as 3xx, using the status
            // description.
            NetworkResult.Error(
                code = e.response.status.value,
                message = e.response.status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ConnectTimeoutException) {
            // Both timeout exception types map to ErrorType.Timeout with the same fixed message.
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                // A throwable matching both checks is reported as Timeout, because that check runs
                // first.
                e.isTimeoutError() -> NetworkResult.Error(
                    message = "Request timed out",
                    cause = e,
                    errorType = ErrorType.Timeout
                )
                // Prefers the cause's message and falls back to the throwable's own.
                e.isNoConnectionError() -> NetworkResult.Error(
                    message = e.cause?.message ?: e.message,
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

    // Uses the response body as the message only when it is short, non-blank plain text.
    private suspend fun errorFromResponse(
        response: HttpResponse,
        type: ErrorType,
    ): NetworkResult<Nothing> {
        val status = response.status
        // If reading the body fails, it yields "", which falls back to the status description.
        val raw = try { response.bodyAsText(Charsets.UTF_8).trim() } catch (_: Exception) { "" }
        val msg = when {
            raw.isBlank() -> status.description
            // The trimmed length decides: a 300-character body gives the status description, while
            // a 299-character body is used as is.
            raw.length >= 300 -> status.description
            // A body starting with { or [ is treated as JSON and not shown as the message.
            raw.startsWith("{") || raw.startsWith("[") -> status.description
            else -> raw
        }
        return NetworkResult.Error(code = status.value, message = msg, errorType = type)
    }
}
