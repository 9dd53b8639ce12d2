package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.Serializable

/**
 * Tautulli's history `data` payload: recordsFiltered, recordsTotal, draw, and
 * `data` (the rows, kept untyped).
 */
@Serializable
data class TautulliHistoryResponse(
    val recordsFiltered: Int? = null,
    val recordsTotal: Int? = null,
    val draw: Int? = null,
    val data: List<TautulliHistoryItem> = emptyList(),
)
