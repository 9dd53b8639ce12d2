package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** An episode of a season as the request service describes it. */
@Serializable
data class SeerrEpisode(
    val episodeNumber: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val stillPath: String? = null,
    val airDate: String? = null,
)
