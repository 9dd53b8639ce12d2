/*
 * Serializable per-genre play count; missing fields decode as a null genre and zero plays.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrGenreStat(
    val genre: String? = null,
    val plays: Long = 0L,
)
