package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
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

import java.util.concurrent.CancellationException

/**
 * Seerr API client. Every request goes through [performSafeCall], which turns
 * failures into [NetworkResult.Error] values.
 */
class SeerrClientImpl(
    private val client: HttpClient,
) : SeerrClient {
    override suspend fun getDiscoverTv(): NetworkResult<DiscoverResponse> {
        return client.safeGet(SeerrApi.DiscoverTv)
    }
    override suspend fun getIssues(): NetworkResult<IssuesResponse> {
        return client.safeGet(SeerrApi.Issues)
    }

    /** GET [url] with [params] added as query parameters and decode the body as [T]. */
    private suspend inline fun <reified T : Any> HttpClient.safeGet(
        url: String,
        params: Map<String, Any> = emptyMap(),
    ): NetworkResult<T> {
        return performSafeCall {
            get(url) {
                params.forEach { (key, value) ->
                    this.url.parameters.append(key, value.toString())
                }
                onDownload { _, _ -> }
            }.body<T>()
        }
    }

    private suspend inline fun <reified T : Any> HttpClient.performSafeCall(
        crossinline block: suspend HttpClient.() -> T,
    ): NetworkResult<T> {
        // Catch order matters here. ClientRequestException and ServerResponseException extend
        // ResponseException, so they must be caught before it. CancellationException must also be
        // caught before Throwable.
        return try {
            // Failures while decoding the body into T are also thrown inside block, so they land
            // in the catches below.
            NetworkResult.Success(block())
        } catch (e: ClientRequestException) {
            // Only 4xx responses try the body for a readable reason; 5xx and other response
            // failures report the status description.
            e.response.asTextError()
        } catch (e: ServerResponseException) {
            e.response.asHttpError()
        } catch (e: ResponseException) {
            e.response.asHttpError()
        } catch (e: ConnectTimeoutException) {
            timeoutError(e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of turning into an error
            // result.
            throw e
        } catch (e: Throwable) {
            unexpectedError(e)
        }
    }

    // Uses a short plain-text body as the message; JSON, blank or long bodies fall back to the status description.
    private suspend fun HttpResponse.asTextError(): NetworkResult.Error {
        val status = status
        // A body that can't be read becomes empty, which selects the status description below.
        val body = try {
            bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // A 299-character plain body is used as is; one of 300 characters or more, or one starting
        // with { or [, gives the status description.
        val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            status.description
        } else {
            body
        }

        return NetworkResult.Error(
            code = status.value,
            message = message,
            errorType = ErrorType.Http
        )
    }

    private fun HttpResponse.asHttpError(): NetworkResult.Error {
        val status = status
        return NetworkResult.Error(
            code = status.value,
            message = status.description,
            errorType = ErrorType.Http
        )
    }

    private fun timeoutError(throwable: Throwable): NetworkResult.Error {
        return NetworkResult.Error(
            error = "Request timed out",
            errorType = ErrorType.Timeout,
            throwable = throwable
        )
    }

    private fun unexpectedError(throwable: Throwable): NetworkResult.Error {
        // Checked first, so a throwable matching both tests is reported as a timeout.
        if (throwable.isTimeoutError()) {
            return timeoutError(throwable)
        }
        if (throwable.isNoConnectionError()) {
            // Prefers the cause's message and falls back to the throwable's own when there is no
            // cause or it has no message.
            val friendlyError = throwable.cause?.message ?: throwable.message
            return NetworkResult.Error(
                message = friendlyError,
                errorType = ErrorType.Network,
                throwable = throwable
            )
        }

        return NetworkResult.Error(
            message = throwable.message,
            throwable = throwable,
            errorType = ErrorType.Unexpected
        )
    }
}
