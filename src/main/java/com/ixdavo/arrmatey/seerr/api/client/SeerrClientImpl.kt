/*
 * Implements the Seerr client by mapping each endpoint method to a GET, POST or DELETE on a path
 * under baseUrl, which is built from the instance's base URL and its type's API base. Endpoint
 * methods delegate to the extension helpers safeGet, safePost or delete. These resolve the path
 * with url, attach query parameters or a JSON body, and decode the answer into the declared result
 * type. Each helper wraps its request in performSafeCall, which returns Success on a normal
 * return, turns thrown response, timeout and connection failures into NetworkResult.Error values,
 * and rethrows coroutine cancellation. The builders at the end choose the code, message and
 * ErrorType for each failure kind.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.seerr.api.model.CombinedRatings
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.IssueBody
import com.ixdavo.arrmatey.seerr.api.model.IssueCount
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.PersonCredits
import com.ixdavo.arrmatey.seerr.api.model.PersonDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestCount
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaBody
import com.ixdavo.arrmatey.seerr.api.model.RequestResponse
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating
import com.ixdavo.arrmatey.seerr.api.model.Season
import com.ixdavo.arrmatey.seerr.api.model.SeerrStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.api.model.UserResponse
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
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

/**
 * Seerr API client. Every request goes through [performSafeCall], which turns
 * failures into [NetworkResult.Error] values.
 */
