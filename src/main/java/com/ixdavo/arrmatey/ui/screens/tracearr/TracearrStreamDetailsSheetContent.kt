/*
 * Builds the scrollable body of a bottom sheet describing one streaming session: a header row with
 * a play or pause icon and a status badge, a rating card, a clickable user row, then section cards
 * for server, playback progress, location, device, stream, video, audio and, when present,
 * subtitles. The caller supplies the display state (paused, highlighted, active, colours, badge
 * text) and two MutableLongState holders for position and duration, which the playback section
 * reads directly so it follows changes to them. Transcode badges come from the session's video and
 * audio decisions, and the overall stream badge also checks session.isTranscode. A small holder
 * class keeps a session and callbacks and draws TracearrStreamDetailsSheet from them through
 * Content().
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tracearr.api.model.TracearrDevicePlatform
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamDecision
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.components.AppIcon
import com.ixdavo.arrmatey.ui.components.ContainerCard
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.audio
import com.ixdavo.arrmatey.shared.code
import com.ixdavo.arrmatey.shared.device
import com.ixdavo.arrmatey.shared.format
import com.ixdavo.arrmatey.shared.label
import com.ixdavo.arrmatey.shared.location
import com.ixdavo.arrmatey.shared.method
import com.ixdavo.arrmatey.shared.playback
import com.ixdavo.arrmatey.shared.server
import com.ixdavo.arrmatey.shared.session_details
import com.ixdavo.arrmatey.shared.stream_details
import com.ixdavo.arrmatey.shared.subtitle
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.shared.user
import com.ixdavo.arrmatey.shared.video

/**
 * Lays the sections out in a fixed top-to-bottom order inside its own scrolling Column. Apart from
 * the remembered scroll state and the remembered device platform, it keeps no state, so every
 * changing value arrives through parameters. progress and count go only to RatingSection.
 * titleAction is drawn above the rating in the same card.
 */
