/*
 * Reads the queue and transfer rates from every API the DownloadClientManager holds at the moment
 * of the call, querying all clients in parallel. It publishes the combined result as one
 * DownloadQueueBundle plus an error message.
 */
package com.ixdavo.arrmatey.downloadclient.service

import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The download queue of every active download client, read on demand. A client that does not
 * answer adds nothing; the error of the last failed read is kept in [lastError].
 */
class DownloadQueueService(val downloadClientManager: DownloadClientManager) {
    private val _downloadQueue = MutableStateFlow(DownloadQueueBundle())
    val downloadQueue: StateFlow<DownloadQueueBundle> = _downloadQueue.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    val lastError: StateFlow<String?> = _lastError.asStateFlow()

    /**
     * Each client's two reads run one after the other inside its own async, and awaitAll waits for
     * every client; an exception thrown by any of them cancels the rest and leaves both flows
     * unchanged.
     */
    suspend fun pollDownloadQueue() {
        val apis = downloadClientManager.downloadClientApis.value.values
        val results = coroutineScope {
            apis.map { api -> async { api.getDownloads() to api.getTransferInfo() } }.awaitAll()
        }
        // The first failing client in map order wins: with clients 1, 2 and 3, where 2 and 3 fail,
        // this holds 2's message, and a poll with no failure resets it to null.
        _lastError.value = results.firstNotNullOfOrNull { (downloads, _) -> (downloads as? NetworkResult.Error)?.message }
        _downloadQueue.value = DownloadQueueBundle(
            queueItems = results.flatMap { (downloads, _) -> (downloads as? NetworkResult.Success)?.data.orEmpty() },
            transferInfo = results.mapNotNull { (_, transfer) -> (transfer as? NetworkResult.Success)?.data },
        )
    }
}
