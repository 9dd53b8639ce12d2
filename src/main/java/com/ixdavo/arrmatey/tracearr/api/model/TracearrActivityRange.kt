package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * An activity time window.
 */
@Serializable
data class TracearrActivityRange(
    val start: String? = null,
    val end: String? = null,
)
