/*
 * Wraps an injected Ktor HttpClient so that two GET calls return a NetworkResult instead of
 * throwing. Both public methods pass their URL to one private inline helper. On success it decodes
 * the body into the reified type; on failure it sorts the exception into an HTTP, timeout, network
 * or unexpected error. No state is kept beyond the client.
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
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

// Request helpers that fetch Radarr details and Radarr services and map
// their failures onto a NetworkResult.
class PlexAuthCreatePinUseCase(
    private val safeCall: HttpClient,
) {

    /**
     * The caller passes the full URL; nothing is added to it here.
     */
    suspend fun getRadarrDetails(url: String): NetworkResult<ServiceDetails> =
        safeCall.safeGet<ServiceDetails>(url)

    suspend fun getRadarrServices(url: String): NetworkResult<List<Service>> =
        safeCall.safeGet<List<Service>>(url)

    // Runs a GET request and turns every failure into a NetworkResult.Error;
    // only cancellation is rethrown.
    private suspend inline fun <reified T> HttpClient.safeGet(url: String): NetworkResult<T> {
        return try {
            val response = get(url) {
                onDownload { _, _ -> }
            }
            // If decoding the body into T throws, the exception ends up in the final Throwable
            // branch rather than the HTTP branches.
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // Reading the error body can itself fail; the empty string then makes the message fall
            // back to the status description.
            val errorText = try {
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (_: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or overly long bodies fall back to the status text.
            val message = if (errorText.isNotBlank() && errorText.length < 300) {
                // For example, a 401 with body "Invalid API key" shows that text, while a body
                // like {"error":"x"} shows the status description instead.
                if (errorText.startsWith("{") || errorText.startsWith("[")) {
                    status.description
                } else {
                    errorText
                }
            } else {
                status.description
            }
            NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status = e.response.status
            NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val status = e.response.status
            NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                // The timeout check runs first, so an exception that matches both helpers is
                // reported as Timeout.
                e.isTimeoutError() -> NetworkResult.Error(
                    message = "Request timed out",
                    cause = e,
                    errorType = ErrorType.Timeout
                )
                e.isNoConnectionError() -> NetworkResult.Error(
                    message = e.cause?.message ?: e.message,
                    cause = e,
                    errorType = ErrorType.Network
                )
                else -> NetworkResult.Error(
                    message = e.message,
                    cause = e,
                    errorType = ErrorType.Unexpected
                )
            }
        }
    }

}
