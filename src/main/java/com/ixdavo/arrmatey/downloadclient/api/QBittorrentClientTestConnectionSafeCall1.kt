/*
 * Runs one of several fixed GET requests against a qBittorrent Web API through the supplied Ktor
 * client, chooses the request by classId, and returns the outcome as a NetworkResult instead of
 * throwing. invoke selects the endpoint and the type its body is decoded into, and every branch
 * runs inside safeRequest. safeRequest maps Ktor response exceptions to Http errors that carry the
 * status code, timeouts to Timeout errors, connection failures to Network errors and everything
 * else to Unexpected. Coroutine cancellation is rethrown, so callers still cancel normally.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentSyncMetadataResponse
import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentTorrent
import com.ixdavo.arrmatey.downloadclient.api.model.QBittorrentTransferInfoResponse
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
import kotlinx.coroutines.CancellationException
import kotlin.text.isBlank
import kotlin.text.trim

public class QBittorrentClientTestConnectionSafeCall1(
    private val safeCall: HttpClient,
    // Selects which qBittorrent request this call performs
    private val classId: Int
) {
    /**
     * The result is NetworkResult<*> because the branches decode different types. Any classId
     * outside 0..8, negatives included, falls to the else branch, which sends the same
     * transfer/info request as 8.
     */
    public suspend operator fun invoke(): NetworkResult<*> = when (classId) {
        0 -> safeRequest {
            safeCall.get("api/v2/app/version")
            // The response is discarded, so success only means the request did not throw; the
            // result is Success(Unit).
            Unit
        }
        1 -> safeRequest {
            safeCall.get("api/v2/torrents/info") { onDownload { _, _ -> } }
                .body<List<QBittorrentTorrent>>()
        }
        2 -> safeRequest {
            safeCall.get("api/v2/sync/metadata") { onDownload { _, _ -> } }
                .body<QBittorrentSyncMetadataResponse>()
        }
        3 -> safeRequest {
            safeCall.get("api/v2/sync/maindata") { onDownload { _, _ -> } }
                .body<QBittorrentSyncMetadataResponse>()
        }
        4 -> safeRequest {
            safeCall.get("sync/metadata") { onDownload { _, _ -> } }
                .body<QBittorrentSyncMetadataResponse>()
        }
        5 -> safeRequest {
            // Unlike branch 0, this reads the version response body as a String.
            safeCall.get("api/v2/app/version") { onDownload { _, _ -> } }
                .body<String>()
        }
        6 -> safeRequest {
            safeCall.get("api/v2/app/webapiVersion") { onDownload { _, _ -> } }
                .body<String>()
        }
        7 -> safeRequest {
            safeCall.get("api/v2/app/defaultSavePath") { onDownload { _, _ -> } }
                .body<String>()
        }
        8 -> safeRequest {
            safeCall.get("api/v2/transfer/info") { onDownload { _, _ -> } }
                .body<QBittorrentTransferInfoResponse>()
        }
        else -> safeRequest {
            safeCall.get("api/v2/transfer/info") { onDownload { _, _ -> } }
                .body<QBittorrentTransferInfoResponse>()
        }
    }

    /**
     * Catch order matters: ClientRequestException and ServerResponseException are subclasses of
     * ResponseException, so they must come first. Otherwise a 4xx would lose its body-derived
     * message.
     */
    internal suspend fun <T> safeRequest(block: suspend () -> T): NetworkResult<T> {
        val errorType = ErrorType.Http
        val timeoutErrorType = ErrorType.Timeout
        return try {
            NetworkResult.Success(block())
        } catch (e: ClientRequestException) {
            val httpError = e.response.status
            // Reading the body can fail on its own; the empty fallback then selects the status
            // description below.
            val text = try {
                e.response.bodyAsText().trim()
            } catch (_: Exception) {
                ""
            }
            // A short plain-text body is used as the message. For example, a 403 with body
            // "Banned" gives "Banned". A blank body, a body of 300 or more characters, or one
            // starting like JSON gives the status description instead.
            val messageError = when {
                text.isBlank() -> httpError.description
                text.length >= 300 -> httpError.description
                text.startsWith("{") || text.startsWith("[") -> httpError.description
                else -> text
            }

            NetworkResult.Error(
                httpError.value,
                messageError,
                cause = null,
                errorType = errorType
            )
        } catch (e: ServerResponseException) {
            val httpError = e.response.status
            // For 5xx responses the body is never read; only the status description is reported.
            NetworkResult.Error(httpError.value, httpError.description, null, errorType)
        } catch (e: ResponseException) {
            // Catches any other ResponseException, such as Ktor's redirect response errors.
            val httpError = e.response.status
            NetworkResult.Error(httpError.value, httpError.description, null, errorType)
        } catch (e: ConnectTimeoutException) {
            // Connect and request timeouts both become Timeout errors with no code and keep the
            // exception as the cause.
            NetworkResult.Error(null, "Request timed out", e, timeoutErrorType)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(null, "Request timed out", e, timeoutErrorType)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine is not turned into an Error
            // result.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable is tested for a timeout first and then for a lost connection.
            when {
                e.isTimeoutError() -> {
                    NetworkResult.Error(
                        code = null,
                        message = "Request timed out",
                        cause = e,
                        errorType = timeoutErrorType
                    )
                }

                e.isNoConnectionError() -> {
                    NetworkResult.Error(
                        code = null,
                        message = e.cause?.message ?: e.message,
                        cause = e,
                        errorType = ErrorType.Network
                    )
                }

                else -> {
                    NetworkResult.Error(
                        code = null,
                        message = e.message,
                        cause = e,
                        errorType = ErrorType.Unexpected
                    )
                }
            }
        }

    }

}
