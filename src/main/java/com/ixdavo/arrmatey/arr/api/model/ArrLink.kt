/*
 * Serializable pair of a link URL and its display name.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ArrLink(
    val url: String,
    val name: String
)
