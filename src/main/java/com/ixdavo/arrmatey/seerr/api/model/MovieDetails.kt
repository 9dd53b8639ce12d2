package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Seerr's `movie/{id}`; [mediaInfo] is Seerr's own record of the title, null when never requested. */
@Serializable
data class MovieDetails(
    val id: Long = 0,
    val title: String? = null,
    val originalTitle: String? = null,
    val overview: String? = null,
    val tagline: String? = null,
    val status: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val releaseDate: LocalDate? = null,
    val runtime: Int? = null,
    val voteAverage: Double? = null,
    val imdbId: String? = null,
    val genres: List<JsonElement> = emptyList(),
    val relatedVideos: List<JsonElement> = emptyList(),
    val mediaInfo: RequestMedia? = null,
) : RequestMediaDetails
