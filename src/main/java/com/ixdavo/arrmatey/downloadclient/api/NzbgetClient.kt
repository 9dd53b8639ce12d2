/*
 * Talks to an NZBGet server over JSON-RPC through a Ktor client and maps the replies into the
 * app's download-client types. Every request goes through callRpc, which posts a method name,
 * optional params and a fresh id. callRpc turns any thrown exception into NetworkResult.Error.
 * unwrap and handleRpc then open the JSON-RPC envelope, turning an error field or a null result
 * into an Error as well. getSystemOverview starts four calls at once and returns the first failure
 * in status, groups, post-queue order, while a failed version call only leaves the version empty.
 * Queue edits parse string ids to integers and skip the request when none parse.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetEditQueueAction
import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetEditQueueParams
import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetGroup
import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetJsonRpcResponse
import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetPostEntry
import com.ixdavo.arrmatey.downloadclient.api.model.NzbgetStatus
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus
import com.ixdavo.arrmatey.downloadclient.model.SummaryInfo
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

class NzbgetClient(
    private val downloadClient: DownloadClient,
    private val httpClient: HttpClient,
) : DownloadClientApi {

    /**
     * Counter shared by every request from this instance; the first id handed out is 1.
     */
    private var requestId = 0
    /**
     * Synchronized because getSystemOverview issues several calls concurrently, and each call must
     * get a distinct id.
     */
    fun nextRequestId(): Int = synchronized(this) { ++requestId }

    // The RPC path is appended only when the base URL doesn't already end with it.
    private suspend inline fun <reified T> callRpc(
        method: String,
        params: NzbgetEditQueueParams? = null,
    ): NetworkResult<NzbgetJsonRpcResponse<T>> {
        val path = if (downloadClient.effectiveBaseUrl.trimEnd('/').endsWith(RPC_PATH)) "" else RPC_PATH
        return withContext(Dispatchers.IO) {
            try {
                val response = httpClient.post(path) {
                    contentType(ContentType.Application.Json)
                    setBody(
                        buildJsonObject {
                            put("method", method)
                            // Without params an empty JSON array is sent, so the "params" key is
                            // always present.
                            put("params", params?.let { Json.encodeToJsonElement(it) } ?: JsonArray(emptyList()))
                            put("id", nextRequestId())
                        }
                    )
                }
                // Only the envelope is decoded here; an RPC error inside it still counts as
                // Success until unwrap or handleRpc inspects it.
                NetworkResult.Success(response.body<NzbgetJsonRpcResponse<T>>())
            } catch (e: Exception) {
                // Any exception, including a body that fails to decode, becomes an Error; when the
                // exception has no message its toString is used.
                NetworkResult.Error(message = e.message ?: e.toString())
            }
        }
    }

    /**
     * The returned version string is ignored; the test passes only if the envelope has no error
     * and a non-null result.
     */
    override suspend fun testConnection(): NetworkResult<Unit> = callRpc<String>("version")
        .handleRpc { NetworkResult.Success(Unit) }

    override suspend fun getSystemOverview(): NetworkResult<DownloadClientSystemOverview> =
        coroutineScope<NetworkResult<DownloadClientSystemOverview>> {
            // All four requests run concurrently; they are awaited below in a fixed order.
            val versionDeferred = async { callRpc<String>("version").unwrap() }
            val statusDeferred = async { callRpc<NzbgetStatus>("status").unwrap() }
            val groupsDeferred = async { callRpc<List<NzbgetGroup>>("listgroups").unwrap() }
            val postQueueDeferred = async { callRpc<List<NzbgetPostEntry>>("postqueue").unwrap() }

            // Returning early still lets coroutineScope wait for the other started calls before it
            // completes, so a status failure is reported only after they finish.
            val st = when (val status = statusDeferred.await()) {
                is NetworkResult.Success -> status.data
                is NetworkResult.Error -> return@coroutineScope status
                is NetworkResult.Loading -> return@coroutineScope status
            }
            val gr = when (val groups = groupsDeferred.await()) {
                is NetworkResult.Success -> groups.data
                is NetworkResult.Error -> return@coroutineScope groups
                is NetworkResult.Loading -> return@coroutineScope groups
            }
            val post = when (val postQueue = postQueueDeferred.await()) {
                is NetworkResult.Success -> postQueue.data
                is NetworkResult.Error -> return@coroutineScope postQueue
                is NetworkResult.Loading -> return@coroutineScope postQueue
            }

            // Groups whose status name, upper-cased, is DOWNLOADING, FETCHING or QUEUED count as
            // active; DOWNLOADING, PAUSED and QUEUED give 2.
            val activeDownloadCount = gr.count { resp ->
                val s = resp.status.name.uppercase()
                s == "DOWNLOADING" || s == "FETCHING" || s == "QUEUED"
            }
            // Version is awaited last, and a failed or blank version becomes null instead of
            // failing the whole overview.
            NetworkResult.Success(
                DownloadClientSystemOverview(
                    version = (versionDeferred.await() as? NetworkResult.Success)?.data?.takeIf { it.isNotBlank() },
                    transferInfo = DownloadTransferInfo(
                        client = downloadClient,
                        downloadSpeed = st.currentDownloadSpeed,
                    ),
                    activeDownloadsCount = activeDownloadCount,
                    extraInfo = listOf(
                        SummaryInfo("Download state", if (st.downloadPaused) "Paused" else "Active"),
                        SummaryInfo("Post-processing", post.size.toString()),
                    ),
                )
            )
        }

    override suspend fun getDownloads(): NetworkResult<List<DownloadItem>> =
        coroutineScope<NetworkResult<List<DownloadItem>>> {
            // Each group maps to one DownloadItem through asDomain; an Error or Loading result is
            // returned as is.
            val groupsDeferred = async { callRpc<List<NzbgetGroup>>("listgroups").unwrap() }
            when (val groups = groupsDeferred.await()) {
                is NetworkResult.Success -> NetworkResult.Success(groups.data.map { it.asDomain(downloadClient) })
                is NetworkResult.Error -> groups
                is NetworkResult.Loading -> groups
            }
        }

    /**
     * Only the download speed comes from the status; the third field is fixed at 0 and the fourth
     * at null.
     */
    override suspend fun getTransferInfo(): NetworkResult<DownloadTransferInfo> =
        callRpc<NzbgetStatus>("status")
            .handleRpc { st ->
                NetworkResult.Success(
                    DownloadTransferInfo(downloadClient, st.currentDownloadSpeed, 0L, null)
                )
            }

    override suspend fun pauseDownload(downloadIds: List<String>): NetworkResult<Unit> =
        editQueue(NzbgetEditQueueAction.GroupPause, downloadIds, "pause")

    override suspend fun resumeDownload(downloadIds: List<String>): NetworkResult<Unit> =
        editQueue(NzbgetEditQueueAction.GroupResume, downloadIds, "resume")

    override suspend fun deleteDownload(
        downloadIds: List<String>,
        deleteFiles: Boolean,
    ): NetworkResult<Unit> {
        // Ids that are not integers are dropped silently, so ["12", "abc"] sends only 12.
        val ids = downloadIds.mapNotNull(String::toIntOrNull)
        // If no id parses, success is returned and no request is made.
        if (ids.isEmpty()) return NetworkResult.Success(Unit)
        // The deleteFiles flag selects GroupDelete when true and GroupParkDelete when false.
        val action = if (deleteFiles) NzbgetEditQueueAction.GroupDelete else NzbgetEditQueueAction.GroupParkDelete
        return callRpc<Boolean>("editqueue", NzbgetEditQueueParams(action, ids))
            .handleRpc { expectResult(it, "delete") }
    }

    /**
     * This is the shared path for pause and resume, and it keeps the same id parsing and
     * empty-list shortcut as deleteDownload; op is used only in the failure message.
     */
    private suspend inline fun editQueue(
        action: NzbgetEditQueueAction,
        downloadIds: List<String>,
        op: String,
    ): NetworkResult<Unit> {
        val ids = downloadIds.mapNotNull(String::toIntOrNull)
        if (ids.isEmpty()) return NetworkResult.Success(Unit)
        return callRpc<Boolean>("editqueue", NzbgetEditQueueParams(action, ids))
            .handleRpc { expectResult(it, op) }
    }

    /**
     * A false result from editqueue becomes an Error such as "NZBGet pause failed".
     */
    private fun expectResult(result: Boolean, op: String): NetworkResult<Unit> =
        if (result) NetworkResult.Success(Unit)
        else NetworkResult.Error(message = "NZBGet $op failed")

    // RPC failures arrive in the response body's `error` field.
    private fun <T> resultOrError(response: NzbgetJsonRpcResponse<T>): NetworkResult<T> {
        // An error field wins over any result. When the error has no message, its code is shown
        // instead.
        val error = response.error
        if (error != null) {
            return NetworkResult.Error(message = "NZBGet RPC error: " + (error.message ?: "code ${error.code}"))
        }
        // A missing result becomes an Error, so every Success carries a non-null value.
        val result = response.result
            ?: return NetworkResult.Error(message = "NZBGet RPC returned null result")
        return NetworkResult.Success(result)
    }

    /**
     * Error and Loading results pass through unchanged; only a Success goes on to have its
     * envelope checked.
     */
    private inline fun <T> NetworkResult<NzbgetJsonRpcResponse<T>>.unwrap(): NetworkResult<T> = when (this) {
        is NetworkResult.Success -> resultOrError(data)
        is NetworkResult.Error -> this
        is NetworkResult.Loading -> this
    }

    /**
     * Unwraps the JSON-RPC envelope and passes a successful result on to [block];
     * errors are returned unchanged.
     */
    private inline fun <T, R> NetworkResult<NzbgetJsonRpcResponse<T>>.handleRpc(
        block: (T) -> NetworkResult<R>,
    ): NetworkResult<R> = when (val unwrapped = unwrap()) {
        is NetworkResult.Success -> block(unwrapped.data)
        is NetworkResult.Error -> unwrapped
        is NetworkResult.Loading -> unwrapped
    }

    /** An NZBGet group as a queue item; its NZBID is the id that pause, resume and delete take. */
    private fun NzbgetGroup.asDomain(client: DownloadClient): DownloadItem = DownloadItem(
        downloadClient = client,
        hash = nzbId.toString(),
        title = nzbName.ifBlank { name },
        sizeBytes = totalSize,
        remainingBytes = remainingSize,
        progress = if (totalSize > 0) downloadedSize.toDouble() / totalSize else 0.0,
        downloadSpeed = 0L,
        uploadSpeed = 0L,
        status = when (status.name.uppercase()) {
            "DOWNLOADING" -> DownloadItemStatus.Downloading
            "PAUSED" -> DownloadItemStatus.DownloadingPaused
            "QUEUED" -> DownloadItemStatus.Queued
            "FAILURE" -> DownloadItemStatus.Error
            else -> if (paused) DownloadItemStatus.DownloadingPaused else DownloadItemStatus.Unknown
        },
        category = category.ifBlank { null },
        addedAt = minPostTime.takeIf { it > 0 }?.times(1000),
        eta = null,
    )

    /**
     * RPC_PATH serves both as the suffix checked on the base URL and as the path posted to.
     */
    companion object {
        private const val RPC_PATH = "jsonrpc"
    }
}
