/*
 * Serializable holder for an indexer message's text and type, both null when absent.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProwlarrIndexerMessage(
    val message: String? = null,
    val type: IndexerMessageType? = null,
)
