package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** An episode that misses subtitles in one or more of its profile's languages. */
@Serializable
data class BazarrWantedEpisode(
    val sonarrSeriesId: Long,
    val sonarrEpisodeId: Long,
    val seriesTitle: String = "",
    val episodeTitle: String = "",
    val episodeNumber: String? = null,
    val sceneName: String? = null,
    val missingSubtitles: List<BazarrSubtitle> = emptyList(),
)
