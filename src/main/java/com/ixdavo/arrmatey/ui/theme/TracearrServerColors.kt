package com.ixdavo.arrmatey.ui.theme

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType

/** The accent of a play's media server: Plex's, Jellyfin's or Emby's, else Tracearr's own. */
fun getTracearrServerColor(serverType: TracearrServerType?, serverName: String?): Color = when (serverType) {
    TracearrServerType.Plex -> PlexColor
    TracearrServerType.Jellyfin -> ArrPurple
    TracearrServerType.Emby -> ArrGreen
    null -> TracearrBlue
}
