package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The item a live stream plays. */
@Serializable
data class TracearrStreamMedia(
    val title: String? = null,
    val type: String? = null,
    val year: Int? = null,
    val thumbPath: String? = null,
)
