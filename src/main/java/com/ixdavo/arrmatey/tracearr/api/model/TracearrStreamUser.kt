package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The user watching a live stream. */
@Serializable
data class TracearrStreamUser(
    val id: String? = null,
    val username: String? = null,
    val thumbUrl: String? = null,
    val userId: String? = null,
)
