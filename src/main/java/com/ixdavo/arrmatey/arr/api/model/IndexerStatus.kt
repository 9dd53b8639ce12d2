package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.serialization.Serializable

/** The failure state of an indexer the indexer service has disabled for a while. */
@Serializable
data class IndexerStatus(
    val id: Int = 0,
    val indexerId: Int,
    val disabledTill: Instant? = null,
    val mostRecentFailure: Instant? = null,
    val initialFailure: Instant? = null,
)
