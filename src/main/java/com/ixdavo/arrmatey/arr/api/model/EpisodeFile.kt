package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** An episode's file on disk, sent with the episode when Sonarr is asked to include it. */
@Serializable
data class EpisodeFile(
    val id: Long = 0,
    val size: Long = 0,
    val quality: QualityInfo? = null,
)
