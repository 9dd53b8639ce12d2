package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** The audiobook service's download queue, unpaged. */
@Serializable
data class ListenarrQueueResponse(
    val items: List<QueueItem> = emptyList(),
)
