package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.Serializable

/**
 * The media servers the app can browse. Stored by constant name in media_server_integrations, so
 * the names are part of the data.
 */
@Serializable
enum class MediaServerType(val displayName: String) {
    Plex("Plex"),
    Jellyfin("Jellyfin"),
    Emby("Emby"),
}
