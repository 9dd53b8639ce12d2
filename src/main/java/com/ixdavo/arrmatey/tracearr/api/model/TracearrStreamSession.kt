package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so partial sessions decode. Numbers are Double, accepting
 * fractional JSON values; device and platform share one type.
 */
@Serializable
data class TracearrStreamSession(
    val user: TracearrStreamUser? = null,
    val mediaType: String? = null,
    val currentScreen: String? = null,
    val resolution: Double? = null,
    val bandwidth: Double? = null,
    val progressMs: Double? = null,
    val totalDurationMs: Double? = null,
    val thumbPath: String? = null,
    val mediaTitle: String? = null,
    val state: String? = null,
    val year: Double? = null,
    val showTitle: String? = null,
    val seasonEpisode: String? = null,
    val device: TracearrStreamDevice? = null,
    val platform: TracearrStreamDevice? = null,
    val media: TracearrStreamMedia? = null,
    val video: TracearrStreamVideoDetails? = null,
    val audio: TracearrStreamAudioDetails? = null,
)
