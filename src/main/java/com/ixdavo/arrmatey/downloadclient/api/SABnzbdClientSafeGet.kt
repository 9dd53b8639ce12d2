/*
 * Turns GET calls against the download client's JSON API into NetworkResult values instead of
 * thrown exceptions. Each public method passes a mode string to safeApiGet. safeApiGet calls the
 * relative "api" path with that mode, the owner's API key and JSON output, then decodes the body
 * into the caller's type. Failures become Http, Timeout, Network or Unexpected errors, and 4xx
 * responses go through readClientError so a short server message can be kept.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdQueueResponse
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
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode

import java.util.concurrent.CancellationException

import kotlinx.serialization.json.JsonObject

internal class SABnzbdClientSafeGet(
    private val safeCall: HttpClient,
    private val owner: SABnzbdClient
) {
    private suspend inline fun <reified T : Any> safeApiGet(
        mode: String,
    ): NetworkResult<T> {
        return try {
            // The API key is read from owner on every call, so a changed key applies to the next
            // request.
            val response = safeCall.get("api") {
                parameter("mode", mode)
                parameter("apikey", owner.downloadClient.apiKey)
                parameter("output", "json")
                onDownload { _, _ -> }
            }
            // The reified T picks the decode target; a body that fails to decode lands in the
            // final Throwable branch.
            NetworkResult.Success(response.body())
        } catch (e: ClientRequestException) {
            readClientError(e.response)
        } catch (e: ServerResponseException) {
            statusError(e.response.status)
        } catch (e: ResponseException) {
            statusError(e.response.status)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                // Uses the cause's message when there is one, falling back to the exception's own.
                e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }

    suspend fun getDownloads(): NetworkResult<SABnzbdQueueResponse> = safeApiGet("queue")

    suspend fun getSystemOverview(): NetworkResult<JsonObject> = safeApiGet("queue")

    suspend fun getSystemOverviewVersion(): NetworkResult<JsonObject> = safeApiGet("version")

    suspend fun getTransferInfo(): NetworkResult<SABnzbdQueueResponse> = safeApiGet("queue")

    suspend fun getQueueAlternate(): NetworkResult<SABnzbdQueueResponse> = safeApiGet("queue")

    // Uses the body as message when it is short plain text, otherwise the status description.
    private suspend fun readClientError(response: HttpResponse): NetworkResult<Nothing> {
        // An unreadable body becomes empty and falls back to the status text; e.g. a 401 with body
        // "Missing API key" keeps that text, while a JSON body gives "Unauthorized".
        val message = runCatching { response.bodyAsText().trim() }.getOrDefault("")
            .takeIf { it.isNotBlank() && it.length < 300 && !it.startsWith("{") && !it.startsWith("[") }
            ?: response.status.description
        return NetworkResult.Error(response.status.value, message, errorType = ErrorType.Http)
    }

    private fun statusError(status: HttpStatusCode): NetworkResult<Nothing> {
        return NetworkResult.Error(status.value, status.description, errorType = ErrorType.Http)
    }
}
