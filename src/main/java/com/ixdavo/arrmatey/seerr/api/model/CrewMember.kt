/*
 * Serializable crew credit carrying a job and department; every field has a default, so absent
 * keys decode to zero, empty or null.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class CrewMember(
    val id: Long = 0,
    val creditId: String = "",
    val gender: Int = 0,
    val name: String = "",
    val job: String = "",
    val department: String = "",
    val profilePath: String? = null,
)
