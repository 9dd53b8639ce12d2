/*
 * Sends a GET to a Radarr URL, adds the instance API key, and decodes the response body into
 * either one movie or a list of movies. Both public methods call one generic fetch, so the
 * caller's result type picks what the body is decoded into. Any failure becomes a
 * NetworkResult.Error tagged Http, Timeout, Network or Unexpected, based on the exception type.
 * Cancellation is rethrown rather than mapped, so coroutine cancellation still reaches the caller.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult

import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.call.body
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

/**
 * Performs a GET request against a Radarr movie endpoint and maps the outcome to a [NetworkResult].
 */
class RadarrDetailRequest(
    private val client: BaseArrClient,
    private val httpClient: HttpClient,
    private val url: String,
) {

    suspend fun fetchMovie(): NetworkResult<ArrMovie> = fetch()

    suspend fun fetchMovies(): NetworkResult<List<ArrMovie>> = fetch()

    @Suppress("TooGenericExceptionCaught")
    private suspend inline fun <reified T : Any> fetch(): NetworkResult<T> = try {
        NetworkResult.Success(
            httpClient.prepareGet {
                url(this@RadarrDetailRequest.url)
                client.appendInstanceApiKey(this)
                onDownload { _, _ -> }
            }.execute().body<T>()
        )
    } catch (ex: ClientRequestException) {
        val status = ex.response.status
        // If the error body can't be read, an empty string is used, so the message falls back to
        // the status text. For example, a 404 with the body "Movie not found" gives that text,
        // while a body starting with "{" gives "Not Found".
        val responseBodyText = try {
            ex.response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }
        // Short plain-text bodies are used as the message; blank, long or JSON bodies fall back to the status text
        val message = if (responseBodyText.isNotBlank() && responseBodyText.length < 300) {
            if (responseBodyText.startsWith("{") || responseBodyText.startsWith("[")) {
                status.description
            } else {
                responseBodyText
            }
        } else {
            status.description
        }
        NetworkResult.Error(status.value, message, errorType = ErrorType.Http)
    } catch (ex: ServerResponseException) {
        NetworkResult.Error(ex.response.status.value, ex.response.status.description, errorType = ErrorType.Http)
    } catch (ex: ResponseException) {
        NetworkResult.Error(ex.response.status.value, ex.response.status.description, errorType = ErrorType.Http)
    } catch (ex: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = ex, errorType = ErrorType.Timeout)
    } catch (ex: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = ex, errorType = ErrorType.Timeout)
    } catch (ex: CancellationException) {
        // This clause must come before the Throwable clause, or cancellation would be turned into
        // an Unexpected error.
        throw ex
    } catch (ex: Throwable) {
        when {
            ex.isTimeoutError() -> {
                NetworkResult.Error(
                    message = "Request timed out",
                    cause = ex,
                    errorType = ErrorType.Timeout
                )
            }

            ex.isNoConnectionError() -> NetworkResult.Error(
                message = ex.cause?.message ?: ex.message,
                cause = ex,
                errorType = ErrorType.Network,
            )

            else -> NetworkResult.Error(
                message = ex.message,
                cause = ex,
                errorType = ErrorType.Unexpected
            )
        }
    }
}
