package com.ixdavo.arrmatey.tracearr.api.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so partial sessions decode. Numbers are Double, accepting
 * fractional JSON values; device, platform and product are the names the player reports.
 */
@Serializable
data class TracearrStreamSession(
    val id: String? = null,
    val user: TracearrStreamUser? = null,
    val mediaType: TracearrMediaType? = null,
    val currentScreen: String? = null,
    val resolution: String? = null,
    val bandwidth: Double? = null,
    val progressMs: Double? = null,
    val totalDurationMs: Double? = null,
    val thumbPath: String? = null,
    val mediaTitle: String? = null,
    val state: String? = null,
    val year: Double? = null,
    val showTitle: String? = null,
    val seasonEpisode: String? = null,
    val device: String? = null,
    val platform: String? = null,
    val media: TracearrStreamMedia? = null,
    val video: TracearrStreamVideoDetails? = null,
    val audio: TracearrStreamAudioDetails? = null,
    val server: TracearrServerRef? = null,
    val userId: String? = null,
    val serverUserId: String? = null,
    val username: String? = null,
    val grandparentTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val artistName: String? = null,
    val albumName: String? = null,
    val posterUrl: String? = null,
    val product: String? = null,
    val player: String? = null,
    val playerName: String? = null,
    val deviceId: String? = null,
    val ipAddress: String? = null,
    val geoCity: String? = null,
    val geoRegion: String? = null,
    val geoCountry: String? = null,
    val isTranscode: Boolean? = null,
    val videoDecision: TracearrStreamDecision? = null,
    val audioDecision: TracearrStreamDecision? = null,
    val bitrate: Int? = null,
    val transcodeInfo: TracearrTranscodeInfo? = null,
    val sourceVideoCodec: String? = null,
    val sourceVideoCodecDisplay: String? = null,
    val streamVideoCodec: String? = null,
    val streamVideoCodecDisplay: String? = null,
    val sourceVideoWidth: Int? = null,
    val sourceVideoHeight: Int? = null,
    val sourceVideoDetails: TracearrStreamVideoDetails? = null,
    val streamVideoDetails: TracearrStreamVideoDetails? = null,
    val sourceAudioCodec: String? = null,
    val sourceAudioCodecDisplay: String? = null,
    val streamAudioCodec: String? = null,
    val streamAudioCodecDisplay: String? = null,
    val sourceAudioChannels: Int? = null,
    val audioChannelsDisplay: String? = null,
    val sourceAudioDetails: TracearrStreamAudioDetails? = null,
    val streamAudioDetails: TracearrStreamAudioDetails? = null,
    val subtitleInfo: TracearrSubtitleInfo? = null,
) {
    /** The session's own username, else its user's; empty when neither is given. */
    val effectiveUsername: String
        get() = username?.takeIf { it.isNotBlank() } ?: user?.username.orEmpty()
}
