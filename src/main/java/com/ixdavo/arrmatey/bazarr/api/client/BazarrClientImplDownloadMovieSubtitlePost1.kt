/*
 * Sends one Bazarr HTTP request from a URL, parameters and an optional timeout, and returns the
 * outcome as a NetworkResult instead of throwing. invoke picks the HTTP method from classId. Each
 * request path builds an HttpRequestBuilder, lets the owner apply the params and timeout through
 * its applyParams extension, and then decodes the body inside safeCall. safeCall turns HTTP status
 * failures, timeouts, connection failures and other throwables into NetworkResult.Error, and lets
 * cancellation propagate.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitlesResponse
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
import kotlinx.coroutines.CoroutineScope

/**
 * Shared request body for the Bazarr subtitle calls; [classId] selects the call:
 * 0 download movie subtitle (POST), 1 auto-search episode subtitles (PATCH),
 * 2 auto-search movie subtitles (PATCH), 3 download episode subtitle (POST),
 * 4 and any other value search subtitles (GET).
 */
class BazarrClientImplDownloadMovieSubtitlePost1(
    private val httpClient: HttpClient,
    private val url: String,
    private val owner: ProwlarrClient,
    private val params: Map<String, Any>,
    private val timeoutMillis: Long?,
    private val classId: Int
) {
    /**
     * The return type is Any, so callers must cast it: NetworkResult<Unit> for classId 0 to 3, and
     * NetworkResult<ProviderSubtitlesResponse> for every other value.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return when (classId) {
            0 -> sendUnit(HttpMethod.Post)
            1 -> sendUnit(HttpMethod.Patch)
            2 -> sendUnit(HttpMethod.Patch)
            3 -> sendUnit(HttpMethod.Post)
            4 -> getSubtitles()
            else -> getSubtitles()
        }
    }

    private suspend fun sendUnit(method: HttpMethod): NetworkResult<Unit> = safeCall {
        val builder = HttpRequestBuilder()
        builder.method = method
        builder.url(url)
        with(owner) { builder.applyParams(params, timeoutMillis) }
        // The method is set again after applyParams, so the request goes out with the chosen
        // method whatever applyParams sets.
        builder.method = method
        // body<Unit>() discards the response content, so Success only means that no exception was
        // raised.
        httpClient.request(builder).body<Unit>()
    }

    private suspend fun getSubtitles(): NetworkResult<ProviderSubtitlesResponse> = safeCall {
        val builder = HttpRequestBuilder()
        builder.url(url)
        with(owner) { builder.applyParams(params, timeoutMillis) }
        builder.onDownload { _, _ -> }
        // GET is set last, after applyParams, so it takes precedence over any method set earlier.
        builder.method = HttpMethod.Get
        httpClient.request(builder).body<ProviderSubtitlesResponse>()
    }

    /**
     * Because it is inline, block can make suspending calls. Catch order matters:
     * ClientRequestException (4xx) and ServerResponseException (5xx) are subclasses of
     * ResponseException, so they must come first. CancellationException is rethrown before the
     * Throwable catch so that coroutine cancellation is not turned into an error result.
     */
    private suspend inline fun <T> safeCall(block: () -> T): NetworkResult<T> {
        return try {
            NetworkResult.Success(block())
        } catch (e: ClientRequestException) {
            val response = e.response
            val status = response.status
            // If reading the body fails, the empty string falls through to the status description.
            val text = try {
                response.bodyAsText(Charsets.UTF_8).trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or long bodies fall back to the status text.
            val message = if (!text.isBlank() && text.length < 300) {
                // For example, a 404 with body "Movie not found" yields that text, while a JSON
                // body yields "Not Found".
                if (text.startsWith("{") || text.startsWith("[")) status.description else text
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
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                // The cause's message is preferred, falling back to the exception's own message,
                // which may be null.
                e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }
}
