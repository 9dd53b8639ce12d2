/*
 * Turns the two Quick Connect HTTP calls against one fixed URL into NetworkResult values instead
 * of thrown failures, with cancellation as the exception. invoke sends a POST that starts the
 * exchange and decodes an initiate result. check sends a GET and decodes a check result. Both add
 * the MediaBrowser authorization header built by JellyfinQuickConnectUseCase, a JSON Accept header
 * and then every instance header in list order, and both run the same catch ladder. For client
 * errors, statusError decides whether the response body is readable enough to become the message.
 */
package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.JellyfinQuickConnectCheckResult
import com.ixdavo.arrmatey.mediaserver.model.JellyfinQuickConnectInitiateResult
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
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode

import java.util.concurrent.CancellationException

/**
 * One instance holds one target URL and one header set, so invoke and check sent from it go to the
 * same address with the same headers.
 */
internal class InitiateSafePost(
    private val client: HttpClient,
    private val url: String,
    private val useCase: JellyfinQuickConnectUseCase,
    private val clientIdentifier: String,
    private val headers: List<InstanceHeader>,
) {
    /**
     * The POST carries no body, and success decodes the JSON reply through the client's content
     * negotiation.
     */
    suspend operator fun invoke(): NetworkResult<JellyfinQuickConnectInitiateResult> =
        try {
            val response =
                client.post {
                    url(this@InitiateSafePost.url)
                    header("Authorization", JellyfinQuickConnectUseCase.buildAuthHeader(clientIdentifier))
                    header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                    // Instance headers come after the defaults and are appended, so a custom
                    // Authorization or Accept is sent alongside the default rather than replacing
                    // it.
                    this@InitiateSafePost.headers.forEach { header(it.key, it.value) }
                }
            NetworkResult.Success(response.body<JellyfinQuickConnectInitiateResult>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // Reading the error body can fail too; the empty string then makes statusError fall
            // back to the status description.
            val body =
                try {
                    e.response.bodyAsText()
                } catch (bodyError: Exception) {
                    ""
                }
            statusError(status, body)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            // This is caught after its two subclasses so they keep their own handling; any other
            // response error reports only its code and description.
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of becoming an Error, and
            // this catch must stay ahead of the Throwable catch.
            throw e
        } catch (e: Throwable) {
            when {
                // Timeout is tested before no-connection, so an error that matches both is
                // reported as Timeout.
                e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                // The cause's message is used when there is one, otherwise the exception's own.
                e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }

    /**
     * This is a GET on the same URL; when poll calls it, the secret rides in the query string.
     * Results go through the same ladder as invoke.
     */
    suspend fun check(): NetworkResult<JellyfinQuickConnectCheckResult> =
        try {
            val response =
                client.get {
                    url(this@InitiateSafePost.url)
                    header("Authorization", JellyfinQuickConnectUseCase.buildAuthHeader(clientIdentifier))
                    header(HttpHeaders.Accept, ContentType.Application.Json.toString())
                    this@InitiateSafePost.headers.forEach { header(it.key, it.value) }
                    onDownload { _, _ -> }
                }
            NetworkResult.Success(response.body<JellyfinQuickConnectCheckResult>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            val body =
                try {
                    e.response.bodyAsText()
                } catch (bodyError: Exception) {
                    ""
                }
            statusError(status, body)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            NetworkResult.Error(e.response.status.value, e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                e.isNoConnectionError() -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }

    // The body becomes the message only when it is short, non-blank plain text.
    private fun statusError(
        status: HttpStatusCode,
        body: String,
    ): NetworkResult.Error {
        // For example, a 401 with body "  Invalid secret  " yields "Invalid secret", while a blank
        // body yields the status description.
        val trimmed = body.trim()
        val message =
            when {
                trimmed.isBlank() -> status.description
                // A body that starts like a JSON object or array is never shown raw; the
                // description is used instead.
                trimmed.startsWith("{") || trimmed.startsWith("[") -> status.description
                // A body of 300 characters or more is replaced by the description, so 299 is the
                // longest text kept.
                trimmed.length >= 300 -> status.description
                else -> trimmed
            }
        // The numeric status is kept even when the message comes from the body.
        return NetworkResult.Error(status.value, message, errorType = ErrorType.Http)
    }
}
