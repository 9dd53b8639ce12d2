/*
 * Fetches one Plex section's media listing as JSON and returns every outcome as a NetworkResult
 * instead of throwing. Its catch chain sends 4xx replies to clientErrorResult, maps other status
 * failures and timeouts to fixed errors, passes any remaining throwable to unexpectedErrorResult,
 * and rethrows only cancellation.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.PlexMediaListing
import com.ixdavo.arrmatey.mediaserver.model.PlexRootContainer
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
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

/**
 * A null containerStart, containerSize or sort leaves that setting out of the request, so the
 * server's own paging and order apply.
 */
suspend fun HttpClient.safeGetSectionMedia(
    url: String,
    origin: MediaServerIntegration,
    containerStart: Int?,
    containerSize: Int?,
    sort: String?
): NetworkResult<PlexRootContainer<PlexMediaListing>> {
    return try {
        val httpResponse = get(url) {
            header("X-Plex-Token", origin.token)
            header("X-Plex-Client-Identifier", origin.clientIdentifier)
            // Each paging value goes out as both a header and a query parameter: containerStart 50
            // adds X-Plex-Container-Start: 50 and ?X-Plex-Container-Start=50.
            if (containerStart != null) {
                header("X-Plex-Container-Start", containerStart.toString())
                parameter("X-Plex-Container-Start", containerStart)
            }
            if (containerSize != null) {
                header("X-Plex-Container-Size", containerSize.toString())
                parameter("X-Plex-Container-Size", containerSize)
            }
            header("Accept", "application/json")
            // The token and client identifier travel as query parameters as well as headers, and
            // includeGuids=1 is always asked for.
            parameter("X-Plex-Token", origin.token)
            parameter("X-Plex-Client-Identifier", origin.clientIdentifier)
            parameter("includeGuids", 1)
            if (sort != null) {
                parameter("sort", sort)
            }
            onDownload { _, _ -> }
        }
        NetworkResult.Success(httpResponse.body<PlexRootContainer<PlexMediaListing>>())
    } catch (exception: ClientRequestException) {
        clientErrorResult(exception)
    } catch (exception: ServerResponseException) {
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (exception: ResponseException) {
        val status = exception.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (exception: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    } catch (exception: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    } catch (exception: CancellationException) {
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
    val body = try {
        response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // A 4xx body of Section not found becomes the message. A JSON body, an empty or unreadable
    // one, or one of 300 characters or more gives the status description.
    val message = if (body.isNotBlank() && body.length < 300) {
        if (body.startsWith("{") || body.startsWith("[")) status.description else body
    } else {
        status.description
    }
    return NetworkResult.Error(code = status.value, message = message, type = ErrorType.Http)
}

private fun unexpectedErrorResult(exception: Throwable): NetworkResult.Error {
    // The timeout check runs first, so a throwable that counted as both a timeout and a lost
    // connection would be reported as Timeout.
    if (exception.isTimeoutError()) {
        return NetworkResult.Error(message = "Request timed out", cause = exception, type = ErrorType.Timeout)
    }
    if (exception.isNoConnectionError()) {
        // The wrapped cause's message is preferred, falling back to the exception's own; both may
        // be null.
        val message = exception.cause?.message ?: exception.message
        return NetworkResult.Error(message = message, cause = exception, type = ErrorType.Network)
    }
    return NetworkResult.Error(message = exception.message, cause = exception, type = ErrorType.Unexpected)
}
