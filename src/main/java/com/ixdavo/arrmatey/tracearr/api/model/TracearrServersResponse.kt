package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The media servers Tracearr watches. */
@Serializable
data class TracearrServersResponse(
    val data: List<TracearrServer> = emptyList(),
)
