/*
 * Serializable provider record; every field has a default, used when its key is absent.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Provider(
    val displayPriority: Int = 0,
    val logoPath: String = "",
    val id: Long = 0,
    val name: String = "",
)
