package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** A stream's device or platform. */
@Serializable
data class TracearrStreamDevice(
    val id: String? = null,
    val name: String? = null,
)
