package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** A release the indexer service's search found; guid and indexerId grab it. */
@Serializable
data class ProwlarrSearchResult(
    val guid: String,
    val indexerId: Int,
    val indexer: String? = null,
    val title: String = "",
    val size: Long = 0L,
    val seeders: Int? = null,
    val leechers: Int? = null,
    val protocol: ReleaseProtocol = ReleaseProtocol.Unknown,
    val publishDate: Instant? = null,
) {
    /** The release name the result list shows. */
    val name: String get() = title
}

