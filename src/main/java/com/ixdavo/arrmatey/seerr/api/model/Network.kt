/*
 * Serializable network record; defaults fill missing keys, and the two-argument constructor leaves
 * logo path and origin country null.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Network(
    val id: Long = 0L,
    val logoPath: String? = null,
    val originCountry: String? = null,
    val name: String = "",
) {
    constructor(id: Long, name: String) : this(id, null, null, name)
}
