/*
 * Sends GET and DELETE requests on behalf of the client, each adding the instance API key and any
 * non-null query parameters. Every outcome goes through safeCall, which wraps a decoded body in
 * NetworkResult.Success and turns a thrown exception into NetworkResult.Error tagged as an HTTP,
 * timeout, network or unexpected failure. Cancellation is rethrown instead of being wrapped.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.KapowarrSearchResponse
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
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

internal suspend fun BaseArrClient.lookupGet(
    httpClient: HttpClient,
    url: String,
    params: Map<String, Any?>
): NetworkResult<KapowarrSearchResponse> =
    safeCall {
        httpClient.get {
            url(url)
            appendInstanceApiKey(this)
            url {
                // Each non-null value is sent via toString; parameters whose value is null are omitted.
                params.forEach { (key, value) -> if (value != null) parameters.append(key, value.toString()) }
            }
            onDownload { _, _ -> }
        }.body<KapowarrSearchResponse>()
    }

internal suspend fun BaseArrClient.deleteRequest(
    httpClient: HttpClient,
    url: String,
    params: Map<String, Any?>
): NetworkResult<Unit> =
    safeCall {
        // Query parameters follow the same rule as in lookupGet, and a successful response is
        // returned as Unit.
        httpClient.delete {
            url(url)
            appendInstanceApiKey(this)
            url {
                params.forEach { (key, value) -> if (value != null) parameters.append(key, value.toString()) }
            }
        }.body<Unit>()
    }

/**
 * The catch order matters because ClientRequestException and ServerResponseException are
 * subclasses of ResponseException. They must come first to get their own handling, and any other
 * ResponseException falls through to the general branch.
 */
private suspend inline fun <T> safeCall(block: () -> T): NetworkResult<T> =
    try {
        NetworkResult.Success(block())
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // If the error body cannot be read, the empty string makes the message below fall back to
        // the status description.
        val body = try {
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (ex: Exception) {
            ""
        }
        // Use the server's text only when it is a short, non-JSON message
        val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
            // For example, a 404 with body {"error":"x"} gives Error(404, "Not Found"), while a
            // 404 with body "Comic not found" keeps that text.
            status.description
        } else {
            body
        }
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
        // Coroutine cancellation must propagate, and this catch has to sit before the Throwable
        // branch or cancellation would be reported as an Error.
        throw e
    } catch (e: Throwable) {
        when {
            e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
            // This prefers the cause's message and falls back to the exception's own message.
            e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
            else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
        }
    }
