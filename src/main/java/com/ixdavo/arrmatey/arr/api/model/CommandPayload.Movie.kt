/*
 * Carries the movie ids to search and passes "MoviesSearch" to CommandPayload, a string that
 * differs from the class name Movie.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixdavo.arrmatey.arr.api.model.CommandPayload.Movie")
data class Movie(
    val movieIds: List<Int>,
) : CommandPayload("MoviesSearch")
