package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The audiobook service's history. */
@Serializable
data class ListenarrHistoryResponse(
    val history: List<ListenarrHistoryItem> = emptyList(),
)
