/*
 * A quality profile as decoded from JSON: its id and display name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QualityProfile(
    val id: Int,
    val name: String,
)
