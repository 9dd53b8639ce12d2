/*
 * Runs requests against a Lidarr-style API and turns each outcome into a NetworkResult instead of
 * letting request exceptions escape. lidarrSafeCall runs a request block and sorts failures into
 * HTTP, timeout, network and unexpected errors, but rethrows coroutine cancellation. Each request
 * helper builds a GET or DELETE on the given path and calls appendInstanceApiKey. It then adds the
 * non-null query parameters, decodes the body into the expected model and wraps the whole request
 * in lidarrSafeCall.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.LidarrHistoryResponse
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
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.coroutineScope

/**
 * The catch order matters: ClientRequestException and ServerResponseException are subtypes of
 * ResponseException, so their branches must come before the general one. CancellationException
 * must be caught before Throwable.
 */
internal suspend inline fun <T> HttpClient.lidarrSafeCall(
    crossinline block: suspend HttpClient.() -> T
): NetworkResult<T> = coroutineScope<NetworkResult<T>> {
    try {
        // The block runs with this HttpClient as its receiver, and whatever it returns is wrapped
        // unchanged.
        NetworkResult.Success(block())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // Reading the error body can fail too; the empty fallback makes the message drop back to
        // the status description.
        val body = try {
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (ex: Exception) {
            ""
        }
        // Short plain-text replies are shown as is; JSON or long bodies fall back to the status text
        val message = if (body.isNotBlank() && body.length < 300) {
            // For example, a 404 whose body is "Artist not found" keeps that text as the message.
            // A body starting with "{" gets the status description instead, and so does any body
            // of 300 or more characters.
            if (body.startsWith("{") || body.startsWith("[")) status.description else body
        } else {
            status.description
        }
        NetworkResult.Error(status.value, message, null, ErrorType.Http)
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
        // Rethrowing lets cancellation stop the caller's coroutine instead of being reported as an
        // Unexpected error.
        throw e
    } catch (e: Throwable) {
        when {
            // The timeout check runs first, so a throwable that also looks like a lost connection
            // is reported as Timeout.
            e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            // The inner cause's message is preferred when there is one, otherwise the throwable's
            // own message is used.
            e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
            else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
        }
    }
}

internal suspend inline fun LidarrClient.lookup(
    client: HttpClient,
    path: String,
    params: Map<String, Any?>
): NetworkResult<List<Arrtist>> =
    client.lidarrSafeCall {
        get {
            url(path)
            appendInstanceApiKey()
            url {
                // Null values are left out of the query entirely rather than sent as the text
                // "null"; other values go through toString, so 5 becomes "5".
                params.forEach { (key, value) ->
                    if (value != null) parameters.append(key, value.toString())
                }
            }
            // The registered download listener does nothing with the byte counts it receives.
            onDownload { _, _ -> }
        }.body<List<Arrtist>>()
    }

internal suspend inline fun LidarrClient.delete(
    client: HttpClient,
    path: String,
    params: Map<String, Any?>
): NetworkResult<Unit> =
    client.lidarrSafeCall {
        // Decoding to Unit ignores any response content; success only means that no exception
        // reached lidarrSafeCall.
        delete {
            url(path)
            appendInstanceApiKey()
            url {
                params.forEach { (key, value) ->
                    if (value != null) parameters.append(key, value.toString())
                }
            }
        }.body<Unit>()
    }

internal suspend inline fun LidarrClient.getCalendar(
    client: HttpClient,
    path: String,
    params: Map<String, Any?>
): NetworkResult<List<ArrAlbum>> =
    client.lidarrSafeCall {
        get {
            url(path)
            appendInstanceApiKey()
            url {
                params.forEach { (key, value) ->
                    if (value != null) parameters.append(key, value.toString())
                }
            }
            onDownload { _, _ -> }
        }.body<List<ArrAlbum>>()
    }

/**
 * This is built exactly like getItemHistory, so the two differ only in the path and parameters
 * their callers pass.
 */
internal suspend inline fun LidarrClient.getHistory(
    client: HttpClient,
    path: String,
    params: Map<String, Any?>
): NetworkResult<LidarrHistoryResponse> =
    client.lidarrSafeCall {
        get {
            url(path)
            appendInstanceApiKey()
            url {
                params.forEach { (key, value) ->
                    if (value != null) parameters.append(key, value.toString())
                }
            }
            onDownload { _, _ -> }
        }.body<LidarrHistoryResponse>()
    }

internal suspend inline fun LidarrClient.getItemHistory(
    client: HttpClient,
    path: String,
    params: Map<String, Any?>
): NetworkResult<LidarrHistoryResponse> =
    client.lidarrSafeCall {
        get {
            url(path)
            appendInstanceApiKey()
            url {
                params.forEach { (key, value) ->
                    if (value != null) parameters.append(key, value.toString())
                }
            }
            onDownload { _, _ -> }
        }.body<LidarrHistoryResponse>()
    }
