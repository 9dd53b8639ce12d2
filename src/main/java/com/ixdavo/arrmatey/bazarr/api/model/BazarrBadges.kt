package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

/** Bazarr's counters: episodes and movies missing subtitles, providers throttled, health issues. */
@Serializable
data class BazarrBadges(
    val episodes: Int = 0,
    val movies: Int = 0,
    val providers: Int = 0,
    val status: Int = 0,
    val announcements: Int = 0,
)
