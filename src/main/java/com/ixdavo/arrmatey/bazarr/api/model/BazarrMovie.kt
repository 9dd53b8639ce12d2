package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A movie as Bazarr lists it, with its subtitles and the ones it misses. */
@Serializable
data class BazarrMovie(
    @SerialName("radarrId") override val serviceId: Long,
    val audioLanguage: List<BazarrSubtitle> = emptyList(),
    val alternativeTitles: List<String> = emptyList(),
    override val fanart: String? = null,
    val imdbId: String? = null,
    val monitored: Boolean = false,
    override val overview: String? = null,
    val path: String? = null,
    override val poster: String? = null,
    val profileId: Int? = null,
    val tags: List<String> = emptyList(),
    override val title: String = "",
    val year: String? = null,
    val missingSubtitles: List<BazarrSubtitle> = emptyList(),
    val sceneName: String? = null,
    val subtitles: List<BazarrSubtitle> = emptyList(),
) : BazarrMedia
