package com.ixdavo.arrmatey.tracearr.api.client

import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUsersResponse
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
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

internal suspend fun HttpClient.safeGetUsers(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrUsersResponse> =
    try {
        val response = get(url) {
            // When cursor is null, no cursor parameter is sent.
            cursor?.let { parameter("cursor", it) }
            // When pageSize is null, 100 is sent.
            parameter("pageSize", pageSize ?: 100)
            // Always asks to leave removed users out.
            parameter("includeRemoved", false)
            onDownload { _, _ -> }
        }
        NetworkResult.Success(response.body<TracearrUsersResponse>())
    } catch (e: ClientRequestException) {
        val httpResponse = e.response
        val status = httpResponse.status
        // If the body cannot be read, it becomes empty and the message falls back to the status
        // text.
        val body = try {
            httpResponse.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // Only short plain-text bodies are used as the message; JSON bodies fall back to the status text
        val message = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
            // For example, a 401 with body "Invalid API key" keeps that text. A body starting with
            // "{" gives "Unauthorized" instead.
            body
        } else {
            status.description
        }
        NetworkResult.Error(status.value, message, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        // 5xx errors report only the status text, without reading the body.
        val status = e.response.status
        NetworkResult.Error(status.value, status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        // ClientRequestException and ServerResponseException are subclasses of ResponseException,
        // so they must stay above it. Only other response failures, such as 3xx, land here.
        val status = e.response.status
        NetworkResult.Error(status.value, status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrown before the Throwable catch so coroutine cancellation propagates instead of
        // becoming an error result.
        throw e
    } catch (e: Throwable) {
        when {
            // Timeouts that are not one of the two timeout types caught above are still reported
            // as Timeout.
            e.isTimeoutError() -> NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
            e.isNoConnectionError() ->
                NetworkResult.Error(
                    message = e.cause?.message ?: e.message,
                    cause = e,
                    errorType = ErrorType.Network
                )
            else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }

internal suspend fun HttpClient.safeGetHistory(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> =
    try {
        val response = get(url) {
            cursor?.let { parameter("cursor", it) }
            parameter("pageSize", pageSize ?: 100)
            onDownload { _, _ -> }
        }
        NetworkResult.Success(response.body<TracearrHistoryResponse>())
    } catch (e: ClientRequestException) {
        val httpResponse = e.response
        val status = httpResponse.status
        val body = try {
            httpResponse.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // Only short plain-text bodies are used as the message; JSON bodies fall back to the status text
        val message = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
            body
        } else {
            status.description
        }
        NetworkResult.Error(status.value, message, errorType = ErrorType.Http)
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
            e.isTimeoutError() -> NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
            e.isNoConnectionError() ->
                NetworkResult.Error(
                    message = e.cause?.message ?: e.message,
                    cause = e,
                    errorType = ErrorType.Network
                )
            else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }

/**
 * Sends the same request as safeGetHistory, so the URL alone selects what is returned.
 */
internal suspend fun HttpClient.safeGetMediaHistory(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> = safeGetHistory(url, cursor, pageSize)

/**
 * Same request as safeGetHistory. The cursor selects the page.
 */
internal suspend fun HttpClient.safeGetHistoryPage(
    url: String,
    cursor: String?,
    pageSize: Int?
): NetworkResult<TracearrHistoryResponse> = safeGetHistory(url, cursor, pageSize)
