package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** qBittorrent's `transfer/info`: current rates in bytes per second. */
@Serializable
data class QBittorrentTransferInfoResponse(
    @SerialName("dl_info_speed") val downloadSpeed: Long = 0L,
    @SerialName("up_info_speed") val uploadSpeed: Long = 0L,
)
