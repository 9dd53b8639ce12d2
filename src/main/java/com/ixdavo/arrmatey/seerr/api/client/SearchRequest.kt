/*
 * Wraps a Ktor HttpClient so that typed GET and DELETE calls return NetworkResult values instead
 * of throwing. Both request helpers set the URL and query parameters, then hand a builder block to
 * fetchResponse. That function runs the request, decodes the body as T and sends anything thrown
 * to failure. failure sorts exceptions into HTTP, timeout, network or unexpected errors and
 * rethrows only coroutine cancellation.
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import kotlin.coroutines.cancellation.CancellationException
import kotlin.text.Charsets

// Sends HTTP requests for the Seerr client and maps their failures to network results.
class SearchRequest(
    private val client: HttpClient,
) {
    private suspend inline fun <reified T> deleteRequest(
        url: String,
        params: Map<String, Any> = emptyMap(),
    ): NetworkResult<T> {
        return fetchResponse<T> {
            url {
                url(url)
                params.forEach {
                    // Each value is turned into text with toString, so a parameter of 20 is sent
                    // as "20".
                    parameters.append(it.key, it.value.toString())
                }
            }
            method = HttpMethod.Delete
        }
    }

    private suspend inline fun <reified T> getRequest(
        url: String,
        params: Map<String, Any> = emptyMap(),
    ): NetworkResult<T> {
        return fetchResponse<T> {
            url {
                url(url)
                params.forEach {
                    parameters.append(it.key, it.value.toString())
                }
            }
            // Only GET requests register this download listener; DELETE requests do not.
            onDownload(GetIssuesProgress)
            method = HttpMethod.Get
        }
    }

    /**
     * This is inline with a reified T so that body<T>() knows the target type at runtime.
     */
    private suspend inline fun <reified T> fetchResponse(
        block: HttpRequestBuilder.() -> Unit
    ): NetworkResult<T> {
        return try {
            val response = client.request {
                block()
            }
            // Errors while decoding the body into T are also caught below and mapped by failure.
            NetworkResult.Success(response.body<T>())
        } catch (e: Throwable) {
            failure(e)
        }
    }

    private suspend fun <T> failure(e: Throwable): NetworkResult.Error<T> {
        // Branch order matters: ClientRequestException and ServerResponseException are subclasses
        // of ResponseException, so they must come before it, or 4xx body text would never be used.
        return when (e) {
            is ClientRequestException -> {
                val status = e.response.status
                // If the body cannot be read, text is empty, so the message falls back to the
                // status description.
                val text = try {
                    e.response.bodyAsText(Charsets.UTF_8).trim()
                } catch (ex: Exception) {
                    ""
                }
                // Short plain-text bodies are shown as they are; JSON or long bodies fall back to the status text
                val message = if (text.isBlank() || text.length >= 300 ||
                    text.startsWith("{") || text.startsWith("[")
                ) {
                    // For example, a 404 with body {"error":"x"} gives "Not Found", while a 404
                    // with body "No such item" keeps that text.
                    status.description
                } else {
                    text
                }
                NetworkResult.Error(
                    code = status.value,
                    message = message,
                    errorType = ErrorType.Http
                )
            }

            is ServerResponseException -> {
                NetworkResult.Error(
                    code = e.response.status.value,
                    message = e.response.status.description,
                    errorType = ErrorType.Http
                )
            }

            is ResponseException -> {
                // Catches the remaining response exceptions, such as redirects, and reports only
                // the status.
                NetworkResult.Error(
                    code = e.response.status.value,
                    message = e.response.status.description,
                    errorType = ErrorType.Http
                )
            }

            is ConnectTimeoutException, is HttpRequestTimeoutException -> {
                NetworkResult.Error(
                    message = "Request timed out",
                    errorType = ErrorType.Timeout,
                    cause = e
                )
            }

            is CancellationException -> throw e

            else -> {
                // Exceptions not matched by type are classified with these helpers; the timeout
                // check runs first.
                if (e.isTimeoutError()) {
                    NetworkResult.Error(
                        message = "Request timed out",
                        errorType = ErrorType.Timeout,
                        cause = e
                    )
                } else if (e.isNoConnectionError()) {
                    // Uses the wrapped cause's message when there is one, otherwise the
                    // exception's own message.
                    NetworkResult.Error(
                        message = e.cause?.message ?: e.message,
                        errorType = ErrorType.Network,
                        cause = e
                    )
                } else {
                    NetworkResult.Error(
                        message = e.message,
                        errorType = ErrorType.Unexpected,
                        cause = e
                    )
                }
            }
        }
    }
}
