/*
 * Sends GET requests to one fixed URL and turns every outcome into a NetworkResult instead of
 * letting exceptions escape. Each public getter delegates to one inline reified helper, so they
 * differ only in the type the response body is decoded into. Request parameters come from the
 * ProwlarrClient's applyParams, run inside the request builder. Client-error responses go through
 * httpError, which reads the body to choose a message. Other failures are sorted by exception type
 * into Http, Timeout, Network or Unexpected errors.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.bazarr.api.model.BazarrBadges
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMoviesResponse
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeriesResponse
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSystemStatus
import com.ixdavo.arrmatey.bazarr.api.model.ProvidersResponse
import com.ixdavo.arrmatey.bazarr.api.model.WantedEpisodesResponse
import com.ixdavo.arrmatey.bazarr.api.model.WantedMoviesResponse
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
import kotlinx.coroutines.CancellationException

internal class BazarrClientImplGetRequests(
    private val client: HttpClient,
    private val url: String,
    private val prowlarrClient: ProwlarrClient
) {
    suspend fun getBadges(): NetworkResult<BazarrBadges> = request()
    suspend fun getMovies(): NetworkResult<BazarrMoviesResponse> = request()
    suspend fun getProviders(): NetworkResult<ProvidersResponse> = request()
    suspend fun getSeries(): NetworkResult<BazarrSeriesResponse> = request()
    suspend fun getWantedEpisodes(): NetworkResult<WantedEpisodesResponse> = request()
    suspend fun getWantedMovies(): NetworkResult<WantedMoviesResponse> = request()
    suspend fun getUnit(): NetworkResult<Unit> = request()
    suspend fun getSystemStatus(): NetworkResult<BazarrSystemStatus> = request()

    /**
     * Being inline and reified lets body<T>() know the concrete target type at runtime for each
     * getter.
     */
    private suspend inline fun <reified T : Any> request(): NetworkResult<T> {
        return try {
            val response: HttpResponse = client.get(url) {
                // with() brings ProwlarrClient's member extension applyParams into scope on the
                // request builder, passing no extra parameters and null.
                with(prowlarrClient) { applyParams(emptyMap(), null) }
                onDownload { _, _ -> }
            }
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            httpError(e.response)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, cause = null, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, cause = null, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
                e.isNoConnectionError() -> {
                    // The wrapped cause usually holds the more specific connection message, so it
                    // is preferred and the exception's own message is the fallback.
                    NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
                }
                else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
            }
        }
    }

    // Short plain-text bodies become the message; blank, long or JSON bodies fall back to the status description.
    private suspend fun httpError(response: HttpResponse): NetworkResult.Error {
        val status = response.status
        // If the body cannot be read, the empty string makes the message fall back to the status
        // description.
        val bodyText = try {
            response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        val message = when {
            bodyText.isBlank() -> status.description
            // For example, a 120-character plain-text body becomes the message, while a
            // 300-character one is replaced by the status description.
            bodyText.length >= 300 -> status.description
            // A leading brace or bracket is taken as a JSON body, even when it is not valid JSON.
            bodyText.startsWith("{") || bodyText.startsWith("[") -> status.description
            else -> bodyText
        }
        return NetworkResult.Error(code = status.value, message = message, cause = null, errorType = ErrorType.Http)
    }
}
