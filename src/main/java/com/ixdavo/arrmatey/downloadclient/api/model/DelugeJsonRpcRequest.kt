/*
 * Carries one JSON-RPC call: a method name, positional JSON params (empty by default) and an
 * integer id.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DelugeJsonRpcRequest(
    val method: String,
    val params: List<JsonElement> = emptyList(),
    val id: Int,
)
