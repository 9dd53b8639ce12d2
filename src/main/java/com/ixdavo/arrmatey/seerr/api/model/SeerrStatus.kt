/*
 * Serializable status record where every field has a default, so absent keys decode to null, false
 * or zero.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SeerrStatus(
    val version: String? = null,
    val commitTag: String? = null,
    val updateAvailable: Boolean = false,
    val commitsBehind: Int = 0,
)
