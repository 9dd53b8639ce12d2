/*
 * Issues GET requests against a base taken from clientIdentifier and turns each outcome into a
 * NetworkResult. The two public getters pass a SeerrApi path to the shared fetch, which decodes
 * the body into the requested type on success. Client errors, other response errors, timeouts and
 * connection failures each become an Error with their own ErrorType, while coroutine cancellation
 * is rethrown.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.client.SeerrApi
import com.ixdavo.arrmatey.seerr.api.model.SeerrStatus
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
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
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

// Request handling for the Seerr status and TV details lookups, mapping transport and HTTP
// failures onto NetworkResult values.
class PlexAuthCreatePinRequest(
    private val safeClient: HttpClient,
    private val clientIdentifier: String,
) {

    private suspend inline fun <reified T : Any> fetch(path: String): NetworkResult<T> = try {
        val response = safeClient.request {
            url("$clientIdentifier/$path")
            onDownload { _, _ -> }
            method = HttpMethod.Get
        }
        // body<T>() needs the reified T, which is why fetch is inline; a decode failure matches
        // none of the typed catches and reaches the final Throwable branch as Unexpected.
        NetworkResult.Success(response.body<T>())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // Reading the error body can itself fail, in which case the message falls back to the
        // status description.
        val body = try {
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (ignored: Exception) {
            ""
        }
        // Short plain-text bodies are shown as-is; JSON or overly long bodies fall back to the status text
        val message = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
            body
        } else {
            status.description
        }
        // For example, a 404 with the body "Not found" yields code 404 and that text, while a JSON
        // body yields 404 with the status description.
        NetworkResult.Error(code = status.value, message = message, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        httpError(e.response.status, ErrorType.Http)
    } catch (e: ResponseException) {
        httpError(e.response.status, ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", throwable = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", throwable = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The checks run in order, so an exception matching both checks is reported as Timeout;
        // for no connection, the cause's message is preferred over the exception's own.
        when {
            e.isTimeoutError() ->
                NetworkResult.Error(message = "Request timed out", throwable = e, errorType = ErrorType.Timeout)
            e.isNoConnectionError() ->
                NetworkResult.Error(message = e.cause?.message ?: e.message, throwable = e, errorType = ErrorType.Network)
            else ->
                NetworkResult.Error(message = e.message, throwable = e, errorType = ErrorType.Unexpected)
        }
    }

    /**
     * No throwable is attached here, only the numeric status and its standard description.
     */
    private suspend fun httpError(status: HttpStatusCode, errorType: ErrorType): NetworkResult<Nothing> =
        NetworkResult.Error(code = status.value, message = status.description, errorType = errorType)

    suspend fun getStatus(): NetworkResult<SeerrStatus> = fetch(SeerrApi.Status)

    suspend fun getTvDetails(tmdbId: Long): NetworkResult<TvDetails> = fetch(SeerrApi.tv(tmdbId))

}
