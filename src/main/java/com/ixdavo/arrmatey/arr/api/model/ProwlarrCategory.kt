/*
 * Serializable category with a required integer id; name becomes null when absent.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProwlarrCategory(
    val id: Int,
    val name: String? = null
)
