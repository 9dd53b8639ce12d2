package com.ixdavo.arrmatey.monitoring.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType

/**
 * One stream that a playback monitor reports as playing now, in the form the monitoring screens
 * show, whichever monitor sent it. [platform] is the monitor's instance type; [serverType] and
 * [remoteMediaId] name the media-server item; [progressPercent] runs from 0 to 1.
 */
data class PlaybackStreamSession(
    val id: String,
    val sessionId: String? = null,
    val instanceId: Long,
    val instanceLabel: String,
    val platform: InstanceType,
    val serverName: String? = null,
    val serverType: TracearrServerType? = null,
    val remoteMediaId: String? = null,
    val mediaType: PlaybackMediaType,
    val title: String,
    val parentTitle: String? = null,
    val grandparentTitle: String? = null,
    val fullTitle: String,
    val episodeTitle: String? = null,
    val year: String? = null,
    val user: String,
    val friendlyName: String? = null,
    val userAvatarUrl: String? = null,
    val player: String? = null,
    val plexClient: String? = null,
    val platformName: String? = null,
    val ipAddress: String? = null,
    val location: String? = null,
    val progressPercent: Float = 0f,
    val viewOffsetMillis: Long? = null,
    val durationMillis: Long? = null,
    val state: String? = null,
    val decision: PlaybackStreamDecision = PlaybackStreamDecision.Unknown,
    val isTranscoding: Boolean = false,
    val sourceVideoCodec: String? = null,
    val sourceVideoResolution: String? = null,
    val transcodeVideoCodec: String? = null,
    val sourceAudioCodec: String? = null,
    val transcodeAudioCodec: String? = null,
    val bandwidth: Long? = null,
    val seriesArtwork: String? = null,
    val posterArtwork: String? = null,
    val product: String? = null,
    val qualityProfile: String? = null,
    val mediaContainer: String? = null,
    val videoDecision: PlaybackStreamDecision = PlaybackStreamDecision.Unknown,
    val audioDecision: PlaybackStreamDecision = PlaybackStreamDecision.Unknown,
    val canTerminate: Boolean = false,
    /** The TMDB id of what plays, where the monitor knows it; the details sheet opens it. */
    val tmdbId: Long? = null,
)
