package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** A page of wanted episodes; total counts them all. */
@Serializable
data class WantedEpisodesResponse(
    val data: List<BazarrWantedEpisode> = emptyList(),
    val total: Int = 0,
)