class SeerrClientImpl(
    val instance: Instance,
    override val httpClient: HttpClient,
) : SeerrClient {
    /**
     * Recomputed from the instance on every access. Trimming both sides leaves exactly one slash:
     * an effective base of "h/" and an API base of "/a/" give "h/a".
     */
    override val baseUrl: String
        get() = "${instance.effectiveBaseUrl.trimEnd('/')}/${instance.type.apiBase.trim('/')}"

    /**
     * Reuses the status endpoint and discards its payload, so success means the status call
     * decoded; any Error passes through unchanged.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = getStatus().map { }
    override suspend fun getStatus(): NetworkResult<SeerrStatus> = safeGet(SeerrApi.Status)
    override suspend fun getUserInfo(): NetworkResult<SeerrUser> = safeGet(SeerrApi.AuthMe)
    /**
     * Page and page size become take and skip through paging, so page 2 of 25 sends take=25 and
     * skip=25.
     */
    override suspend fun getUsers(page: Int, pageSize: Int): NetworkResult<UserResponse> =
        safeGet(SeerrApi.Users, paging(page, pageSize))

    override suspend fun search(query: String, page: Int, language: String?): NetworkResult<DiscoverResponse> {
        // The language key is added only when a language is given, so a null leaves the parameter
        // out entirely. safeGet later sends every value through toString, so page 3 becomes "3".
        val params = buildMap<String, Any> {
            put("query", query)
            put("page", page)
            language?.let {
                put("language", it)
            }
        }
        return safeGet(SeerrApi.Search, params)
    }

    override suspend fun getTrending(page: Int): NetworkResult<DiscoverResponse> = safeGet(SeerrApi.DiscoverTrending, mapOf("page" to page))
    override suspend fun getDiscoverMovies(page: Int): NetworkResult<DiscoverResponse> = safeGet(SeerrApi.DiscoverMovies, mapOf("page" to page))
    override suspend fun getDiscoverTv(page: Int): NetworkResult<DiscoverResponse> = safeGet(SeerrApi.DiscoverTv, mapOf("page" to page))
    /**
     * Upcoming lists reuse the discover endpoints with a lower date bound; the date string is sent
     * verbatim, so its format is up to the caller.
     */
    override suspend fun getUpcomingMovies(page: Int, primaryReleaseDateGte: String): NetworkResult<DiscoverResponse> =
        safeGet(SeerrApi.DiscoverMovies, mapOf("page" to page, "primaryReleaseDateGte" to primaryReleaseDateGte))
    override suspend fun getUpcomingTv(page: Int, firstAirDateGte: String): NetworkResult<DiscoverResponse> =
        safeGet(SeerrApi.DiscoverTv, mapOf("page" to page, "firstAirDateGte" to firstAirDateGte))
    /**
     * Similar and recommendation lists append a fixed suffix to the movie or TV path and page like
     * the discover lists.
     */
    override suspend fun getMovieSimilar(tmdbId: Long, page: Int): NetworkResult<DiscoverResponse> =
        safeGet("${SeerrApi.movie(tmdbId)}/similar", mapOf("page" to page))
    override suspend fun getMovieRecommendations(tmdbId: Long, page: Int): NetworkResult<DiscoverResponse> =
        safeGet("${SeerrApi.movie(tmdbId)}/recommendations", mapOf("page" to page))
    override suspend fun getTvSimilar(tmdbId: Long, page: Int): NetworkResult<DiscoverResponse> =
        safeGet("${SeerrApi.tv(tmdbId)}/similar", mapOf("page" to page))
    override suspend fun getTvRecommendations(tmdbId: Long, page: Int): NetworkResult<DiscoverResponse> =
        safeGet("${SeerrApi.tv(tmdbId)}/recommendations", mapOf("page" to page))

    override suspend fun getMovieDetails(tmdbId: Long): NetworkResult<MovieDetails> = safeGet(SeerrApi.movie(tmdbId))
    /**
     * Movie ratings come from "ratingscombined" as CombinedRatings, while TV ratings below use
     * "ratings" and decode only a RottenTomatoesRating.
     */
    override suspend fun getMovieRatings(tmdbId: Long): NetworkResult<CombinedRatings> = safeGet("${SeerrApi.movie(tmdbId)}/ratingscombined")
    override suspend fun getTvDetails(tmdbId: Long): NetworkResult<TvDetails> = safeGet(SeerrApi.tv(tmdbId))
    override suspend fun getTvRatings(tmdbId: Long): NetworkResult<RottenTomatoesRating> = safeGet("${SeerrApi.tv(tmdbId)}/ratings")
    override suspend fun getSeasonDetails(tmdbId: Long, seasonNumber: Int): NetworkResult<Season> = safeGet(SeerrApi.season(tmdbId, seasonNumber))
    override suspend fun getPersonDetails(personId: Long): NetworkResult<PersonDetails> = safeGet(SeerrApi.person(personId))
    override suspend fun getPersonCredits(personId: Long): NetworkResult<PersonCredits> =
        safeGet("${SeerrApi.person(personId)}/combined_credits")

    override suspend fun getRequests(page: Int, pageSize: Int, state: RequestState, requestedBy: Long?): NetworkResult<RequestResponse> {
        // Adding a pair to a map yields a new map, so paging's result is not changed. Page 2 of 10
        // sends take=10, skip=10 and filter set to the state's value.
        val params = paging(page, pageSize) + ("filter" to state.value)
        // requestedBy is added only when non-null, so a null lists requests from all users.
        return safeGet(SeerrApi.Requests, if (requestedBy != null) params + ("requestedBy" to requestedBy) else params)
    }
    override suspend fun getRequestCount(): NetworkResult<RequestCount> = safeGet(SeerrApi.RequestCount)
    override suspend fun submitRequest(body: RequestMediaBody): NetworkResult<MediaRequest> = safePost(SeerrApi.Requests, body)
    /**
     * The status string becomes the last path segment verbatim, and an empty JSON object is posted
     * as the body.
     */
    override suspend fun setRequestStatus(requestId: Long, status: String): NetworkResult<MediaRequest> =
        safePost("${SeerrApi.request(requestId)}/$status", JsonObject(emptyMap()))
    /**
     * Goes through the delete helper, which never reads the answer and yields Unit on success.
     */
    override suspend fun deleteRequest(requestId: Long): NetworkResult<Unit> = delete(SeerrApi.request(requestId))

    override suspend fun getIssues(page: Int, pageSize: Int, state: IssueState): NetworkResult<IssuesResponse> =
        safeGet(SeerrApi.Issues, paging(page, pageSize) + ("filter" to state.value))
    override suspend fun getIssueCount(): NetworkResult<IssueCount> = safeGet(SeerrApi.IssueCount)
    override suspend fun getIssueDetails(issueId: Long): NetworkResult<Issue> = safeGet(SeerrApi.issue(issueId))
    override suspend fun submitIssue(body: IssueBody): NetworkResult<Issue> = safePost(SeerrApi.Issues, body)
    /**
     * The comment text is wrapped as the single "message" field of a JSON object.
     */
    override suspend fun addIssueComment(issueId: Long, message: String): NetworkResult<Issue> =
        safePost("${SeerrApi.issue(issueId)}/comment", buildJsonObject { put("message", message) })
    override suspend fun setIssueStatus(issueId: Long, status: String): NetworkResult<Issue> =
        safePost("${SeerrApi.issue(issueId)}/$status", JsonObject(emptyMap()))

    /**
     * Here is4k travels in the JSON body, whereas deleteMediaFile sends it as the query parameter
     * "true" or "false".
     */
    override suspend fun markMediaAsAvailable(mediaId: Long, is4k: Boolean): NetworkResult<Unit> =
        safePost("${SeerrApi.media(mediaId)}/available", buildJsonObject { put("is4k", is4k) })
    override suspend fun deleteMediaFile(mediaId: Long, is4k: Boolean): NetworkResult<Unit> =
        delete("${SeerrApi.media(mediaId)}/file", mapOf("is4k" to is4k))
    /**
     * Deletes the media record path itself, with no query parameters.
     */
    override suspend fun clearMediaData(mediaId: Long): NetworkResult<Unit> = delete(SeerrApi.media(mediaId))

    override suspend fun getRadarrServices(): NetworkResult<List<Service>> = safeGet(SeerrApi.RadarrServices)
    /**
     * Details for one service are fetched by appending its id to the services path.
     */
    override suspend fun getRadarrDetails(serviceId: Long): NetworkResult<ServiceDetails> = safeGet("${SeerrApi.RadarrServices}/$serviceId")
    override suspend fun getSonarrServices(): NetworkResult<List<Service>> = safeGet(SeerrApi.SonarrServices)
    override suspend fun getSonarrDetails(serviceId: Long): NetworkResult<ServiceDetails> = safeGet("${SeerrApi.SonarrServices}/$serviceId")

    /** Pages are 1-based: page 3 of 20 skips 40. */
    private fun paging(page: Int, pageSize: Int): Map<String, Any> = mapOf("take" to pageSize, "skip" to (page - 1) * pageSize)
}

