/*
 * Fetches Seerr issue counts and issue details by HTTP GET and turns each outcome into a
 * NetworkResult instead of throwing. Both fetchers pass a URL-setting block to safeGet, which runs
 * the request, decodes the body into the caller's type and sends each exception class to an error
 * builder. Responses with a 4xx status go through statusError, timeouts become Timeout errors,
 * cancellation is rethrown, and any other throwable is sorted by throwableError.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.IssueCount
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

// Suspending GET calls that fetch Seerr issue data and map failures to results.
class PlexAuthUseCase (private val httpClient: HttpClient) {

    private suspend fun getIssueCount(url: String): NetworkResult<IssueCount> = safeGet {
        url(url)
        onDownload { _, _ -> }
    }

    private suspend fun getIssueDetails(url: String): NetworkResult<Issue> = safeGet {
        url(url)
        onDownload { _, _ -> }
    }

    /**
     * Inline with reified T lets body<T?>() pick the decoder for each caller's type, and
     * crossinline is needed because block runs inside the get lambda.
     */
    private suspend inline fun <reified T: Any> safeGet(
        crossinline block: HttpRequestBuilder.() -> Unit
    ): NetworkResult<T> = try {
        NetworkResult.Success(
            httpClient.get { block() }.body<T?>() as T
        )
    } catch (e: ClientRequestException) {
        // ClientRequestException covers 4xx responses and must be caught before its parent
        // ResponseException, or its body text would never be read.
        statusError(e.response)
    } catch (e: ServerResponseException) {
        NetworkResult.Error(
            code = e.response.status.value,
            message = e.response.status.description,
            type = ErrorType.Http,
        )
    } catch (e: ResponseException) {
        // Catches the remaining ResponseException kinds not handled above, keeping only the status
        // code and description.
        NetworkResult.Error(
            code = e.response.status.value,
            message = e.response.status.description,
            type = ErrorType.Http,
        )
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not swallowed by the Throwable branch below.
        throw e
    } catch (e: Throwable) {
        throwableError(e)
    }

    private suspend fun statusError(response: HttpResponse): NetworkResult.Error {
        val status = response.status
        // If the body cannot be read, the empty string makes the message fall back to the status
        // description.
        val body = try {
            response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // For example, a 404 with body "Issue missing" reports that text, while a 404 with a JSON
        // body or one of 300 or more characters reports "Not Found".
        val msg = when {
            body.isBlank() -> status.description
            body.length >= 300 -> status.description
            body.startsWith("{") || body.startsWith("[") -> status.description
            else -> body
        }
        return NetworkResult.Error(
            code = status.value,
            message = msg,
            type = ErrorType.Http,
        )
    }

    private fun throwableError(e: Throwable): NetworkResult.Error {
        // Timeout is checked before no-connection, so an error matching both is reported as a
        // Timeout.
        return when {
            // Request timeout
            e.isTimeoutError() -> NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                type = ErrorType.Timeout
            )

            // No connection
            e.isNoConnectionError() -> NetworkResult.Error(
                message = e.cause?.message ?: e.message,
                cause = e,
                type = ErrorType.Network
            )

            else -> NetworkResult.Error(
                message = e.message,
                cause = e,
                type = ErrorType.Unexpected
            )
        }
    }
}
