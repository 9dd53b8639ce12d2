/*
 * Adapts a Transmission server to the DownloadClientApi interface through its JSON RPC. Every
 * operation goes through rpc, which sends a TransmissionRpcRequest on Dispatchers.IO and unwraps
 * the reply's arguments, turning any result other than success into an error. Callers then decode
 * those arguments into torrents, session stats or an overview. Pause, resume and delete each send
 * all their ids in a single request.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.TransmissionRpcRequest
import com.ixdavo.arrmatey.downloadclient.api.model.TransmissionSessionStats
import com.ixdavo.arrmatey.downloadclient.api.model.TransmissionTorrent
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Transmission RPC client. Every call is a POST to `transmission/rpc`; the session id that
 * Transmission hands out with a 409 is kept in [sessionId] (see TransmissionClientGetDownloadsRequest).
 * Torrents are addressed by their hash string.
 */
class TransmissionClient(
    val downloadClient: DownloadClient,
    val httpClient: HttpClient,
) : DownloadClientApi {
    /**
     * Sent as the session header on every post. Because postRpc reads it on each call, a new value
     * takes effect on the next request.
     */
    var sessionId: String = ""

    /**
     * Ignores unknown keys, so extra fields in torrents or session stats do not fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Each post carries the current sessionId and a JSON body built from the request.
     */
    internal suspend fun postRpc(client: HttpClient, request: TransmissionRpcRequest): HttpResponse =
        client.post(RPC_PATH) {
            header(SESSION_HEADER, sessionId)
            contentType(ContentType.Application.Json)
            setBody(request)
        }

    /** Runs [method]; a reply whose result is not "success" becomes an error with that text. */
    private suspend fun rpc(method: String, arguments: JsonObject = JsonObject(emptyMap())): NetworkResult<JsonObject> =
        withContext(Dispatchers.IO) {
            // The request object is invoked directly, and its result holds the raw reply with its
            // result text and optional arguments.
            TransmissionClientGetDownloadsRequest(httpClient, this@TransmissionClient, TransmissionRpcRequest(method, arguments))()
        }.let { result ->
            when (result) {
                is NetworkResult.Success ->
                    if (result.data.result == "success") NetworkResult.Success(result.data.arguments ?: JsonObject(emptyMap()))
                    else NetworkResult.Error(message = "Transmission: ${result.data.result}")
                is NetworkResult.Error -> result
                // A reply whose result is duplicate torrent becomes an Error with the message
                // Transmission: duplicate torrent. A success with no arguments yields an empty
                // object, and Loading passes through unchanged.
                NetworkResult.Loading -> NetworkResult.Loading
            }
        }

    /**
     * session-get only proves that the server answers; its arguments are dropped.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = rpc("session-get").map { }

    /**
     * Asks only for TORRENT_FIELDS; a reply with no torrents key gives an empty list.
     */
    override suspend fun getDownloads(): NetworkResult<List<DownloadItem>> =
        rpc("torrent-get", buildJsonObject { put("fields", JsonArray(TORRENT_FIELDS.map(::JsonPrimitive))) })
            .map { arguments ->
                val torrents = arguments["torrents"]?.let { json.decodeFromJsonElement<List<TransmissionTorrent>>(it) }.orEmpty()
                torrents.map { it.asDomain() }
            }

    override suspend fun getTransferInfo(): NetworkResult<DownloadTransferInfo> =
        rpc("session-stats").map { it.asTransferInfo() }

    override suspend fun getSystemOverview(): NetworkResult<DownloadClientSystemOverview> {
        // session-get supplies the version, RPC version and download directory, and session-stats
        // supplies the speeds and active count. The second call is made only after the first
        // succeeds.
        val session = rpc("session-get")
        if (session !is NetworkResult.Success) return session as NetworkResult.Error
        val stats = rpc("session-stats")
        // A missing activeTorrentCount counts as 0.
        return stats.map { arguments ->
            DownloadClientSystemOverview(
                version = session.data["version"]?.jsonPrimitive?.contentOrNull,
                webApiVersion = session.data["rpc-version"]?.jsonPrimitive?.contentOrNull,
                downloadDir = session.data["download-dir"]?.jsonPrimitive?.contentOrNull,
                transferInfo = arguments.asTransferInfo(),
                activeDownloadsCount = arguments["activeTorrentCount"]?.jsonPrimitive?.longOrNull?.toInt() ?: 0,
            )
        }
    }

    /**
     * A single torrent-stop call carries every hash string.
     */
    override suspend fun pauseDownload(downloadIds: List<String>): NetworkResult<Unit> =
        rpc("torrent-stop", ids(downloadIds)).map { }

    override suspend fun resumeDownload(downloadIds: List<String>): NetworkResult<Unit> =
        rpc("torrent-start", ids(downloadIds)).map { }

    override suspend fun deleteDownload(downloadIds: List<String>, deleteFiles: Boolean): NetworkResult<Unit> =
        rpc(
            "torrent-remove",
            buildJsonObject {
                put("ids", JsonArray(downloadIds.map(::JsonPrimitive)))
                // When true, delete-local-data also removes the torrent's files.
                put("delete-local-data", deleteFiles)
            },
        ).map { }

    private fun ids(downloadIds: List<String>) = buildJsonObject { put("ids", JsonArray(downloadIds.map(::JsonPrimitive))) }

    /**
     * Decodes the stats object with the lenient json and copies its download and upload speeds.
     */
    private fun JsonObject.asTransferInfo() =
        (json.decodeFromJsonElement(TransmissionSessionStats.Companion.serializer(), this) as TransmissionSessionStats).let {
            DownloadTransferInfo(client = downloadClient, downloadSpeed = it.downloadSpeed, uploadSpeed = it.uploadSpeed)
        }

    /** Transmission's status: 0 stopped, 1/2 check (waiting), 3/4 download (waiting), 5/6 seed (waiting). */
    private fun TransmissionTorrent.asDomain() = DownloadItem(
        downloadClient = downloadClient,
        hash = hashString,
        title = name,
        sizeBytes = totalSize,
        remainingBytes = (totalSize * (1.0 - percentDone)).toLong(),
        progress = percentDone,
        downloadSpeed = rateDownload,
        uploadSpeed = rateUpload,
        status = when (status) {
            // A stopped torrent counts as paused seeding once percentDone reaches 1.0, otherwise
            // as paused downloading. Elsewhere in this mapping, remaining bytes are totalSize
            // times the missing fraction, so 1000 bytes at 0.25 leave 750. addedDate seconds are
            // scaled to milliseconds, so 60 gives 60000, and a negative eta or a blank downloadDir
            // becomes null.
            0 -> if (percentDone >= 1.0) DownloadItemStatus.UploadingPaused else DownloadItemStatus.DownloadingPaused
            1, 2 -> DownloadItemStatus.Checking
            // Both waiting states, 3 for download and 5 for seeding, map to Queued.
            3, 5 -> DownloadItemStatus.Queued
            4 -> DownloadItemStatus.Downloading
            6 -> DownloadItemStatus.Uploading
            else -> DownloadItemStatus.Unknown
        },
        category = downloadDir.ifBlank { null },
        addedAt = addedDate.takeIf { it > 0 }?.times(1000),
        eta = eta.takeIf { it >= 0 },
    )

    companion object {
        private const val RPC_PATH = "transmission/rpc"
        private const val SESSION_HEADER = "X-Transmission-Session-Id"
        // These are the field names sent to torrent-get. Only these come back, so any torrent
        // field not listed is absent from the reply.
        private val TORRENT_FIELDS = listOf(
            "id", "name", "totalSize", "percentDone", "rateDownload", "rateUpload", "eta", "status",
            "downloadDir", "addedDate", "hashString",
        )
    }
}
