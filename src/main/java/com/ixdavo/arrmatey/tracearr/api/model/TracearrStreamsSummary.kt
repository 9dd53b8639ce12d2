package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** Counts over the live streams. */
@Serializable
data class TracearrStreamsSummary(
    val total: Int = 0,
    val transcodes: Int = 0,
    val directStreams: Int = 0,
    val directPlays: Int = 0,
)
