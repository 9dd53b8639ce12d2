/*
 * Renders one playback-history entry as a clickable card showing the title, the user, a status
 * chip and a progress bar. PlaybackHistoryCard turns the item's percentComplete and watched flag
 * into a 0–1 progress fraction and three mutually exclusive status flags. It hands the flags to
 * StatusChip, which picks a label and a theme-aware colour pair. The bar is tinted with a colour
 * derived from the item's server.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tracearr.api.model.TracearrServerType
import com.ixdavo.arrmatey.ui.theme.ArrRed
import com.ixdavo.arrmatey.ui.theme.TracearrBlue
import com.ixdavo.arrmatey.ui.theme.TracearrDarkBlue
import com.ixdavo.arrmatey.ui.theme.TracearrLightBlue
import com.ixdavo.arrmatey.ui.theme.getTracearrServerColor
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.abandoned
import com.ixdavo.arrmatey.shared.sampled
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.shared.watched

@Composable
fun PlaybackHistoryCard(
    item: PlaybackHistoryItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Server colour comes from serverType when it is set. A Tautulli item without one is treated
    // as Plex, and any other item passes null alongside serverName.
    val tracearrServerColor = getTracearrServerColor(item.serverType ?: if (item.instanceType == InstanceType.Tautulli) TracearrServerType.Plex else null, item.serverName)

    // A null percentComplete counts as 0, and the value is scaled and clamped, so 45 gives 0.45,
    // 130 gives 1.0 and -5 gives 0.0.
    val completion = ((item.percentComplete?.toFloat() ?: 0f) / 100f).coerceIn(0f, 1f)
    val percent = item.percentComplete ?: 0
    // Exactly one of these three flags is true. An explicit watched flag beats the percentage;
    // otherwise 90 or more is watched, under 10 is sampled, and 10–89 is abandoned. For example,
    // 50% with watched unset is abandoned, and 5% with watched true is watched.
    val watched = item.watched == true || percent >= 90
    val sampled = !watched && percent < 10
    val abandoned = !watched && !sampled

    Card(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // What was played and by whom, over its state.
            Text(item.displayTitle, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(item.userDisplayName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(4.dp))
            StatusChip(watched = watched, sampled = sampled, abandoned = abandoned)

            Spacer(Modifier.height(8.dp))

            LinearProgressIndicator(
                progress = { completion },
                modifier = Modifier.fillMaxWidth(),
                color = tracearrServerColor
            )
        }
    }
}

/**
 * The first true flag, checked in the order watched, sampled, abandoned, picks the label and
 * colours, and all false gives the unknown label in blue. Each background is its hue at 25% alpha
 * in the dark theme and 15% in the light theme, with a lighter text shade in the dark theme.
 */
@Composable
fun StatusChip(watched: Boolean, sampled: Boolean, abandoned: Boolean) {
    // Follows the system dark-mode setting rather than any theme the app applies itself.
    val darkTheme = isSystemInDarkTheme()
    val (label, bg, fg) = when {
        watched -> Triple(MR.strings.watched.mokoString(), Color(0xFF4CAF50).copy(alpha = if (darkTheme) 0.25f else 0.15f), if (darkTheme) Color(0xFF81C784) else Color(0xFF2E7D32))
        sampled -> Triple(MR.strings.sampled.mokoString(), Color(0xFFF59E0B).copy(alpha = if (darkTheme) 0.25f else 0.15f), if (darkTheme) Color(0xFFFBBF24) else Color(0xFFB45309))
        abandoned -> Triple(MR.strings.abandoned.mokoString(), ArrRed.copy(alpha = if (darkTheme) 0.25f else 0.15f), if (darkTheme) Color(0xFFEF5350) else Color(0xFFC62828))
        else -> Triple(MR.strings.unknown.mokoString(), TracearrBlue.copy(alpha = if (darkTheme) 0.25f else 0.15f), if (darkTheme) TracearrLightBlue else TracearrDarkBlue)
    }

    Surface(
        shape = MaterialTheme.shapes.extraSmall,
        color = bg
    ) {
        Text(
            text = label,
            color = fg
        )
    }
}
