/*
 * Deserializes a history reply: optional error text plus result entries kept as unparsed JSON
 * elements.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class KapowarrHistoryResponse(
    val error: String? = null,
    val result: List<JsonElement>? = emptyList()
)
