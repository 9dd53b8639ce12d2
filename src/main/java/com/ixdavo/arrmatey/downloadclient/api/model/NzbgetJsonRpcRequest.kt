/*
 * Serializable call envelope holding a method name, typed params, and an id that defaults to 1.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NzbgetJsonRpcRequest<T>(
    val method: String,
    val params: T,
    val id: Int = 1,
)
