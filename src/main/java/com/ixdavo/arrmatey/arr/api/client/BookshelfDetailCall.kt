/*
 * Performs one authenticated GET against a fixed URL and turns the outcome into a NetworkResult:
 * either the decoded Author or Author list, or an Error tagged Http, Timeout, Network or
 * Unexpected. Both fetch methods share the same request setup and catch ladder, and the owner
 * client adds its instance API key to each request. The private helpers map each exception to an
 * error, except cancellation, which is rethrown.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.Author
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

internal class BookshelfDetailCall(
    private val owner: BookshelfClient,
    private val httpClient: HttpClient,
    private val url: String,
) {

    suspend fun fetchAuthor(): NetworkResult<Author> {
        return try {
            val httpResponse = httpClient.get(url) {
                // The request builder is handed to the owner so it can attach its instance API key
                // before the request is sent.
                this@BookshelfDetailCall.owner.appendInstanceApiKey(this)
                onDownload { _, _ -> }
            }
            NetworkResult.Success(httpResponse.body<Author>())
        } catch (e: ClientRequestException) {
            readErrorBody(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response.status)
        } catch (e: ResponseException) {
            statusError(e.response.status)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure(e)
        }
    }

    /**
     * Same request and error mapping as fetchAuthor, but the body is decoded as a JSON array of
     * authors.
     */
    suspend fun fetchAuthors(): NetworkResult<List<Author>> {
        return try {
            val httpResponse = httpClient.get(url) {
                this@BookshelfDetailCall.owner.appendInstanceApiKey(this)
                onDownload { _, _ -> }
            }
            NetworkResult.Success(httpResponse.body<List<Author>>())
        } catch (e: ClientRequestException) {
            readErrorBody(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response.status)
        } catch (e: ResponseException) {
            statusError(e.response.status)
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure(e)
        }
    }

    // Uses a short plain-text body as the message; blank, long or JSON bodies fall back to the status description.
    private suspend fun readErrorBody(response: HttpResponse): NetworkResult.Error {
        val status = response.status
        // A failed body read becomes an empty string, which then falls back to the status
        // description rather than throwing.
        val raw = try {
            response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // For example, a 404 with body "Author not found" keeps that text, while a JSON body or
        // one of 300 or more characters gives "Not Found".
        val message = if (raw.isBlank() || raw.length >= 300 || raw.startsWith("{") || raw.startsWith("[")) {
            status.description
        } else {
            raw
        }
        return NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
    }

    private fun statusError(status: HttpStatusCode): NetworkResult.Error =
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)

    private fun timeoutError(throwable: Throwable): NetworkResult.Error =
        NetworkResult.Error(message = "Request timed out", cause = throwable, errorType = ErrorType.Timeout)

    /**
     * The timeout check runs before the no-connection check. For network errors, the message from
     * the underlying cause is preferred when present.
     */
    private fun failure(throwable: Throwable): NetworkResult.Error = when {
        throwable.isTimeoutError() -> NetworkResult.Error(
            message = "Request timed out",
            cause = throwable,
            errorType = ErrorType.Timeout,
        )
        throwable.isNoConnectionError() -> NetworkResult.Error(
            message = throwable.cause?.message ?: throwable.message,
            cause = throwable,
            errorType = ErrorType.Network,
        )
        else -> NetworkResult.Error(message = throwable.message, cause = throwable, errorType = ErrorType.Unexpected)
    }
}
