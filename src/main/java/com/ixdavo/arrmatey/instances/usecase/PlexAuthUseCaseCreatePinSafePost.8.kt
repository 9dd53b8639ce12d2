/*
 * Performs one POST with a JSON content type and turns the outcome into a NetworkResult. A decoded
 * response body becomes Success. HTTP status failures become Http errors carrying the status code.
 * Timeouts, lost connections and anything else become errors without a code. Coroutine
 * cancellation is rethrown rather than wrapped.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.model.QuickConnectInitiateResponse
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
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

// Posts a JSON request to the given address and maps every failure to a NetworkResult.Error.
class PlexAuthUseCase(
    private val client: HttpClient,
) {

    suspend fun createPin(clientIdentifier: String): NetworkResult<QuickConnectInitiateResponse> = coroutineScope {
        try {
            // The argument is used directly as the request target.
            val response = client.post(clientIdentifier) {
                contentType(ContentType.Application.Json)
                method = HttpMethod.Post
            }
            // A body that cannot be decoded throws here and ends up in the final Throwable branch.
            val body: QuickConnectInitiateResponse = response.body()
            NetworkResult.Success(body)
        } catch (e: ClientRequestException) {
            val status = e.response.status
            val text = try {
                // If the error body cannot be read, the empty string makes the message fall back
                // to the status description.
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (_: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; empty, long or JSON bodies fall back to the status text.
            val message = if (text.isNotBlank() && text.length < 300 &&
                !text.startsWith("{") && !text.startsWith("[")
            ) {
                // For example, a 400 response with body "Invalid PIN" yields that text, while a
                // JSON body yields "Bad Request".
                text
            } else {
                status.description
            }
            NetworkResult.Error(status.value, message, null, ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status = e.response.status
            NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ResponseException) {
            val status = e.response.status
            NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller; it must precede the Throwable branch,
            // which would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            when {
                // Checked before the connection test, so an error matching both is reported as a
                // timeout.
                e.isTimeoutError() ->
                    NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                e.isNoConnectionError() ->
                    NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else ->
                    NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }
}
