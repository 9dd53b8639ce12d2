package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/** Page position of a paged list. */
@Serializable
data class TracearrPaginationMeta(
    val page: Int = 1,
    val pageSize: Int = 25,
    val total: Int = 0,
)
