package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A movie as Bazarr lists it, with its subtitles and the ones it misses. */
@Serializable
data class BazarrMovie(
    @SerialName("radarrId") val serviceId: Long,
    val audioLanguage: List<BazarrSubtitle> = emptyList(),
    val alternativeTitles: List<String> = emptyList(),
    val fanart: String? = null,
    val imdbId: String? = null,
    val monitored: Boolean = false,
    val overview: String? = null,
    val path: String? = null,
    val poster: String? = null,
    val profileId: Int? = null,
    val tags: List<String> = emptyList(),
    val title: String = "",
    val year: String? = null,
    val missingSubtitles: List<BazarrSubtitle> = emptyList(),
    val sceneName: String? = null,
    val subtitles: List<BazarrSubtitle> = emptyList(),
)
