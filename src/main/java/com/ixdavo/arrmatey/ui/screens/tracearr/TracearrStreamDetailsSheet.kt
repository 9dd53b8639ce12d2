package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audio
import com.ixdavo.arrmatey.shared.bitrate
import com.ixdavo.arrmatey.shared.channels
import com.ixdavo.arrmatey.shared.device
import com.ixdavo.arrmatey.shared.framerate
import com.ixdavo.arrmatey.shared.language
import com.ixdavo.arrmatey.shared.platform
import com.ixdavo.arrmatey.shared.playback
import com.ixdavo.arrmatey.shared.resolution
import com.ixdavo.arrmatey.shared.session_details
import com.ixdavo.arrmatey.shared.state
import com.ixdavo.arrmatey.shared.user
import com.ixdavo.arrmatey.shared.video
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.utils.formatWatchTimeMs
import com.ixdavo.arrmatey.utils.mokoString

/**
 * A stream's details in a bottom sheet: what plays, the user (a tap on them hands their id to
 * [onUserClick]), how far it is, the device and the video and audio streams.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrStreamDetailsSheet(
    session: TracearrStreamSession,
    onDismissRequest: () -> Unit,
    onUserClick: (String) -> Unit,
) {
    ModalBottomSheet(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp).padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(mokoString(MR.strings.session_details), style = MaterialTheme.typography.labelLarge)
            Text(
                listOfNotNull(session.showTitle, session.mediaTitle).joinToString(" \u2022 "),
                style = MaterialTheme.typography.titleMedium,
            )
            listOfNotNull(session.seasonEpisode, session.year?.toInt()?.toString()).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" \u2022 "), style = MaterialTheme.typography.bodySmall)
            }
            val userId = session.user?.id
            SectionCard(icon = Icons.Filled.Person, title = mokoString(MR.strings.user)) {
                Text(
                    session.user?.username.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable(enabled = !userId.isNullOrBlank()) { onUserClick(userId.orEmpty()) },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.primary,
                )
            }
            SectionCard(icon = Icons.Filled.Schedule, title = mokoString(MR.strings.playback)) {
                val progress = session.progressMs
                val total = session.totalDurationMs
                if (progress != null && total != null && total > 0) {
                    LinearProgressIndicator(progress = { (progress / total).toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
                }
                DetailRow(mokoString(MR.strings.state), session.state)
                DetailRow(mokoString(MR.strings.playback), listOfNotNull(progress, total).joinToString(" / ") { it.formatWatchTimeMs() })
            }
            SectionCard(icon = Icons.Filled.Tv, title = mokoString(MR.strings.device), badge = { TracearrDeviceIcon(session) }) {
                DetailRow(mokoString(MR.strings.device), session.device?.name)
                DetailRow(mokoString(MR.strings.platform), session.platform?.name)
            }
            session.video?.let { video ->
                SectionCard(icon = Icons.Filled.Videocam, title = mokoString(MR.strings.video)) {
                    DetailRow(mokoString(MR.strings.resolution), listOfNotNull(video.width, video.height).joinToString("x") { it.toInt().toString() }.ifEmpty { null })
                    DetailRow(mokoString(MR.strings.framerate), video.framerate)
                    DetailRow(mokoString(MR.strings.bitrate), video.bitrate?.let { "${it.toLong()} kbps" })
                }
            }
            session.audio?.let { audio ->
                SectionCard(icon = Icons.Filled.GraphicEq, title = mokoString(MR.strings.audio)) {
                    DetailRow(mokoString(MR.strings.language), audio.language)
                    DetailRow(mokoString(MR.strings.channels), audio.channels?.toInt()?.toString())
                    DetailRow(mokoString(MR.strings.bitrate), audio.bitrate?.let { "${it.toLong()} kbps" })
                }
            }
        }
    }
}
