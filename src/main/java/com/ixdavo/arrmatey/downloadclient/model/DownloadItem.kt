package com.ixdavo.arrmatey.downloadclient.model

/** One item in a download client's queue; [hash] is the id the client itself knows it by. */
data class DownloadItem(
    val downloadClient: DownloadClient,
    val hash: String,
    val title: String,
    val sizeBytes: Long,
    val remainingBytes: Long,
    val progress: Double,
    val downloadSpeed: Long,
    val uploadSpeed: Long,
    val status: DownloadItemStatus,
    val category: String?,
    val addedAt: Long?,
    val eta: Long?,
    val tags: List<String> = emptyList(),
) {
    /** Unique across clients, for list keys and selection. */
    val id: String get() = "${downloadClient.id}-$hash"
}
