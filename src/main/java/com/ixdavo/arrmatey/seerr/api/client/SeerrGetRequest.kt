package com.ixdavo.arrmatey.seerr.api.client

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

import java.util.concurrent.CancellationException

// Request functions of SeerrClientImpl that run a safe GET or DELETE call against
// the Seerr API and map every failure into a NetworkResult.
class SeerrClientImpl(
    private val apiClient: HttpClient
) : SeerrClient {

    /**
     * Builds a GET whose params are appended as query parameters via toString(); repeated appends
     * of one key produce repeated parameters.
     */
    private suspend inline fun <reified T> safeGetCall(
        urlString: String,
        params: Map<String, Any>
    ): NetworkResult<T> =
        try {
            val response = apiClient.request {
                url(urlString)
                params.forEach { (key, value) ->
                    url.parameters.append(key, value.toString())
                }
                onDownload { _, _ -> }
                method = HttpMethod.Get
            }
            // A body that cannot be converted to T throws here and ends in the Throwable branch as
            // Unexpected, not as an HTTP error.
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            val code = e.response.status
            // If reading the error body fails, the empty string makes the message fall back to the
            // status description.
            val body = try {
                e.response.bodyAsText().trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or overly long bodies fall back to the status text
            val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
                code.description
            } else {
                body
            }
            // A 4xx with body "Invalid id" reports "Invalid id"; a 400 with a JSON body reports
            // the status text "Bad Request".
            NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Timeouts not raised as the two types above are still detected here and reported as
            // Timeout.
            if (t.isTimeoutError()) {
                NetworkResult.Error(null, "Request timed out", t, ErrorType.Timeout)
            } else if (t.isNoConnectionError()) {
                // Prefers the cause's message, falling back to the exception's own.
                NetworkResult.Error(null, t.cause?.message ?: t.message, t, ErrorType.Network)
            } else {
                NetworkResult.Error(null, t.message, t, ErrorType.Unexpected)
            }
        }

    /**
     * Same failure mapping as safeGetCall; a successful DELETE yields Unit.
     */
    private suspend inline fun safeDeleteCall(
        urlString: String,
        params: Map<String, Any>
    ): NetworkResult<Unit> =
        try {
            val response = apiClient.request {
                method = HttpMethod.Delete
                url(urlString)
                params.forEach { (key, value) ->
                    url.parameters.append(key, value.toString())
                }
                method = HttpMethod.Delete
            }
            NetworkResult.Success(response.body<Unit>())
        } catch (e: ClientRequestException) {
            val code = e.response.status
            val body = try {
                e.response.bodyAsText().trim()
            } catch (ex: Exception) {
                ""
            }
            // Short plain-text bodies are shown as is; JSON or overly long bodies fall back to the status text
            val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
                code.description
            } else {
                body
            }
            NetworkResult.Error(code.value, message, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            val code = e.response.status
            NetworkResult.Error(code.value, code.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            if (t.isTimeoutError()) {
                NetworkResult.Error(null, "Request timed out", t, ErrorType.Timeout)
            } else if (t.isNoConnectionError()) {
                NetworkResult.Error(null, t.cause?.message ?: t.message, t, ErrorType.Network)
            } else {
                NetworkResult.Error(null, t.message, t, ErrorType.Unexpected)
            }
        }

}
