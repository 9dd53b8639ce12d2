/*
 * Draws subtitle languages as small coloured labels inside a `FlowRow`, which wraps them onto new
 * lines. The public extension emits one chip per list entry, present ones first. The private chip
 * builds its label and picks its colours from the `missing` flag.
 */
package com.ixdavo.arrmatey.ui.components.bazarr

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle

/**
 * A chip per subtitle language: the ones present in the secondary colours, the missing ones in
 * the error colours; "HI" marks hearing-impaired and "Forced" forced subtitles.
 */
@Composable
fun FlowRowScope.subtitleChips(present: List<BazarrSubtitle>, missing: List<BazarrSubtitle>) {
    // Chips appear in list order with no deduplication; callers such as `EpisodeSubtitlesRow`
    // remove duplicates themselves.
    present.forEach { SubtitleChip(it, missing = false) }
    missing.forEach { SubtitleChip(it, missing = true) }
}

@Composable
private fun SubtitleChip(subtitle: BazarrSubtitle, missing: Boolean) {
    // The label is the uppercased `code2`, or `name` when there is no code, followed by the flags
    // that are set. For example, `code2` "pt" with hearing-impaired gives "PT HI".
    val label = listOfNotNull(
        subtitle.code2?.uppercase() ?: subtitle.name,
        "HI".takeIf { subtitle.hearingImpaired },
        "Forced".takeIf { subtitle.forced },
    ).joinToString(" ")
    // `contentColor` is set together with `color` so the text colour matches the error or
    // secondary container.
    Surface(
        shape = MaterialTheme.shapes.extraSmall,
        color = if (missing) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.secondaryContainer,
        contentColor = if (missing) MaterialTheme.colorScheme.onErrorContainer else MaterialTheme.colorScheme.onSecondaryContainer,
    ) {
        // `labelSmall` and the tight padding keep chips small enough for several to fit on one
        // line.
        Text(label, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), style = MaterialTheme.typography.labelSmall)
    }
}
