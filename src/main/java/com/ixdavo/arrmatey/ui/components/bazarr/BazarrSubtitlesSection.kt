/*
 * Shows a media item's subtitle languages inside its details, taken from a view model's UI state.
 * Present and missing languages are drawn as chips. A search button opens
 * `BazarrSubtitleSearchSheet`, and closing that sheet asks the view model to refresh. A local
 * flag, kept only while this section is in composition, tracks whether the sheet is open.
 */
package com.ixdavo.arrmatey.ui.components.bazarr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.BazarrSubtitlesUiState
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrMediaSubtitlesViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_no_subtitles
import com.ixdavo.arrmatey.shared.bazarr_search_subtitles
import com.ixdavo.arrmatey.shared.bazarr_subtitles
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The subtitles of [target] in the selected subtitle service, inside a media's details: the languages
 * it has and the ones it misses, and the providers' search, after which they are loaded again.
 * Nothing shows when no subtitle service is set up or it doesn't list the item.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun BazarrSubtitlesSection(target: BazarrMediaTarget, modifier: Modifier, model: BazarrMediaSubtitlesViewModel) {
    val state by model.uiState.collectAsStateWithLifecycle()
    // Held with `remember`, so the open sheet is forgotten when the section leaves composition.
    var searching by remember { mutableStateOf(false) }
    // Copied into a local `val` so `when` can smart-cast it to `Success` or `Error`; the delegated
    // `state` cannot be smart-cast.
    val current = state
    // Returning here also skips the search sheet below, so it never opens while the state is
    // NoInstance or NotTracked.
    if (current == BazarrSubtitlesUiState.NoInstance || current == BazarrSubtitlesUiState.NotTracked) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(mokoString(MR.strings.bazarr_subtitles), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            // The button only sets the flag; the sheet below reads it on the next recomposition.
            IconButton(onClick = { searching = true }) {
                Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.bazarr_search_subtitles))
            }
        }
        // Any state other than Success or Error falls to the loading indicator.
        when (current) {
            is BazarrSubtitlesUiState.Success ->
                if (current.present.isEmpty() && current.missing.isEmpty()) {
                    // Reached only when both lists are empty; if either has entries, chips are
                    // drawn instead.
                    Text(mokoString(MR.strings.bazarr_no_subtitles), style = MaterialTheme.typography.bodyMedium)
                } else {
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Present chips come before missing ones (see `subtitleChips`).
                        subtitleChips(current.present, current.missing)
                    }
                }
            is BazarrSubtitlesUiState.Error -> Text(current.message, color = MaterialTheme.colorScheme.error)
            else -> LoadingIndicator()
        }
    }
    if (searching) {
        // On dismiss the flag is cleared first, so the sheet leaves composition. Then the
        // section's data reloads, so a subtitle downloaded in the sheet can show up as a present
        // chip.
        BazarrSubtitleSearchSheet(target, onDismissRequest = {
            searching = false
            model.refresh()
        })
    }
}
