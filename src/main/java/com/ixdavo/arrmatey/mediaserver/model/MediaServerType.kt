/*
 * Lists the supported media servers and gives each one a shown name, a localized string, a large
 * icon, a tab icon and a brand colour. Each property is an exhaustive when, so adding a constant
 * will not compile until all four have a branch for it.
 */
package com.ixdavo.arrmatey.mediaserver.model

import androidx.compose.ui.graphics.Color
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.emby
import com.ixdavo.arrmatey.shared.emby_tab
import com.ixdavo.arrmatey.shared.jellyfin
import com.ixdavo.arrmatey.shared.jellyfin_tab
import com.ixdavo.arrmatey.shared.plex
import com.ixdavo.arrmatey.shared.plex_tab
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/**
 * The media servers the app can browse. Stored by constant name in media_server_integrations, so
 * the names are part of the data.
 */
@Serializable
enum class MediaServerType(val displayName: String) {
    Plex("Plex"),
    Jellyfin("Jellyfin"),
    Emby("Emby");

    /**
     * The localized name, whereas displayName is a fixed string.
     */
    val resource: StringResource
        get() = when (this) {
            Plex -> MR.strings.plex
            Jellyfin -> MR.strings.jellyfin
            Emby -> MR.strings.emby
        }

    val icon: ImageResource
        get() = when (this) {
            Plex -> MR.images.plex
            Jellyfin -> MR.images.jellyfin
            Emby -> MR.images.emby
        }

    /**
     * A separate image for the tab bar, apart from icon.
     */
    val tabIcon: ImageResource
        get() = when (this) {
            Plex -> MR.images.plex_tab
            Jellyfin -> MR.images.jellyfin_tab
            Emby -> MR.images.emby_tab
        }

    /**
     * ARGB values, each fully opaque with the leading FF alpha.
     */
    val brandColor: Color
        get() = when (this) {
            Plex -> Color(0xFFE5A00D)
            Jellyfin -> Color(0xFFAA5CC3)
            Emby -> Color(0xFF52B54B)
        }
}
