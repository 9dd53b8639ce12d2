/*
 * Serializable reply envelope whose fields all default to null, so absent keys decode without
 * failing.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NzbgetJsonRpcResponse<T>(
    val version: String? = null,
    val id: Int? = null,
    val result: T? = null,
    val error: NzbgetError? = null,
)
