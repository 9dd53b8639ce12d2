/*
 * Serializable profile: id is required; name and profileType default to null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MetadataProfile(
    val id: Int,
    val name: String? = null,
    val profileType: Int? = null
)
