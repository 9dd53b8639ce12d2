/*
 * Serializable country entry; absent keys decode as empty strings.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductionCountry(
    val iso_3166_1: String = "",
    val name: String = "",
)
