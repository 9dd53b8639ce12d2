package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The volumes the comic service's search finds. */
@Serializable
data class KapowarrSearchResponse(
    val error: String? = null,
    val result: List<ComicVolume>? = emptyList(),
)
