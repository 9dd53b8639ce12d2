package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** Bazarr's series list, wrapped with its total. */
@Serializable
data class BazarrSeriesResponse(
    val data: List<BazarrSeries>,
    val total: Int = 0,
)
