/*
 * Sends a PATCH with a JSON auto-search body to the given URL and returns the outcome as a
 * NetworkResult instead of throwing. Ktor response exceptions, timeouts and other throwables each
 * map to an Error with an ErrorType. Client errors go through statusError to pick a readable
 * message, while cancellation is rethrown.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.bazarr.api.model.AutoSearchBody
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
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.util.concurrent.CancellationException

internal suspend fun autoSearchMovieSubtitlesPatch(
    safeCall: HttpClient,
    url: String,
    prowlarrClient: ProwlarrClient,
    body: AutoSearchBody,
): NetworkResult<Unit> {
    return try {
        val response: HttpResponse = safeCall.patch {
            url(url)
            // Runs with prowlarrClient as receiver inside the request builder, so applyParams
            // works on this request.
            prowlarrClient.apply { applyParams(emptyMap(), null) }
            contentType(ContentType.Application.Json)
            setBody<Any>(body)
        }
        NetworkResult.Success(response.body<Unit>())
    } catch (e: ClientRequestException) {
        // Reading the body can itself fail; the empty fallback makes statusError use the status
        // description.
        val text = try { e.response.bodyAsText().trim() } catch (_: Exception) { "" }
        statusError(e.response.status, text)
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(status.value, status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(status.value, status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            // Prefers the underlying cause's message, falling back to the wrapper's own.
            e.isNoConnectionError() -> NetworkResult.Error(
                message = e.cause?.message ?: e.message,
                cause = e,
                errorType = ErrorType.Network,
            )
            else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }
}

// Uses a short plain-text body as the message; blank, long or JSON bodies fall back to the status description.
private fun statusError(code: HttpStatusCode, text: String): NetworkResult.Error {
    // A 404 with body "Movie not found" keeps that text, while a 404 with a JSON body yields "Not
    // Found".
    val message = if (text.isNotBlank() && text.length < 300 && !text.startsWith("{") && !text.startsWith("["))
        text
    else
        code.description
    return NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
}
