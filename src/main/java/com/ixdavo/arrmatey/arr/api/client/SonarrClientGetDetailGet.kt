/*
 * Fetches Sonarr series data from one fixed URL and turns each outcome other than cancellation
 * into a NetworkResult rather than letting request errors escape. Both public calls pass a
 * request-setup block to execute, which runs the Ktor GET, decodes the body into the requested
 * type and maps failures to an Error tagged with an ErrorType. Client-error responses go through
 * clientError, which may surface the server's own text; other status failures carry only the
 * status description.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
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
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CancellationException

class SonarrClientGetDetailGet(
    private val client: SonarrClient,
    private val httpClient: HttpClient,
    private val url: String
) {

    /**
     * SonarrClient adds its instance API key to the request builder before the GET is sent, and
     * the body is decoded as a single ArrSeries.
     */
    suspend fun getSeries() = execute<ArrSeries> {
        client.appendInstanceApiKey(this)
        onDownload { _, _ -> }
    }

    /**
     * Same URL and setup as getSeries; only the decoded type differs, so the caller must pick the
     * method that matches what the URL returns.
     */
    suspend fun getSeriesList() = execute<List<ArrSeries>> {
        client.appendInstanceApiKey(this)
        onDownload { _, _ -> }
    }

    private suspend inline fun <reified T : Any> execute(
        block: HttpRequestBuilder.() -> Unit
    ) : NetworkResult<T> = try {
        val response = httpClient.get(url) {
            block()
        }
        // A body that cannot be decoded as T throws here and ends up in the final catch-all
        // branch.
        val data = response.body<T>()

        NetworkResult.Success(data)
    } catch (e: ClientRequestException) {
        clientError(e.response)
    } catch (e: ServerResponseException) {
        statusError(e.response.status)
    } catch (e: ResponseException) {
        statusError(e.response.status)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() ->
                NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            e.isNoConnectionError() ->
                NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
            else ->
                NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }

    // Uses a short plain-text body as the message; JSON or long bodies fall back to the status description.
    private suspend fun clientError(response: HttpResponse): NetworkResult.Error {
        val status = response.status
        // A failed read yields an empty body, which falls through to the status description.
        val body = try {
            response.bodyAsText().trim()
        } catch (e: Exception) {
            ""
        }

        // For example, a 404 with the body "Series not found" keeps that text, while a body
        // starting with "{" or one of 300 characters gives "Not Found".
        val serverMessage = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
            body
        } else {
            status.description
        }

        return NetworkResult.Error(
            code = status.value,
            message = serverMessage,
            errorType = ErrorType.Http
        )
    }

    private fun statusError(status: HttpStatusCode) = NetworkResult.Error(
        code = status.value,
        message = status.description,
        errorType = ErrorType.Http
    )
}