/** The full URL of [path] below the client's API base, with exactly one "/" between them. */
fun SeerrClient.url(path: String): String = "${baseUrl.trimEnd('/')}/${path.trimStart('/')}"

/** GET [path] with [params] added as query parameters and decode the body as [T]. */
suspend inline fun <reified T> SeerrClient.safeGet(
    path: String,
    params: Map<String, Any> = emptyMap(),
): NetworkResult<T> = performSafeCall {
    // Inside the builder, this.url is the request's URL, not the url extension used for the path.
    // Every map entry is appended as a string query parameter.
    httpClient.get(url(path)) {
        params.forEach { (key, value) ->
            this.url.parameters.append(key, value.toString())
        }
        onDownload { _, _ -> }
    }.body<T>()
}

/** POST [body] as JSON to [path] and decode the answer as [T]. */
suspend inline fun <reified T, reified B> SeerrClient.safePost(path: String, body: B): NetworkResult<T> = performSafeCall {
    // The JSON content type is set before the body. B is reified, so the body's static type is
    // known at each call site.
    httpClient.post(url(path)) {
        contentType(ContentType.Application.Json)
        setBody(body)
    }.body<T>()
}

/** POST an empty JSON object to [path] and decode the answer as [T]. */
suspend inline fun <reified T> SeerrClient.safePost(path: String): NetworkResult<T> = safePost<T, JsonObject>(path, JsonObject(emptyMap()))

