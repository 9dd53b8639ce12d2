/*
 * Two private fetchers each GET the URL held in clientIdentifier, decode the body into a Seerr
 * model and wrap it in NetworkResult.Success. Any failure is turned into a NetworkResult.Error by
 * the extension helpers above them. The catch clauses run from specific to general: 4xx, 5xx,
 * other response errors, timeouts, cancellation, then any Throwable.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.model.CombinedRatings
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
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
import io.ktor.http.HttpStatusCode
import java.util.concurrent.CancellationException

import kotlin.text.Charsets

/*
 * Helpers that run the Seerr movie requests inside the safe call and turn
 * their outcomes, including HTTP and timeout failures, into a NetworkResult.
 */
class CreatePinSafeCall(
    val client: HttpClient,
    val clientIdentifier: String
) {

    /**
     * Uses a short plain-text body as the message; falls back to the status
     * description for blank, long or JSON bodies.
     */
    private suspend fun HttpResponse.responseError(): NetworkResult.Error {
        val code = status
        // If reading the body throws, raw becomes empty and the message falls back to the status
        // description.
        val raw = try {
            bodyAsText(Charsets.UTF_8).trim()
        } catch (e: Exception) {
            ""
        }
        // For example, a body of "Not found" becomes the message, while a JSON body or one of 300
        // or more characters gives the description instead.
        val message = if (raw.isNotBlank() && raw.length < 300 && !(raw.startsWith("{") || raw.startsWith("["))) {
            raw
        } else {
            code.description
        }
        return NetworkResult.Error(code = code.value, message = message, type = ErrorType.Http)
    }

    /**
     * Ignores the body entirely, so the message is always the status description.
     */
    private fun HttpStatusCode.statusError(): NetworkResult.Error {
        val code = value
        return NetworkResult.Error(code = code, message = description, type = ErrorType.Http)
    }

    private fun Throwable.throwableError(): NetworkResult.Error {
        return when {
            // The timeout check runs first, so a throwable that matches both checks is reported as
            // Timeout.
            isTimeoutError() -> NetworkResult.Error(
                exception = this,
                message = "Request timed out",
                type = ErrorType.Timeout
            )
            // Prefers the cause's message, falling back to the throwable's own message, which may
            // be null.
            isNoConnectionError() -> NetworkResult.Error(
                exception = this,
                message = cause?.message ?: message,
                type = ErrorType.Network
            )
            else -> NetworkResult.Error(
                exception = this,
                message = message,
                type = ErrorType.Unexpected
            )
        }
    }

    private suspend fun fetchMovieDetails(): NetworkResult<MovieDetails> = try {
        // clientIdentifier is passed to get as the request URL.
        val response = client.get(clientIdentifier) {
            onDownload { _, _ -> }
        }
        // Decoding failures are not caught by the earlier clauses and end in the final Throwable
        // clause.
        val details = response.body<MovieDetails>()
        NetworkResult.Success(details)
    } catch (e: ClientRequestException) {
        // Only 4xx responses keep a message taken from the body.
        e.response.responseError()
    } catch (e: ServerResponseException) {
        e.response.status.statusError()
    } catch (e: ResponseException) {
        // Catches the remaining ResponseException subtypes; it must stay after the two subclasses
        // above or they would never be reached.
        e.response.status.statusError()
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(exception = e, message = "Request timed out", type = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(exception = e, message = "Request timed out", type = ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrown before the Throwable clause so that coroutine cancellation propagates instead
        // of becoming an Error.
        throw e
    } catch (e: Throwable) {
        e.throwableError()
    }

    /**
     * Follows the same flow and catch order as fetchMovieDetails, against the same URL, but
     * decodes CombinedRatings.
     */
    private suspend fun fetchMovieRatings(): NetworkResult<CombinedRatings> = try {
        val response = client.get(clientIdentifier) {
            onDownload { _, _ -> }
        }
        val ratings = response.body<CombinedRatings>()
        NetworkResult.Success(ratings)
    } catch (e: ClientRequestException) {
        // 4xx errors
        e.response.responseError()
    } catch (e: ServerResponseException) {
        // 5xx errors
        e.response.status.statusError()
    } catch (e: ResponseException) {
        // Like the clause above, this must stay after the 4xx and 5xx clauses.
        e.response.status.statusError()
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(exception = e, message = "Request timed out", type = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(exception = e, message = "Request timed out", type = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.throwableError()
    }
}
