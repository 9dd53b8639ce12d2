/*
 * Serializable wrapper that pairs a list of Bazarr movies with an integer total.
 */
package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BazarrMoviesResponse(
    val data: List<BazarrMovie>,
    val total: Int,
)
