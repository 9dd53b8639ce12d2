package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The movie service's ratings: one votes/value pair per rating source. */
@Serializable
data class MovieRatings(
    val imdb: MovieRating? = null,
    val tmdb: MovieRating? = null,
    val metacritic: MovieRating? = null,
    val rottenTomatoes: MovieRating? = null,
    val trakt: MovieRating? = null,
) : ArrRatings