/** POST to [path] without a body, for actions whose answer is not read. */
suspend fun SeerrClient.post(path: String): NetworkResult<Unit> = safePost<Unit>(path)

/** DELETE [path]; a successful DELETE yields Unit. */
suspend fun SeerrClient.delete(path: String, params: Map<String, Any> = emptyMap()): NetworkResult<Unit> = performSafeCall {
    // The response is not read, and parameters are appended as strings just as in safeGet.
    httpClient.delete(url(path)) {
        params.forEach { (key, value) -> this.url.parameters.append(key, value.toString()) }
    }
    // Unit is returned explicitly because the block's last expression becomes the Success value.
    Unit
}

@PublishedApi
internal suspend inline fun <T> performSafeCall(
    crossinline block: suspend () -> T,
): NetworkResult<T> {
    return try {
        NetworkResult.Success(block())
    } catch (e: ClientRequestException) {
        // Only client errors read the body, since a short server-supplied text may explain the
        // rejection.
        e.response.asTextError()
    } catch (e: ServerResponseException) {
        e.response.asHttpError()
    } catch (e: ResponseException) {
        e.response.asHttpError()
    } catch (e: ConnectTimeoutException) {
        timeoutError(e)
    } catch (e: HttpRequestTimeoutException) {
        timeoutError(e)
    } catch (e: CancellationException) {
        // Rethrown before the catch-all so that cancelling the coroutine still cancels it, instead
        // of being reported as an Error.
        throw e
    } catch (e: Throwable) {
        // Every other failure is classified by unexpectedError, including wrapped timeouts and
        // connection failures.
        unexpectedError(e)
    }
}

// Uses a short plain-text body as the message; JSON, blank or long bodies fall back to the status description.
@PublishedApi
internal suspend fun HttpResponse.asTextError(): NetworkResult.Error {
    val status = status
    // A failed read yields an empty string, which then falls back to the status description.
    val body = try {
        bodyAsText().trim()
    } catch (e: Exception) {
        ""
    }
    // The body is trimmed first, so leading whitespace cannot hide a brace. "Not allowed" is used
    // as the message; a 299-character text is kept; a 300-character text, a blank body or anything
    // starting with "{" or "[" gives the status description.
    val message = if (body.isBlank() || body.length >= 300 || body.startsWith("{") || body.startsWith("[")) {
        status.description
    } else {
        body
    }

    return NetworkResult.Error(
        code = status.value,
        message = message,
        errorType = ErrorType.Http
    )
}

/**
 * Uses only the status code and its description and never reads the body, so it needs no
 * suspension.
 */
@PublishedApi
internal fun HttpResponse.asHttpError(): NetworkResult.Error {
    val status = status
    return NetworkResult.Error(
        code = status.value,
        message = status.description,
        errorType = ErrorType.Http
    )
}

/**
 * Carries a fixed message and no HTTP code, and keeps the original throwable as the cause.
 */
@PublishedApi
internal fun timeoutError(throwable: Throwable): NetworkResult.Error {
    return NetworkResult.Error(
        message = "Request timed out",
        errorType = ErrorType.Timeout,
        cause = throwable
    )
}

@PublishedApi
internal fun unexpectedError(throwable: Throwable): NetworkResult.Error {
    // Timeouts are checked before connection failures, so a throwable matching both is reported as
    // a Timeout.
    if (throwable.isTimeoutError()) {
        return timeoutError(throwable)
    }
    if (throwable.isNoConnectionError()) {
        // The cause's message is preferred because the outer exception wraps the underlying
        // connection failure; if the cause has no message, the outer message is used.
        val friendlyError = throwable.cause?.message ?: throwable.message
        return NetworkResult.Error(
            message = friendlyError,
            errorType = ErrorType.Network,
            cause = throwable
        )
    }

    // Anything unrecognised keeps its own message, which may be null, together with the throwable
    // as cause.
    return NetworkResult.Error(
        message = throwable.message,
        cause = throwable,
        errorType = ErrorType.Unexpected
    )
}
