/*
 * Serializable person credits: cast and crew default to empty lists, while id is required.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class PersonCredits(
    val cast: List<MediaResult> = emptyList(),
    val crew: List<MediaResult> = emptyList(),
    val id: Long,
)
