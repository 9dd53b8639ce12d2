package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** One title of a person's combined credits; [mediaType] is "movie" or "tv". */
@Serializable
data class MediaResult(
    val id: Long = 0,
    val mediaType: String? = null,
    val title: String? = null,
    val name: String? = null,
    val overview: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val releaseDate: String? = null,
    val firstAirDate: String? = null,
    val voteAverage: Double? = null,
    val character: String? = null,
    val job: String? = null,
)
