package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** The users who watched one media item. */
@Serializable
data class TracearrMediaWatchers(
    val data: List<TracearrUser> = emptyList(),
)
