/*
 * Draws one playback session as a card with its title, a line saying who is watching on what, and
 * a progress bar. A tap goes to onClick and a long press to onLongClick, both through
 * combinedClickable. All values are read from the session as given, apart from clamping progress.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession

/** One stream playing now: what, who on which player, and how far; a long press runs [onLongClick]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlaybackStreamCard(
    session: PlaybackStreamSession,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(session.fullTitle, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The name falls back from friendly name to user and the device from player to
            // platform name; null parts are dropped, so a session with only a user and a state
            // reads "user • state".
            Text(
                listOfNotNull(session.friendlyName ?: session.user, session.player ?: session.platformName, session.state)
                    .joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // Progress is clamped to 0..1 before the bar reads it, so 1.3 draws a full bar and
            // -0.1 an empty one.
            LinearProgressIndicator(progress = { session.progressPercent.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        }
    }
}
