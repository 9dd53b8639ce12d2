package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Seerr's `tv/{id}`; [mediaInfo] is Seerr's own record of the title, null when never requested. */
@Serializable
data class TvDetails(
    val id: Long = 0,
    val name: String? = null,
    val originalName: String? = null,
    val overview: String? = null,
    val tagline: String? = null,
    val status: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val firstAirDate: String? = null,
    val numberOfSeasons: Int? = null,
    val voteAverage: Double? = null,
    val seasons: List<Season> = emptyList(),
    val genres: List<JsonElement> = emptyList(),
    val relatedVideos: List<JsonElement> = emptyList(),
    val mediaInfo: RequestMedia? = null,
) : RequestMediaDetails
