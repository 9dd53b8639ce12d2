package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** Rotten Tomatoes scores of a title, as Seerr gives them. */
@Serializable
data class RottenTomatoesRating(
    val title: String? = null,
    val year: Int? = null,
    val url: String? = null,
    val criticsRating: String? = null,
    val criticsScore: Int? = null,
    val audienceRating: String? = null,
    val audienceScore: Int? = null,
)