@Composable
internal fun ColumnScope.TracearrStreamDetailsSheetContent(
    session: TracearrStreamSession,
    isPaused: Boolean,
    contentColor: Color,
    isHighlighted: Boolean,
    isActive: Boolean,
    badgeText: String,
    titleAction: @Composable () -> Unit,
    progress: Float,
    count: Int,
    onUserClick: (userId: String) -> Unit,
    serverType: TracearrServerType,
    serverColor: Color,
    playbackColor: Color,
    positionState: MutableLongState,
    durationState: MutableLongState,
) {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content. The 32dp
    // bottom space therefore scrolls into view after the last card instead of staying fixed at the
    // sheet edge.
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Session header
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon follows isPaused only. The null contentDescription keeps screen readers
            // from announcing it, since the title next to it carries the meaning.
            Icon(
                imageVector = if (isPaused) Icons.Default.Pause else Icons.Default.PlayArrow,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = contentColor,
            )
            // weight(1f) gives the title all remaining width in the row, which pushes the badge to
            // the far end.
            Text(
                mokoString(MR.strings.session_details),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            // Highlighted sessions switch the badge background to a fixed highlight colour; the
            // badge text always keeps contentColor.
            val badgeBgColor = if (isHighlighted) Color(0xFFF59E0B) else contentColor
            // Active sessions get a stronger tint than inactive ones. For example, an inactive,
            // non-highlighted badge is contentColor at 15% opacity behind text in full
            // contentColor.
            Surface(
                shape = CircleShape,
                color = badgeBgColor.copy(alpha = if (isActive) 0.25f else 0.15f),
            ) {
                Text(
                    text = badgeText,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Medium,
                    color = contentColor,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }
        }

        ContainerCard(
            modifier = Modifier.fillMaxWidth(),
            paddingValues = PaddingValues(12.dp),
        ) {
            titleAction()
            RatingSection(progress = progress, count = count)
        }

        val user = session.effectiveUsername
        // Only an exact Transcode decision counts as transcoding; every other decision is shown as
        // "Direct play" in the video badge and feeds false into the stream badge below.
        val isPlayingVideo = session.videoDecision == TracearrStreamDecision.Transcode
        val isPlayingAudio = session.audioDecision == TracearrStreamDecision.Transcode
        // If effectiveUsername is empty, the row falls back to the localized "user" string instead
        // of showing a blank label.
        val username = user.ifEmpty { mokoString(MR.strings.user) }
        ContainerCard(
            modifier = Modifier.fillMaxWidth(),
            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
        ) {
            // With no user, the click still fires and passes an empty id to onUserClick.
            Row(
                modifier = Modifier.clickable { onUserClick(session.user?.id.orEmpty()) },
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the session has no user, the avatar receives a null thumbnail URL.
                UserAvatar(session.user?.thumbUrl, Modifier.size(20.dp))
                Text(username)
            }
        }

        SectionCard(icon = Icons.Filled.Dns, title = mokoString(MR.strings.server)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The server type supplies both the icon and the display name; serverColor tints
                // only the icon, not the text.
                AppIcon(
                    icon = serverType.icon(),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = serverColor,
                )
                Text(
                    serverType.displayName,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        SectionCard(icon = Icons.Filled.Schedule, title = mokoString(MR.strings.playback)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The states are read inside the progress lambda rather than in the body, so the
                // indicator itself evaluates them. A position of 30000 with a duration of 120000
                // gives 0.25. A duration of zero or less yields 0 instead of dividing by it.
                // drawStopIndicator is left empty, so no end marker is drawn.
                LinearProgressIndicator(
                    progress = {
                        val position = positionState.longValue
                        val duration = durationState.longValue
                        if (duration > 0) position.toFloat() / duration else 0f
                    },
                    modifier = Modifier.fillMaxWidth().height(6.dp).clip(CircleShape),
                    color = if (isHighlighted) Color(0xFFF59E0B) else playbackColor,
                    trackColor = playbackColor.copy(alpha = 0.15f),
                    drawStopIndicator = {},
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Unlike the indicator, these texts read both states during composition, so
                    // each position update recomposes them. The elapsed position sits on the left
                    // and the total duration on the right, and both take the highlight colour when
                    // isHighlighted is set.
                    Text(
                        formatPlaybackMs(positionState.longValue),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (isHighlighted) Color(0xFFF59E0B) else playbackColor,
                    )
                    Text(
                        formatPlaybackMs(durationState.longValue),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (isHighlighted) Color(0xFFF59E0B) else playbackColor,
                    )
                }
            }
        }

        SectionCard(
            icon = Icons.Filled.LocationOn,
            title = mokoString(MR.strings.location),
        ) {
            // Null or empty parts are dropped before joining. A city of "Lyon", a null region and
            // a country of "France" give "Lyon, France". If all three are missing, the result is
            // the localized unknown string.
            Text(
                listOf(
                    session.geoCity,
                    session.geoRegion,
                    session.geoCountry
                ).filter { !it.isNullOrEmpty() }
                    .joinToString(", ")
                    .ifEmpty { mokoString(MR.strings.unknown) },
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // The platform is derived from the session's platform, product and device strings
        val platform = remember(session) {
            // Keyed on session, so the platform is worked out again only when a session that is
            // not equal to the previous one is passed in.
            TracearrDevicePlatform.fromSession(session.platform, session.product, session.device)
        }
        // The when has no else branch, so it must cover every TracearrDevicePlatform value; adding
        // a platform will not compile until it is mapped to an icon here.
        val imageVector = when (platform) {
            TracearrDevicePlatform.Mobile -> Icons.Filled.PhoneIphone
            TracearrDevicePlatform.Tablet -> Icons.Filled.Tablet
            TracearrDevicePlatform.TV -> Icons.Filled.Tv
            TracearrDevicePlatform.Desktop -> Icons.Filled.DesktopWindows
            TracearrDevicePlatform.Console -> Icons.Filled.SportsEsports
            TracearrDevicePlatform.Display -> Icons.Filled.SmartDisplay
        }
        SectionCard(icon = imageVector, title = mokoString(MR.strings.device)) {
            // Shows device and platform exactly as the session holds them, separated by a slash.
            Text(
                "${session.device} / ${session.platform}",
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // isTranscode must be exactly true to count on its own. For example, an isTranscode of
        // null with a video decision of Transcode still labels the whole stream "Transcode".
        val streaming = session.isTranscode == true || isPlayingVideo || isPlayingAudio
        SectionCard(
            icon = Icons.Filled.Speed,
            title = mokoString(MR.strings.stream_details),
            badge = {
                Text(
                    if (streaming) "Transcode" else "Direct play",
                    style = MaterialTheme.typography.labelSmall,
                )
            },
        ) {
            // The stream, video and audio sections each pass the whole session to their own detail
            // composable; only their badges are computed here.
            StreamDetailsInfo(session)
        }
        SectionCard(
            icon = Icons.Filled.Videocam,
            title = mokoString(MR.strings.video),
            badge = {
                Text(
                    if (isPlayingVideo) "Transcode" else "Direct play",
                    style = MaterialTheme.typography.labelSmall,
                )
            },
        ) {
            VideoDetailsInfo(session)
        }
        SectionCard(
            icon = Icons.Filled.GraphicEq,
            title = mokoString(MR.strings.audio),
            badge = {
                Text(
                    if (isPlayingAudio) "Transcode" else "Direct play",
                    style = MaterialTheme.typography.labelSmall,
                )
            },
        ) {
            AudioDetailsInfo(session)
        }

        val subtitleInfo = session.subtitleInfo
        // The subtitle section is drawn only when the session carries subtitle info; otherwise it
        // is left out entirely.
        if (subtitleInfo != null) {
            SectionCard(icon = Icons.Filled.Subtitles, title = mokoString(MR.strings.subtitle)) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Language and code rows are always shown, and may be blank when those values
                    // are null. Method and format rows appear only when their values are
                    // non-empty.
                    TextLabel(
                        mokoString(MR.strings.label),
                        subtitleInfo.languageName.orEmpty(),
                        modifier = Modifier.fillMaxWidth()
                    )
                    if (!subtitleInfo.method.isNullOrEmpty()) {
                        TextLabel(
                            mokoString(MR.strings.method),
                            subtitleInfo.method.orEmpty(),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    if (!subtitleInfo.format.isNullOrEmpty()) {
                        TextLabel(
                            mokoString(MR.strings.format),
                            subtitleInfo.format.orEmpty(),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    TextLabel(
                        mokoString(MR.strings.code),
                        subtitleInfo.code.orEmpty(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Holds the sheet's arguments so it can be drawn later through Content(), which passes the
 * session and the dismiss callback to TracearrStreamDetailsSheet; a tap on the user hands the
 * session to onSessionClick.
 */
internal class TracearrStreamDetailsSheetContent(
    private val session: TracearrStreamSession,
    private val onDismiss: () -> Unit,
    private val sheetContent: @Composable () -> Unit,
    private val onSessionClick: (TracearrStreamSession) -> Unit
) {
    /**
     * Must be called from a composable context. It creates no state of its own and renders the
     * sheet from the stored constructor values each time it runs.
     */
    @Composable
    fun Content() {
        // The user id that the sheet passes to onUserClick is ignored; the stored session is
        // handed on instead.
        TracearrStreamDetailsSheet(
            session = session,
            onDismissRequest = onDismiss,
            onUserClick = { onSessionClick(session) }
        )
    }
}
