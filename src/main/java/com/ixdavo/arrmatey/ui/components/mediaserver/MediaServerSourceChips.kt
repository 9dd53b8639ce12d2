/*
 * Renders a horizontally scrolling row of chips, one per media server holding the item, each with
 * the server's icon, label and a status. For each server the code derives a provider from the
 * server type's ordinal and picks a status text and colour. It then builds a chip whose main area
 * forwards taps to onOpenServerItem. A separate watched toggle appears only when onMarkWatched is
 * given and the server reports no episode total. A null callback switches off the matching
 * interaction.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.available
import com.ixdavo.arrmatey.shared.watched
import com.ixdavo.arrmatey.ui.theme.ArrGreen
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/**
 * The modifier is applied only to the outer scrolling row; each chip's own layout is fixed here.
 */
@Composable
fun MediaServerSourceChips(
    servers: List<MediaServerMediaDetails>,
    onOpenServerItem: ((MediaServerMediaDetails, MediaProvider, MediaServerType) -> Unit)?,
    onMarkWatched: ((MediaServerMediaDetails, MediaServerType, Boolean) -> Unit)?,
    modifier: Modifier
) {
    // An empty list emits nothing at all, so the caller's modifier, padding for example, takes no
    // space either.
    if (servers.isEmpty()) return

    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        servers.forEach { server ->
            // Server types map to providers in declaration order
            val provider = when (server.serverType.ordinal) {
                // Only ordinals 0, 1 and 2 are handled; any other server type throws
                // NoWhenBranchMatchedException during composition.
                0 -> MediaProvider.Plex
                1 -> MediaProvider.Jellyfin
                2 -> MediaProvider.Emby
                else -> throw NoWhenBranchMatchedException()
            }
            // Only items without an episode total get the toggle, so entries that track watched
            // episode counts never show it.
            val canOnDemandWatched = server.totalEpisodesCount == null
            // Branches are checked in order, so played wins over progress, and progress wins over
            // episode counts.
            val (statusText, statusColor) = when {
                server.played -> mokoString(MR.strings.watched) to ArrGreen
                // Progress is a fraction; 0.427 shows as "42%" because toInt truncates rather than
                // rounds, and zero progress falls through to the next branch.
                server.getProgressPercentage() != null && server.getProgressPercentage()!! > 0f ->
                    "${(server.getProgressPercentage()!! * 100f).toInt()}%" to MaterialTheme.colorScheme.tertiary
                // A null watched count counts as 0, so 0 of 10 shows the available text while 3 of
                // 10 shows "3/10".
                server.totalEpisodesCount != null && (server.episodesWatchedCount ?: 0) > 0 ->
                    "${server.episodesWatchedCount ?: 0}/${server.totalEpisodesCount}" to ArrGreen
                else -> mokoString(MR.strings.available) to MaterialTheme.colorScheme.onSurfaceVariant
            }

            Surface(
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
                )
            ) {
                // End padding drops to 4.dp when the toggle is shown so the 24.dp button sits near
                // the edge; otherwise both sides are 10.dp.
                Row(
                    modifier = Modifier.padding(
                        start = 10.dp,
                        top = 4.dp,
                        end = if (onMarkWatched != null && canOnDemandWatched) 4.dp else 10.dp,
                        bottom = 4.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only this inner group is clickable, so taps on the toggle never open the
                    // server item. The click is disabled without onOpenServerItem, and the
                    // remembered lambda is rebuilt only when the callback, server or provider
                    // changes.
                    Row(
                        modifier = Modifier.clickable(
                            enabled = onOpenServerItem != null,
                            onClick = remember(onOpenServerItem, server, provider) {
                                { onOpenServerItem?.invoke(server, provider, server.serverType) }
                            }
                        ),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(server.serverType.icon),
                            contentDescription = server.serverType.name,
                            modifier = Modifier.size(16.dp)
                        )
                        Text(
                            text = server.serverLabel,
                            style = MaterialTheme.typography.labelMedium
                        )
                        // The status follows a bullet separator and uses the colour chosen above.
                        Text(
                            text = "\u2022 $statusText",
                            style = MaterialTheme.typography.labelSmall,
                            color = statusColor,
                        )
                    }

                    // Uses the same condition as the end padding above, so the two must stay in
                    // step.
                    if (onMarkWatched != null && canOnDemandWatched) {
                        // The callback gets the inverse of the current played flag, so a played
                        // item is sent false. The chip holds no state of its own and changes look
                        // only when a new servers list is passed in.
                        IconButton(
                            onClick = remember(onMarkWatched, server) {
                                { onMarkWatched(server, server.serverType, !server.played) }
                            },
                            modifier = Modifier.size(24.dp),
                        ) {
                            // A filled icon means played and an outlined one means not played.
                            Icon(
                                imageVector = if (server.played) Icons.Filled.CheckCircle else Icons.Outlined.CheckCircle,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}
