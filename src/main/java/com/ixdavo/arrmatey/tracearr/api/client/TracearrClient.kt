/*
 * Builds each endpoint's URL from the instance's base address and its type's API path, then hands
 * it to a matching HttpClient extension that runs the GET and wraps the outcome in a
 * NetworkResult. Ids and media references are percent-encoded through ref before they enter the
 * path. Cursor-paged lists pass their cursor and page size to the helper. Activity and violations
 * instead write their parameters straight into the URL string.
 */
package com.ixdavo.arrmatey.tracearr.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaDetails
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaWatchers
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServersResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamsResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUsersResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrVersion
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolationsResponse
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.http.encodeURLPathPart

/**
 * Client for one Tracearr instance's public API (`{url}/api/v1/public`), which takes the
 * instance's key as a bearer token. Every call goes through the safe GET helpers beside it.
 */
class TracearrClient(
    val instance: Instance,
    httpClient: HttpClient,
) {
    /**
     * config builds a second client from the injected one, adding a default request step that
     * attaches the instance's key as a bearer token to every call. The injected client itself is
     * left without that header.
     */
    val httpClient: HttpClient = httpClient.config {
        defaultRequest { bearerAuth(instance.apiKey) }
    }

    val baseUrl: String
        get() = "${instance.effectiveBaseUrl.trimEnd('/')}/${instance.type.apiBase.trim('/')}"

    /**
     * Percent-encodes a single path segment, so characters not allowed in a URL path, such as
     * spaces, reach the server encoded instead of breaking the address.
     */
    private fun ref(id: String) = id.encodeURLPathPart()

    suspend fun getVersion(): NetworkResult<TracearrVersion> = httpClient.getVersion("$baseUrl/version")

    suspend fun getServers(): NetworkResult<TracearrServersResponse> = httpClient.getServers("$baseUrl/servers")

    suspend fun getStreams(): NetworkResult<TracearrStreamsResponse> = httpClient.getPublicStreams("$baseUrl/streams")

    /**
     * The period's value becomes the query parameter; for example, TracearrPeriod.Month requests
     * "/activity?period=month".
     */
    suspend fun getActivity(period: TracearrPeriod): NetworkResult<TracearrActivityResponse> =
        httpClient.getActivity("$baseUrl/activity?period=${period.value}")

    suspend fun getTodayStats(): NetworkResult<TracearrTodayStats> = httpClient.getTodayStats("$baseUrl/stats/today")

    /**
     * Paging here is cursor-based: cursor and page size go to the helper unchanged instead of
     * being written into the URL.
     */
    suspend fun getHistory(cursor: String? = null, pageSize: Int? = null): NetworkResult<TracearrHistoryResponse> =
        httpClient.safeGetHistory("$baseUrl/history", cursor, pageSize)

    suspend fun getUsers(cursor: String? = null, pageSize: Int? = null): NetworkResult<TracearrUsersResponse> =
        httpClient.safeGetUsers("$baseUrl/users", cursor, pageSize)

    /**
     * The user id is encoded by ref, so it always fills exactly one path segment after "/users/".
     */
    suspend fun getUserDetail(userId: String): NetworkResult<TracearrUserDetail> =
        httpClient.getUserDetails("$baseUrl/users/${ref(userId)}")

    suspend fun getUserStats(userId: String): NetworkResult<TracearrUserStats> =
        httpClient.getUserStats("$baseUrl/users/${ref(userId)}/stats")

    /**
     * Per-user history goes through its own page helper rather than safeGetHistory, though it
     * returns the same response type.
     */
    suspend fun getUserHistory(userId: String, cursor: String? = null, pageSize: Int? = null): NetworkResult<TracearrHistoryResponse> =
        httpClient.safeGetHistoryPage("$baseUrl/users/${ref(userId)}/history", cursor, pageSize)

    suspend fun getMedia(mediaRef: String): NetworkResult<TracearrMediaDetails> =
        httpClient.getMedia("$baseUrl/media/${ref(mediaRef)}")

    suspend fun getMediaStats(mediaRef: String): NetworkResult<TracearrMediaStats> =
        httpClient.getMediaStats("$baseUrl/media/${ref(mediaRef)}/stats")

    suspend fun getMediaWatchers(mediaRef: String): NetworkResult<TracearrMediaWatchers> =
        httpClient.getMediaWatchers("$baseUrl/media/${ref(mediaRef)}/watchers")

    /**
     * Media history goes through its own helper with the same cursor and page-size arguments as
     * the other history calls.
     */
    suspend fun getMediaHistory(mediaRef: String, cursor: String? = null, pageSize: Int? = null): NetworkResult<TracearrHistoryResponse> =
        httpClient.safeGetMediaHistory("$baseUrl/media/${ref(mediaRef)}/history", cursor, pageSize)

    /**
     * Violations are page-numbered rather than cursor-based; the defaults build
     * "/violations?page=1&pageSize=25".
     */
    suspend fun getViolations(page: Int = 1, pageSize: Int = 25): NetworkResult<TracearrViolationsResponse> =
        httpClient.getViolations("$baseUrl/violations?page=$page&pageSize=$pageSize")
}
