package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable or has a default, so a payload that omits any key still decodes. Numeric
 * values such as progressPercent, duration and bitrates stay strings and are parsed where they are
 * used.
 */
@Serializable
data class TautulliSession(
    val sessionKey: String? = null,
    val sessionId: String? = null,
    val ratingKey: String? = null,
    val parentRatingKey: String? = null,
    val grandparentRatingKey: String? = null,
    val mediaType: TautulliMediaType? = null,
    val title: String? = null,
    val parentTitle: String? = null,
    val grandparentTitle: String? = null,
    val fullTitle: String? = null,
    val year: String? = null,
    val friendlyName: String? = null,
    val user: String? = null,
    val userId: Long? = null,
    val userThumb: String? = null,
    val thumb: String? = null,
    val parentThumb: String? = null,
    val grandparentThumb: String? = null,
    val art: String? = null,
    val player: String? = null,
    val device: String? = null,
    val platform: String? = null,
    val platformName: String? = null,
    val product: String? = null,
    val qualityProfile: String? = null,
    val container: String? = null,
    val streamContainer: String? = null,
    val transcodeVideoCodec: String? = null,
    val transcodeAudioCodec: String? = null,
    val videoFullResolution: String? = null,
    val state: TautulliStreamState? = null,
    val progressPercent: String? = null,
    val viewOffset: String? = null,
    val duration: String? = null,
    val bandwidth: String? = null,
    val ipAddress: String? = null,
    val ipAddressPublic: String? = null,
    val location: TautulliStreamLocation? = null,
    val transcodeDecision: TautulliStreamDecision? = null,
    val streamContainerDecision: TautulliStreamDecision? = null,
    val videoDecision: TautulliStreamDecision? = null,
    val audioDecision: TautulliStreamDecision? = null,
    val subtitleDecision: TautulliStreamDecision? = null,
    val videoCodec: String? = null,
    val streamVideoCodec: String? = null,
    val videoResolution: String? = null,
    val streamVideoResolution: String? = null,
    val streamVideoFullResolution: String? = null,
    val videoBitrate: String? = null,
    val streamVideoBitrate: String? = null,
    val audioCodec: String? = null,
    val streamAudioCodec: String? = null,
    val audioChannels: String? = null,
    val streamAudioChannels: String? = null,
    val audioBitrate: String? = null,
    val streamAudioBitrate: String? = null,
    val transcodeSpeed: String? = null,
    val transcodeHwDecoding: Int? = null,
    val transcodeHwEncoding: Int? = null,
    val guid: String? = null,
    val parentGuid: String? = null,
    val grandparentGuid: String? = null,
    val guids: List<String> = emptyList(),
    val mediaIndex: String? = null,
    val parentMediaIndex: String? = null,
    val serverName: String? = null,
    val pmsName: String? = null,
) {
    // Prefers friendlyName, then user, skipping values that are null or blank, so a blank
    // friendlyName falls through to user. Never returns an empty string; "Unknown" is the final
    // fallback.
    fun getEffectiveUser(): String = friendlyName?.takeIf { it.isNotBlank() } ?: user?.takeIf { it.isNotBlank() } ?: "Unknown"

    // Progress percentage as a fraction clamped to 0..1; 0 when missing or unparsable.
    val progressFloat: Float get() = progressPercent?.toFloatOrNull()?.div(100f)?.coerceIn(0f, 1f) ?: 0f

    // True if the overall, video or audio decision is Transcode, so an audio-only transcode with
    // direct-played video still counts. Subtitle and container decisions are ignored, and a null
    // decision never counts as transcoding.
    val isTranscoding: Boolean get() = transcodeDecision == TautulliStreamDecision.Transcode ||
        videoDecision == TautulliStreamDecision.Transcode ||
        audioDecision == TautulliStreamDecision.Transcode
}
