/*
 * Sends authenticated JSON requests to a media server through one private helper and returns a
 * NetworkResult instead of throwing. The public extension functions choose only the HTTP method,
 * the result type and whether to add Recursive=true. safeRequest applies the EmbyClient's auth
 * headers, decodes the body into T, and sends failures to three helpers: 4xx bodies may supply a
 * short text message, other HTTP failures use the status description, and other throwables are
 * sorted into timeout, network or unexpected errors.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserBaseItem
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
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException

/**
 * Inline with reified T lets body<T>() decode into each caller's concrete type at runtime.
 */
private suspend inline fun <reified T : Any> HttpClient.safeRequest(
    method: HttpMethod,
    url: String,
    emby: EmbyClient,
    recursive: Boolean = false,
): NetworkResult<T> {
    return try {
        val response = this.request {
            this.method = method
            url(url)
            emby.applyAuthHeaders(this)
            header(HttpHeaders.Accept, "application/json")
            if (recursive) {
                parameter("Recursive", true)
            }
            // GET requests register a download progress listener
            if (method == HttpMethod.Get) {
                onDownload { _, _ -> }
            }
        }
        NetworkResult.Success(response.body<T>())
    } catch (e: ClientRequestException) {
        textError(e.response)
    } catch (e: ServerResponseException) {
        statusError(e.response)
    } catch (e: ResponseException) {
        statusError(e.response)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        throwableError(e)
    }
}

private suspend fun textError(response: HttpResponse): NetworkResult.Error {
    val status = response.status
    // Falls back to the status description for blank, long or JSON-looking bodies. A 400 with body
    // "Invalid user" yields that text, while a body starting with "{" yields "Bad Request".
    val message = try {
        response.bodyAsText().trim()
            .takeIf { it.isNotBlank() && it.length < 300 && !it.startsWith("{") && !it.startsWith("[") }
            ?: status.description
    } catch (_: Exception) {
        status.description
    }

    return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
}

private fun statusError(response: HttpResponse): NetworkResult.Error {
    val status = response.status
    return NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
}

private fun throwableError(e: Throwable): NetworkResult.Error {
    return when {
        e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        // Prefers the underlying cause's message, which usually names the connection problem, and
        // falls back to this exception's message.
        e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
        else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
    }
}

suspend fun HttpClient.getItemDetails(url: String, emby: EmbyClient): NetworkResult<MediaBrowserBaseItem> =
    this.safeRequest(HttpMethod.Get, url, emby)

suspend fun HttpClient.getUserViews(url: String, emby: EmbyClient): NetworkResult<MediaBrowserItemsResult> =
    this.safeRequest(HttpMethod.Get, url, emby)

suspend fun HttpClient.getEpisodes(url: String, emby: EmbyClient): NetworkResult<MediaBrowserItemsResult> =
    this.safeRequest(HttpMethod.Get, url, emby)

suspend fun HttpClient.markWatched(url: String, emby: EmbyClient): NetworkResult<Unit> =
    this.safeRequest(HttpMethod.Post, url, emby)

/**
 * Same POST as markWatched, plus the Recursive=true query parameter.
 */
suspend fun HttpClient.markWatchedRecursive(url: String, emby: EmbyClient): NetworkResult<Unit> =
    this.safeRequest(HttpMethod.Post, url, emby, recursive = true)

suspend fun HttpClient.unmarkWatched(url: String, emby: EmbyClient): NetworkResult<Unit> =
    this.safeRequest(HttpMethod.Delete, url, emby)
