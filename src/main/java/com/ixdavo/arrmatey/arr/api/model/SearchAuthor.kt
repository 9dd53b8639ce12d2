/*
 * Serializable author search result where only name is required; updatedAt is read and written
 * with ListenarrInstantSerializer.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.arr.api.client.ListenarrInstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SearchAuthor(
    val asin: String? = null,
    val name: String,
    val region: String? = null,
    val regions: List<String> = emptyList(),
    @Serializable(with = ListenarrInstantSerializer::class)
    val updatedAt: Instant? = null,
) {
    /**
     * Builds an author from its name only, with every other field defaulted.
     */
    constructor(name: String) : this(asin = null, name = name)
}
