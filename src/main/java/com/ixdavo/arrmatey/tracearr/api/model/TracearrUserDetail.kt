package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** A user of the watched servers. */
@Serializable
data class TracearrUserDetail(
    val id: String = "",
    val username: String = "",
    val thumbUrl: String? = null,
    val role: String? = null,
    val trustScore: Int? = null,
    val createdAt: String? = null,
)
