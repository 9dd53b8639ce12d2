/*
 * Shows a search screen that keeps the query text itself and pushes every change to the view
 * model, then renders the view model's flows: full results, filtered results, chosen filter,
 * available filters, a searching flag and a banner preference. The body picks the first matching
 * case in order: spinner, no-results message, empty-filter message with a reset, or the result
 * list. The filter chips and the reset button both write the view model's selected-filter flow
 * directly, so chips, counts and list stay in step through that one value.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.empty_library
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.ui.components.MediaInstanceFilterRow
import com.ixdavo.arrmatey.ui.components.SearchResultList
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The search across every instance, request service and media server (the Kotlin form of
 * UnifiedSearchScreenKt.java; its content is WebViewScreenKtExternalSyntheticLambda3's case 4):
 * a search bar seeded with [initialQuery], the filter chips of the kinds found with their counts,
 * then the results. A result goes to [onNavigate]; back to [onBack].
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun UnifiedSearchScreen(
    initialQuery: String,
    onBack: () -> Unit,
    onNavigate: (SearchResult) -> Unit,
    viewModel: UnifiedSearchViewModel = koinViewModel(),
) {
    // Collected with the lifecycle, so collection pauses while the screen is below started;
    // searchState holds every result and filteredSearchState only those matching the chosen
    // filter.
    val searchState by viewModel.searchState.collectAsStateWithLifecycle()
    val filteredSearchState by viewModel.filteredSearchState.collectAsStateWithLifecycle()
    val selectedFilter by viewModel.selectedFilter.collectAsStateWithLifecycle()
    val availableFilters by viewModel.availableFilters.collectAsStateWithLifecycle()
    val isSearching by viewModel.isSearching.collectAsStateWithLifecycle()
    val searchShowBanners by viewModel.searchShowBanners.collectAsStateWithLifecycle()

    // Per-kind result counts, recomputed whenever the results change.
    val contentCounts = remember(searchState) { searchState.groupingBy { it.searchFilter }.eachCount() }

    // Seeded once with initialQuery and remembered across recompositions, so a later change to
    // initialQuery does not overwrite what the user has typed.
    val textFieldState = rememberTextFieldState(initialQuery)
    val searchBarState = rememberSearchBarState()
    // The same remembered instance is attached to the input field below and requested in the start
    // effect, which is why it must not be recreated on recomposition.
    val focusRequester = remember { FocusRequester() }

    // Opened with a query: the bar expands and takes the focus.
    LaunchedEffect(Unit) {
        // With an empty initial query the bar stays collapsed and unfocused; keyed on Unit, this
        // runs once each time the screen enters composition, expanding the bar before moving focus
        // into it.
        if (initialQuery.isNotEmpty()) {
            searchBarState.animateToExpanded()
            focusRequester.requestFocus()
        }
    }

    // Each edit is handed to the view model, which searches once the typing pauses.
    LaunchedEffect(textFieldState.text) {
        // Keyed on the text, the effect restarts on every change, and its first run also sends the
        // seeded query, so a screen opened with "matrix" starts searching without any typing.
        viewModel.updateSearchQuery(textFieldState.text.toString())
    }

    Scaffold(
        topBar = {
            SearchBar(
                state = searchBarState,
                inputField = {
                    AppSearchBarInputField(
                        state = textFieldState,
                        searchBarState = searchBarState,
                        onSearch = { viewModel.updateSearchQuery(it) },
                        modifier = Modifier.focusRequester(focusRequester),
                        placeholder = { Text(mokoString(MR.strings.search)) },
                        leadingIcon = { BackButton(onBack) },
                        trailingIcon = {
                            if (textFieldState.text.isNotEmpty()) {
                                // Clearing empties the text, which restarts the effect above so
                                // the view model receives an empty query, and this button
                                // disappears on the next recomposition.
                                IconButton(onClick = { textFieldState.clearText() }) {
                                    Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                                }
                            }
                        },
                    )
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // The chips count all results, not the filtered ones.
            MediaInstanceFilterRow(
                selectedFilter = selectedFilter,
                onFilterSelect = { viewModel._selectedFilter.value = it },
                filters = availableFilters,
                itemCounts = contentCounts,
                totalItems = searchState.size,
            )
            // weight(1f) gives this box all the height left below the filter row, so the centred
            // spinner and messages sit in the remaining space.
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                // The spinner shows only while searching with no results yet; once any result
                // arrives, the list replaces it even if the search still runs.
                if (isSearching && searchState.isEmpty()) {
                    // If no branch matches, for instance empty text and no results while idle, the
                    // box is left blank.
                    LoadingIndicator(modifier = Modifier.size(96.dp).align(Alignment.Center))
                } else if (searchState.isEmpty() && textFieldState.text.isNotEmpty()) {
                    // Reached only once searching has stopped with zero results for a non-empty
                    // query, e.g. "xyz" returning nothing.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .background(MaterialTheme.colorScheme.surfaceContainerHighest, CircleShape),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(Icons.Default.Search, contentDescription = null, modifier = Modifier.size(36.dp), tint = MaterialTheme.colorScheme.primary)
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(mokoString(MR.strings.empty_library), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                    }
                } else if (filteredSearchState.isEmpty() && selectedFilter != null) {
                    // Results exist, but the chosen filter leaves none: its button shows them all again.
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // selectedFilter is known non-null in this branch, but a delegated
                        // property cannot be smart-cast, so the safe call is needed to reach
                        // displayName.
                        Text("No " + selectedFilter?.displayName + " results found", style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
                        Spacer(modifier = Modifier.height(12.dp))
                        // Writing null to the selected-filter flow removes the filter, so this
                        // branch's condition fails on the next recomposition and the list branch
                        // can show.
                        Button(onClick = { viewModel._selectedFilter.value = null }) {
                            Text(mokoString(MR.strings.all))
                        }
                    }
                } else if (searchState.isNotEmpty()) {
                    // compact is the inverse of the banner preference, so turning banners off
                    // gives the denser list; only the filtered results are passed, while the chips
                    // above count all of them.
                    SearchResultList(filteredSearchState, onNavigate, Modifier.fillMaxSize(), compact = !searchShowBanners)
                }
            }
        }
    }
}
