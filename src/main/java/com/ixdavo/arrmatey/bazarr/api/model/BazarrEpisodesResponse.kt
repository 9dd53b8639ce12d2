/*
 * Holds the episode list Bazarr returns under data, empty when absent.
 */
package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BazarrEpisodesResponse(
    val data: List<BazarrEpisode> = emptyList(),
)
