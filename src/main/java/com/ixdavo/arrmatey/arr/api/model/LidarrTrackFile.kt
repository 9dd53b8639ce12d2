package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A track's file on disk, as the music service lists it. */
@Serializable
data class LidarrTrackFile(
    val id: Long,
    val artistId: Long? = null,
    val albumId: Long? = null,
    val path: String? = null,
    val size: Long = 0,
    val dateAdded: Instant? = null,
    val quality: QualityInfo? = null,
    val mediaInfo: LidarrMediaInfo? = null,
)

/** The audio properties the music service read from a track file. */
@Serializable
data class LidarrMediaInfo(
    val audioCodec: String? = null,
    val audioChannels: Double? = null,
    val audioBitrate: String? = null,
    val audioSampleRate: String? = null,
    val audioBits: String? = null,
)
