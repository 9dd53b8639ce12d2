/*
 * Decodes a stream's audio description from JSON; any missing key is left null.
 */
package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TracearrStreamAudioDetails(
    val bitrate: Double? = null,
    val channels: Double? = null,
    val language: String? = null,
    val sampleRate: Int? = null,
)
