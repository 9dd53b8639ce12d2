/*
 * Sends an HTTP DELETE through Ktor and turns every outcome except coroutine cancellation into a
 * NetworkResult rather than letting exceptions escape. Query parameters come from the map, and
 * failures are sorted by exception type into HTTP, timeout, network and unexpected errors.
 */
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
import io.ktor.client.request.delete
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

suspend inline fun HttpClient.delete(
    url: String,
    params: Map<String, Any?>
): NetworkResult<Unit> {
    return try {
        val response = delete(url) {
            // Parameters whose value is null are omitted.
            params.forEach { (key, value) ->
                if (value != null) this.url.parameters.append(key, value.toString())
            }
        }
        // The response is read as Unit, so a success carries no data.
        NetworkResult.Success(response.body<Unit>())
    } catch (e: ClientRequestException) {
        val code = e.response.status
        // Reading the error body can itself throw; falling back to an empty string makes the
        // status description the message.
        val body = try {
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (ex: Exception) {
            ""
        }
        // Use the response body as message only when it is short plain text, not JSON
        val message = if (body.isNotBlank() && body.length < 300 && !body.startsWith("{") && !body.startsWith("[")) {
            body
        } else {
            // A blank body, one of 300 or more characters, or JSON such as {"error":1} gives the
            // status text instead, for example "Not Found" for a 404.
            code.description
        }
        NetworkResult.Error(code = code.value, message = message, cause = null, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        val code = e.response.status
        NetworkResult.Error(code = code.value, message = code.description, cause = null, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val code = e.response.status
        NetworkResult.Error(code = code.value, message = code.description, cause = null, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(code = null, message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(code = null, message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; it must precede the Throwable
        // catch, which would otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() ->
                NetworkResult.Error(code = null, message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
            e.isNoConnectionError() ->
                NetworkResult.Error(code = null, message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
            else ->
                NetworkResult.Error(code = null, message = e.message, cause = e, errorType = ErrorType.Unexpected)
        }
    }
}
