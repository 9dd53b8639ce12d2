package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Lidarr's statistics of an artist or album. */
@Serializable
data class ArtistStatistics(
    val albumCount: Int = 0,
    val trackFileCount: Int = 0,
    val trackCount: Int = 0,
    val totalTrackCount: Int = 0,
    override val sizeOnDisk: Long = 0,
    val percentOfTracks: Double = 0.0,
) : ArrStatistics
