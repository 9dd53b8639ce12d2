/*
 * Fetches a page of watch history with a GET request for the get_history command and turns every
 * outcome into a NetworkResult instead of throwing. The single function builds the query from
 * optional paging, search, rating-key and media-type filters and sends the instance's API key as a
 * header. On success it decodes the body into an envelope. Failures are sorted by exception type
 * into Http, Timeout, Network or Unexpected errors, and only coroutine cancellation is rethrown.
 */
package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.tautulli.api.client.TautulliClient
import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHistoryResponse
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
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
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope

internal suspend fun get(client: HttpClient,
                url: String,
                tautulli: TautulliClient,
                start: Int?,
                length: Int?,
                search: String?,
                ratingKey: String?,
    mediaType: TautulliMediaType?):
        NetworkResult<TautulliEnvelope<TautulliHistoryResponse>> = coroutineScope {
    try {
        val response = client.get {
            // --- URL and query ---
            this.url(url)
            parameter("cmd", "get_history")

            // --- API key in header ---
            header("X-Api-Key", tautulli.instance.apiKey)

            // A null argument leaves its parameter out of the query entirely rather than sending
            // an empty value.
            start?.let { s -> parameter("start", s) }
            length?.let { l -> parameter("length", l) }
            // A blank search such as "  " is treated like null and omitted.
            search
                ?.takeIf { s -> !s.isBlank() }
                ?.let { s -> parameter("search", s) }
            ratingKey?.let { rk -> parameter("rating_key", rk) }
            // The query carries the type's value property, not the enum constant name.
            mediaType?.let { mt -> parameter("media_type", mt.value) }
            onDownload { _, _ -> }
        }
        // If decoding the body fails, the exception reaches the Throwable branch below and is
        // classified there.
        NetworkResult.Success(response.body<TautulliEnvelope<TautulliHistoryResponse>>())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // Reading the error body can itself fail, and the empty fallback makes the message fall
        // back to the status description.
        val body = try {
            e.response.bodyAsText().trim()
        } catch (ex: Exception) {
            ""
        }
        // Use the response text only when it is short and not a JSON document
        val message = if (!body.isBlank() && body.length < 300) {
            // For example, a 404 with body "No such item" reports that text, while a body starting
            // with "{" reports the status description instead.
            if (body.startsWith("{") || body.startsWith("[")) status.description else body
        } else {
            status.description
        }
        NetworkResult.Error(code = status.value, message = message, type = ErrorType.Http)
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (e.isTimeoutError()) {
            NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
        } else if (e.isNoConnectionError()) {
            // Prefers the underlying cause's message and falls back to this exception's own
            // message when the cause has none.
            NetworkResult.Error(
                message = e.cause?.message ?: e.message,
                cause = e,
                type = ErrorType.Network
            )
        } else {
            NetworkResult.Error(message = e.message, cause = e, type = ErrorType.Unexpected)
        }
    }
}
