package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** An indexer the indexer service manages. */
@Serializable
data class ProwlarrIndexer(
    val id: Int,
    val name: String? = null,
    val enable: Boolean = true,
    val protocol: ReleaseProtocol = ReleaseProtocol.Unknown,
    val priority: Int = 25,
    val added: Instant? = null,
    val privacy: String? = null,
)
