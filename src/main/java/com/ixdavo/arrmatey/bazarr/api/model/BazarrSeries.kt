package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series as Bazarr lists it, with its counts of episode files and of episodes missing subtitles. */
@Serializable
data class BazarrSeries(
    @SerialName("sonarrSeriesId") val serviceId: Long,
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
    val episodeFileCount: Int = 0,
    val ended: Boolean = false,
    val episodeMissingCount: Int = 0,
    val lastAired: String? = null,
    val seriesType: String? = null,
    val tvdbId: Long? = null,
)
