package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The user a history row belongs to. */
@Serializable
data class TracearrUser(
    val id: String = "",
    val username: String = "",
    val thumbUrl: String? = null,
)
