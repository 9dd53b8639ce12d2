package com.ixdavo.arrmatey.downloadclient.model

/** Current transfer rates of one download client, in bytes per second. */
data class DownloadTransferInfo(
    val client: DownloadClient,
    val downloadSpeed: Long,
    val uploadSpeed: Long = 0L,
    val externalIpAddress: String? = null,
)
