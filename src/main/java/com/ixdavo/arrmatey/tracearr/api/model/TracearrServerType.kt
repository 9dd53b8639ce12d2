package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of media server a Tracearr server entry watches; Tracearr writes it in lower case. */
@Serializable
enum class TracearrServerType {
    @SerialName("plex") Plex,
    @SerialName("jellyfin") Jellyfin,
    @SerialName("emby") Emby,
}
