/*
 * Serializable id-and-name pair; missing fields in decoded input fall back to zero and empty.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Keyword(
    val id: Long = 0,
    val name: String = "",
)
