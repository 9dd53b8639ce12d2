package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The containers of a stream's source file and of what the player receives. */
@Serializable
data class TracearrTranscodeInfo(
    val sourceContainer: String? = null,
    val streamContainer: String? = null,
)
