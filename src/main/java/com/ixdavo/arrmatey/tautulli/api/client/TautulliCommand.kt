package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime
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
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject

/**
 * Inline with a reified T so the body can be decoded into TautulliEnvelope<T> at run time.
 */
internal suspend inline fun <reified T> getCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    cmd: TautulliCmd,
    params: Map<String, Any?> = emptyMap(),
): NetworkResult<TautulliEnvelope<T>> {
    return try {
        val response = client.get(url) {
            parameter("cmd", cmd.value)
            params.forEach { (key, value) -> value?.let { parameter(key, it) } }
            header("X-Api-Key", tautulliClient.instance.apiKey)
            onDownload { _, _ -> }
        }

        NetworkResult.Success(response.call.body<TautulliEnvelope<T>>())
    } catch (e: ClientRequestException) {
        // Only 4xx responses read the body for a message. 5xx and other response failures report
        // the status description alone.
        responseError(e.response)
    } catch (e: ServerResponseException) {
        NetworkResult.Error(
            code = e.response.status.value,
            message = e.response.status.description,
            errorType = ErrorType.Http,
        )
    } catch (e: ResponseException) {
        // ClientRequestException and ServerResponseException both extend ResponseException, so
        // they must stay above this catch. It only gets the remaining response failures.
        NetworkResult.Error(
            code = e.response.status.value,
            message = e.response.status.description,
            errorType = ErrorType.Http,
        )
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(
            code = null,
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
        )
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(
            code = null,
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout,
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
                code = null,
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout,
            )
        } else if (e.isNoConnectionError()) {
            NetworkResult.Error(
                code = null,
                message = e.cause?.message ?: e.message,
                cause = e,
                errorType = ErrorType.Network,
            )
        } else {
            NetworkResult.Error(
                code = null,
                message = e.message,
                cause = e,
                errorType = ErrorType.Unexpected,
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
        code = status.value,
        message = message,
        errorType = ErrorType.Http,
    )
}

internal suspend inline fun <reified T> historyCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    start: Int?,
    length: Int?,
    search: String?,
    order: String?,
    mediaType: TautulliMediaType?,
): NetworkResult<TautulliEnvelope<T>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetHistory,
    mapOf("start" to start, "length" to length, "search" to search, "order_dir" to order, "media_type" to mediaType?.value),
)

internal suspend fun homeStatsCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    timeRange: Int,
    statsType: TautulliStatsType,
): NetworkResult<TautulliEnvelope<List<TautulliHomeStatSection>>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetHomeStats,
    mapOf("time_range" to timeRange, "stats_type" to statsType.value),
)

internal suspend fun watchTimeCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    userId: Long,
): NetworkResult<TautulliEnvelope<List<TautulliUserWatchTime>>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetUserWatchTimeStats, mapOf("user_id" to userId),
)

internal suspend fun terminateCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    sessionId: String?,
    message: String?,
    cmd: TautulliCmd,
): NetworkResult<TautulliEnvelope<JsonObject>> = getCmd(
    client, url, tautulliClient, cmd, mapOf("session_id" to sessionId, "message" to message),
)

/** A plain GET of [url] whose body is [T] itself, with the same error mapping as [getCmd]. */
internal suspend inline fun <reified T> safeGet(client: HttpClient, url: String): NetworkResult<T> = try {
    NetworkResult.Success(client.get(url).body<T>())
} catch (e: ClientRequestException) {
    responseError(e.response)
} catch (e: ResponseException) {
    NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    when {
        e is ConnectTimeoutException || e is HttpRequestTimeoutException || e.isTimeoutError() ->
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
        else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
    }
}
