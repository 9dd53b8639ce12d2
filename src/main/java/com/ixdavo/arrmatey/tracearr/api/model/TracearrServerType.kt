package com.ixdavo.arrmatey.tracearr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.emby
import com.ixdavo.arrmatey.shared.jellyfin
import com.ixdavo.arrmatey.shared.plex
import dev.icerock.moko.resources.ImageResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kind of media server a Tracearr server entry watches; Tracearr writes it in lower case. */
@Serializable
enum class TracearrServerType(val displayName: String) {
    @SerialName("plex") Plex("Plex"),
    @SerialName("jellyfin") Jellyfin("Jellyfin"),
    @SerialName("emby") Emby("Emby");

    /** The server's logo, as the media servers' own type shows it. */
    fun icon(): ImageResource = when (this) {
        Plex -> MR.images.plex
        Jellyfin -> MR.images.jellyfin
        Emby -> MR.images.emby
    }
}
