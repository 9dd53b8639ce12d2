package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** One release of a Lidarr album: its title, mediums, tracks, countries and format. */
@Serializable
data class AlbumRelease(
    val title: String? = null,
    val mediumCount: Int = 0,
    val trackCount: Int = 0,
    val country: List<String> = emptyList(),
    val format: String? = null,
)
