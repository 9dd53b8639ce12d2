/*
 * Performs one Transmission RPC call and turns its outcome into a NetworkResult. Invocation posts
 * the request through the shared TransmissionClient. A 409 reply, whether returned or thrown as
 * ClientRequestException, has its session id header stored on that client, and the request is
 * posted once more. Every failure except coroutine cancellation becomes a NetworkResult.Error
 * tagged Http, Timeout, Network or Unexpected.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.TransmissionRpcRequest
import com.ixdavo.arrmatey.downloadclient.api.model.TransmissionRpcResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlin.text.trim
import kotlin.text.startsWith

/**
 * Each invoke sends the same request again, so the outcome depends on the session id then stored
 * on transmissionClient.
 */
internal class TransmissionClientGetDownloadsRequest(
    private val client: HttpClient,
    private val transmissionClient: TransmissionClient,
    private val request: TransmissionRpcRequest
) {

    suspend operator fun invoke(): NetworkResult<TransmissionRpcResponse<JsonObject>> {
        try {
            val response: HttpResponse = try {
                transmissionClient.postRpc(client, request)
            } catch (e: ClientRequestException) {
                // A 409 Conflict carries the X-Transmission-Session-Id header; any other client error is rethrown.
                if (e.response.status == HttpStatusCode.Conflict) {
                    e.response
                } else {
                    throw e
                }
            }

            // Only one retry is made; any exception from the second post falls to the outer
            // handlers below.
            return if (response.status == HttpStatusCode.Conflict) {
                // Store the session id and retry once.
                transmissionClient.sessionId = response.headers["X-Transmission-Session-Id"].orEmpty()
                NetworkResult.Success(transmissionClient.postRpc(client, request).body<TransmissionRpcResponse<JsonObject>>())
            } else {
                NetworkResult.Success(response.body<TransmissionRpcResponse<JsonObject>>())
            }
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // If reading the body fails, null makes the status description the message.
            val rawBody = try {
                e.response.bodyAsText().trim()
            } catch (_: Exception) {
                null
            }
            // A short plain-text body such as "Unauthorized user" is shown as is. A blank body,
            // one of 300 or more characters, or one starting with "{" or "[" falls back to a
            // description such as "Not Found".
            val message = if (rawBody.isNullOrBlank() || rawBody.length >= 300 || rawBody.startsWith("{") || rawBody.startsWith("[")) {
                status.description
            } else {
                rawBody
            }
            return NetworkResult.Error(
                code = status.value,
                message = message,
                errorType = ErrorType.Http
            )
        } catch (e: ServerResponseException) {
            // Server errors report only the status, never the body.
            val status = e.response.status
            return NetworkResult.Error(
                code = status.value,
                message = status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ResponseException) {
            // This catches response exceptions that are neither client nor server errors; it must
            // follow those two subclasses or it would swallow them.
            val status = e.response.status
            return NetworkResult.Error(
                code = status.value,
                message = status.description,
                errorType = ErrorType.Http
            )
        } catch (e: ConnectTimeoutException) {
            return NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        } catch (e: HttpRequestTimeoutException) {
            return NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming an Error result;
            // it must precede the Throwable catch.
            throw e
        } catch (e: Throwable) {
            return when {
                // Timeouts wrapped in other exception types still map to Timeout.
                e.isTimeoutError() -> NetworkResult.Error(
                    message = "Request timed out",
                    cause = e,
                    errorType = ErrorType.Timeout
                )
                // Prefers the underlying cause's message, which often names the connection failure
                // more precisely.
                e.isNoConnectionError() -> NetworkResult.Error(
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
    }
}
