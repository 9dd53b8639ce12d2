/*
 * Sends JSON lookup requests to a Listenarr instance through Ktor and turns every outcome into a
 * NetworkResult instead of letting exceptions escape. lookupPost and lookupPut each build a
 * request carrying the instance API key and a JSON body, decode the reply, and on failure run the
 * same ordered catch chain. 4xx responses go through lookupErrorFor, which picks either the
 * server's body text or the status description. Cancellation is the only exception rethrown, so
 * coroutine cancellation still propagates.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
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
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** POSTs `body` to `url` and decodes the response as a list of [SearchAudiobook].
 *  Failures are reported as [NetworkResult.Error]; cancellation is rethrown. */
internal suspend fun ListenarrClient.lookupPost(
    client: HttpClient,
    url: String,
    body: JsonObject,
): NetworkResult<List<SearchAudiobook>> {
    return try {
        val response = client.post {
            url(url)
            appendInstanceApiKey()
            contentType(ContentType.Application.Json)
            setBody(body)
        }
        // A reply that cannot be decoded into the list is not a ResponseException, so it ends in
        // the final Throwable branch.
        val rows: List<SearchAudiobook> = response.body()
        NetworkResult.Success(rows)
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // Reading the error body can fail too. The empty string then makes lookupErrorFor fall
        // back to the status description.
        val text = try {
            e.response.bodyAsText(Charsets.UTF_8)
        } catch (_: Exception) {
            ""
        }
        lookupErrorFor(status.value, status.description, text.trim())
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        // Both timeout exception types give the same Timeout error, and that error has no status
        // code.
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        when {
            // The timeout check runs before the no-connection check, so an exception matching both
            // is reported as Timeout.
            e.isTimeoutError() ->
                NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            e.isNoConnectionError() ->
                NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
            else ->
                NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }
}

/** Uses a short, non-JSON response body as the error message; otherwise falls
 *  back to the HTTP status description. */
private fun lookupErrorFor(code: Int, description: String, text: String): NetworkResult.Error {
    // A short plain body such as "Book not found" (14 characters) becomes the message. A blank
    // body, one of 300 or more characters, or one starting with "{" or "[" falls back to the
    // description, for example "Not Found".
    val isJson = text.isBlank() || text.length >= 300 || text.startsWith("{") || text.startsWith("[")
    val besMessage = if (isJson) description else text
    return NetworkResult.Error(code = code, message = besMessage, errorType = ErrorType.Http)
}

/** PUTs `body` to `url` and decodes the response as [Unit].
 *  Failures are reported as [NetworkResult.Error]; cancellation is rethrown. */
suspend fun ListenarrClient.lookupPut(
    client: HttpClient,
    url: String,
    body: JsonObject,
): NetworkResult<Unit> {
    return try {
        val response = client.put {
            url(url)
            appendInstanceApiKey()
            contentType(ContentType.Application.Json)
            // The explicit JsonElement type argument makes the body serialize as a JsonElement
            // rather than by its JsonObject type.
            setBody<JsonElement>(body)
        }
        // Read the body as Unit before reporting success.
        @Suppress("UNUSED_VARIABLE") val _ignored: Unit = response.body()
        NetworkResult.Success(Unit)
    } catch (e: ClientRequestException) {
        val status = e.response.status
        val text = try {
            e.response.bodyAsText(Charsets.UTF_8)
        } catch (_: Exception) {
            ""
        }
        lookupErrorFor(status.value, status.description, text.trim())
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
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
}
