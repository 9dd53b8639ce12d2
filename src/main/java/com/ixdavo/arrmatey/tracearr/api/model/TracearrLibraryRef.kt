package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The library of a history row. */
@Serializable
data class TracearrLibraryRef(
    val id: String? = null,
    val name: String? = null,
)
