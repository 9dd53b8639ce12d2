package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Current version info reported by the Tracearr server. Every field is optional; a missing
 * field decodes to its declared default.
 */
@Serializable
data class TracearrCurrentVersion(
    val version: String? = null,
    val tag: String? = null,
    val commit: String? = null,
    val buildDate: String? = null,
    val isPrerelease: Boolean = false,
)
