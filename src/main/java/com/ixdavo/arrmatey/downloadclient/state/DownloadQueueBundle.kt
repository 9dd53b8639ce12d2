package com.ixdavo.arrmatey.downloadclient.state

import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.model.DownloadTransferInfo

/** The downloads of every active download client, and the transfer rates of each. */
data class DownloadQueueBundle(
    val queueItems: List<DownloadItem> = emptyList(),
    val transferInfo: List<DownloadTransferInfo> = emptyList(),
)
