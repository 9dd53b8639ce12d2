/*
 * Holds one playback session decoded from the API's JSON with kotlinx.serialization, where
 * @SerialName maps each snake_case key to a camelCase property. Fields whose wire form needs
 * conversion, such as media type, stream state, location, the decisions and the values that may
 * arrive as strings or numbers, go through their own serializers. The class also derives three
 * helpers from the raw values: a display name for the user, a progress fraction from 0 to 1, and a
 * flag that says whether the stream is transcoding.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key that is missing from the JSON decodes to null, or to an
 * empty list for guids. Numeric-looking values such as year, view offset, duration, bandwidth and
 * the bitrates stay as strings, and are parsed only where a helper needs them. For example,
 * progressFloat turns "42.5" into 0.425, clamps "150" to 1, and gives 0 for "abc" or null. In
 * isTranscoding, a session with a null overall decision, a null video decision and a Transcode
 * audio decision evaluates to true.
 */
@Serializable
data class TautulliSession(
    @SerialName("session_key") val sessionKey: String? = null,
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("rating_key") val ratingKey: String? = null,
    @SerialName("parent_rating_key") val parentRatingKey: String? = null,
    @SerialName("grandparent_rating_key") val grandparentRatingKey: String? = null,
    @SerialName("media_type") @Serializable(with = TautulliMediaTypeSerializer::class) val mediaType: TautulliMediaType? = null,
    val title: String? = null,
    @SerialName("parent_title") val parentTitle: String? = null,
    @SerialName("grandparent_title") val grandparentTitle: String? = null,
    @SerialName("full_title") val fullTitle: String? = null,
    val year: String? = null,
    @SerialName("friendly_name") val friendlyName: String? = null,
    val user: String? = null,
    @SerialName("user_id") val userId: Long? = null,
    @SerialName("user_thumb") val userThumb: String? = null,
    val thumb: String? = null,
    @SerialName("parent_thumb") val parentThumb: String? = null,
    @SerialName("grandparent_thumb") val grandparentThumb: String? = null,
    val art: String? = null,
    val player: String? = null,
    val device: String? = null,
    val platform: String? = null,
    @SerialName("platform_name") val platformName: String? = null,
    val product: String? = null,
    @SerialName("quality_profile") val qualityProfile: String? = null,
    val container: String? = null,
    @SerialName("stream_container") val streamContainer: String? = null,
    @SerialName("transcode_video_codec") val transcodeVideoCodec: String? = null,
    @SerialName("transcode_audio_codec") val transcodeAudioCodec: String? = null,
    @SerialName("video_full_resolution") val videoFullResolution: String? = null,
    @Serializable(with = TautulliStreamStateSerializer::class) val state: TautulliStreamState? = null,
    @SerialName("progress_percent") val progressPercent: String? = null,
    @SerialName("view_offset") val viewOffset: String? = null,
    val duration: String? = null,
    val bandwidth: String? = null,
    @SerialName("ip_address") val ipAddress: String? = null,
    @SerialName("ip_address_public") val ipAddressPublic: String? = null,
    @Serializable(with = TautulliStreamLocationSerializer::class) val location: TautulliStreamLocation? = null,
    @SerialName("transcode_decision") @Serializable(with = TautulliStreamDecisionSerializer::class) val transcodeDecision: TautulliStreamDecision? = null,
    @SerialName("stream_container_decision") @Serializable(with = TautulliStreamDecisionSerializer::class) val streamContainerDecision: TautulliStreamDecision? = null,
    @SerialName("video_decision") @Serializable(with = TautulliStreamDecisionSerializer::class) val videoDecision: TautulliStreamDecision? = null,
    @SerialName("audio_decision") @Serializable(with = TautulliStreamDecisionSerializer::class) val audioDecision: TautulliStreamDecision? = null,
    @SerialName("subtitle_decision") @Serializable(with = TautulliStreamDecisionSerializer::class) val subtitleDecision: TautulliStreamDecision? = null,
    @SerialName("video_codec") val videoCodec: String? = null,
    @SerialName("stream_video_codec") val streamVideoCodec: String? = null,
    @SerialName("video_resolution") val videoResolution: String? = null,
    @SerialName("stream_video_resolution") val streamVideoResolution: String? = null,
    @SerialName("stream_video_full_resolution") val streamVideoFullResolution: String? = null,
    @SerialName("video_bitrate") val videoBitrate: String? = null,
    @SerialName("stream_video_bitrate") val streamVideoBitrate: String? = null,
    @SerialName("audio_codec") val audioCodec: String? = null,
    @SerialName("stream_audio_codec") val streamAudioCodec: String? = null,
    @SerialName("audio_channels") val audioChannels: String? = null,
    @SerialName("stream_audio_channels") val streamAudioChannels: String? = null,
    @SerialName("audio_bitrate") val audioBitrate: String? = null,
    @SerialName("stream_audio_bitrate") val streamAudioBitrate: String? = null,
    @SerialName("transcode_speed") val transcodeSpeed: String? = null,
    @SerialName("transcode_hw_decoding") val transcodeHwDecoding: Int? = null,
    @SerialName("transcode_hw_encoding") val transcodeHwEncoding: Int? = null,
    val guid: String? = null,
    @SerialName("parent_guid") val parentGuid: String? = null,
    @SerialName("grandparent_guid") val grandparentGuid: String? = null,
    val guids: List<String> = emptyList(),
    // The API may send these as either strings or numbers
    @SerialName("media_index") @Serializable(with = NullableStringOrIntSerializer::class) val mediaIndex: String? = null,
    @SerialName("parent_media_index") @Serializable(with = NullableStringOrIntSerializer::class) val parentMediaIndex: String? = null,
    @SerialName("server_name") @Serializable(with = NullableStringOrIntSerializer::class) val serverName: String? = null,
    @SerialName("pms_name") @Serializable(with = NullableStringOrIntSerializer::class) val pmsName: String? = null,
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
