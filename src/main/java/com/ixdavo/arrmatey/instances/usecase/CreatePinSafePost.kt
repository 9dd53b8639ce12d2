// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.seerr.api.client.SeerrApi
import com.ixdavo.arrmatey.seerr.api.client.SeerrClientImplSearchGet12
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import java.util.concurrent.CancellationException
import com.ixdavo.arrmatey.instances.model.PlexPinResponse
import com.ixdavo.arrmatey.seerr.api.client.SeerrClientImplSearchGet
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.text.Charsets

/**
 * Performs safe HTTP GET calls against the Seerr API and maps every outcome
 * to a NetworkResult. Holds the request helpers used for fetching TV ratings
 * and user information.
 */
class CreatePinSafePost(
    httpClient: HttpClient,
    clientIdentifier: String
) {
    /**
     * Used as the prefix of every fetch URL, so it must hold the base address of the API rather
     * than an opaque identifier.
     */
    private val httpClient = httpClient
    private val clientIdentifier = clientIdentifier

    /**
     * Runs one GET and turns every non-cancellation outcome into a NetworkResult, so callers never
     * see a thrown network error. The catch order matters: ClientRequestException (4xx) is caught
     * before its supertype ResponseException, so 4xx gets the body-derived message while other
     * response errors, 5xx included, fall to the plain status branch.
     */
    private suspend inline fun <reified T : Any> fetch(path: String, param: Int): NetworkResult<T> {
        try {
            // The URL is clientIdentifier and path joined by one slash; param is narrowed to a
            // Byte before it reaches the download listener.
            val response = httpClient.get("$clientIdentifier/$path") {
                onDownload(SeerrClientImplSearchGet12(param.toByte()))
            }
            // Deserialising to the reified T means a body that does not match T throws here and
            // ends up in the Throwable branch as an Unexpected error.
            val data = response.body<T>()
            return NetworkResult.Success(data)

        } catch (e: ClientRequestException) {
            return clientError(e)
        } catch (e: ResponseException) {
            // Carries only the status code and its standard description, with no cause attached.
            val status = e.response.status
            return NetworkResult.Error(status.value, status.description, null, ErrorType.Http)
        } catch (e: ConnectTimeoutException) {
            return NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: HttpRequestTimeoutException) {
            return NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The two helper checks classify exceptions the explicit catches missed; timeout is
            // tested first, so an exception that matches both is reported as Timeout.
            return when {
                isTimeoutError(e) -> NetworkResult.Error(null, "Request timed out", e, ErrorType.Timeout)
                // Prefers the cause's message, which for wrapped socket failures is usually the
                // more specific one, and falls back to the exception's own message.
                isNoConnectionError(e) -> NetworkResult.Error(null, e.cause?.message ?: e.message, e, ErrorType.Network)
                else -> NetworkResult.Error(null, e.message, e, ErrorType.Unexpected)
            }
        }
    }

    /**
     * Builds a user-facing message from a 4xx response. A failed body read yields an empty string,
     * which is blank and so falls back to the status text. For example, a 401 with body "Invalid
     * token" keeps that text, while a 401 with body {"error":"x"} becomes "Unauthorized". A body
     * of exactly 300 characters already falls back, and one of 299 is shown.
     */
    private suspend fun clientError(e: ClientRequestException): NetworkResult.Error {
        val response = e.response
        val bodyText = try {
            response.bodyAsText().trim()
        } catch (readError: Exception) {
            ""
        }
        // Short plain-text bodies are shown as is; JSON or long bodies fall back to the status text
        val friendlyMsg = if (bodyText.isBlank() || bodyText.length >= 300 || bodyText.startsWith("{") || bodyText.startsWith("[")) {
            response.status.description
        } else bodyText
        // The cause is left null because the message and code already describe the failure.
        return NetworkResult.Error(response.status.value, friendlyMsg, null, ErrorType.Http)
    }

    /**
     * Appends "/ratings" to the TV path built from the TMDB id and decodes the reply as a Rotten
     * Tomatoes rating.
     */
    private suspend fun getTvRatings(tmdbId: Long): NetworkResult<RottenTomatoesRating> {
        return fetch<RottenTomatoesRating>("${SeerrApi.tv(tmdbId)}/ratings", 14)
    }


    /**
     * Fetches the current user from the AuthMe endpoint through the same error mapping as fetch.
     */
    private suspend fun getUserInfo(): NetworkResult<SeerrUser> {
        return fetch<SeerrUser>(SeerrApi.AuthMe, 19)
    }


}

