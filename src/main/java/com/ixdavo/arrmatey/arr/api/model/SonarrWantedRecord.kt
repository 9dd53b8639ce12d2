package com.ixdavo.arrmatey.arr.api.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/** An episode on a wanted page of the series service, with its series when asked for. */
@Serializable
data class SonarrWantedRecord(
    val id: Long,
    val seriesId: Long? = null,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val title: String? = null,
    val airDate: LocalDate? = null,
    val monitored: Boolean = false,
    val runtime: Int? = null,
    val overview: String? = null,
    val images: List<ArrImage> = emptyList(),
    val tvdbId: Long? = null,
    val series: ArrSeries? = null,
)
