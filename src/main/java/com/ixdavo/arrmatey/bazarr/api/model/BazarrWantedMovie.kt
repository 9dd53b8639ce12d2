package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** A movie that misses subtitles in one or more of its profile's languages. */
@Serializable
data class BazarrWantedMovie(
    val radarrId: Long,
    val title: String = "",
    val sceneName: String? = null,
    val missingSubtitles: List<BazarrSubtitle> = emptyList(),
)
