package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.SeriesRelease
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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.util.concurrent.CancellationException

class SonarrClient {

    // ── Lookup ────────────────────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    private suspend fun lookup(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
    ): NetworkResult<out List<ArrSeries>> {
        return try {
            val response = safeCall.request {
                url(url)
                appendInstanceApiKey()
                url {
                    // Null values are skipped rather than sent as "null". A null map adds no
                    // parameters beyond the API key.
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            // A body that fails to deserialize lands in the Throwable branch and becomes an error
            // result, not a crash.
            NetworkResult.Success(response.body<List<ArrSeries>>())
        } catch (e: ClientRequestException) {
            // ClientRequestException (4xx) and ServerResponseException (5xx) both extend
            // ResponseException, so they must stay above it. Only 4xx responses get their body
            // read for a message.
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates. Without this the Throwable
            // branch below would turn a cancelled call into an error result.
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Releases ──────────────────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    private suspend fun lookupReleases(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
        ): NetworkResult<out List<SeriesRelease>>
    {
        return try {
            val response = safeCall.request {
                url(url)
                appendInstanceApiKey()
                url {
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            NetworkResult.Success(response.body<List<SeriesRelease>>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Delete ────────────────────────────────────────────────────────────────

    private suspend fun deleteInlined(
        safeCall: HttpClient,
        url: String,
        requestProperties: Map<String, Any?>?
    ): NetworkResult<out Unit> {
        return try {
            val response = safeCall.request {
                method = HttpMethod.Delete
                url(url)
                appendInstanceApiKey()
                url {
                    requestProperties?.forEach { (key, value) ->
                        if (value != null) parameters.append(key, value.toString())
                    }
                }
                method = HttpMethod.Delete
            }
            NetworkResult.Success(response.body<Unit>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            exceptionError(e)
        }
    }

    // ── Error helpers ─────────────────────────────────────────────────────────

    // Uses the response body as the message only when it is short plain text
    private suspend fun httpError(response: HttpResponse): NetworkResult<Nothing> {
        val code = response.status
        // If the body can't be read, the empty string sends the message to the status description.
        val body = try {
            response.bodyAsText(Charsets.UTF_8).trim()
        } catch (_: Exception) {
            ""
        }
        // Short plain-text bodies become the message. Blank, JSON-looking or 300+ character bodies
        // fall back to the status text. For example, a 404 with body "Series not found" yields
        // that text, while a 404 with body "{...}" yields "Not Found".
        val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            code.description
        } else {
            body
        }
        return NetworkResult.Error(code.value, message, type = ErrorType.Http)
    }

    /**
     * Never reads the body, so this needs no suspend.
     */
    private fun statusError(response: HttpResponse): NetworkResult<Nothing> {
        val code = response.status
        return NetworkResult.Error(code.value, code.description, type = ErrorType.Http)
    }

    private fun timeoutError(throwable: Throwable): NetworkResult<Nothing> =
        NetworkResult.Error(message = "Request timed out", cause = throwable, type = ErrorType.Timeout)

    private fun exceptionError(throwable: Throwable): NetworkResult<Nothing> = when {
        // The timeout check runs first, so timeouts of other exception types still map to
        // ErrorType.Timeout.
        throwable.isTimeoutError() ->
            NetworkResult.Error(message = "Request timed out", cause = throwable, type = ErrorType.Timeout)
        throwable.isNoConnectionError() ->
            NetworkResult.Error(message = throwable.cause?.message ?: throwable.message, cause = throwable, type = ErrorType.Network)
        else ->
            NetworkResult.Error(message = throwable.message, cause = throwable, type = ErrorType.Unexpected)
    }
}
