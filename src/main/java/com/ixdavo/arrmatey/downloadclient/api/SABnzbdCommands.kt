/*
 * Pauses or resumes one SABnzbd queue entry with a queue-mode API request and turns the outcome
 * into a NetworkResult. The two entry points differ only in the command name they pass to one
 * private sender. That sender decodes a successful reply into a status response and maps each
 * failure to an Error holding an HTTP status or null, a message and an ErrorType, while letting
 * cancellation propagate.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdStatusResponse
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
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

internal suspend fun SABnzbdClient.pauseCommand(
    client: HttpClient,
    id: String,
): NetworkResult<SABnzbdStatusResponse> = sendCommand(client, id, "pause")

internal suspend fun SABnzbdClient.resumeCommand(
    client: HttpClient,
    id: String,
): NetworkResult<SABnzbdStatusResponse> = sendCommand(client, id, "resume")

/**
 * The mode argument becomes the name parameter and id becomes the value, and the API key comes
 * from the receiver's downloadClient.
 */
private suspend fun SABnzbdClient.sendCommand(
    client: HttpClient,
    id: String,
    mode: String,
): NetworkResult<SABnzbdStatusResponse> = try {
    val response = client.request {
        method = HttpMethod.Post
        url("api")
        parameter("mode", "queue")
        parameter("name", mode)
        parameter("value", id)
        parameter("apikey", downloadClient.apiKey)
        parameter("output", "json")
        method = HttpMethod.Post
    }
    // If the body cannot be decoded into SABnzbdStatusResponse, the exception is handled by the
    // catch clauses below instead of returning Success.
    NetworkResult.Success(response.body<SABnzbdStatusResponse>())
} catch (error: ClientRequestException) {
    // Ktor throws this for 4xx replies, and the body is read so the server's own error text can be
    // shown.
    val status = error.response.status
    // Reading the body can fail too; the empty string then makes the check below pick the status
    // description.
    val body = try {
        error.response.bodyAsText(Charsets.UTF_8).trim()
    } catch (e: Exception) {
        ""
    }
    // Short plain-text bodies are shown as they are; blank, long or JSON bodies fall back to the status text.
    val message = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
        body
    } else {
        status.description
    }
    NetworkResult.Error(
        status.value,
        message,
        errorType = ErrorType.Http,
    )
} catch (error: ServerResponseException) {
    // For 5xx replies only the status code and description are reported, and the body is not read.
    NetworkResult.Error(
        error.response.status.value,
        error.response.status.description,
        errorType = ErrorType.Http,
    )
} catch (error: ResponseException) {
    // ResponseException is the parent of the two types above, so this clause must follow them; it
    // catches the remaining non-success statuses.
    NetworkResult.Error(
        error.response.status.value,
        error.response.status.description,
        errorType = ErrorType.Http,
    )
} catch (error: ConnectTimeoutException) {
    NetworkResult.Error(null, "Request timed out", error, ErrorType.Timeout)
} catch (error: HttpRequestTimeoutException) {
    NetworkResult.Error(null, "Request timed out", error, ErrorType.Timeout)
} catch (error: CancellationException) {
    // Rethrown before the Throwable clause so that coroutine cancellation is not turned into an
    // Error result.
    throw error
} catch (error: Throwable) {
    // Other failures are classed by the helper checks in order: timeout first, then no connection,
    // and anything else is Unexpected.
    when {
        error.isTimeoutError() -> NetworkResult.Error(
            null,
            "Request timed out",
            error,
            ErrorType.Timeout,
        )

        error.isNoConnectionError() -> {
            // The underlying cause's message is used when there is one, with the error's own
            // message as the fallback.
            val message = error.cause?.message ?: error.message
            NetworkResult.Error(null, message, error, ErrorType.Network)
        }

        else -> NetworkResult.Error(null, error.message, error, ErrorType.Unexpected)
    }
}
