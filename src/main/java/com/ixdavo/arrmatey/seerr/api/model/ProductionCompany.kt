/*
 * Serializable company record; every field has a default, so input lacking any key still decodes.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductionCompany(
    val id: Long = 0L,
    val logoPath: String? = null,
    val originCountry: String? = null,
    val name: String = "",
)
