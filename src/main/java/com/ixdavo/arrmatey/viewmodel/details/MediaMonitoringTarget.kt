/*
 * Holds what identifies a movie or TV title, and optionally one episode, by ids, title and year.
 */
package com.ixdavo.arrmatey.viewmodel.details

data class MediaMonitoringTarget(
    val ref: String?,
    val title: String?,
    val year: Int? = null,
    val isMovie: Boolean,
    val isTv: Boolean,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val episodeTitle: String? = null,
    val tmdbId: Long? = null,
    val tvdbId: Long?,
)
