/*
 * Renders one live session as a tappable card. It shows a one-line title, a muted line of user,
 * episode and state, and a progress bar when both the position and the total length are known.
 * Every missing part is dropped rather than shown blank, and taps go to onClick.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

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
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

/** One Tracearr stream playing now: what, who, its state and how far it is. */
@Composable
fun TracearrStreamCard(session: TracearrStreamSession, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Show title comes before media title, so an episode reads "Show • Episode", and an
            // item with no show title reads just its own title.
            Text(
                listOfNotNull(session.showTitle, session.mediaTitle).joinToString(" \u2022 "),
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The user is nullable here, so a session without one starts the line at the episode
            // or the state.
            Text(
                listOfNotNull(session.user?.username, session.seasonEpisode, session.state).joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            val progress = session.progressMs
            val total = session.totalDurationMs
            // The bar needs both values and a positive total, which also keeps the division from
            // producing NaN or infinity.
            if (progress != null && total != null && total > 0) {
                // Floating division, then a clamp. A position of 30000 of 120000 ms gives 0.25,
                // and a position past the end, 130000 of 120000, is held at 1.
                LinearProgressIndicator(progress = { (progress / total).toFloat().coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
