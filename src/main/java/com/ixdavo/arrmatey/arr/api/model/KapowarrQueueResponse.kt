/*
 * Deserializes a queue reply in the same shape; an absent result decodes to an empty list, but an
 * explicit JSON null stays null.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class KapowarrQueueResponse(
    val error: String? = null,
    val result: List<JsonElement>? = emptyList()
)
