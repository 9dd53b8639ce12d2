package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** One page of users. */
@Serializable
data class TracearrUsersResponse(
    val data: List<TracearrUserDetail> = emptyList(),
    val meta: TracearrCursorMeta? = null,
)
