/*
 * Both fetch methods send a GET to clientIdentifier on the injected client, decode the body into
 * the requested type, and turn every failure except cancellation into a NetworkResult.Error. The
 * catch order sets the mapping: ClientRequestException goes to httpError, which may report the
 * server's own text; the other response exceptions report the raw status; both timeout types get a
 * fixed message; anything else is sorted by unexpectedError. The two methods differ only in the
 * decoded type, so any change to error mapping must be made in both.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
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
 * Fetches Seerr service details and service lists through a shared HTTP client
 * and maps the outcome to a network result.
 */
internal class SafePostCallback(
    private val safeClient: HttpClient,
    private val clientIdentifier: String,
) {

    /**
     * Decoding happens inside the try, so a body that fails to deserialize lands in the Throwable
     * branch rather than escaping to the caller.
     */
    suspend fun fetchServiceDetails(): NetworkResult<ServiceDetails> {
        return try {
            val response = safeClient.get(clientIdentifier) {
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<ServiceDetails>())
        } catch (e: ClientRequestException) {
            // Client errors use the body text when it is readable, e.g. a 404 whose body is "Movie
            // not found" reports that text with code 404.
            httpError(e.response)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            // Caught after its two subclasses above, so this branch only sees other response
            // statuses and reports the code and status description.
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, exception = e)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, exception = e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating; without this branch, the
            // Throwable catch below would report it as an unexpected error.
            throw e
        } catch (e: Throwable) {
            unexpectedError(e)
        }
    }

    /**
     * Same mapping as fetchServiceDetails; only the decoded body type, a list, differs.
     */
    suspend fun fetchServiceList(): NetworkResult<List<Service>>{
        return try {
            val response = safeClient.get(clientIdentifier) {
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<List<Service>>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, exception = e)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, exception = e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            unexpectedError(e)
        }
    }

    // Uses the response body as the message when it is short plain text, otherwise the status description.
    private suspend fun httpError(response: HttpResponse): NetworkResult.Error {
        // A failed body read yields an empty string, which the blank check below then replaces
        // with the status description.
        val serverMessage = try {
            response.bodyAsText().trim()
        } catch (_: Exception) {
            ""
        }
        // A body of 300 or more characters, or one starting with { or [ such as a JSON error
        // object, falls back to the status description, e.g. "Not Found" for 404.
        val cleaned = if (serverMessage.isBlank() || serverMessage.length >= 300 || serverMessage.startsWith("{") || serverMessage.startsWith("[")) {
            response.status.description
        } else {
            serverMessage
        }

        return NetworkResult.Error(
            code = response.status.value,
            message = cleaned,
            errorType = ErrorType.Http
        )
    }

    private fun unexpectedError(e: Throwable): NetworkResult.Error {
        // Timeout is checked first, so an error matching both helpers is reported as a timeout.
        // The no-connection case prefers the cause's message and falls back to the error's own.
        return when {
            e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", errorType = ErrorType.Timeout, exception = e)
            e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, errorType = ErrorType.Network, exception = e)
            else -> NetworkResult.Error(message = e.message, errorType = ErrorType.Unexpected, exception = e)
        }
    }

}
