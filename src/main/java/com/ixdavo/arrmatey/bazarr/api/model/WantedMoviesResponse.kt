package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** A page of wanted movies; total counts them all. */
@Serializable
data class WantedMoviesResponse(
    val data: List<BazarrWantedMovie> = emptyList(),
    val total: Int = 0,
)
