/*
 * Shows a season's summary line and its two search buttons. Statistics come from the season's
 * `arrSeason`; when they are absent, only the buttons are drawn. The searching flag is looked up
 * once per composition and disables just the automatic button, while `actionsEnabled` gates both
 * buttons.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.automatic
import com.ixdavo.arrmatey.shared.episodes
import com.ixdavo.arrmatey.shared.interactive
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The head of an opened season of a library series: its files against its episodes and their
 * size on disk, and its automatic and interactive searches (off while [actionsEnabled] is false
 * or the season's search runs).
 */
@Composable
fun SeasonHeader(
    season: SeasonWrapper,
    modifier: Modifier?,
    seriesId: Long,
    onAutomaticSearch: (SeasonWrapper) -> Unit,
    isSearching: (Any) -> Boolean,
    onInteractiveSearch: () -> Unit,
    actionsEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") onEpisodeAction: (Long?, SeasonWrapper, EpisodeWrapper) -> Unit,
) {
    val statistics = season.arrSeason?.statistics
    // The season number is the key passed to `isSearching`, so the caller's predicate receives
    // that value, not `seriesId`.
    val searching = isSearching(season.seasonNumber)
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (statistics != null) {
            // The episode total is `totalEpisodeCount` when it is above 0, otherwise
            // `episodeCount`. For example, 4 files with a total of 0 and an `episodeCount` of 6
            // read "4/6 episodes". The size on disk follows after a bullet separator.
            Text(
                listOf(
                    "${statistics.episodeFileCount}/${statistics.totalEpisodeCount.takeIf { it > 0 } ?: statistics.episodeCount} ${mokoString(MR.strings.episodes)}",
                    statistics.sizeOnDisk.bytesAsFileSizeString(),
                ).joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Disabled while this season's search runs, so a second automatic search cannot be
            // started from here. The interactive button below stays usable during that time.
            OutlinedButton(
                onClick = { onAutomaticSearch(season) },
                enabled = actionsEnabled && !searching,
                modifier = Modifier.weight(1f),
            ) { Text(mokoString(MR.strings.automatic)) }
            OutlinedButton(
                onClick = onInteractiveSearch,
                enabled = actionsEnabled,
                modifier = Modifier.weight(1f),
            ) { Text(mokoString(MR.strings.interactive)) }
        }
    }
}
