package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

/** Seerr's `person/{id}`. */
@Serializable
data class PersonDetails(
    val id: Long = 0,
    val name: String = "",
    val biography: String? = null,
    val birthday: String? = null,
    val deathday: String? = null,
    val placeOfBirth: String? = null,
    val profilePath: String? = null,
    val knownForDepartment: String? = null,
)
