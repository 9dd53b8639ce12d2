/*
 * Adapts a SABnzbd server to the DownloadClientApi interface. Reads go through the api helper, and
 * each reply is turned into the shared download models, with SABnzbd's text sizes and rates parsed
 * into bytes. Pause, resume and delete send one request per job id through eachId. Every call is
 * wrapped in io, so it runs on Dispatchers.IO.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdQueueSlotStatus
import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdSlot
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.HttpClient
import com.ixdavo.arrmatey.downloadclient.api.model.SABnzbdStatusResponse
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * SABnzbd client: every call goes to `api` with `mode`, the client's API key and `output=json`
 * (see SABnzbdClientSafeGet.kt, SABnzbdCommands.kt and SABnzbdClient.kt). Job ids are nzo_ids.
 */
class SABnzbdClient(
    val downloadClient: DownloadClient,
    val httpClient: HttpClient,
) : DownloadClientApi {
    /**
     * The helper gets both the HTTP client and this client, and serves the version and queue reads
     * below.
     */
    private val api = SABnzbdClientSafeGet(httpClient, this)

    /**
     * Any successful version read counts as a working connection; the empty map lambda turns the
     * reply into Unit.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = io { api.getSystemOverviewVersion() }.map { }

    override suspend fun getDownloads(): NetworkResult<List<DownloadItem>> =
        io { api.getDownloads() }.map { response -> response.queue.slots.map { it.asDomain() } }

    /**
     * Only the queue's download rate is passed here; kbPerSec arrives as text and is parsed by
     * kbToBytes.
     */
    override suspend fun getTransferInfo(): NetworkResult<DownloadTransferInfo> =
        io { api.getTransferInfo() }.map { response ->
            DownloadTransferInfo(client = downloadClient, downloadSpeed = kbToBytes(response.queue.kbPerSec))
        }

    /**
     * Makes two requests in order. A failed version read returns at once and the queue is never
     * read; otherwise the queue read decides the result.
     */
    override suspend fun getSystemOverview(): NetworkResult<DownloadClientSystemOverview> {
        val version = io { api.getSystemOverviewVersion() }
        if (version is NetworkResult.Error) return version
        // The version comes from the first reply's version field, or is null when that field is
        // absent. Only slots whose raw status is Downloading, ignoring case, are counted, so
        // Fetching slots are left out here even though asDomain maps them to Downloading.
        return io { api.getDownloads() }.map { response ->
            DownloadClientSystemOverview(
                version = (version as? NetworkResult.Success)?.data?.get("version")?.jsonPrimitive?.contentOrNull,
                transferInfo = DownloadTransferInfo(client = downloadClient, downloadSpeed = kbToBytes(response.queue.kbPerSec)),
                activeDownloadsCount = response.queue.slots.count { it.status.equals("Downloading", ignoreCase = true) },
            )
        }
    }

    override suspend fun pauseDownload(downloadIds: List<String>): NetworkResult<Unit> =
        eachId(downloadIds) { pauseCommand(httpClient, it) }

    override suspend fun resumeDownload(downloadIds: List<String>): NetworkResult<Unit> =
        eachId(downloadIds) { resumeCommand(httpClient, it) }

    override suspend fun deleteDownload(downloadIds: List<String>, deleteFiles: Boolean): NetworkResult<Unit> =
        eachId(downloadIds) { safePostDeleteDownload(httpClient, it, deleteFiles) }

    /** SABnzbd takes one job a command; the first failure stops the rest and is returned. */
    private suspend fun eachId(
        downloadIds: List<String>,
        command: suspend (String) -> NetworkResult<*>,
    ): NetworkResult<Unit> = io {
        // Ids run one after another, not in parallel. An empty list sends nothing and returns
        // Success, and only an Error result stops the loop.
        for (id in downloadIds) {
            val result = command(id)
            if (result is NetworkResult.Error) return@io result
        }
        NetworkResult.Success(Unit)
    }

    private fun SABnzbdSlot.asDomain(): DownloadItem {
        val sizeBytes = mbToBytes(mb)
        val remainingBytes = mbToBytes(mbLeft)
        // Matches the raw status against the enum constant names, ignoring case, so downloading
        // becomes Downloading; text with no match becomes Unknown.
        val slotStatus = SABnzbdQueueSlotStatus.entries.firstOrNull { it.name.equals(status, ignoreCase = true) }
            ?: SABnzbdQueueSlotStatus.Unknown
        // percentage is text: 45 gives a progress of 0.45, and unparsable text gives 0. The slot
        // carries no per-job rate, so both speeds are 0.
        return DownloadItem(
            downloadClient = downloadClient,
            hash = nzoId,
            title = filename,
            sizeBytes = sizeBytes,
            remainingBytes = remainingBytes,
            progress = (percentage.toDoubleOrNull() ?: 0.0) / 100.0,
            downloadSpeed = 0L,
            uploadSpeed = 0L,
            status = when (slotStatus) {
                // This when is an expression with no else branch, so it must name every
                // SABnzbdQueueSlotStatus constant for the code to compile.
                SABnzbdQueueSlotStatus.Downloading, SABnzbdQueueSlotStatus.Fetching -> DownloadItemStatus.Downloading
                SABnzbdQueueSlotStatus.Queued, SABnzbdQueueSlotStatus.Propagating -> DownloadItemStatus.Queued
                SABnzbdQueueSlotStatus.Paused -> DownloadItemStatus.DownloadingPaused
                SABnzbdQueueSlotStatus.Unknown -> DownloadItemStatus.Unknown
            },
            category = cat,
            addedAt = null,
            eta = null,
        )
    }

    /**
     * Converts MB text to bytes with 1024-based units, so 1.5 gives 1572864. Unparsable text gives
     * 0, and any fraction of a byte is truncated.
     */
    private fun mbToBytes(mb: String): Long = ((mb.toDoubleOrNull() ?: 0.0) * 1024 * 1024).toLong()

    /**
     * Converts KB per second to bytes per second, so 512 gives 524288.
     */
    private fun kbToBytes(kb: String): Long = ((kb.toDoubleOrNull() ?: 0.0) * 1024).toLong()

    private suspend fun <T> io(block: suspend () -> NetworkResult<T>): NetworkResult<T> = withContext(Dispatchers.IO) { block() }
}

/**
 * Deletes one job with a POST whose parameters go in the query string; del_files is 1 or 0. Being
 * an extension on SABnzbdClient lets it read the client's API key.
 */
internal suspend fun SABnzbdClient.safePostDeleteDownload(
    client: HttpClient,
    id: String,
    deleteFiles: Boolean,
): NetworkResult<SABnzbdStatusResponse> = networkSafeCall {
    client
        .post("api") {
            parameter("mode", "queue")
            parameter("name", "delete")
            parameter("value", id)
            parameter("del_files", if (deleteFiles) "1" else "0")
            parameter("apikey", downloadClient.apiKey)
            parameter("output", "json")
        }
        .body<SABnzbdStatusResponse>()
}
