/*
 * Sends a search request through a Ktor HttpClient and turns every outcome into a NetworkResult
 * instead of throwing. search builds a query-parameter map and passes it to a private inline get
 * extension. That extension appends each parameter as a string and decodes the body into the
 * reified type on success. Failures are sorted by exception type into Http, Timeout, Network or
 * Unexpected errors, and only cancellation is rethrown.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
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
import kotlin.coroutines.cancellation.CancellationException

// Runs the GET request behind the search call and turns its outcome into a network result.
class SeerrClientImpl(
    private val safeCall: HttpClient,
    private val enableLogging: Boolean
): SeerrClient {

    override suspend fun search(
        query: String,
        page: Int,
        language: String?
    ): NetworkResult<DiscoverResponse> {
        // The language entry is added only when it is non-null, so search("dune", 2, null) sends
        // just query=dune and page=2.
        val params = buildMap<String, Any> {
            put("query", query)
            put("page", page)
            language?.let {
                put("language", it)
            }
        }
        // Resolves to the private extension below, since the params argument only fits that
        // overload.
        return safeCall.get(
            "search",
            params = params
        )
    }

    private suspend inline fun <reified T: Any> HttpClient.get(
        url: String,
        params: Map<String, Any> = emptyMap(),
    ) : NetworkResult<T> {
        return try {
            // The trailing lambda cannot match the private extension's signature, so this resolves
            // to Ktor's request-builder get rather than recursing.
            val response = get(url) {
                params.forEach { (key, value) ->
                    this.url.parameters.append(key, value.toString())
                }
                onDownload { bytesSentTotal, contentLength ->
                    println("[Network] Downloading: $bytesSentTotal / $contentLength")
                }
            }
            // A body that fails to deserialize into T throws here and ends up in the final
            // Throwable branch as an Unexpected error.
            NetworkResult.Success(response.body())
        } catch (e: ClientRequestException) {
            // 4xx Client errors (401, 403, 404 etc.)
            val code = e.response.status.value
            // If reading the error body fails, the empty string makes the message fall back to the
            // status description.
            val rawBody = try {
                val text = e.response.bodyAsText(Charsets.UTF_8).trim()
                text
            } catch (e: Exception) {
                ""
            }

            // Server text is used only when it is short plain text. A 404 with body "Not found
            // here" keeps that text, while a JSON or 300+ character body yields the description,
            // such as "Not Found".
            val message = when {
                rawBody.isBlank() -> e.response.status.description
                rawBody.length >= 300 -> e.response.status.description
                rawBody.startsWith("{") || rawBody.startsWith("[") -> e.response.status.description
                else -> rawBody
            }

            NetworkResult.Error(code = code, message = message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(
                code = e.response.status.value,
                message = e.response.status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ResponseException) {
            // Placed after the 4xx and 5xx catches because both are ResponseException subclasses
            // and would otherwise be caught here.
            NetworkResult.Error(
                code = e.response.status.value,
                message = e.response.status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(
                code = null,
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        }catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(
                code = null,
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as an
            // Unexpected error.
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(
                    null,
                    "Request timed out",
                    e,
                    ErrorType.Timeout
                )
                // The cause's message is preferred because it usually carries the underlying
                // socket detail, and the exception's own message is used when there is no cause.
                e.isNoConnectionError() -> NetworkResult.Error(
                    null,
                    e.cause?.message ?: e.message,
                    e,
                    ErrorType.Network
                )
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }
}
