/*
 * Opens the details of one stream in a modal bottom sheet and derives from the session what the
 * sheet content needs. That is progress as a fraction and as a whole percent, whether any part is
 * transcoded, the server type and colour, and position and duration states. The content function
 * does the drawing. Dismissals go to onDismissRequest, and user taps reach onUserClick through
 * SessionUserClickAction.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamDecision
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.theme.TracearrBlue
import com.ixdavo.arrmatey.ui.theme.getTracearrServerColor

/**
 * A stream's details in a bottom sheet (TracearrStreamDetailsSheetContent): what plays and how far
 * (StreamDetailsContent),
 * the user (a tap on them hands their id to [onUserClick]), the server, playback, location, device,
 * and the stream, video, audio and subtitle sections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrStreamDetailsSheet(
    session: TracearrStreamSession,
    onDismissRequest: () -> Unit,
    onUserClick: (String) -> Unit,
) {
    // A missing position or length counts as 0.0, so a session without timing gets an empty bar
    // instead of failing.
    val position = session.progressMs ?: 0.0
    val duration = session.totalDurationMs ?: 0.0
    // For example, 45000 of 90000 ms gives 0.5; a zero length gives 0 without dividing.
    val progress = if (duration > 0) (position / duration).toFloat().coerceIn(0f, 1f) else 0f
    // isTranscode is nullable, so only an explicit true counts; failing that, either decision
    // being Transcode marks the stream as transcoded.
    val transcoding = session.isTranscode == true || session.videoDecision == TracearrStreamDecision.Transcode ||
        session.audioDecision == TracearrStreamDecision.Transcode
    // A session with no server is treated as Plex, for both the type and the colour.
    val serverType = session.server?.type ?: TracearrServerType.Plex
    // Both states are keyed on the session, so a new session object resets them to its values;
    // toLong drops any fraction of a millisecond.
    val positionState = remember(session) { mutableLongStateOf(position.toLong()) }
    val durationState = remember(session) { mutableLongStateOf(duration.toLong()) }
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        // The state strings are compared exactly: only "paused" sets isPaused, only "playing" sets
        // isActive, and a null state gives an empty badge. The percent truncates, so a progress of
        // 0.999 shows as 99.
        TracearrStreamDetailsSheetContent(
            session = session,
            isPaused = session.state == "paused",
            contentColor = TracearrBlue,
            isHighlighted = transcoding,
            isActive = session.state == "playing",
            badgeText = session.state.orEmpty(),
            titleAction = { StreamDetailsContent({ _, _ -> }, session, progress, (progress * 100).toInt()) },
            progress = progress,
            count = (progress * 100).toInt(),
            onUserClick = { SessionUserClickAction(session, onUserClick)() },
            serverType = serverType,
            serverColor = getTracearrServerColor(serverType, session.server?.name),
            playbackColor = TracearrBlue,
            positionState = positionState,
            durationState = durationState,
        )
    }
}
