/*
 * Runs GET and DELETE requests through a Ktor HttpClient and turns each outcome into a
 * NetworkResult instead of letting exceptions escape. A decoded body becomes Success, and failures
 * are sorted into Http, Timeout, Network or Unexpected errors. SeerrClientImpl holds two private
 * helpers for this: one generic over the decoded type, and one for DELETE that yields Unit.
 * SeerrGetRequest is bound to one URL and query map at construction, and its public fetchers all
 * share a single private request that wraps execute. Cancellation is rethrown in every path, so
 * coroutine cancellation still propagates to the caller.
 */
package com.ixdavo.arrmatey.seerr.api.client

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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.util.concurrent.CancellationException
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import io.ktor.client.request.get
import io.ktor.client.request.parameter

// Request functions of SeerrClientImpl that run a safe GET or DELETE call against
// the Seerr API and map every failure into a NetworkResult.
class SeerrClientImpl(
    private val apiClient: HttpClient
) : SeerrClient {

    /**
     * Inline with a reified T so that body<T>() can decode into the concrete type; each param
     * value is sent as its toString() text.
     */
    private suspend inline fun <reified T> safeGetCall(
        urlString: String,
        params: Map<String, Any>
    ): NetworkResult<T> =
        try {
            val response = apiClient.request {
                url(urlString)
                // The URL is set first, so the query parameters appended here are added to it.
                params.forEach { (key, value) ->
                    url.parameters.append(key, value.toString())
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            // Decoding happens inside the try, so a body that cannot be read as T falls through to
            // the catch blocks below.
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val code = e.response.status
            // Reading the error body can itself fail; the empty string then makes the message fall
            // back to the status description.
            val body = try {
                e.response.bodyAsText().trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or overly long bodies fall back to the status text
            val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
                code.description
            } else {
                body
            }
            // For a 401 with body "Invalid API key", the message is that text. If the body were a
            // JSON object or 300 or more characters, the message would be the status description,
            // "Unauthorized".
            NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            // This catch sits after its two subclasses, so it only sees other non-2xx responses
            // such as redirects; no body is read here.
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            // Timeouts carry no status code, so the code argument is null and the exception is
            // kept as the cause.
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Caught before Throwable so that cancellation is not turned into an Unexpected error.
            throw e
        } catch (t: Throwable) {
            // The timeout check runs before the no-connection check, so a throwable matching both
            // is reported as Timeout.
            if (t.isTimeoutError()) {
                NetworkResult.Error(null, "Request timed out", t, ErrorType.Timeout)
            } else if (t.isNoConnectionError()) {
                // Prefers the underlying cause's message, falling back to the throwable's own
                // message when the cause or its message is null.
                NetworkResult.Error(null, t.cause?.message ?: t.message, t, ErrorType.Network)
            } else {
                NetworkResult.Error(null, t.message, t, ErrorType.Unexpected)
            }
        }

    /**
     * Same error mapping as the GET helper, but the body is read as Unit, so Success only signals
     * that the call completed.
     */
    private suspend inline fun safeDeleteCall(
        urlString: String,
        params: Map<String, Any>
    ): NetworkResult<Unit> =
        try {
            val response = apiClient.request {
                method = HttpMethod.Delete
                url(urlString)
                params.forEach { (key, value) ->
                    url.parameters.append(key, value.toString())
                }
                method = HttpMethod.Delete
            }
            NetworkResult.Success(response.body<Unit>())
        } catch (e: ClientRequestException) {
            // Uses the same 4xx message rule as the GET helper: short plain text is kept,
            // otherwise the status description is used.
            val code = e.response.status
            val body = try {
                e.response.bodyAsText().trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or overly long bodies fall back to the status text
            val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
                code.description
            } else {
                body
            }
            NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (t.isTimeoutError()) {
                NetworkResult.Error(null, "Request timed out", t, ErrorType.Timeout)
            } else if (t.isNoConnectionError()) {
                NetworkResult.Error(null, t.cause?.message ?: t.message, t, ErrorType.Network)
            } else {
                NetworkResult.Error(null, t.message, t, ErrorType.Unexpected)
            }
        }

}

// Part of the SeerrClientImpl search/get request path: it builds and runs a
// GET request for a discover response and maps every failure to a NetworkResult.
internal class SeerrGetRequest(
    private val safeCallClient: HttpClient,
    private val url: String,
    private val params: Map<String, Any>,
) {
    /**
     * Both fetchers call the same request, so the endpoint and query come only from the
     * constructor's url and params, not from the function name.
     */
    suspend fun fetchTvSimilar(): NetworkResult<DiscoverResponse> = request()

    suspend fun fetchUpcomingMovies(): NetworkResult<DiscoverResponse> = request()

    /**
     * Inline with a reified T so that execute's body() can decode into the caller's type. Because
     * execute runs inside this try, both network and decoding failures are mapped here.
     */
    private suspend inline fun <reified T> request(): NetworkResult<T> = try {
        NetworkResult.Success(execute())
    } catch (e: ClientRequestException) {
        // 4xx — auth failures, not found, bad request, etc.
        val status = e.response.status
        val body = try {
            e.response.bodyAsText().trim()
        } catch (ex: Exception) {
            ""
        }
        // short plain-text bodies are shown as the message; JSON or long bodies fall back to the status text
        val msg = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            status.description
        } else {
            body
        }
        // For example, a 404 with an empty body yields code 404 and the message "Not Found".
        NetworkResult.Error(code = status.value, message = msg, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        // 5xx — server error
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        // any other non-2xx response
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        // connection establishment timed out
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
    } catch (e: HttpRequestTimeoutException) {
        // per-request timeout
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
    } catch (e: CancellationException) {
        // structured concurrency — always re-throw
        throw e
    } catch (e: Throwable) {
        // Both predicates are evaluated up front, and the when below tests the timeout check
        // first.
        val isTimeoutError = e.isTimeoutError()
        val isNoConnectionError = e.isNoConnectionError()

        when {
            // other timeout errors
            isTimeoutError -> NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout,
            )

            // no connection
            isNoConnectionError -> NetworkResult.Error(
                message = e.cause?.message ?: e.message,
                cause = e,
                errorType = ErrorType.Network,
            )

            else -> NetworkResult.Error(
                message = e.message,
                cause = e,
                errorType = ErrorType.Unexpected,
            )
        }
    }

    /**
     * Sends a GET and decodes the response straight into T; any exception propagates to request
     * for mapping.
     */
    private suspend inline fun <reified T> execute(): T =
        safeCallClient.get {
            // Qualified because inside the builder, url refers to the request's URL builder rather
            // than this class's field.
            url(this@SeerrGetRequest.url)
            // Parameters are added after the URL is set, and each value is converted with
            // toString().
            params.forEach { key, value -> parameter(key, value.toString()) }
            // On each download progress event, prints the bytes received so far and the total
            // length, which is null when the response gives no length.
            onDownload { bytesSentTotal: Long, contentLength: Long? ->
                println("sent $bytesSentTotal bytes from $contentLength")
            }
        }.body()
}