/**
 * A suspend lambda of two arguments whose body is picked by classId. Id 0 creates a Plex PIN, ids
 * 1 to 28 hand off to named per-endpoint bodies, and any other id issues a GET to
 * clientIdentifier. Bodies built inline follow a two-state label protocol: the first call starts
 * the request, and a resume returns the finished result.
 */
class CreatePinSafePost(
    val classId: Byte,
    val httpClient: HttpClient,
    val clientIdentifier: String,
) : SuspendLambda(2), Function2<Any?, Any?, Any?> {

    // Local kept alive across a suspension point.
    var spilled: HttpStatusCode? = null

    /**
     * Zero means the request has not been started yet; one means the inner request was launched
     * and this call is a resume carrying its result.
     */
    var label: Byte = 0

    // Dispatches to the body selected by classId.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Only the Int value of classId is matched, so any id outside 0 to 28, negatives included,
        // reaches the else branch.
        when (classId.toInt()) {
            0 -> {
                // On resume the inner request's result is returned as is, or its exception is
                // rethrown.
                if (label.toInt() != 0) return result.getOrThrow()
                result.getOrThrow()
                // The label is set before launching so that, if the request suspends, the later
                // resume takes the early-return path above instead of starting a second request.
                label = 1
                val request = suspend {
                    try {
                        // strong=true is sent as a query flag on the PIN request. The Accept
                        // header asks for JSON so the reply can be decoded into PlexPinResponse.
                        val response = httpClient.post("https://plex.tv/api/v2/pins?strong=true") {
                            header(HttpHeaders.Accept, "application/json")
                            header("X-Plex-Product", "ArrMatey")
                            header("X-Plex-Client-Identifier", clientIdentifier)
                        }.body<PlexPinResponse>()
                        NetworkResult.Success(response)
                    } catch (e: ClientRequestException) {
                        // Same 4xx message rule as clientError: short plain-text bodies are kept,
                        // and blank, long, or JSON-looking bodies fall back to the status
                        // description.
                        val statusCode = e.response.status
                        val rawBody = try {
                            e.response.bodyAsText(Charsets.UTF_8).trim()
                        } catch (_: Exception) {
                            ""
                        }
                        // JSON bodies and overly long texts fall back to the status description.
                        val safeMessage = if (rawBody.isBlank() || rawBody.length >= 300 ||
                            rawBody.startsWith("{") || rawBody.startsWith("[")
                        ) statusCode.description else rawBody
                        NetworkResult.Error(
                            code = statusCode.value, message = safeMessage,
                            type = ErrorType.Http,
                        )
                    } catch (e: ServerResponseException) {
                        // 5xx responses never use the body text, only the status code and
                        // description.
                        val statusCode = e.response.status
                        NetworkResult.Error(code = statusCode.value, message = statusCode.description, type = ErrorType.Http)
                    } catch (e: ResponseException) {
                        // Reached by response errors that are neither 4xx nor 5xx, such as an
                        // unfollowed redirect.
                        val statusCode = e.response.status
                        NetworkResult.Error(code = statusCode.value, message = statusCode.description, type = ErrorType.Http)
                    } catch (e: ConnectTimeoutException) {
                        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                    } catch (e: HttpRequestTimeoutException) {
                        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                    } catch (e: CancellationException) {
                        // Rethrown so cancellation passes through the lambda instead of becoming
                        // an error result.
                        throw e
                    } catch (e: Throwable) {
                        // Same fallback classification as fetch, with timeout checked before
                        // missing connection.
                        when {
                            e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                            e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, type = ErrorType.Network)
                            else -> NetworkResult.Error(message = e.message, cause = e, type = ErrorType.Unexpected)
                        }
                    }
                }
                // Runs the inner lambda with this object as its continuation. If the lambda
                // finishes without suspending, its NetworkResult is returned directly; otherwise
                // the suspension marker is returned and the result arrives later through
                // invokeSuspend with label 1.
                return request.startCoroutineUninterceptedOrReturn(this)
            }

            // Each numbered id from 1 through 28 forwards the resume result unchanged to its own
            // body, which keeps its own state.
            1 -> return invokeSuspendProwlarrGetDiskSpace(result)

            2 -> return invokeSuspendProwlarrGetHealth(result)

            3 -> return invokeSuspendProwlarrGetIndexerStatus(result)

            4 -> return invokeSuspendProwlarrGetIndexers(result)

            5 -> return invokeSuspendProwlarrGetStatus(result)

            6 -> return invokeSuspendProwlarrGetUpdates(result)

            7 -> return invokeSuspendProwlarrTestConnection(result)

            8 -> return invokeSuspendBazarrGetSystemStatus(result)

            9 -> return invokeSuspendSeerrClearMediaData(result)

            10 -> return invokeSuspendSeerrCloseIssue(result)

            11 -> return invokeSuspendSeerrDeleteRequest(result)

            12 -> return invokeSuspendSeerrGetIssueCount(result)

            13 -> return invokeSuspendSeerrGetIssueDetails(result)

            14 -> return invokeSuspendSeerrGetMovieDetails(result)

            15 -> return invokeSuspendSeerrGetMovieRatings(result)

            16 -> return invokeSuspendSeerrGetPersonCredits(result)

            17 -> return invokeSuspendSeerrGetPersonDetails(result)

            18 -> return invokeSuspendSeerrGetRadarrDetails(result)

            19 -> return invokeSuspendSeerrGetRadarrServices(result)

            20 -> return invokeSuspendSeerrGetRequestCount(result)

            21 -> return invokeSuspendSeerrGetSeasonDetails(result)

            22 -> return invokeSuspendSeerrGetSonarrDetails(result)

            23 -> return invokeSuspendSeerrGetSonarrServices(result)

            24 -> return invokeSuspendSeerrGetStatus(result)

            25 -> return invokeSuspendSeerrGetTvDetails(result)

            26 -> return invokeSuspendSeerrGetTvRatings(result)

            27 -> return invokeSuspendSeerrGetUserInfo(result)

            28 -> return invokeSuspendSeerrInitiateJellyfinQuickConnect(result)

            else -> {
                // Same start-or-resume protocol as id 0: a nonzero label means the request already
                // ran and only its result is passed back.
                if (label.toInt() != 0) return result.getOrThrow()
                result.getOrThrow()
                label = 1
                // This body uses clientIdentifier as the request URL.
                val request = suspend {
                    try {
                        // Decoding to Unit discards the body, so Success carries no data and only
                        // reports that the call completed without an error.
                        val unit = httpClient.get(clientIdentifier) {
                            onDownload(SeerrClientImplSearchGet(21))
                        }.body<Unit>()
                        NetworkResult.Success(unit)
                    } catch (e: ClientRequestException) {
                        val statusCode = e.response.status
                        val rawBody = try {
                            e.response.bodyAsText(Charsets.UTF_8).trim()
                        } catch (_: Exception) {
                            ""
                        }
                        // JSON bodies and overly long texts fall back to the status description.
                        val safeMessage = if (rawBody.isBlank() || rawBody.length >= 300 ||
                            rawBody.startsWith("{") || rawBody.startsWith("[")
                        ) statusCode.description else rawBody
                        NetworkResult.Error(
                            code = statusCode.value, message = safeMessage,
                            type = ErrorType.Http,
                        )
                    } catch (e: ServerResponseException) {
                        val statusCode = e.response.status
                        NetworkResult.Error(code = statusCode.value, message = statusCode.description, type = ErrorType.Http)
                    } catch (e: ResponseException) {
                        val statusCode = e.response.status
                        NetworkResult.Error(code = statusCode.value, message = statusCode.description, type = ErrorType.Http)
                    } catch (e: ConnectTimeoutException) {
                        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                    } catch (e: HttpRequestTimeoutException) {
                        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        when {
                            e.isTimeoutError() -> NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
                            e.isNoConnectionError() -> NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, type = ErrorType.Network)
                            else -> NetworkResult.Error(message = e.message, cause = e, type = ErrorType.Unexpected)
                        }
                    }
                }
                // Returns either the finished NetworkResult or the suspension marker, exactly as
                // in the id 0 branch.
                return request.startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
