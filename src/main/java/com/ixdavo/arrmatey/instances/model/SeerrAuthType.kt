package com.ixdavo.arrmatey.instances.model

import kotlinx.serialization.Serializable

/** How a Seerr instance signs in; the settings screen labels the constants by ordinal. */
@Serializable
enum class SeerrAuthType {
    ApiKey,
    Local,
    Plex,
    Jellyfin,
    QuickConnect,
}
