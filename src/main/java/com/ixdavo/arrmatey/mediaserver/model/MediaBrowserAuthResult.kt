/*
 * Decodes a sign-in answer into two classes with the user nested in the result; only ServerId may
 * be missing and then decodes as null.
 */
package com.ixdavo.arrmatey.mediaserver.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Jellyfin or Emby sign-in answer (`Users/AuthenticateByName`, `Users/AuthenticateWithQuickConnect`). */
@Serializable
data class MediaBrowserAuthResult(
    @SerialName("User") val user: MediaBrowserAuthUser,
    @SerialName("AccessToken") val accessToken: String,
    @SerialName("ServerId") val serverId: String? = null,
)

/**
 * Both fields are required, so a user object without Id or Name fails decoding.
 */
@Serializable
data class MediaBrowserAuthUser(
    @SerialName("Id") val id: String,
    @SerialName("Name") val name: String,
)
