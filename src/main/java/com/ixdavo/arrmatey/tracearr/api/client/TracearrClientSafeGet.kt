/*
 * Wraps Ktor GET calls to the Tracearr endpoints so that each returns a NetworkResult instead of
 * throwing. Every public getter and paged helper goes through one private inline request function.
 * That function decodes the body into the reified response type on success and maps each kind of
 * failure to an ErrorType. HTTP failures go through httpError, which picks a readable message from
 * the status or the response body. The paged helpers add cursor and pageSize query parameters
 * through the builder lambda before the shared request runs.
 */
package com.ixdavo.arrmatey.tracearr.api.client

import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaDetails
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaWatchers
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServersResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamsResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrVersion
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolationsResponse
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
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUsersResponse
import io.ktor.client.request.parameter
import io.ktor.client.request.HttpRequestBuilder

/**
 * Inline and reified so that body<T>() can deserialize into the caller's concrete type;
 * crossinline lets the parameter lambda run inside the request builder.
 */
private suspend inline fun <reified T : Any> HttpClient.safeGetRequest(
    url: String,
    crossinline parameters: HttpRequestBuilder.() -> Unit = {},
): NetworkResult<T> {
    return try {
        val response = get(url) {
            parameters()
            onDownload { _, _ -> }
        }
        NetworkResult.Success(response.body<T>())
    } catch (error: ClientRequestException) {
        // A 4xx response may carry a short explanation in its body. If reading the body fails, it
        // becomes empty, so httpError falls back to the status text.
        val body = try {
            error.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (e: Exception) {
            ""
        }
        httpError(error.response.status, body)
    } catch (error: ServerResponseException) {
        httpError(error.response.status)
    } catch (error: ResponseException) {
        // This general ResponseException catch must stay after the 4xx and 5xx catches, because
        // Kotlin uses the first matching catch and this one would otherwise absorb them.
        httpError(error.response.status)
    } catch (error: ConnectTimeoutException) {
        NetworkResult.Error(errorType = ErrorType.Timeout, message = "Request timed out", cause = error)
    } catch (error: HttpRequestTimeoutException) {
        NetworkResult.Error(errorType = ErrorType.Timeout, message = "Request timed out", cause = error)
    } catch (error: CancellationException) {
        // Coroutine cancellation is rethrown so the calling scope still cancels; without this, the
        // Throwable catch below would turn it into an Unexpected error.
        throw error
    } catch (error: Throwable) {
        when {
            // Only exceptions not caught above reach these checks; anything that is neither a
            // timeout nor a connection failure becomes Unexpected with its raw message.
            error.isTimeoutError() -> NetworkResult.Error(
                errorType = ErrorType.Timeout,
                message = "Request timed out",
                cause = error,
            )

            // For connection failures, the wrapped cause's message is preferred, and the outer
            // message is used when there is no cause or it has no message.
            error.isNoConnectionError() -> NetworkResult.Error(
                errorType = ErrorType.Network,
                message = error.cause?.message ?: error.message,
                cause = error,
            )

            else -> NetworkResult.Error(
                errorType = ErrorType.Unexpected,
                message = error.message,
                cause = error,
            )
        }
    }
}

private fun httpError(status: HttpStatusCode): NetworkResult.Error {
    val body = ""
    return httpError(status, body)
}

/**
 * Example: a 404 with the body "User not found" yields code 404 and message "User not found"; a
 * 404 whose body starts with "{" yields the status description "Not Found" instead.
 */
private fun httpError(status: HttpStatusCode, body: String): NetworkResult.Error {
    // Short plain-text bodies are used as the message; empty, long or JSON bodies fall back to the status text.
    val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
        status.description
    } else {
        body
    }

    return NetworkResult.Error(
        code = status.value,
        message = message,
        errorType = ErrorType.Http,
    )
}

/**
 * Each getter takes a full URL built by the caller and differs only in the response type it
 * decodes.
 */
suspend fun HttpClient.getVersion(url: String): NetworkResult<TracearrVersion> = safeGetRequest(url)

suspend fun HttpClient.getServers(url: String): NetworkResult<TracearrServersResponse> =
    safeGetRequest(url)

suspend fun HttpClient.getActivity(url: String): NetworkResult<TracearrActivityResponse> =
    safeGetRequest(url)

suspend fun HttpClient.getPublicStreams(url: String): NetworkResult<TracearrStreamsResponse> =
    safeGetRequest(url)

suspend fun HttpClient.getUserDetails(url: String): NetworkResult<TracearrUserDetail> =
    safeGetRequest(url)

suspend fun HttpClient.getUserStats(url: String): NetworkResult<TracearrUserStats> =
    safeGetRequest(url)

suspend fun HttpClient.getMedia(url: String): NetworkResult<TracearrMediaDetails> =
    safeGetRequest(url)

suspend fun HttpClient.getMediaStats(url: String): NetworkResult<TracearrMediaStats> =
    safeGetRequest(url)

suspend fun HttpClient.getMediaWatchers(url: String): NetworkResult<TracearrMediaWatchers> =
    safeGetRequest(url)

suspend fun HttpClient.getTodayStats(url: String): NetworkResult<TracearrTodayStats> =
    safeGetRequest(url)

suspend fun HttpClient.getViolations(url: String): NetworkResult<TracearrViolationsResponse> =
    safeGetRequest(url)

internal suspend fun HttpClient.safeGetUsers(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrUsersResponse> =
    safeGetRequest(url) {
        // The cursor is sent only when present, so a null cursor asks for the first page; a null
        // pageSize is sent as 100.
        cursor?.let { parameter("cursor", it) }
        parameter("pageSize", pageSize ?: 100)
        // Removed users are excluded on every request made through this helper.
        parameter("includeRemoved", false)
    }

internal suspend fun HttpClient.safeGetHistory(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> =
    safeGetRequest(url) {
        // Same paging rules as the users helper, without the includeRemoved flag.
        cursor?.let { parameter("cursor", it) }
        parameter("pageSize", pageSize ?: 100)
    }

/**
 * Delegates unchanged to safeGetHistory, so it shares that helper's paging defaults and decoding.
 */
internal suspend fun HttpClient.safeGetMediaHistory(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> = safeGetHistory(url, cursor, pageSize)

/**
 * Also delegates unchanged to safeGetHistory, so it behaves the same as safeGetMediaHistory.
 */
internal suspend fun HttpClient.safeGetHistoryPage(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> = safeGetHistory(url, cursor, pageSize)
