/*
 * Two private suspend functions fetch Seerr resources over GET and turn their results and failures
 * into NetworkResult values. Each joins clientIdentifier as the base URL with a path from
 * SeerrApi, attaches a download progress listener, sends the request through the shared HttpClient
 * and decodes the body into the target model. Thrown errors are sorted by the order of the catch
 * clauses: HTTP status failures first, then explicit timeouts, then cancellation, and finally a
 * Throwable branch that classifies what remains as timeout, lost connection or unexpected.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.client.SeerrApi
import com.ixdavo.arrmatey.seerr.api.client.SeerrClientImplSearchInlinedGet12
import com.ixdavo.arrmatey.seerr.api.model.RequestCount
import com.ixdavo.arrmatey.seerr.api.model.Season
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException

import kotlin.text.Charsets

// Safe GET lookups against the Seerr API. Successes and failures are
// mapped to NetworkResult values; cancellation is rethrown.
class PlexAuthUseCaseCreatePinSafePost(
    val client: HttpClient,
    val clientIdentifier: String,
) {

    private suspend fun getRequestCount(): NetworkResult<RequestCount> {
        try {
            val builder = HttpRequestBuilder()
            // clientIdentifier serves as the URL prefix and the path is joined with a slash, so a
            // prefix that already ends in a slash yields a double slash.
            builder.url("$clientIdentifier/${SeerrApi.RequestCount}")
            // Registers a download progress listener on the request; its behaviour is defined by
            // the listener class.
            builder.onDownload(SeerrClientImplSearchInlinedGet12(6))
            builder.method = HttpMethod.Get
            val response: HttpResponse = client.request(builder)
            val call: HttpClientCall = response.call
            // bodyNullable decodes using the reified type info; if it returns null, the cast
            // throws and the failure lands in the Throwable branch as Unexpected.
            val count = call.bodyNullable(typeInfo<RequestCount>()) as RequestCount
            return NetworkResult.Success(count)
        } catch (e: ClientRequestException) {
            val response = e.response
            val status: HttpStatusCode = response.status
            // A failed body read yields an empty string, which the check below then replaces with
            // the status description.
            var message = try {
                response.bodyAsText(Charsets.UTF_8).trim()
            } catch (readError: Exception) {
                ""
            }
            // Short plain-text bodies are shown as-is; JSON or long bodies fall back to the status text.
            if (!message.isBlank() && message.length < 300) {
                // Example: a 401 body of "Invalid API key" (15 characters) is kept, while a body
                // starting with a brace becomes "Unauthorized", as does any body of 300 or more
                // characters.
                if (message.startsWith("{") || message.startsWith("[")) {
                    message = status.description
                }
            } else {
                message = status.description
            }
            return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status: HttpStatusCode = e.response.status
            return NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val status: HttpStatusCode = e.response.status
            return NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            // Connect and request timeouts are caught by type and share one fixed message with no
            // status code.
            return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The timeout test runs before the connection test, so an error matching both is
            // reported as Timeout.
            if (e.isTimeoutError()) {
                return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            }
            if (e.isNoConnectionError()) {
                // Prefers the underlying cause's message, falling back to the exception's own when
                // the cause or its message is null.
                val message = e.cause?.message ?: e.message
                return NetworkResult.Error(message = message, cause = e, errorType = ErrorType.Network)
            }
            // Anything not classified above is reported as Unexpected with its own message, which
            // may be null.
            return NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }

    /**
     * Same error mapping as getRequestCount, fetching and decoding a season of a TV title instead.
     */
    private suspend fun getSeasonDetails(tmdbId: Long, seasonNumber: Int): NetworkResult<Season> {
        try {
            val builder = HttpRequestBuilder()
            // tmdbId and seasonNumber go only into the SeerrApi path; no query parameters are
            // added.
            builder.url("$clientIdentifier/${SeerrApi.season(tmdbId, seasonNumber)}")
            builder.onDownload(SeerrClientImplSearchInlinedGet12(8))
            builder.method = HttpMethod.Get
            val response: HttpResponse = client.request(builder)
            val call: HttpClientCall = response.call
            // As with the request count, a null decode result fails the cast and is reported as
            // Unexpected.
            val season = call.bodyNullable(typeInfo<Season>()) as Season
            return NetworkResult.Success(season)
        } catch (e: ClientRequestException) {
            val response = e.response
            val status: HttpStatusCode = response.status
            var message = try {
                response.bodyAsText(Charsets.UTF_8).trim()
            } catch (readError: Exception) {
                ""
            }
            // Short plain-text bodies are shown as-is; JSON or long bodies fall back to the status text.
            if (!message.isBlank() && message.length < 300) {
                if (message.startsWith("{") || message.startsWith("[")) {
                    message = status.description
                }
            } else {
                message = status.description
            }
            return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status: HttpStatusCode = e.response.status
            return NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val status: HttpStatusCode = e.response.status
            return NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown here as well, ahead of the Throwable clause, so cancelling the caller's
            // coroutine is never turned into an error result.
            throw e
        } catch (e: Throwable) {
            if (e.isTimeoutError()) {
                return NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            }
            if (e.isNoConnectionError()) {
                val message = e.cause?.message ?: e.message
                return NetworkResult.Error(message = message, cause = e, errorType = ErrorType.Network)
            }
            return NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }
}
