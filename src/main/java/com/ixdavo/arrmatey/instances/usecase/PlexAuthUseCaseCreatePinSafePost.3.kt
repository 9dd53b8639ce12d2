/*
 * Fetches the indexer list and the software status from a server whose base URL is
 * clientIdentifier, returning a NetworkResult instead of throwing. Each method appends a path to
 * that base, attaches a download listener built with a number, and decodes the JSON body into its
 * result type. Failures are sorted by exception type: response exceptions become Http errors
 * carrying the status code, timeouts become Timeout errors, and any other throwable is classified
 * by helper checks. Cancellation is rethrown rather than turned into a result. Both methods are
 * private and read only the two constructor values.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.RadarrClientLookupDownloadListener
import com.ixdavo.arrmatey.arr.api.model.ArrSoftwareStatus
import com.ixdavo.arrmatey.arr.api.model.ProwlarrIndexer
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
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

import kotlin.text.Charsets

/**
 * Two GET requests against the Prowlarr API, one for indexers and one for software status,
 * whose failures are mapped to network results.
 */
class PlexAuthUseCaseCreatePinSafePost(
    private val safeCallClient: HttpClient,
    private val clientIdentifier: String
) {
    private suspend fun getIndexers(): NetworkResult<List<ProwlarrIndexer>> {
        return try {
            // The path is joined by plain string concatenation, so clientIdentifier must hold the
            // scheme, host and any base path, without a trailing slash.
            val response = safeCallClient.get("$clientIdentifier/indexer") {
                onDownload(RadarrClientLookupDownloadListener(6))
            }
            // A body that cannot be decoded into the list throws here and is handled by the
            // Throwable branch below, usually as Unexpected.
            NetworkResult.Success(response.body<List<ProwlarrIndexer>>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            // Reading the error body can fail too. The empty string it falls back to then selects
            // status.description below.
            val text = try {
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (bodyError: Exception) {
                ""
            }
            // Short plain-text bodies are used as the message; blank, long or JSON bodies fall back to the status text
            val message = if (text.isNotBlank() && text.length < 300) {
                // With a 404 and a body of "Key not valid" (13 characters), the message is that
                // text. With a body starting with "{", the message is the status description
                // instead, for example "Not Found".
                if (text.startsWith("{") || text.startsWith("[")) status.description else text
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
            NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            when {
                // Timeout is checked before no-connection. A throwable that matches both is
                // therefore reported as Timeout.
                e.isTimeoutError() ->
                    NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
                // Prefers the cause's message, because the wrapping exception's own message is
                // often less specific. It falls back to e.message when there is no cause.
                e.isNoConnectionError() ->
                    NetworkResult.Error(message = e.cause?.message ?: e.message, throwable = e, type = ErrorType.Network)
                else ->
                    NetworkResult.Error(message = e.message, throwable = e, type = ErrorType.Unexpected)
            }
        }
    }

    /**
     * Same error mapping as getIndexers; only the endpoint, the result type and the listener argument
     * differ.
     */
    private suspend fun getStatus(): NetworkResult<ArrSoftwareStatus> {
        return try {
            // Status endpoint; the response is decoded as a single ArrSoftwareStatus object rather
            // than a list.
            val response = safeCallClient.get("$clientIdentifier/system/status") {
                onDownload(RadarrClientLookupDownloadListener(7))
            }
            NetworkResult.Success(response.body<ArrSoftwareStatus>())
        } catch (e: ClientRequestException) {
            val status = e.response.status
            val text = try {
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (bodyError: Exception) {
                ""
            }
            // Short plain-text bodies are used as the message; blank, long or JSON bodies fall back to the status text
            val message = if (text.isNotBlank() && text.length < 300) {
                if (text.startsWith("{") || text.startsWith("[")) status.description else text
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
            NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // Same ordering constraint as in getIndexers: this catch must precede the Throwable
            // catch so cancellation propagates.
            throw e
        } catch (e: Throwable) {
            when {
                e.isTimeoutError() ->
                    NetworkResult.Error(message = "Request timed out", throwable = e, type = ErrorType.Timeout)
                // A no-connection failure yields ErrorType.Network with no status code set, unlike
                // the Http branches above.
                e.isNoConnectionError() ->
                    NetworkResult.Error(message = e.cause?.message ?: e.message, throwable = e, type = ErrorType.Network)
                else ->
                    NetworkResult.Error(message = e.message, throwable = e, type = ErrorType.Unexpected)
            }
        }
    }

}
