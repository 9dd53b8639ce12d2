/*
 * Serializable creator record; any field absent from the input decodes to zero, an empty string or
 * null.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Creator(
    val id: Long = 0,
    val name: String = "",
    val gender: Int = 0,
    val profilePath: String? = null,
)
