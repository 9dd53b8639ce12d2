package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A series as Bazarr lists it, with its counts of episode files and of episodes missing subtitles. */
@Serializable
data class BazarrSeries(
    @SerialName("sonarrSeriesId") override val serviceId: Long,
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
    val episodeFileCount: Int = 0,
    val ended: Boolean = false,
    val episodeMissingCount: Int = 0,
    val lastAired: String? = null,
    val seriesType: String? = null,
    val tvdbId: Long? = null,
) : BazarrMedia
