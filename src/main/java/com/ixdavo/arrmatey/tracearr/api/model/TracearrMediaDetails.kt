package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** One media item as Tracearr knows it. */
@Serializable
data class TracearrMediaDetails(
    val id: String = "",
    val title: String = "",
    val mediaType: String? = null,
    val year: Int? = null,
    val thumbPath: String? = null,
)
