/*
 * Sends a GET or POST to one fixed URL with one fixed parameter map and returns a NetworkResult
 * instead of letting exceptions escape. Each public method builds the request through the owner's
 * applyParams extension and decodes the body into the expected type. Each failure goes through a
 * catch chain to one of three private helpers. The specific Ktor response exceptions are caught
 * before ResponseException, and timeouts before the catch-all Throwable. CancellationException is
 * rethrown, so coroutine cancellation still propagates. The class holds only read-only fields, so
 * its methods can be called in any order.
 */
package com.ixdavo.arrmatey.bazarr.api.client

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisodesResponse
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMoviesResponse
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
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlin.coroutines.cancellation.CancellationException

/** Requests against [url] with [params], mapping every failure to a [NetworkResult.Error]. */
internal class BazarrClientImplGetMovieInlinedGetDefault1(
    private val client: HttpClient,
    private val url: String,
    private val params: Map<String, Any>,
    private val owner: ProwlarrClient,
) {

    /**
     * Decodes into BazarrMoviesResponse. A decoding failure is not a response exception, so it
     * reaches the Throwable branch and failureFromThrowable.
     */
    suspend fun getMovies(): NetworkResult<*> = try {
        val response: HttpResponse = client.get {
            url(this@BazarrClientImplGetMovieInlinedGetDefault1.url)
            // applyParams is an extension member of ProwlarrClient, so with(owner) is needed to
            // bring it into scope inside the request builder.
            with(owner) { applyParams(params, null) }
            // The progress callback ignores both of its values.
            onDownload { _, _ -> }
        }
        NetworkResult.Success(response.body<BazarrMoviesResponse>())
    } catch (e: ClientRequestException) { failureFromResponse(e.response) }
    catch (e: ServerResponseException) { failureFromStatus(e.response) }
    catch (e: ResponseException) { failureFromStatus(e.response) }
    catch (e: ConnectTimeoutException) {
        // A connect timeout gets the same fixed message and Timeout type as a request timeout, so
        // callers cannot tell the two apart.
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) { throw e }
    catch (e: Throwable) { failureFromThrowable(e) }

    /**
     * Same flow as getMovies, but the body is decoded as BazarrEpisodesResponse.
     */
    suspend fun getEpisodes(): NetworkResult<*> = try {
        val response: HttpResponse = client.get {
            url(this@BazarrClientImplGetMovieInlinedGetDefault1.url)
            with(owner) { applyParams(params, null) }
            onDownload { _, _ -> }
        }
        NetworkResult.Success(response.body<BazarrEpisodesResponse>())
    } catch (e: ClientRequestException) { failureFromResponse(e.response) }
    catch (e: ServerResponseException) { failureFromStatus(e.response) }
    catch (e: ResponseException) { failureFromStatus(e.response) }
    catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) { throw e }
    catch (e: Throwable) { failureFromThrowable(e) }

    /**
     * This POST has no progress callback. Success carries Unit, so callers learn only that the
     * request did not fail.
     */
    suspend fun post(): NetworkResult<*> = try {
        val response: HttpResponse = client.post {
            url(this@BazarrClientImplGetMovieInlinedGetDefault1.url)
            with(owner) { applyParams(params, null) }
        }
        NetworkResult.Success(response.body<Unit>())
    } catch (e: ClientRequestException) { failureFromResponse(e.response) }
    catch (e: ServerResponseException) { failureFromStatus(e.response) }
    catch (e: ResponseException) { failureFromStatus(e.response) }
    catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) { throw e }
    catch (e: Throwable) { failureFromThrowable(e) }

    /**
     * Reached only for ClientRequestException. It is the one path that reads the response body to
     * build the message.
     */
    private suspend fun failureFromResponse(
        response: HttpResponse,
    ): NetworkResult.Error {
        val httpStatus = response.status
        // If reading the body fails, it becomes an empty string, which falls through to the status
        // description.
        val body = try { response.bodyAsText().trim() } catch (_: Exception) { "" }
        // Short plain-text bodies are shown as is; JSON, blank or long bodies fall back to the status text
        val finalMessage = if (body.isNotBlank() && body.length < 300) {
            // A body of Invalid API key (15 characters) becomes the message as is. A body starting
            // with { becomes the status description instead, for example Unauthorized for a 401.
            if (body.startsWith("{") || body.startsWith("[")) httpStatus.description else body
        } else {
            httpStatus.description
        }

        // code carries the numeric status, for example 404, alongside the text message.
        return NetworkResult.Error(message = finalMessage, code = httpStatus.value, errorType = ErrorType.Http)
    }

    /**
     * Used for ServerResponseException and any other ResponseException. The body is never read, so
     * the message is only the status description.
     */
    private fun failureFromStatus(response: HttpResponse): NetworkResult.Error {
        val httpStatus = response.status
        return NetworkResult.Error(message = httpStatus.description, code = httpStatus.value, errorType = ErrorType.Http)
    }

    /**
     * The timeout check runs first, so an error that matches both checks is reported as Timeout
     * rather than Network.
     */
    private fun failureFromThrowable(e: Throwable): NetworkResult.Error = when {
        e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        // Prefers the cause's message and falls back to the exception's own message, so the result
        // can still be null when both are missing.
        e.isNoConnectionError() -> NetworkResult.Error(message = (e.cause?.message ?: e.message), cause = e, errorType = ErrorType.Network)
        else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
    }
}
