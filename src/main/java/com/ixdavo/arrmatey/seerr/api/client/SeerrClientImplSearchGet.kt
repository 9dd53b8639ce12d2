/*
 * Fetches discover lists from a Seerr server over Ktor and turns each outcome into a NetworkResult
 * instead of throwing. Both public calls delegate to one inline helper. The helper builds the GET
 * request, decodes the body into the reified type and maps each kind of failure to an ErrorType.
 * Cancellation is the one exception allowed to escape, so coroutine cancellation still propagates.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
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
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

// Trending and TV recommendation fetches, sharing the request and error mapping below.
class SeerrClientImpl(private val httpClient: HttpClient) {

    /**
     * Passes no query parameters, so the request goes to the bare path.
     */
    suspend fun getTrending(): NetworkResult<DiscoverResponse> =
        fetchDiscover("/discover/trending", emptyMap())


    suspend fun getTvRecommendations(): NetworkResult<DiscoverResponse> =
        fetchDiscover("/discover/tv", emptyMap())

    /**
     * Inline and reified so that body<T>() can decode into the caller's result type.
     */
    private suspend inline fun <reified T : Any> fetchDiscover(
        url: String,
        params: Map<String, Any>,
    ): NetworkResult<T> {
        return try {
            val response = httpClient.get(url) {
                // Each value is converted with toString before being appended as a query
                // parameter.
                params.forEach { (key, value) -> this.url.parameters.append(key, value.toString()) }
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // If reading the error body fails, it falls back to an empty string, which then yields
            // the status description; cancellation is rethrown instead.
            val body = try {
                e.response.bodyAsText().trim()
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                ""
            }
            // Short, non-JSON bodies are used as the message; otherwise the status description.
            val message = if (body.isNotBlank() && body.length < 300) {
                // For example, a 404 with body "Not found" gives the message "Not found", whereas
                // a JSON error object gives the status description.
                if (body.startsWith("{") || body.startsWith("[")) status.description else body
            } else {
                status.description
            }
            NetworkResult.Error(status.value, message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            // Listed ahead of ResponseException, which is a superclass of both client and server
            // exceptions, so each gets its own mapping.
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            // Remaining response exceptions, such as redirect responses, keep only the status code
            // and description.
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch so that coroutine cancellation is not turned
            // into an error result.
            throw e
        } catch (t: Throwable) {
            if (t.isTimeoutError())
                NetworkResult.Error(message = "Request timed out", cause = t, errorType = ErrorType.Timeout)
            else if (t.isNoConnectionError())
                // For connection failures the cause's message is preferred, falling back to the
                // throwable's own message.
                NetworkResult.Error(message = t.cause?.message ?: t.message, cause = t, errorType = ErrorType.Network)
            else
                NetworkResult.Error(message = t.message, cause = t, errorType = ErrorType.Unexpected)
        }
    }
}
