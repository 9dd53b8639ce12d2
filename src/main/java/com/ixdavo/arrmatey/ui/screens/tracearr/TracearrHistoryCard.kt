/*
 * Renders one history entry as a tappable card with two text lines. The first is a one-line title;
 * the second is a muted line of username, secondary title and start time, joined by bullets. All
 * content comes from the item, and the card only forwards taps to onClick.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem

/** One play of the Tracearr history: the title, who watched it and when it started. */
@Composable
fun TracearrHistoryCard(item: TracearrHistoryItem, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // A null mediaTitle falls back to primaryTitle, and a long title is cut to one line
            // with an ellipsis.
            Text(
                item.mediaTitle ?: item.primaryTitle,
                style = MaterialTheme.typography.titleSmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // An empty username or startedAt becomes null, so listOfNotNull drops it along with
            // its separator. For example, username "user1", a null secondaryTitle and an empty
            // startedAt give just "user1", with no stray bullets.
            Text(
                listOfNotNull(item.user.username.ifEmpty { null }, item.secondaryTitle, item.startedAt.ifEmpty { null })
                    .joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
