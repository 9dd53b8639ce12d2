/*
 * Runs two GET requests built from the clientIdentifier base string, one for the update list and
 * one for the system status, each with its own download listener. Both go through safeCall, which
 * returns the decoded body as a success or maps each failure to a NetworkResult.Error with an
 * ErrorType and message. 4xx failures read the response text as the message. 5xx and other
 * response failures use the status description. Timeouts, connection failures and anything else
 * are classified by exception type.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.RadarrClientLookupGet
import com.ixdavo.arrmatey.arr.api.model.ArrUpdate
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
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException
import kotlin.text.Charsets

// Safe-call bodies that run the update and connection requests and turn
// their outcomes into network results.
class PlexAuthUseCaseCreatePinSafePost(
    private val safeCallClient: HttpClient,
    private val clientIdentifier: String
) {

    /**
     * Decodes the response into a list of ArrUpdate, so a body that does not match that shape
     * fails and falls to the generic Throwable branch.
     */
    suspend fun getUpdates(): NetworkResult<List<ArrUpdate>> =
        safeCall {
            safeCallClient.get {
                url("$clientIdentifier/update")
                onDownload(RadarrClientLookupGet(8))
            }.body<List<ArrUpdate>>()
        }

    /**
     * Decoding into Unit keeps the body out of the result, so success depends only on the request
     * completing without an exception.
     */
    suspend fun testConnection(): NetworkResult<Unit> =
        safeCall {
            safeCallClient.get {
                url("$clientIdentifier/system/status")
                onDownload(RadarrClientLookupGet(10))
            }.body<Unit>()
        }

    /**
     * Catch order matters because ClientRequestException and ServerResponseException extend
     * ResponseException and must come first. CancellationException is rethrown so coroutine
     * cancellation is not swallowed by the final Throwable catch.
     */
    private suspend inline fun <T> safeCall(crossinline block: suspend () -> T): NetworkResult<T> =
        try {
            NetworkResult.Success(block())
        } catch (c: ClientRequestException) {
            readErrorBody(c.response)
        } catch (s: ServerResponseException) {
            statusError(s.response.status)
        } catch (r: ResponseException) {
            statusError(r.response.status)
        } catch (t: ConnectTimeoutException) {
            timeoutError(t)
        } catch (t: HttpRequestTimeoutException) {
            timeoutError(t)
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            throwableError(t)
        }

    private suspend fun readErrorBody(response: HttpResponse): NetworkResult.Error {
        val code = response.status
        // If reading the body fails, an empty string is used, so httpMessage falls back to the
        // status description.
        val body = try {
            response.bodyAsText(Charsets.UTF_8).trim()
        } catch (_: Exception) {
            ""
        }
        return httpMessage(code, body)
    }

    private fun httpMessage(code: HttpStatusCode, body: String): NetworkResult.Error {
        // A 404 with body "Movie missing" reports that text. A JSON body, a blank body or one of
        // 300 characters or more reports "Not Found" instead.
        val friendly = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            code.description
        } else {
            body
        }
        return NetworkResult.Error(code = code.value, message = friendly, errorType = ErrorType.Http)
    }

    private fun statusError(status: HttpStatusCode): NetworkResult.Error =
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)

    private fun timeoutError(t: Throwable): NetworkResult.Error =
        NetworkResult.Error(message = "Request timed out", exception = t, errorType = ErrorType.Timeout)

    /**
     * Timeout is tested before no-connection, so an error matching both is reported as a timeout.
     * For a connection error, the cause's message is preferred over the wrapper's own message.
     */
    private fun throwableError(t: Throwable): NetworkResult.Error = when {
        t.isTimeoutError() -> NetworkResult.Error(
            message = "Request timed out",
            exception = t,
            errorType = ErrorType.Timeout
        )

        t.isNoConnectionError() -> NetworkResult.Error(
            message = t.cause?.message ?: t.message,
            exception = t,
            errorType = ErrorType.Network
        )

        else -> NetworkResult.Error(
            message = t.message,
            exception = t,
            errorType = ErrorType.Unexpected
        )
    }
}
