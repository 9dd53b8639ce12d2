/*
 * Runs an Emby item search over HTTP and returns the outcome as a NetworkResult instead of
 * throwing. The request sends the integration token and auth header and searches recursively
 * across movies, series and episodes. The body is deserialized into the caller's reified type.
 * Failures are sorted by exception type into Http, Timeout, Network or Unexpected errors, and only
 * cancellation is rethrown.
 */
package com.ixdavo.arrmatey.mediaserver.client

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
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

/**
 * The reified T lets response.body<T>() know the target type at runtime, which requires the
 * function to be inline.
 */
suspend inline fun <reified T> EmbyClient.safeSearchGet(
    httpClient: HttpClient,
    url: String,
    query: String,
    limit: Byte,
): NetworkResult<T> {
    return try {
        val response = httpClient.get {
            url(url)
            header("X-Emby-Token", integration.token)
            header("X-Emby-Authorization", buildAuthHeader())
            header("Accept", "application/json")
            parameter("SearchTerm", query)
            parameter("Limit", limit)
            parameter("Recursive", true)
            parameter("IncludeItemTypes", "Movie,Series,Episode")
            parameter("Fields", "Overview,UserData,ProviderIds")
            onDownload { _, _ -> }
        }
        // If the body does not deserialize into T, the catch-all branch handles it, usually as an
        // Unexpected error.
        val body = response.body<T>()
        NetworkResult.Success(body)
    } catch (e: ClientRequestException) {
        val status = e.response.status
        val errorBody = try {
            // Reading the error body can itself fail, and the blank fallback makes detail use the
            // status description.
            e.response.bodyAsText().trim()
        } catch (_: Exception) {
            ""
        }
        // Only short, non-JSON response bodies are shown as the error message
        val detail = if (
            errorBody.isNotBlank() &&
                errorBody.length < 300 &&
                !errorBody.startsWith("{") &&
                !errorBody.startsWith("[")
        ) {
            // For example, a 404 with body "Not found" shows "Not found", while a body starting
            // with "{" shows the status description.
            errorBody
        } else {
            status.description
        }
        NetworkResult.Error(code = status.value, message = detail, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        // This catch and the one above must stay ahead of the ResponseException catch, because
        // both are subclasses of it.
        NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation continue, and this catch must come before the
        // Throwable catch.
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            // Uses the wrapped cause's message when there is one, and otherwise the exception's
            // own message.
            e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
            else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }
}
