package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.CancellationException

/**
 * Inline with a reified T so the body can be decoded into TautulliEnvelope<T> at run time.
 */
internal suspend inline fun <reified T> TautulliClient.getCmd(
    client: HttpClient,
    url: String,
    cmd: String,
): NetworkResult<TautulliEnvelope<T>> {
    return try {
        val response = client.get(url) {
            parameter("cmd", cmd)
            header("X-Api-Key", instance.apiKey)
            onDownload { _, _ -> }
        }

        NetworkResult.Success(response.call.body<TautulliEnvelope<T>>())
    } catch (e: ClientRequestException) {
        // Only 4xx responses read the body for a message. 5xx and other response failures report
        // the status description alone.
        responseError(e.response)
    } catch (e: ServerResponseException) {
        NetworkResult.Error(
            statusCode = e.response.status.value,
            message = e.response.status.description,
            type = ErrorType.Http,
        )
    } catch (e: ResponseException) {
        // ClientRequestException and ServerResponseException both extend ResponseException, so
        // they must stay above this catch. It only gets the remaining response failures.
        NetworkResult.Error(
            statusCode = e.response.status.value,
            message = e.response.status.description,
            type = ErrorType.Http,
        )
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(
            statusCode = null,
            message = "Request timed out",
            e,
            type = ErrorType.Timeout,
        )
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(
            statusCode = null,
            message = "Request timed out",
            e,
            type = ErrorType.Timeout,
        )
    } catch (e: CancellationException) {
        // Rethrown ahead of the Throwable catch so coroutine cancellation propagates instead of
        // becoming an error result.
        throw e
    } catch (e: Throwable) {
        // Timeouts are checked before connection failures, so an exception matching both is
        // reported as a timeout.
        if (e.isTimeoutError()) {
            NetworkResult.Error(
                statusCode = null,
                message = "Request timed out",
                e,
                type = ErrorType.Timeout,
            )
        } else if (e.isNoConnectionError()) {
            NetworkResult.Error(
                statusCode = null,
                message = e.cause?.message ?: e.message,
                e,
                type = ErrorType.Network,
            )
        } else {
            NetworkResult.Error(
                statusCode = null,
                message = e.message,
                e,
                type = ErrorType.Unexpected,
            )
        }
    }
}

// Uses the response body as the message unless it is blank, too long or JSON.
internal suspend fun responseError(
    response: HttpResponse
): NetworkResult.Error {
    val status = response.status
    val descriptionFallback = response.status.description

    // A body that cannot be read counts as blank, so the status description is used.
    val body = try {
        response.bodyAsText().trim()
    } catch (e: Exception) {
        ""
    }

    val message = if (body.isBlank()) {
        descriptionFallback
    } else if (body.length < 300) {
        // A body of 120 characters starting with "{" still yields the status description.
        if (body.startsWith("{") || body.startsWith("[")) {
            descriptionFallback
        } else {
            body
        }
    } else {
        descriptionFallback
    }

    return NetworkResult.Error(
        statusCode = status.value,
        message = message,
        type = ErrorType.Http,
    )
}
