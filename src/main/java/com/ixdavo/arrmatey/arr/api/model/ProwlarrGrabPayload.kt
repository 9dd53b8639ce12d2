/*
 * Serializable pair of a guid string and an integer indexerId, both required.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProwlarrGrabPayload(
    val guid: String,
    val indexerId: Int
)
