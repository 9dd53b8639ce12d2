/*
 * Sends an HTTP DELETE to the target held in clientIdentifier and turns the outcome into a
 * NetworkResult instead of letting exceptions escape. closeIssue and deleteRequest have the same
 * body: each sends the request, wraps the decoded Unit body in Success, and maps failures to Error
 * values tagged Http, Timeout, Network or Unexpected. Both share only the injected client and
 * identifier, so no call order is required.
 */
package com.ixdavo.arrmatey.instances.usecase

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
import io.ktor.client.request.delete
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException
import kotlin.text.Charsets

/**
 * The HttpClient and clientIdentifier are supplied by the caller, and clientIdentifier is passed
 * directly to delete as the request target.
 */
class PlexAuthUseCase(
    private val httpClient: HttpClient,
    private val clientIdentifier: String,
) {

    /**
     * Catch order matters here: ClientRequestException and ServerResponseException are subclasses
     * of ResponseException, so they must come before it, and CancellationException must precede
     * the final Throwable clause.
     */
    private suspend fun closeIssue(): NetworkResult<Unit> {
        return try {
            val result: Unit = httpClient.delete(clientIdentifier).body()
            NetworkResult.Success(result)
        } catch (error: ClientRequestException) {
            val status = error.response.status
            // If reading the error body throws, the failure is swallowed and the body becomes
            // blank, so the message falls back to the status description.
            val body = try {
                error.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (e: Exception) {
                ""
            }
            // The response body is only used as message when it is short plain text.
            val message = when {
                body.isBlank() -> status.description
                // Example: a 404 whose body is "Token expired" yields that text as the message,
                // while a 404 with a JSON body or a body of 300 or more characters yields the
                // status description, such as "Not Found".
                body.length >= 300 -> status.description
                body.startsWith("{") || body.startsWith("[") -> status.description
                else -> body
            }
            NetworkResult.Error(
                status = status.value,
                message = message,
                type = ErrorType.Http,
            )
        } catch (error: ServerResponseException) {
            // Server errors never use the response body; only the status code and its standard
            // description are kept.
            NetworkResult.Error(
                status = error.response.status.value,
                message = error.response.status.description,
                type = ErrorType.Http,
            )
        } catch (error: ResponseException) {
            // Catches any other ResponseException, such as a redirect response surfaced as an
            // exception, and maps it to an Http error.
            NetworkResult.Error(
                status = error.response.status.value,
                message = error.response.status.description,
                type = ErrorType.Http,
            )
        } catch (error: ConnectTimeoutException) {
            // A failed connect within the timeout is reported as Timeout with a fixed message, and
            // no status code is set.
            NetworkResult.Error(
                message = "Request timed out",
                throwable = error,
                type = ErrorType.Timeout,
            )
        } catch (error: HttpRequestTimeoutException) {
            NetworkResult.Error(
                message = "Request timed out",
                throwable = error,
                type = ErrorType.Timeout,
            )
        } catch (error: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of becoming an
            // Unexpected error.
            throw error
        } catch (error: Throwable) {
            when {
                // Timeouts that the typed clauses above did not catch still map to Timeout if
                // isTimeoutError reports them, and this check runs before the connection check.
                error.isTimeoutError() -> NetworkResult.Error(
                    message = "Request timed out",
                    throwable = error,
                    type = ErrorType.Timeout,
                )
                // Uses the cause's message when one exists, otherwise the error's own message,
                // which may itself be null.
                error.isNoConnectionError() -> NetworkResult.Error(
                    message = error.cause?.message ?: error.message,
                    throwable = error,
                    type = ErrorType.Network,
                )
                else -> NetworkResult.Error(
                    message = error.message,
                    throwable = error,
                    type = ErrorType.Unexpected,
                )
            }
        }
    }

    /**
     * Behaves exactly like closeIssue: the same DELETE request and the same mapping from each
     * exception type to a NetworkResult.
     */
    private suspend fun deleteRequest(): NetworkResult<Unit> {
        return try {
            val result: Unit = httpClient.delete(clientIdentifier).body()
            NetworkResult.Success(result)
        } catch (error: ClientRequestException) {
            val status = error.response.status
            val body = try {
                error.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (e: Exception) {
                ""
            }
            // The response body is only used as message when it is short plain text.
            val message = when {
                body.isBlank() -> status.description
                body.length >= 300 -> status.description
                // Bodies starting with a brace or bracket are treated as JSON and replaced by the
                // status description.
                body.startsWith("{") || body.startsWith("[") -> status.description
                else -> body
            }
            NetworkResult.Error(
                status = status.value,
                message = message,
                type = ErrorType.Http,
            )
        } catch (error: ServerResponseException) {
            NetworkResult.Error(
                status = error.response.status.value,
                message = error.response.status.description,
                type = ErrorType.Http,
            )
        } catch (error: ResponseException) {
            NetworkResult.Error(
                status = error.response.status.value,
                message = error.response.status.description,
                type = ErrorType.Http,
            )
        } catch (error: ConnectTimeoutException) {
            NetworkResult.Error(
                message = "Request timed out",
                throwable = error,
                type = ErrorType.Timeout,
            )
        } catch (error: HttpRequestTimeoutException) {
            NetworkResult.Error(
                message = "Request timed out",
                throwable = error,
                type = ErrorType.Timeout,
            )
        } catch (error: CancellationException) {
            // Rethrown for the same reason as in closeIssue, so structured concurrency keeps
            // working.
            throw error
        } catch (error: Throwable) {
            when {
                error.isTimeoutError() -> NetworkResult.Error(
                    message = "Request timed out",
                    throwable = error,
                    type = ErrorType.Timeout,
                )
                error.isNoConnectionError() -> NetworkResult.Error(
                    message = error.cause?.message ?: error.message,
                    throwable = error,
                    type = ErrorType.Network,
                )
                else -> NetworkResult.Error(
                    message = error.message,
                    throwable = error,
                    type = ErrorType.Unexpected,
                )
            }
        }
    }

}
