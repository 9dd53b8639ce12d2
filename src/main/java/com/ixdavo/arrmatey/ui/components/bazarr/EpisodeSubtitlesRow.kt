/*
 * Shows one episode's subtitle languages as a row of chips that wraps onto new lines. It draws
 * nothing when the episode has no subtitle data. The lists are cleaned up before `subtitleChips`
 * draws them.
 */
package com.ixdavo.arrmatey.ui.components.bazarr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.ui.components.bazarr.subtitleChips

/**
 * Chips use the shared `subtitleChips`, present languages first and then missing ones.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EpisodeSubtitlesRow(
    episode: BazarrEpisode,
    modifier: Modifier = Modifier
) {
    // Embedded subtitles are dropped. Duplicates are then removed by lowercased `code2` (null
    // counts as ""), hearing-impaired and forced, keeping the first of each. For example, "EN" and
    // "en", both plain, give one chip.
    val subtitleLangs = episode.subtitles
        .filterNot { it.isEmbedded() }
        .distinctBy { Triple(it.code2?.lowercase().orEmpty(), it.hearingImpaired, it.forced) }
    // Missing subtitles are deduplicated the same way but not filtered for embedded ones. They are
    // also not checked against the present list, so one language can appear both ways.
    val missingLangs = episode.missingSubtitles
        .distinctBy { Triple(it.code2?.lowercase().orEmpty(), it.hearingImpaired, it.forced) }
    // Do not render anything if no info
    if (subtitleLangs.isEmpty() && missingLangs.isEmpty()) {
        // Returning before FlowRow means an episode without subtitle data takes no space at all.
        return
    }
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        itemVerticalAlignment = Alignment.CenterVertically
    ) {
        subtitleChips(subtitleLangs, missingLangs)
    }
}
