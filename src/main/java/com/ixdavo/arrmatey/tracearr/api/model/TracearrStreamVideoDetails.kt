/*
 * Decodes a stream's video description from JSON; any key absent from it stays null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Framerate stays as text, unlike the numeric size and bitrate fields.
 */
@Serializable
data class TracearrStreamVideoDetails(
    val bitrate: Double? = null,
    val dynamicRange: String? = null,
    val framerate: String? = null,
    val height: Double? = null,
    val width: Double? = null,
    val profile: String? = null,
    val colorSpace: String? = null,
    val colorDepth: Double? = null,
)
