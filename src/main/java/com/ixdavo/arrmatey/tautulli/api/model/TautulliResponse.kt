/*
 * Generic envelope pairing a result string with an optional message and payload of type T.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TautulliResponse<T>(
    val result: String,
    val message: String? = null,
    val data: T? = null,
)
