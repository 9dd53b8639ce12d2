package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A Transmission RPC call: the method name and its arguments. */
@Serializable
data class TransmissionRpcRequest(
    val method: String,
    val arguments: JsonObject = JsonObject(emptyMap()),
)
