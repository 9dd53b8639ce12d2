package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * A play count for a single media server.
 */
@Serializable
data class TracearrActivityPlay(
    val date: String? = null,
    val serverId: String? = null,
    @SerialName("server_name") @JsonNames("serverName", "server_name") val serverName: String? = null,
    @SerialName("server_type") @JsonNames("serverType", "server_type") val serverType: TracearrServerType? = null,
    val count: Int = 0,
)
