/*
 * Runs the Plex PIN sign-in. generateClientIdentifier makes a random client id, createPin asks
 * plex.tv for a strong PIN, getAuthUrl builds the hosted login page link from that client id and
 * PIN code, and checkPin then checks the PIN by its id and code. The same client identifier is
 * passed to both requests and put into the login link. Every request goes through one shared
 * HttpClient, and the pins URL is worked out again from a system property each time it is read.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.instances.model.PlexPinResponse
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
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import java.util.concurrent.CancellationException
import kotlin.random.Random

/**
 * Calls the Plex PIN endpoints used for signing in with Plex.
 *
 * - `POST /api/v2/pins` — creates a PIN.
 * - `GET /api/v2/pins/{id}?code=...` — checks a PIN.
 */
class PlexAuthUseCase(httpClientFactory: HttpClientFactory) {

    /**
     * Built once from a null instance and shared by every request this class makes.
     */
    val httpClient = httpClientFactory.create(null)

    suspend fun createPin(clientIdentifier: String) = httpClient.safePost(
        url = PLEX_PINS_URL,
        clientIdentifier = clientIdentifier
    )

    /**
     * The PIN id goes into the path and the code into the query string, and the request is handed
     * to checkPinSafeGet through safeGet.
     */
    suspend fun checkPin(pinId: Long, code: String, clientIdentifier: String) =
        httpClient.safeGet(
            url = "$PLEX_PINS_URL/$pinId?code=$code",
            clientIdentifier = clientIdentifier
        )

    /**
     * Builds the URL of Plex's hosted login page for the given client and PIN code.
     */
    fun getAuthUrl(clientIdentifier: String, code: String): String =
        "https://app.plex.tv/auth/#!?clientID=$clientIdentifier&code=$code&context%5Bdevice%5D%5Bproduct%5D=ArrMatey"

    /** A random identifier laid out like a version-4 UUID. */
    fun generateClientIdentifier(): String = buildString {
        // Emits 32 hex digits with a dash before digits 8, 12, 16 and 20, which gives groups of
        // 8-4-4-4-12 and a 36-character string.
        for (i in 0 until 32) {
            if (i == 8 || i == 12 || i == 16 || i == 20) append('-')
            // Digit 12, the first of the third group, is always 4; digit 16 comes from nextInt(4),
            // so it is 0 to 3; every other digit spans 0 to 15.
            val nibble = if (i == 12) {
                4
            } else {
                if (i == 16) Random.Default.nextInt(4) else Random.Default.nextInt(16)
            }
            // The nibble indexes the hex alphabet, so 10 becomes 'a' and 15 becomes 'f'.
            append("0123456789abcdef"[nibble])
        }
    }

    private suspend fun HttpClient.safeGet(url: String, clientIdentifier: String) =
        checkPinSafeGet(this, url, clientIdentifier)

    /** Creates a strong PIN; every failure becomes an error result. */
    private suspend fun HttpClient.safePost(url: String, clientIdentifier: String): NetworkResult<PlexPinResponse> =
        try {
            // strong=true is appended to the given URL. The body is decoded straight into
            // PlexPinResponse, so a decoding failure lands in the final Throwable branch.
            val response = post("$url?strong=true") {
                header(HttpHeaders.Accept, "application/json")
                header("X-Plex-Product", "ArrMatey")
                header("X-Plex-Client-Identifier", clientIdentifier)
            }.body<PlexPinResponse>()
            NetworkResult.Success(response)
        } catch (e: ClientRequestException) {
            val statusCode = e.response.status
            // This branch handles 4xx responses only. A failed body read yields an empty string,
            // which then reports the status description. A 404 whose plain body is "Not found"
            // keeps that text.
            val rawBody = try {
                e.response.bodyAsText(Charsets.UTF_8).trim()
            } catch (_: Exception) {
                ""
            }
            // JSON bodies and overly long texts fall back to the status description.
            val safeMessage = if (rawBody.isBlank() || rawBody.length >= 300 ||
                rawBody.startsWith("{") || rawBody.startsWith("[")
            ) statusCode.description else rawBody
            NetworkResult.Error(code = statusCode.value, message = safeMessage, errorType = ErrorType.Http)
        } catch (e: ServerResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ResponseException) {
            NetworkResult.Error(code = e.response.status.value, message = e.response.status.description, errorType = ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            // Both timeout exceptions share one message and the Timeout error type.
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
        } catch (e: CancellationException) {
            // The rethrow stops coroutine cancellation from being reported as an error result. It
            // has to stay ahead of the Throwable catch, which would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            // Remaining failures are tried against isTimeoutError first, then isNoConnectionError.
            // Anything else becomes Unexpected.
            when {
                e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, errorType = ErrorType.Timeout)
                // For a lost connection the underlying cause's message is preferred, with the
                // exception's own message used when there is no cause.
                e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, errorType = ErrorType.Network)
                else -> NetworkResult.Error(message = e.message, cause = e, errorType = ErrorType.Unexpected)
            }
        }

    companion object {
        /**
         * The plex.tv sign-in host. The `arrmatey.plexTvUrl` system property points it elsewhere
         * (the tests and the start command set it to the stand-in on this machine).
         */
        val PLEX_TV_URL: String get() = System.getProperty("arrmatey.plexTvUrl") ?: "https://plex.tv"
        /**
         * Both values are getters, so the property is read on every access. A value set after the
         * class loads still changes the pins URL.
         */
        private val PLEX_PINS_URL: String get() = "$PLEX_TV_URL/api/v2/pins"
    }
}
