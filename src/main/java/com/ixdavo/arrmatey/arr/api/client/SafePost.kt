/*
 * Sends a JSON POST through a Ktor HttpClient and turns the outcome into a NetworkResult instead
 * of letting failures escape as exceptions. The request carries the instance API key and a body
 * serialized as B, and a successful response is decoded as R. HTTP status errors, timeouts,
 * connectivity failures and other errors each map to their own ErrorType, while cancellation is
 * rethrown.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.networking.isTimeoutError
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException

/**
 * B and R must be reified, which requires inline, because typeInfo reads both types at runtime for
 * serializing the body and decoding the response.
 */
internal suspend inline fun <reified B : Any, reified R : Any> BaseArrClient.safePost(
    client: HttpClient,
    url: String,
    body: Any?,
): NetworkResult<R> =
    try {
        val t = typeInfo<R>()
        val response = client.post {
            url(url)
            appendInstanceApiKey(this)
            contentType(ContentType.Application.Json)

            // Typed bodies are serialized as B; OutgoingContent is sent as is.
            val payload = body ?: NullBody
            // A null body becomes NullBody, which is OutgoingContent, so it takes the first branch
            // and is never serialized as B.
            if (payload is OutgoingContent) setBody(payload) else setBody(payload, typeInfo<B>())
            this.method = HttpMethod.Post
        }
        NetworkResult.Success(
            response.call.bodyNullable(t) as R
        )
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // For 4xx responses a short plain-text server body becomes the message. For example,
        // "Invalid name" is kept, while a 300-character body or one starting with "{" is replaced
        // by a status description such as "Bad Request". If reading the body throws, the status
        // description is used.
        val msg = try {
            val text = e.response.bodyAsText().trim()
            // Blank, overly long or JSON bodies fall back to the status description.
            if (text.isBlank() || text.length >= 300 || text.startsWith("{") || text.startsWith("[")) {
                status.description
            } else text
        } catch (_: Exception) {
            status.description
        }
        NetworkResult.Error(code = status.value, message = msg, errorType = ErrorType.Http)
    } catch (e: ServerResponseException) {
        // Ktor's ClientRequestException and ServerResponseException both extend ResponseException,
        // so they must be caught first. The ResponseException clause then handles any other status
        // failure.
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, errorType = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        // Both Ktor timeout exceptions give the same fixed message and keep the original exception
        // as the cause.
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout
        )
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(
            message = "Request timed out",
            cause = e,
            errorType = ErrorType.Timeout
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown, never turned into an error result.
        throw e
    } catch (e: Throwable) {
        // Map timeouts
        if (e.isTimeoutError()) {
            return NetworkResult.Error(
                message = "Request timed out",
                cause = e,
                errorType = ErrorType.Timeout
            )
        }

        // Use shared detector for connectivity errors
        if (e.isNoConnectionError()) {
            // The message prefers the cause's text, because the outer exception often only wraps
            // it.
            return NetworkResult.Error(
                message = e.cause?.message ?: e.message,
                cause = e,
                errorType = ErrorType.Network
            )
        }

        // Fallback for anything else
        NetworkResult.Error(
            message = e.message,
            cause = e,
            errorType = ErrorType.Unexpected
        )
    }
