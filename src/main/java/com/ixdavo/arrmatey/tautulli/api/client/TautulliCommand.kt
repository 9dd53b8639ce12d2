/*
 * Sends commands to a Tautulli-style API as GET requests and decodes each reply into a
 * TautulliEnvelope of the requested type. getCmd names the command in a "cmd" query parameter,
 * adds the API key header and wraps either the decoded body or any thrown error in a
 * NetworkResult. The history, home-stats, watch-time and terminate helpers only choose the command
 * and build its parameter map before delegating to getCmd.
 */
package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import com.ixdavo.networking.toNetworkError
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import kotlinx.serialization.json.JsonObject

/**
 * Reified T lets the body call decode into TautulliEnvelope<T> at each call site, so one request
 * path serves every response shape.
 */
internal suspend inline fun <reified T> getCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    cmd: TautulliCmd,
    params: Map<String, Any?> = emptyMap(),
): NetworkResult<TautulliEnvelope<T>> {
    return try {
        val response = client.get(url) {
            parameter("cmd", cmd.value)
            // Null values are dropped, so with start=0 and length=null only start=0 goes on the
            // query and optional arguments are simply left out.
            params.forEach { (key, value) -> value?.let { parameter(key, it) } }
            // The API key travels as a request header, not as a query parameter.
            header("X-Api-Key", tautulliClient.instance.apiKey)
            onDownload { _, _ -> }
        }

        NetworkResult.Success(response.call.body<TautulliEnvelope<T>>())
    } catch (e: Throwable) {
        e.toNetworkError()
    }
}

internal suspend inline fun <reified T> historyCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    start: Int?,
    length: Int?,
    search: String?,
    order: String?,
    mediaType: TautulliMediaType?,
    sectionId: String? = null,
): NetworkResult<TautulliEnvelope<T>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetHistory,
    mapOf("start" to start, "length" to length, "search" to search, "order_dir" to order, "media_type" to mediaType?.value, "section_id" to sectionId),
)

internal suspend fun homeStatsCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    timeRange: Int,
    statsType: TautulliStatsType,
): NetworkResult<TautulliEnvelope<List<TautulliHomeStatSection>>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetHomeStats,
    mapOf("time_range" to timeRange, "stats_type" to statsType.value),
)

internal suspend fun watchTimeCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    userId: Long,
): NetworkResult<TautulliEnvelope<List<TautulliUserWatchTime>>> = getCmd(
    client, url, tautulliClient, TautulliCmd.GetUserWatchTimeStats, mapOf("user_id" to userId),
)

/**
 * The command is passed in, so these same session_id and message parameters serve any command
 * given, and the reply is kept as an untyped JsonObject.
 */
internal suspend fun terminateCmd(
    client: HttpClient,
    url: String,
    tautulliClient: TautulliClient,
    sessionId: String?,
    message: String?,
    cmd: TautulliCmd,
): NetworkResult<TautulliEnvelope<JsonObject>> = getCmd(
    client, url, tautulliClient, cmd, mapOf("session_id" to sessionId, "message" to message),
)

/** A plain GET of [url] whose body is [T] itself, with the same error mapping as [getCmd]. */
internal suspend inline fun <reified T> safeGet(client: HttpClient, url: String): NetworkResult<T> =
    networkSafeCall { client.get(url).body<T>() }
