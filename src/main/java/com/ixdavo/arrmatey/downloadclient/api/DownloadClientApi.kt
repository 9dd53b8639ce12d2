/*
 * Declares what each download client offers: transfer totals, the queue, pausing, resuming and
 * deleting items by id, a connection test and a system overview. Every result comes wrapped in a
 * NetworkResult.
 */
package com.ixdavo.arrmatey.downloadclient.api

import com.ixdavo.arrmatey.downloadclient.model.DownloadClientSystemOverview
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo
import com.ixdavo.networking.NetworkResult

/**
 * Operations shared by all download clients. Every method suspends and returns its result through
 * the continuation.
 */
interface DownloadClientApi {
    suspend fun getTransferInfo(): NetworkResult<DownloadTransferInfo>

    suspend fun getDownloads(): NetworkResult<List<DownloadItem>>

    /**
     * These take id lists so that one request acts on several items. QBittorrentClient joins the
     * ids with "|".
     */
    suspend fun pauseDownload(downloadIds: List<String>): NetworkResult<Unit>

    suspend fun resumeDownload(downloadIds: List<String>): NetworkResult<Unit>

    /**
     * deleteFiles is passed to the client to decide whether the downloaded data is removed along
     * with the entry.
     */
    suspend fun deleteDownload(downloadIds: List<String>, deleteFiles: Boolean): NetworkResult<Unit>

    suspend fun testConnection(): NetworkResult<Unit>

    suspend fun getSystemOverview(): NetworkResult<DownloadClientSystemOverview>
}
