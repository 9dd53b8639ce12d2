package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/**
 * A cast entry of a movie or series; like CrewMember, missing keys decode as zero or empty
 * strings.
 */
@Serializable
data class CastMember(
    val id: Long = 0,
    val castId: Long? = null,
    val character: String = "",
    val creditId: String = "",
    val gender: Int = 0,
    val name: String = "",
    val order: Int = 0,
    val profilePath: String? = null,
)
