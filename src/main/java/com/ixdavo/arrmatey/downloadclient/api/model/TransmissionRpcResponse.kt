/*
 * Generic serializable envelope pairing a result string with nullable, typed arguments.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TransmissionRpcResponse<T>(
    val result: String = "",
    val arguments: T? = null,
)
