/*
 * Sends authenticated requests to the single Plex URL this object was built with and returns each
 * outcome as a NetworkResult. Every public method builds a Ktor request that carries the token and
 * client identifier from registry.integration, both as headers and as query parameters, and then
 * decodes the body into the expected model. Failures go through the shared private helpers: HTTP
 * status errors become ErrorType.Http and timeouts become ErrorType.Timeout. Any other throwable
 * is classified by toTransportError, while coroutine cancellation is rethrown. The catch order
 * matters because ClientRequestException and ServerResponseException are subclasses of
 * ResponseException, so they must be caught before it.
 */
package com.ixdavo.arrmatey.mediaserver.client

import com.ixdavo.arrmatey.mediaserver.model.PlexDirectoryListing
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
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException

/**
 * Wraps a single Plex URL. Each method returns a NetworkResult instead of throwing, except for
 * coroutine cancellation.
 */
internal class PlexRefreshItemRequest(
    private val client: HttpClient,
    private val url: String,
    private val registry: PlexClient,
) {
    /**
     * Issues a PUT with no request body. Decoding the response as Unit means a success carries no
     * payload and no model is parsed.
     */
    suspend fun refreshItem(): NetworkResult<Unit> {
        // Reads the integration once, so the headers and parameters below all use the same token
        // and identifier even if the registry's value is replaced during the call.
        val integration = registry.integration
        return try {
            val response = client.request {
                method = HttpMethod.Put
                url(this@PlexRefreshItemRequest.url)
                header("X-Plex-Token", integration.token)
                header("X-Plex-Client-Identifier", integration.clientIdentifier)
                // The credentials are repeated as query parameters, so they reach the server even
                // when it reads only one of the two places.
                parameter("X-Plex-Token", integration.token)
                parameter("X-Plex-Client-Identifier", integration.clientIdentifier)
            }
            NetworkResult.Success(response.body<Unit>())
        } catch (e: ClientRequestException) {
            // A 4xx response: the response body may supply a more specific message than the status
            // text.
            e.errorFromBody()
        } catch (e: ServerResponseException) {
            e.response.statusResult()
        } catch (e: ResponseException) {
            // Catches the remaining ResponseException subtypes, such as redirect responses, and
            // reports only their status.
            e.response.statusResult()
        } catch (e: ConnectTimeoutException) {
            // A failure to establish the connection in time is reported the same way as a request
            // timeout.
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller's coroutine; without this line the
            // Throwable catch below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            // Anything else, such as DNS or socket failures, is sorted into timeout, network or
            // unexpected errors.
            e.toTransportError()
        }
    }

    /**
     * A GET, since no method is set, that asks for JSON with includeGuids=1 and decodes the reply
     * as a media listing container.
     */
    suspend fun getItemMetadata(): NetworkResult<PlexRootContainer<PlexMediaListing>> {
        val integration = registry.integration
        return try {
            val response = client.request {
                url(this@PlexRefreshItemRequest.url)
                header("X-Plex-Token", integration.token)
                header("X-Plex-Client-Identifier", integration.clientIdentifier)
                header("Accept", "application/json")
                parameter("X-Plex-Token", integration.token)
                parameter("X-Plex-Client-Identifier", integration.clientIdentifier)
                parameter("includeGuids", 1)
                // Registers a download progress listener that ignores both byte counts, so it has
                // no effect on the result.
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<PlexRootContainer<PlexMediaListing>>())
        } catch (e: ClientRequestException) {
            e.errorFromBody()
        } catch (e: ServerResponseException) {
            e.response.statusResult()
        } catch (e: ResponseException) {
            e.response.statusResult()
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toTransportError()
        }
    }

    /**
     * Builds the same request and decoding as getItemMetadata; only the URL given at construction
     * decides which data comes back.
     */
    suspend fun getOnDeck(): NetworkResult<PlexRootContainer<PlexMediaListing>> {
        val integration = registry.integration
        return try {
            val response = client.request {
                url(this@PlexRefreshItemRequest.url)
                header("X-Plex-Token", integration.token)
                header("X-Plex-Client-Identifier", integration.clientIdentifier)
                header("Accept", "application/json")
                parameter("X-Plex-Token", integration.token)
                parameter("X-Plex-Client-Identifier", integration.clientIdentifier)
                parameter("includeGuids", 1)
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<PlexRootContainer<PlexMediaListing>>())
        } catch (e: ClientRequestException) {
            e.errorFromBody()
        } catch (e: ServerResponseException) {
            e.response.statusResult()
        } catch (e: ResponseException) {
            e.response.statusResult()
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toTransportError()
        }
    }

    /**
     * Unlike the media methods, this request sends no includeGuids and decodes directory entries.
     * Each credential line reads registry.integration again instead of using a single snapshot.
     */
    suspend fun getSections(): NetworkResult<PlexRootContainer<PlexDirectoryListing>> {
        return try {
            val response = client.request {
                url(this@PlexRefreshItemRequest.url)
                header("X-Plex-Token", registry.integration.token)
                header("X-Plex-Client-Identifier", registry.integration.clientIdentifier)
                header("Accept", "application/json")
                parameter("X-Plex-Token", registry.integration.token)
                parameter("X-Plex-Client-Identifier", registry.integration.clientIdentifier)
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<PlexRootContainer<PlexDirectoryListing>>())
        } catch (e: ClientRequestException) {
            e.errorFromBody()
        } catch (e: ServerResponseException) {
            e.response.statusResult()
        } catch (e: ResponseException) {
            e.response.statusResult()
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toTransportError()
        }
    }

    /**
     * Builds the same request as getItemMetadata and getOnDeck, with the same JSON headers,
     * includeGuids flag and media listing decoding.
     */
    suspend fun fetchMediaListing(): NetworkResult<PlexRootContainer<PlexMediaListing>> {
        val integration = registry.integration
        return try {
            val response = client.request {
                url(this@PlexRefreshItemRequest.url)
                header("X-Plex-Token", integration.token)
                header("X-Plex-Client-Identifier", integration.clientIdentifier)
                header("Accept", "application/json")
                parameter("X-Plex-Token", integration.token)
                parameter("X-Plex-Client-Identifier", integration.clientIdentifier)
                parameter("includeGuids", 1)
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<PlexRootContainer<PlexMediaListing>>())
        } catch (e: ClientRequestException) {
            e.errorFromBody()
        } catch (e: ServerResponseException) {
            e.response.statusResult()
        } catch (e: ResponseException) {
            e.response.statusResult()
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.toTransportError()
        }
    }

    // Short plain-text bodies are used as the message; blank, long or JSON bodies fall back to the status text.
    private suspend fun ClientRequestException.errorFromBody(): NetworkResult.Error {
        val code = response.status
        // If reading the body fails, the empty string forces the fallback to the status
        // description below.
        val body = try {
            response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // For example, a trimmed body of "Invalid token" is kept as the message. A 299-character
        // body is kept too, but one of 300 characters, or one starting with { or [, gives way to
        // something like "Unauthorized" for status 401.
        val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            code.description
        } else {
            body
        }
        // No cause is attached, because the status code and message carry the error.
        return NetworkResult.Error(
            code = code.value,
            message = message,
            errorType = ErrorType.Http,
        )
    }

    /**
     * Used for server and other response errors, whose bodies are never read. For example, status
     * 503 yields code 503 with the message "Service Unavailable".
     */
    private fun HttpResponse.statusResult(): NetworkResult.Error {
        val code = status
        return NetworkResult.Error(
            code = code.value,
            message = code.description,
            errorType = ErrorType.Http,
        )
    }

    private fun Throwable.toTransportError(): NetworkResult.Error {
        // The timeout check runs first, so a throwable that counts as both a timeout and a
        // no-connection error is reported as a timeout.
        if (isTimeoutError()) {
            return NetworkResult.Error(
                message = "Request timed out",
                cause = this,
                errorType = ErrorType.Timeout,
            )
        }

        return if (isNoConnectionError()) {
            // Prefers the wrapped cause's message, which is often more specific than the wrapper's
            // own. If both are null, the result has a null message.
            NetworkResult.Error(
                message = cause?.message ?: message,
                cause = this,
                errorType = ErrorType.Network,
            )
        } else {
            // The fallback category keeps the throwable's own message, which may be null, and
            // attaches the throwable as the cause for diagnosis.
            NetworkResult.Error(
                message = message,
                cause = this,
                errorType = ErrorType.Unexpected,
            )
        }
    }
}
