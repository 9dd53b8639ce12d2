package io.ktor.util

import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamDevice
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamUser

/** A play of the history as a session, so that the stream details sheet shows it. */
fun TracearrHistoryItem.toStreamSession(): TracearrStreamSession = TracearrStreamSession(
    user = TracearrStreamUser(user.id, user.username, user.thumbUrl),
    mediaType = mediaType,
    mediaTitle = mediaTitle ?: primaryTitle,
    state = state,
    year = year?.toDouble(),
    totalDurationMs = durationMs?.toDouble(),
    device = device?.let { TracearrStreamDevice(name = it) },
    platform = platform?.let { TracearrStreamDevice(name = it) },
)
