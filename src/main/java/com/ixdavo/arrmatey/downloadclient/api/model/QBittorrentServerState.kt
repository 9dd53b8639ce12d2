package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The `server_state` part of qBittorrent's `sync/maindata`; every field may be missing. */
@Serializable
data class QBittorrentServerState(
    @SerialName("dl_info_speed") val downloadSpeed: Long? = null,
    @SerialName("up_info_speed") val uploadSpeed: Long? = null,
    @SerialName("free_space_on_disk") val freeSpaceOnDisk: Long? = null,
    @SerialName("connection_status") val connectionStatus: String? = null,
    @SerialName("dht_nodes") val dhtNodes: Long? = null,
    @SerialName("total_peer_connections") val totalPeerConnections: Long? = null,
    @SerialName("last_external_address_v4") val lastExternalAddressV4: String? = null,
    @SerialName("alltime_dl") val alltimeDl: Long? = null,
    @SerialName("alltime_ul") val alltimeUl: Long? = null,
)
