/*
 * Sends one Listenarr HTTP request, choosing its verb and decoded result type by mode, and turns
 * the outcome into a NetworkResult. All three branches use the same URL and let the owning
 * ListenarrClient add the instance API key to the request builder. DELETE and GET send params as
 * query parameters, while POST sends them as a JSON body. Failures are sorted by exception type
 * into Http, Timeout, Network or Unexpected errors, and cancellation is rethrown rather than
 * wrapped.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.ListenarrCommandResponse
import com.ixdavo.arrmatey.arr.api.model.ListenarrRelease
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
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import java.util.concurrent.CancellationException
import kotlin.text.Charsets
import kotlin.text.trim

/**
 * Runs the Listenarr DELETE, GET (releases) and POST (command) requests and wraps
 * all network exceptions into [NetworkResult.Error].
 */
internal class ListenarrRequest(
    private val httpClient: HttpClient,
    private val url: String,
    private val owner: ListenarrClient,
    private val params: Map<String, Any?>,
    private val mode: Int // 0 = DELETE, 1 = GET, 2 = POST
) {
    /**
     * Returns a star-projected result, so callers must know from mode which payload type a Success
     * holds.
     */
    suspend fun run(): NetworkResult<*> {
        return try {
            // Any mode other than 0 or 1 falls to the POST branch, so a value of 5 also sends a
            // command.
            when (mode) {
                0 -> {
                    val response = httpClient.request {
                        method = HttpMethod.Delete
                        url(this@ListenarrRequest.url)
                        owner.appendInstanceApiKey(this)
                        params.forEach { (k, v) -> parameter(k, v) }
                    }
                    // The body is read as Unit, so a successful delete yields Success(Unit) with
                    // no data.
                    val result: Unit = response.body()
                    NetworkResult.Success(result)
                }
                1 -> {
                    val response = httpClient.request {
                        method = HttpMethod.Get
                        url(this@ListenarrRequest.url)
                        owner.appendInstanceApiKey(this)
                        params.forEach { (k, v) -> parameter(k, v) }
                        onDownload { _, _ -> }
                    }
                    val result: List<ListenarrRelease> = response.body()
                    NetworkResult.Success(result)
                }
                else -> {
                    val response = httpClient.request {
                        method = HttpMethod.Post
                        url(this@ListenarrRequest.url)
                        owner.appendInstanceApiKey(this)
                        contentType(ContentType.Application.Json)
                        // The command body is sent as a map of ids
                        @Suppress("UNCHECKED_CAST")
                        setBody(params as Map<String, Long>)
                    }
                    val result: ListenarrCommandResponse = response.body()
                    NetworkResult.Success(result)
                }
            }
        } catch (e: ClientRequestException) {
            bodyError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response)
        } catch (e: ResponseException) {
            statusError(e.response)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
                // The cause's message is preferred because it is used as the message, falling back
                // to the exception's own message when there is no cause.
                e.isNoConnectionError() -> {
                    val cleanMessage = e.cause?.message ?: e.message
                    NetworkResult.Error(message = cleanMessage, cause = e, errorType = ErrorType.Network)
                }
                else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
            }
        }
    }

    /**
     * No cause is attached, so only the status code and its description reach the caller.
     */
    private fun statusError(response: HttpResponse): NetworkResult<*> =
        NetworkResult.Error(
            code = response.status.value,
            message = response.status.description,
            errorType = ErrorType.Http,
        )

    private suspend fun bodyError(response: HttpResponse): NetworkResult<*> {
        val status = response.status
        // If reading the body fails, the empty text makes the message fall back to the status
        // description.
        val text = try {
            response.bodyAsText(Charsets.UTF_8).trim()
        } catch (e: Exception) {
            ""
        }
        // Short plain-text bodies are shown as they are; JSON or long bodies fall back to the status text
        val clean = if (text.isNotBlank() && text.length < 300
            && !text.startsWith("{") && !text.startsWith("[")
        ) text else status.description
        // For example, a 404 with the body "Album missing" reports "Album missing", while a body
        // starting with "{" or one of 300 or more characters reports the status description, such
        // as "Not Found".
        return NetworkResult.Error(
            code = status.value,
            message = clean,
            errorType = ErrorType.Http,
        )
    }
}
