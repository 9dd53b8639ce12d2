/*
 * Decodes a movie's combined ratings; a source that is missing stays null.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** Seerr's `movie/{id}/ratingscombined`: Rotten Tomatoes and IMDb ratings. */
@Serializable
data class CombinedRatings(
    val rt: RottenTomatoesRating? = null,
    val imdb: ImdbRating? = null,
)

/**
 * IMDb's score comes as a Double, where RottenTomatoesRating uses Int.
 */
@Serializable
data class ImdbRating(
    val title: String? = null,
    val url: String? = null,
    val criticsScore: Double? = null,
)
