/*
 * Fetches a limited list of resume items from an Emby server and turns every outcome except
 * coroutine cancellation into a NetworkResult rather than letting exceptions escape. Both
 * functions build the same GET request and decode a successful body as MediaBrowserItemsResult.
 * Failures pass through one ordered catch chain that picks an ErrorType. The functions differ only
 * in how the auth headers are set and in the Fields list, where the second also asks for
 * PrimaryImageAspectRatio.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserItemsResult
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
import io.ktor.client.request.*
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import java.util.concurrent.CancellationException

/**
 * Sets the token and authorization headers itself from integration.token and buildAuthHeader(),
 * not through applyAuthHeaders.
 */
internal suspend fun EmbyClient.resumeItemsSafeGet(
    safeCall: HttpClient,
    url: String,
    limit: Byte,
): NetworkResult<MediaBrowserItemsResult> {
    return try {
        val response = safeCall.get(url) {
            header("X-Emby-Token", integration.token)
            header("X-Emby-Authorization", buildAuthHeader())
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            // Limit is a Byte, so at most 127 items can be requested; it is sent as its decimal
            // Int value.
            parameter("Limit", limit.toInt())
            parameter("Fields", "Overview,UserData,ProviderIds,SeriesName")
            // Prints download progress to standard output for each chunk received; it has no
            // effect on the result.
            onDownload { bytesSentTotal, contentLength ->
                println("Received $bytesSentTotal bytes from $contentLength")
            }
        }
        // Decoding happens inside the try, so a body that does not match MediaBrowserItemsResult
        // ends in the Throwable branch as Unexpected.
        NetworkResult.Success(response.body<MediaBrowserItemsResult>())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        val bodyText = try {
            // If reading the body fails, the text becomes empty and the message falls back to the
            // status description.
            e.response.bodyAsText().trim()
        } catch (ex: Exception) {
            ""
        }
        // Short plain-text bodies are shown as is; blank, long or JSON bodies fall back to the status text
        val message = when {
            // For example, a 299-character plain body is kept, while a 300-character one is
            // replaced by a description such as Unauthorized for a 401.
            bodyText.isBlank() || bodyText.length >= 300 -> status.description
            bodyText.startsWith("{") || bodyText.startsWith("[") -> status.description
            else -> bodyText
        }
        NetworkResult.Error(status.value, message, null, ErrorType.Http)
    } catch (e: ServerResponseException) {
        NetworkResult.Error(e.response.status.value, e.response.status.description, null, ErrorType.Http)
    } catch (e: ResponseException) {
        // ClientRequestException and ServerResponseException are subclasses of ResponseException,
        // so this branch only sees other statuses; moving it higher would shadow both.
        NetworkResult.Error(e.response.status.value, e.response.status.description, null, ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates; it must stay ahead of the Throwable
        // catch, which would otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        when {
            // Catches timeouts that were not thrown as either of the two timeout types above.
            e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            // Uses the cause's message, falling back to the exception's own message when there is
            // no cause or the cause has no message.
            e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
            else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
        }
    }
}

internal suspend fun EmbyClient.resumeItemsSafeGetWithDefaults(
    safeCall: HttpClient,
    url: String,
    limit: Byte,
): NetworkResult<MediaBrowserItemsResult> {
    return try {
        val response = safeCall.get(url) {
            // Auth headers come from applyAuthHeaders on this request builder; the error mapping
            // below is identical to resumeItemsSafeGet's.
            applyAuthHeaders(this)
            header(HttpHeaders.Accept, ContentType.Application.Json.toString())
            parameter("Limit", limit.toInt())
            parameter("Fields", "Overview,UserData,PrimaryImageAspectRatio,ProviderIds,SeriesName")
            onDownload { bytesSentTotal, contentLength ->
                println("Received $bytesSentTotal bytes from $contentLength")
            }
        }
        NetworkResult.Success(response.body<MediaBrowserItemsResult>())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        val bodyText = try {
            e.response.bodyAsText().trim()
        } catch (ex: Exception) {
            ""
        }
        // Short plain-text bodies are shown as is; blank, long or JSON bodies fall back to the status text
        val message = when {
            bodyText.isBlank() || bodyText.length >= 300 -> status.description
            bodyText.startsWith("{") || bodyText.startsWith("[") -> status.description
            else -> bodyText
        }
        NetworkResult.Error(status.value, message, null, ErrorType.Http)
    } catch (e: ServerResponseException) {
        NetworkResult.Error(e.response.status.value, e.response.status.description, null, ErrorType.Http)
    } catch (e: ResponseException) {
        NetworkResult.Error(e.response.status.value, e.response.status.description, null, ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
            else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
        }
    }
}
