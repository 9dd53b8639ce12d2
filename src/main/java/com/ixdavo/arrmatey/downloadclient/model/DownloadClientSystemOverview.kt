/*
 * Holds one download client's system summary. Only version, transferInfo and activeDownloadsCount
 * must be passed; every other field defaults to null or an empty list.
 */
package com.ixdavo.arrmatey.downloadclient.model

import com.ixdavo.arrmatey.instances.model.UpdateInfo

data class DownloadClientSystemOverview(
    val version: String?,
    val webApiVersion: String? = null,
    val downloadDir: String? = null,
    val diskSpaces: List<Any> = emptyList(),
    val connectionStatus: String? = null,
    val dhtNodes: Long? = null,
    val totalPeers: Long? = null,
    val listenPort: Long? = null,
    val transferInfo: DownloadTransferInfo?,
    val activeDownloadsCount: Int,
    val alltimeDownloaded: Long? = null,
    val alltimeUploaded: Long? = null,
    val extraInfo: List<SummaryInfo> = emptyList(),
    val updateInfo: UpdateInfo? = null
)
