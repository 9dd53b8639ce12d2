package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A Lidarr track; duration is in milliseconds. */
@Serializable
data class LidarrTrack(
    val id: Long = 0,
    val artistId: Long = 0,
    val albumId: Long = 0,
    val trackFileId: Long = 0,
    val trackNumber: String? = null,
    val absoluteTrackNumber: Int = 0,
    val title: String? = null,
    val duration: Int = 0,
    val hasFile: Boolean = false,
    val trackFile: LidarrTrackFile? = null,
)
