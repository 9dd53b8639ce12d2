package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** A rule violation raised for a user. */
@Serializable
data class TracearrViolation(
    val id: String,
    val severity: String? = null,
    val user: TracearrUser? = null,
    val rule: TracearrViolationRule? = null,
    val createdAt: String? = null,
    val acknowledged: Boolean = false,
)
