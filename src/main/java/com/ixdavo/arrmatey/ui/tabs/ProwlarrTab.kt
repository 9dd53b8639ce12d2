/*
 * Builds the Prowlarr tab as a scaffold with a top bar for search and indexer sorting above the
 * indexer content. Text typed in the search field is sent to the search view model as its query.
 * The indexer view model's sort state is passed to the top bar. Both view models come from Koin
 * unless the caller supplies them.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ProwlarrTab(
    screenLabelVisible: Boolean,
    onOpenMenu: (() -> Unit)? = null,
    indexersViewModel: ProwlarrIndexersViewModel = koinViewModel(),
    searchViewModel: ProwlarrSearchViewModel = koinViewModel()
) {
    val searchTextState = rememberTextFieldState()
    val searchText = searchTextState.text

    // Keyed on the text, so each edit restarts the effect and its new flow emits the current
    // string at once; distinctUntilChanged skips repeats, and collectLatest drops work for text
    // that has been superseded.
    LaunchedEffect(searchText) {
        snapshotFlow { searchTextState.text.toString() }
            .distinctUntilChanged()
            .collectLatest {
                searchViewModel.setQuery(it)
            }
    }

    // Collected only while the lifecycle is active, so the top bar shows the indexer view model's
    // current sort.
    val sortState by indexersViewModel.indexerSortState.collectAsStateWithLifecycle()

    // Only status-bar insets are applied, and the resulting padding goes to the content so it sits
    // below the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProwlarrTabTopBar(
                searchBarState = searchTextState,
                onNavigate = onOpenMenu,
                screenLabelVisible = screenLabelVisible,
                indexersViewModel = indexersViewModel,
                indexerSortState = sortState,
                searchViewModel = searchViewModel
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        ProwlarrTabContent(viewModel = indexersViewModel, contentPadding = paddingValues)
    }
}
