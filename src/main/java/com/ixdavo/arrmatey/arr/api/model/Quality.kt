/*
 * Serializable quality record: id and name are required, while source, resolution and modifier
 * default to null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class Quality(
    val id: Int,
    val name: String,
    val source: String? = null,
    val resolution: Int? = null,
    val modifier: String? = null,
)
