/*
 * Sends a Jellyfin Quick Connect code to the given auth URL and turns the outcome into a
 * NetworkResult. authenticateJellyfin posts the code as JSON and decodes the answer on success.
 * Each exception becomes an Error: HTTP failures keep their status code, and timeouts and lost
 * connections get their own ErrorType through the two private helpers. Coroutine cancellation is
 * thrown on instead of being reported.
 */
package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.JellyfinQuickConnectAuthBody
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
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
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

suspend fun HttpClient.authenticateJellyfin(
    url: String,
    useCase: JellyfinQuickConnectUseCase,
    token: String,
    code: String,
    customHeaders: List<InstanceHeader>
): NetworkResult<MediaBrowserAuthResult> {
    return try {
        val httpResponse = post {
            method = HttpMethod.Post
            url(url)
            header("Authorization", JellyfinQuickConnectUseCase.buildAuthHeader(token))
            header("Accept", "application/json")
            contentType(ContentType.Application.Json)
            setBody(JellyfinQuickConnectAuthBody(code))
            // Instance headers are added after the fixed ones, so they are sent with every
            // request.
            for (instanceHeader in customHeaders) {
                header(instanceHeader.key, instanceHeader.value)
            }
        }
        // A body that fails to decode is not one of the listed types, so it falls through to
        // unexpectedErrorResult.
        NetworkResult.Success(httpResponse.body<MediaBrowserAuthResult>())
    } catch (exception: ClientRequestException) {
        // A 4xx answer goes through clientErrorResult so that a short plain-text reason from the
        // server reaches the user.
        clientErrorResult(exception)
    } catch (exception: ServerResponseException) {
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (exception: ResponseException) {
        // The subclasses are caught first because the first matching catch wins; other response
        // exceptions, such as redirects, keep only the status.
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (exception: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, errorType = ErrorType.Timeout)
    } catch (exception: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, errorType = ErrorType.Timeout)
    } catch (exception: CancellationException) {
        // Cancellation must come before the Throwable catch, or a cancelled login would be
        // reported as an error and the coroutine would keep going.
        throw exception
    } catch (exception: Throwable) {
        unexpectedErrorResult(exception)
    }
}

/**
 * Uses the trimmed response body as the message when it is short plain text,
 * otherwise falls back to the status description.
 */
private suspend fun clientErrorResult(exception: ClientRequestException): NetworkResult.Error {
    val response = exception.response
    val status: HttpStatusCode = response.status
    // A body that cannot be read counts as empty, so the status description is used.
    val body = try {
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // For example, "Invalid code" (12 chars) becomes the message, while a JSON body or a
    // 400-character page gives a message such as "Bad Request".
    val message = if (body.isNotBlank() && body.length < 300) {
        if (body.startsWith("{") || body.startsWith("[")) status.description else body
    } else {
        status.description
    }
    return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
}

private fun unexpectedErrorResult(exception: Throwable): NetworkResult.Error {
    // The timeout check runs before the connection check, so an error matching both is reported as
    // Timeout.
    if (exception.isTimeoutError()) {
        return NetworkResult.Error(message = "Request timed out", cause = exception, errorType = ErrorType.Timeout)
    }
    if (exception.isNoConnectionError()) {
        // The cause's message is preferred; without one, the exception's own message, possibly
        // null, is used.
        val message = exception.cause?.message ?: exception.message
        return NetworkResult.Error(message = message, cause = exception, errorType = ErrorType.Network)
    }
    return NetworkResult.Error(message = exception.message, cause = exception, errorType = ErrorType.Unexpected)
}
