/*
 * Serializable lookup query, with language and region defaulting to null when omitted.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlinx.serialization.Serializable

@Serializable
data class LookupParams(
    val query: String,
    val language: String? = null,
    val region: String? = null
)
