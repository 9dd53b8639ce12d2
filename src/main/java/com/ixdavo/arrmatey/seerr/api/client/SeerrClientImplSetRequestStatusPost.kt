/*
 * Sends one JSON POST to a fixed URL with a fixed body and turns the outcome into a NetworkResult,
 * so callers get a value instead of an exception. The three public methods differ only in the type
 * the response body is read as, and each call sends the request again. Failures are sorted into
 * HTTP, timeout, network and unexpected errors, and cancellation is rethrown.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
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
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import java.util.concurrent.CancellationException

internal class SeerrClientImplSetRequestStatusPost(
    private val client: HttpClient,
    private val url: String,
    private val body: JsonObject,
) {

    suspend fun setRequestStatus(): NetworkResult<MediaRequest> = postRequest()

    suspend fun markMediaAsAvailable(): NetworkResult<Unit> = postRequest()

    suspend fun postIssue(): NetworkResult<Issue> = postRequest()

    /**
     * Inline and reified so that body<T>() can read the response as the caller's type.
     */
    private suspend inline fun <reified T> postRequest(): NetworkResult<T> {
        return try {
            val response = client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            NetworkResult.Success(response.body<T>())
        } catch (e: ClientRequestException) {
            // Example: a 400 whose body is {"message":"x"} gives "Bad Request", while a plain
            // "Already requested" body is passed through. If reading the body fails, the status
            // description is used.
            val status = e.response.status
            // Use the response text only when it is short plain text, not JSON
            val message = try { e.response.bodyAsText(Charsets.UTF_8).trim() } catch (_: Exception) { "" }
                .let { if (it.isBlank() || it.length >= 300 || it.startsWith("{") || it.startsWith("[")) status.description else it }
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
        } catch (t: Throwable) {
            // The networking helpers classify what is left. For connection failures, the cause's
            // message is used when there is one.
            when {
                t.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", t, ErrorType.Timeout)
                t.isNoConnectionError() -> NetworkResult.Error(null, t.cause?.message ?: t.message, t, ErrorType.Network)
                else -> NetworkResult.Error(null, t.message, t, ErrorType.Unexpected)
            }
        }
    }
}
