package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Radarr's statistics of a movie. */
@Serializable
data class MovieStatistics(
    val movieFileCount: Int = 0,
    override val sizeOnDisk: Long = 0,
    val releaseGroups: List<String> = emptyList(),
) : ArrStatistics
