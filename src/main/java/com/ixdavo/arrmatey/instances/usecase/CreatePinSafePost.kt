package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.client.SeerrClientImplSearchGet12
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException

/**
 * Performs safe HTTP GET calls against the Seerr API and maps every outcome
 * to a NetworkResult. Holds the request helpers used for fetching TV ratings
 * and user information.
 */
class CreatePinSafePost(
    httpClient: HttpClient,
    clientIdentifier: String
) {
    private val httpClient = httpClient
    private val clientIdentifier = clientIdentifier

    /**
     * Inline and reified so that body<T>() can deserialize into the caller's type; any exception
     * is returned as an Error rather than thrown, except cancellation.
     */
    private suspend inline fun <reified T : Any> fetch(param: Int): NetworkResult<T> {
        try {
            val response = httpClient.get("${clientIdentifier}") {
                onDownload(SeerrClientImplSearchGet12(param.toByte()))
            }
            val data = response.body<T>()
            return NetworkResult.Success(data)

        } catch (e: ClientRequestException) {
            // Handles 4xx responses and must stay ahead of the ResponseException handler, which it
            // extends, or the body text would never be read.
            return clientError(e)
        } catch (e: ResponseException) {
            val status = e.response.status
            return NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            return NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            return NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being turned into an
            // Error by the Throwable handler below.
            throw e
        } catch (e: Throwable) {
            return when {
                isTimeoutError(e) -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                isNoConnectionError(e) -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }

    private suspend fun clientError(e: ClientRequestException): NetworkResult.Error {
        val response = e.response
        // A body that cannot be read counts as empty, so the status description is used.
        val bodyText = try {
            response.bodyAsText().trim()
        } catch (readError: Exception) {
            ""
        }
        // Short plain-text bodies are shown as is; JSON or long bodies fall back to the status text
        val friendlyMsg = if (bodyText.isBlank() || bodyText.length >= 300 || bodyText.startsWith("{") || bodyText.startsWith("[")) {
            // A 299-character plain body is shown, but a 300-character one is not.
            response.status.description
        } else bodyText
        return NetworkResult.Error(response.status.value, friendlyMsg, null, ErrorType.Http)
    }

    private suspend fun getTvRatings(): NetworkResult<RottenTomatoesRating> {
        return fetch<RottenTomatoesRating>(14)
    }


    private suspend fun getUserInfo(): NetworkResult<SeerrUser> {
        return fetch<SeerrUser>(19)
    }


}
