/*
 * Wraps a Ktor HttpClient so that GET and DELETE requests return NetworkResult values instead of
 * throwing. Each request helper runs the call, decodes the body into the requested type, and maps
 * failures in a fixed order. 4xx responses go through httpError, which may show the response text.
 * Other HTTP failures keep only the status, timeouts become timeout errors, and anything else is
 * sorted by unexpectedError. Coroutine cancellation is rethrown untouched, and both private entry
 * points send their request to the URL held in clientIdentifier.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.bazarr.api.model.BazarrSystemStatus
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException

import kotlin.text.Charsets

// Safe HTTP calls: each performs a request, wraps the decoded body in a
// success result, and converts failures into a network error result.
internal class SafePostCall(
        private val safeCallClient: HttpClient,
        private val clientIdentifier: String,
) {
    /**
     * Inline and reified so that response.body<T>() can decode into the caller's type. A body that
     * fails to decode lands in the Throwable branch and goes through unexpectedError.
     */
    private suspend inline fun <reified T> safeGet(
            urlString: String,
            block: HttpRequestBuilder.() -> Unit = {},
    ): NetworkResult<T> =
            try {
                val response =
                        safeCallClient.get {
                            url(urlString)
                            onDownload { _, _ -> }
                            // Runs after url(), so the caller's block can add headers or
                            // parameters, or replace the URL.
                            block()
                        }
                NetworkResult.Success(response.body<T>())
            } catch (e: ClientRequestException) {
                httpError(e.response)
            } catch (e: ServerResponseException) {
                val status = e.response.status
                NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
            } catch (e: ResponseException) {
                val status = e.response.status
                NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
            } catch (e: ConnectTimeoutException) {
                NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            } catch (e: HttpRequestTimeoutException) {
                NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                unexpectedError(e)
            }

    /**
     * Uses the same failure mapping as safeGet, but for DELETE. Success carries Unit, so no
     * response body reaches the caller.
     */
    private suspend inline fun safeDelete(urlString: String): NetworkResult<Unit> =
            try {
                val response =
                        safeCallClient.delete {
                            url(urlString)
                            method = HttpMethod.Delete
                        }
                NetworkResult.Success(response.body<Unit>())
            } catch (e: ClientRequestException) {
                httpError(e.response)
            } catch (e: ServerResponseException) {
                val status = e.response.status
                NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
            } catch (e: ResponseException) {
                val status = e.response.status
                NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
            } catch (e: ConnectTimeoutException) {
                NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            } catch (e: HttpRequestTimeoutException) {
                NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                unexpectedError(e)
            }

    /**
     * clientIdentifier is passed as the URL, so this GET and the DELETE in clearMediaData target
     * the same address.
     */
    private suspend fun getSystemStatus(): NetworkResult<BazarrSystemStatus> =
            safeGet(clientIdentifier)

    private suspend fun clearMediaData(): NetworkResult<Unit> = safeDelete(clientIdentifier)

    private suspend fun httpError(response: HttpResponse): NetworkResult.Error {
        val status = response.status
        // Reading the body can fail. The empty fallback then takes the blank branch, and the
        // status description becomes the message.
        val detail =
                try {
                    response.bodyAsText(Charsets.UTF_8).trim()
                } catch (_: Exception) {
                    ""
                }
        // When the response body looks like JSON (starts with `{` or `[`),
        // the HTTP status description is used as the message. Otherwise the
        // body is forwarded verbatim when shorter than 300 characters, else
        // the status description is used.
        val message =
                when {
                    detail.isBlank() -> status.description
                    // For example, a 299-character plain-text body is forwarded as the message,
                    // while a 300-character one yields the status description.
                    detail.length >= 300 -> status.description
                    detail.startsWith("{") || detail.startsWith("[") -> status.description
                    else -> detail
                }
        return NetworkResult.Error(status.value, message, null, ErrorType.Http)
    }

    /**
     * The timeout check runs first, so an exception that matches both predicates is reported as a
     * timeout.
     */
    private fun unexpectedError(e: Throwable): NetworkResult.Error =
            when {
                e.isTimeoutError() ->
                        NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                // For no-connection errors the cause's message is preferred, with a fallback to
                // the exception's own message, which may be null.
                e.isNoConnectionError() ->
                        NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
}
