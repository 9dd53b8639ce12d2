/*
 * Holds one server entry decoded from JSON, with every field optional or defaulted so that partial
 * payloads still decode.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class TracearrServer(
    @SerialName("server_id")
    @JsonNames("id", "server_id")
    val serverId: String? = null,
    @SerialName("server_name")
    @JsonNames("name", "server_name")
    val serverName: String? = null,
    val status: String? = null,
    val reason: String? = null,
    @SerialName("server_type")
    @JsonNames("type", "server_type")
    val serverType: TracearrServerType? = null,
    val historical: Boolean = false,
    @SerialName("active_streams")
    val activeStreams: Int? = null,
    val version: String? = null
)
