/*
 * Holds one playback history entry as an immutable record that ties the instance it came from to
 * the user, the media, the player and the stream details, with nullable fields for values that may
 * be absent.
 */
package com.ixdavo.arrmatey.monitoring.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType

/**
 * As a data class, equality, hashing and copy cover every property, so two entries differ whenever
 * any field differs, including nullable ones such as watched, which has three states: true, false
 * or null.
 */
data class PlaybackHistoryItem(
    val id: String,
    val instanceId: Long,
    val instanceType: InstanceType,
    val instanceLabel: String,
    val dateEpochSeconds: Long,
    val username: String,
    val userDisplayName: String,
    val userAvatarUrl: String?,
    val title: String,
    val displayTitle: String,
    val mediaType: PlaybackMediaType,
    val tmdbId: Long?,
    val ratingKey: String?,
    val player: String?,
    val platform: String?,
    val ipAddress: String?,
    val durationSeconds: Long?,
    val percentComplete: Int?,
    val streamDecision: PlaybackStreamDecision,
    val posterUrl: String?,
    val serverName: String?,
    val serverType: TracearrServerType?,
    val subtitle: String,
    val resolution: String?,
    val watched: Boolean?,
)
