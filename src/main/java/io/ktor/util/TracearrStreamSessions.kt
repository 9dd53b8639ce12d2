package io.ktor.util

import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrMediaType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamUser

/** A play of the history as a session, so that the stream details sheet shows it. */
fun TracearrHistoryItem.toStreamSession(): TracearrStreamSession = TracearrStreamSession(
    user = TracearrStreamUser(user.id, user.username, user.thumbUrl),
    mediaType = TracearrMediaType.entries.firstOrNull { it.name.equals(mediaType, ignoreCase = true) },
    mediaTitle = mediaTitle ?: primaryTitle,
    state = state,
    year = year?.toDouble(),
    totalDurationMs = durationMs?.toDouble(),
    device = device,
    platform = platform,
    server = server,
    serverUserId = serverUserId,
    product = product,
    player = player,
    ipAddress = ipAddress,
    geoCity = geoCity,
    geoCountry = geoCountry,
)

/** A play of a monitor's history as a session, so that the playback details sheet shows it (a past play can't be ended). */
fun PlaybackHistoryItem.toStreamSession(): PlaybackStreamSession = PlaybackStreamSession(
    id = id,
    instanceId = instanceId,
    instanceLabel = instanceLabel,
    platform = instanceType,
    serverName = serverName,
    serverType = serverType,
    remoteMediaId = ratingKey,
    mediaType = mediaType,
    title = title,
    fullTitle = displayTitle,
    user = username,
    friendlyName = userDisplayName,
    userAvatarUrl = userAvatarUrl,
    player = player,
    platformName = platform,
    ipAddress = ipAddress,
    progressPercent = (percentComplete ?: 0) / 100f,
    durationMillis = durationSeconds?.times(1000),
    decision = streamDecision,
    sourceVideoResolution = resolution,
    posterArtwork = posterUrl,
    tmdbId = tmdbId,
)
