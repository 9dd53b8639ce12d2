/*
 * Shows a bottom sheet that searches for subtitles for one media target and lists the results,
 * each with a download button. The view model is keyed by the target's string form, so targets
 * that print alike share one view model and its state. Opening the sheet starts the search. The
 * collected state then chooses what the sheet shows: a loading indicator, an error, an empty
 * message or the result list. A download click launches `downloadSubtitle` in the view model's own
 * scope.
 */
package com.ixdavo.arrmatey.ui.components.bazarr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.SubtitleSearchState
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrSubtitleSearchViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_download_subtitle
import com.ixdavo.arrmatey.shared.bazarr_no_results
import com.ixdavo.arrmatey.shared.bazarr_search_subtitles
import com.ixdavo.arrmatey.ui.components.MediaListItemLambda
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Searches the providers of the selected subtitle service for [target]'s subtitles as it opens,
 * and lists what they offer; each result's download button has the service fetch that subtitle.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun BazarrSubtitleSearchSheet(
    target: BazarrMediaTarget,
    onDismissRequest: () -> Unit,
    model: BazarrSubtitleSearchViewModel = koinViewModel(key = "subtitle_search_$target", parameters = { parametersOf(target) }),
) {
    // `collectAsStateWithLifecycle` stops collecting while the lifecycle is below STARTED, so the
    // sheet shows the latest value again once it resumes.
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on `target`, so `search()` runs on first composition and again whenever the target
    // changes. It also runs each time the sheet re-enters composition, for example after being
    // dismissed and reopened.
    LaunchedEffect(target) { model.search() }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The title stays at the top in every state; only the part below it changes.
        Text(
            mokoString(MR.strings.bazarr_search_subtitles),
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // `state` is a delegated property, so it is copied into `current` first; that lets the
        // `is` branches smart-cast it to `Error` or `Success`.
        when (val current = state) {
            // Idle shares the loading indicator, so until `search()` moves the state on, the sheet
            // shows a spinner rather than an empty body.
            SubtitleSearchState.Idle, SubtitleSearchState.Loading ->
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { LoadingIndicator() }
            is SubtitleSearchState.Error ->
                Text(current.message, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            is SubtitleSearchState.Success ->
                if (current.results.isEmpty()) {
                    // A successful search that found nothing gets its own message, kept apart from
                    // the error text.
                    Text(mokoString(MR.strings.bazarr_no_results), modifier = Modifier.padding(16.dp))
                } else {
                    // Only the results scroll; the title above stays fixed.
                    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // LazyColumn needs each key to be unique within `current.results`; two
                        // results with the same key throw at runtime.
                        items(current.results, key = MediaListItemLambda(27)) { result ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    // The first release line is used when there is one, else the
                                    // subtitle text. For example, an empty `releaseInfo` with
                                    // subtitle "s" shows "s".
                                    Text(result.releaseInfo.firstOrNull() ?: result.subtitle, style = MaterialTheme.typography.bodyMedium)
                                    // `listOfNotNull` drops a null provider or language, but the
                                    // score template is never null, so the score always shows. For
                                    // example, provider "p", no language and score 90 gives "p ·
                                    // 90".
                                    Text(
                                        listOfNotNull(result.provider, result.language, "${result.score}").joinToString(" · "),
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                                // The download runs in `viewModelScope`, not a composition scope.
                                // So scrolling the row away or closing the sheet does not cancel
                                // it; it ends only when the view model is cleared.
                                TextButton(onClick = { model.viewModelScope.launch { model.downloadSubtitle(result) } }) {
                                    Text(mokoString(MR.strings.bazarr_download_subtitle))
                                }
                            }
                        }
                    }
                }
        }
    }
}
