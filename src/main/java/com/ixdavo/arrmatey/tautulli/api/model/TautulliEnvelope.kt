/*
 * Wraps Tautulli's top-level `response` object so kotlinx.serialization can decode any payload
 * type `T`.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class TautulliEnvelope<T>(
    val response: TautulliResponse<T>,
)
