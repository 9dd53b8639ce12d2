/*
 * Decodes the streams reply; absent data becomes an empty list, absent summary null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrStreamsResponse(
    val data: List<TracearrStreamSession> = emptyList(),
    val summary: TracearrStreamsSummary? = null,
)
