/*
 * Decoded JSON-RPC reply: any field may be absent, the result is typed T, and the error stays raw
 * JSON.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DelugeJsonRpcResponse<T>(
    val id: Int? = null,
    val result: T? = null,
    val error: JsonElement? = null,
)
