package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlin.time.Instant

/** The user on a request, issue or comment (requested by, modified by, created by). */
@Serializable
data class RequestUser(
    val id: Long = 0,
    val email: String? = null,
    val username: String? = null,
    val displayName: String? = null,
    val avatar: String? = null,
    val createdAt: Instant? = null,
    val updatedAt: Instant? = null,
)
