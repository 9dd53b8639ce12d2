/*
 * Performs typed GET requests for several client types and turns every outcome into a
 * NetworkResult instead of an exception. Each public request function passes its URL and query map
 * to safeGet, which builds the request, decodes the body into the requested type and sorts
 * failures into HTTP, timeout, network or unexpected errors. For 4xx responses, textError may use
 * a short plain-text body as the message, while other response errors carry only the status line
 * through statusError.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.FilesystemResponse
import com.ixdavo.arrmatey.arr.api.model.LidarrTrack
import com.ixdavo.arrmatey.arr.api.model.LidarrTrackFile
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

private fun HttpRequestBuilder.applyParams(
    params: MutableMap<String, String>
) {
    url {
        // append adds values rather than replacing them, so a key already present in the URL's own
        // query string is sent twice.
        params.forEach { (key, value) ->
            parameters.append(key, value)
        }
    }
}

private suspend fun BaseArrClient.statusError(response: HttpResponse): NetworkResult.Error =
    NetworkResult.Error(code = response.status.value, message = response.status.description, errorType = ErrorType.Http)

// Uses a short plain-text response body as the message, otherwise the status description.
private suspend fun BaseArrClient.textError(response: HttpResponse): NetworkResult.Error {
    val status = response.status
    // If the body cannot be read, the empty string forces the fallback to the status description
    // below.
    val bodyText = try {
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // A short plain body such as "Artist not found" becomes the message, while a body starting
    // with "{" or "[" (likely JSON) or one of 300 or more characters falls back to a description
    // such as "Not Found".
    val message = if (bodyText.isNotBlank() && bodyText.length < 300 && !bodyText.startsWith("{") && !bodyText.startsWith("[")) {
        bodyText
    } else {
        status.description
    }
    return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
}

// Performs a GET with the instance API key and maps failures to NetworkResult.Error.
private suspend inline fun <reified T : Any> BaseArrClient.safeGet(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<T> {
    return try {
        val response = httpClient.get {
            url(url)
            appendInstanceApiKey(this)
            applyParams(params)
            onDownload { _, _ -> }
        }
        // A body that fails to decode into T lands in the Throwable branch and becomes Unexpected
        // unless it is classed as a timeout or no-connection error.
        NetworkResult.Success(response.body<T>())
    } catch (e: ClientRequestException) {
        textError(e.response)
    } catch (e: ServerResponseException) {
        statusError(e.response)
    } catch (e: ResponseException) {
        statusError(e.response)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(errorType = ErrorType.Timeout, message = "Request timed out", cause = e)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(errorType = ErrorType.Timeout, message = "Request timed out", cause = e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> NetworkResult.Error(errorType = ErrorType.Timeout, message = "Request timed out", cause = e)
            // The underlying cause's message is preferred, because the wrapper's own text is often
            // less specific.
            e.isNoConnectionError() -> NetworkResult.Error(errorType = ErrorType.Network, message = e.cause?.message ?: e.message, cause = e)
            else -> NetworkResult.Error(errorType = ErrorType.Unexpected, message = e.message, cause = e)
        }
    }
}

/**
 * T is inferred from the declared return type, so the response is decoded as a JSON list of
 * tracks; the map is only read, never changed.
 */
suspend fun LidarrClient.getTracksRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<List<LidarrTrack>> = safeGet(
    url = url,
    params = params
)

suspend fun BaseArrClient.getFilesystemRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<FilesystemResponse> = safeGet(
    url = url,
    params = params
)

suspend fun BaseArrClient.getManualImportFilesRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<List<ManualImportFile>> = safeGet(
    url = url,
    params = params
)

suspend fun BookshelfClient.getBooksRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<List<Book>> = safeGet(
    url = url,
    params = params
)

/**
 * Takes the same path as getTracksRequest, and only the decoded element type differs.
 */
suspend fun LidarrClient.getTrackFilesRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<List<LidarrTrackFile>> = safeGet(
    url = url,
    params = params
)

suspend fun RadarrClient.getEpisodesRequest(
    url: String,
    params: MutableMap<String, String>
): NetworkResult<List<Episode>> = safeGet(
    url = url,
    params = params
)
