package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** Seerr's sign-in with the Jellyfin server's user name and password. */
@Serializable
data class JellyfinAuthBody(
    val username: String,
    val password: String,
)
