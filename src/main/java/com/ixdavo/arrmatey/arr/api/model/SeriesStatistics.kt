package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Sonarr's statistics of a series or season. */
@Serializable
data class SeriesStatistics(
    val seasonCount: Int = 0,
    val episodeFileCount: Int = 0,
    val episodeCount: Int = 0,
    val totalEpisodeCount: Int = 0,
    override val sizeOnDisk: Long = 0,
    val percentOfEpisodes: Double = 0.0,
    val releaseGroups: List<String> = emptyList(),
) : ArrStatistics
