package com.ixdavo.arrmatey.downloadclient.state

import com.ixdavo.arrmatey.downloadclient.model.DownloadItemStatus

/** Which downloads the queue shows (by client, status and tag) and which details each row shows. */
data class DownloadQueueFilterState(
    val clientIds: Set<Long> = emptySet(),
    val selectedStatuses: Set<DownloadItemStatus> = emptySet(),
    val selectedTags: Set<String> = emptySet(),
    val showAll: Boolean = true,
    val showCategory: Boolean = true,
    val showStatus: Boolean = true,
    val showTags: Boolean = true,
)
