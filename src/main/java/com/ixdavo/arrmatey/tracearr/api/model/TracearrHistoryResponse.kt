/*
 * Serializable history page pairing the decoded entries with optional cursor metadata; missing
 * fields default to empty and null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrHistoryResponse(
    val data: List<TracearrHistoryItem> = emptyList(),
    val meta: TracearrCursorMeta? = null,
)
