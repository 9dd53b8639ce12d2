package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A season of a TV title (`tv/{id}/season/{n}`); episodes are kept as sent. */
@Serializable
data class Season(
    val id: Long = 0,
    val seasonNumber: Int = 0,
    val name: String? = null,
    val overview: String? = null,
    val posterPath: String? = null,
    val airDate: String? = null,
    val episodeCount: Int? = null,
    val episodes: List<JsonElement> = emptyList(),
)
