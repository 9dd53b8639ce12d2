package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** An episode of a series as Bazarr lists it, with its subtitles and the ones it misses. */
@Serializable
data class BazarrEpisode(
    val sonarrSeriesId: Long,
    val sonarrEpisodeId: Long,
    val title: String = "",
    val season: Int = 0,
    val episode: Int = 0,
    val monitored: Boolean = false,
    val path: String? = null,
    val sceneName: String? = null,
    val audioLanguage: List<BazarrSubtitle> = emptyList(),
    val subtitles: List<BazarrSubtitle> = emptyList(),
    val missingSubtitles: List<BazarrSubtitle> = emptyList(),
)
