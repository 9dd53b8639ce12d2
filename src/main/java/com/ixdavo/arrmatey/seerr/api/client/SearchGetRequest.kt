/*
 * Sends a GET with the stored query parameters, decodes the body into a DiscoverResponse and turns
 * every failure except cancellation into a NetworkResult.Error tagged Http, Timeout, Network or
 * Unexpected. Both public methods call one inline helper with a no-op progress listener, so they
 * send identical requests.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.content.ProgressListener
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

// This file shows part of the SeerrClientImpl search request class: the suspend work that runs a
// GET to a Seerr discover endpoint, decodes a DiscoverResponse and maps failures to a NetworkResult.
class SearchGetRequest(
    private val safeCallClient: HttpClient,
    private val url: String,
    private val params: Map<String, Any>
) {

    /**
     * T is inferred as DiscoverResponse from the declared return type, which the reified helper
     * needs for body<T>().
     */
    suspend fun getMovieSimilar(): NetworkResult<DiscoverResponse> =
        fetchDiscover(url, params) { _, _ -> }


    suspend fun getMovieRecommendations(): NetworkResult<DiscoverResponse> =
        fetchDiscover(url, params) { _, _ -> }


    private suspend inline fun <reified T> fetchDiscover(
        url: String,
        params: Map<String, Any>,
        onProgress: ProgressListener
    ): NetworkResult<T> {
        return try {
            val response = safeCallClient.get(url) {
                // Every value is sent through toString(), so 20 becomes "20"; an empty map adds no
                // query parameters.
                params.forEach { (k, v) -> parameter(k, v.toString()) }
                onDownload(onProgress)
            }
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // If reading the error body fails, the blank result is rejected by the filter below
            // and the status description is used.
            val body = try { e.response.bodyAsText().trim() } catch (_: Exception) { "" }
            // Short plain-text bodies are shown as-is; JSON or overly long bodies fall back to the status text
            val message = body.takeIf { it.isNotBlank() && it.length < 300 && !it.startsWith("{") && !it.startsWith("[") }
                ?: status.description
            NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val status = e.response.status
            NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val status = e.response.status
            NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of being caught below
            // and reported as an error.
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
                // Uses the cause's message when there is one, otherwise the exception's own.
                e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
                else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
            }
        }
    }
}
