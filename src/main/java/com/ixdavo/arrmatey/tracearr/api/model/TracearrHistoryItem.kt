/*
 * Serializable record of one history entry, holding its titles, media type, state, device and
 * location details, timing as strings, and nested user, server and library references.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON without a key still decodes, giving empty strings, nulls or
 * default-built nested objects instead of failing.
 */
@Serializable
data class TracearrHistoryItem(
    val id: String = "",
    val primaryTitle: String = "",
    val secondaryTitle: String? = null,
    val serverUserId: String = "",
    val mediaType: String = "",
    val state: String = "",
    val platform: String? = null,
    val product: String? = null,
    val device: String? = null,
    val player: String? = null,
    val ipAddress: String? = null,
    val geoCity: String? = null,
    val geoCountry: String? = null,
    val durationMs: Long? = null,
    val startedAt: String = "",
    val stoppedAt: String? = null,
    val user: TracearrUser = TracearrUser(),
    val server: TracearrServerRef = TracearrServerRef(),
    val library: TracearrLibraryRef = TracearrLibraryRef(),
    val mediaTitle: String? = null,
    val year: Int? = null,
)
