package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The media server a history row was played on. */
@Serializable
data class TracearrServerRef(
    val id: String = "",
    val name: String = "",
    val type: TracearrServerType? = null,
)
