/*
 * Searches the media of one instance type, optionally within one library. Text typed into the
 * search field is debounced and passed to the view model's search. The view model's lookup state,
 * existing media ids, sort settings and banner flag are collected and handed to the results
 * content. A collapsed search bar and a full-screen expanded bar share one text state, one
 * search-bar state and one focus requester, so text typed in one shows in the other. Sort choices
 * from the expanded bar's menu are written straight into the view model.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExpandedFullScreenSearchBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.ArrSearchViewModel
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model key joins the type name and the library id, so each pair gets its own view model:
 * a type named T with library 3 gives "T_3", and a null library gives "T_null". query only seeds
 * the field and decides whether the bar starts expanded.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class, FlowPreview::class)
@Composable
fun ArrSearchScreen(
    query: String,
    type: InstanceType,
    onBack: () -> Unit,
    onSelect: (InstanceType) -> Unit,
    libraryId: Long?,
    shortcutManager: AppShortcutManager = koinInject(),
    viewModel: ArrSearchViewModel = koinViewModel(
        key = type.name + "_" + libraryId,
        parameters = { parametersOf(type, libraryId) }
    )
) {
    // These flows are collected only while the lifecycle is at least started; the two sort values
    // feed the options menu and the other three feed the results content.
    val uiState by viewModel.lookupUiState.collectAsStateWithLifecycle()
    val existingIds by viewModel.activeMediaIds.collectAsStateWithLifecycle()
    val sortBy by viewModel.sortBy.collectAsStateWithLifecycle()
    val sortOrder by viewModel.sortOrder.collectAsStateWithLifecycle()
    val showBanners by viewModel.searchShowBanners.collectAsStateWithLifecycle()

    // The initial text is read once, when the state is first remembered; a later query argument
    // does not overwrite what the user typed.
    val textFieldState = rememberTextFieldState(initialText = query)
    val searchBarState = rememberSearchBarState()
    val focusRequester = remember { FocusRequester() }

    // Keyed on type, so the shortcut is reported once when the screen opens and again only if type
    // changes.
    LaunchedEffect(type) {
        shortcutManager.reportShortcutUsed(type.shortcutId)
    }

    // Expand and focus the search bar when the screen opens with a query.
    LaunchedEffect(Unit) {
        if (query.isNotEmpty()) {
            searchBarState.animateToExpanded()
            // Focus is requested after the suspending expand call returns, so it follows the
            // expansion.
            focusRequester.requestFocus()
        }
    }

    // The snapshot flow emits the current text and then each change. debounce waits until the text
    // has been still for 800 ms, so typing "dune" quickly sends one search rather than four. A
    // non-blank starting query is searched 800 ms after opening, and blank text, such as after
    // clearing, is dropped.
    LaunchedEffect(textFieldState) {
        snapshotFlow { textFieldState.text.toString() }
            .debounce(800)
            .filter { it.isNotBlank() }
            .collect { text ->
                viewModel.search(text)
            }
    }

    // Only the expanded bar offers the sort menu; the clear button in both bars reads the shared
    // text state, so it appears and vanishes in step.
    Scaffold(
        topBar = {
            SearchBar(
                state = searchBarState,
                inputField = {
                    AppSearchBarInputField(
                        state = textFieldState,
                        searchBarState = searchBarState,
                        onSearch = { viewModel.search(textFieldState.text.toString()) },
                        modifier = Modifier.focusRequester(focusRequester),
                        placeholder = { Text("Search") },
                        leadingIcon = {
                            BackButton(onBack)
                        },
                        trailingIcon = {
                            if (textFieldState.text.isNotEmpty()) {
                                // Shown only while the field holds text, wherever the cursor sits.
                                IconButton(onClick = { textFieldState.clearText() }) {
                                    Icon(
                                        imageVector = Icons.Filled.Clear,
                                        contentDescription = "Clear Search"
                                    )
                                }
                            }
                        }
                    )
                },
            )
            ExpandedFullScreenSearchBar(
                state = searchBarState,
                inputField = {
                    AppSearchBarInputField(
                        state = textFieldState,
                        searchBarState = searchBarState,
                        onSearch = { viewModel.search(textFieldState.text.toString()) },
                        modifier = Modifier.focusRequester(focusRequester),
                        placeholder = { Text("Search") },
                        leadingIcon = {
                            BackButton(onBack)
                        },
                        trailingIcon = {
                            Row (
                                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)
                            ) {
                                // spacedBy with Alignment.End packs the row to the end with 8 dp
                                // gaps, so the menu sits alone at the end until text is typed, and
                                // the clear button then appears to its left.
                                if (textFieldState.text.isNotEmpty()) {
                                    IconButton(onClick = { textFieldState.clearText() }) {
                                        Icon(
                                            imageVector = Icons.Filled.Clear,
                                            contentDescription = "Clear Search"
                                        )
                                    }
                                }

                                // Every SortOrder value is offered, and a choice is written into
                                // _sortBy or _sortOrder, while the current selection shown comes
                                // from the flows collected above.
                                SearchOptionsMenu(
                                    allScreenSortMethods = viewModel.getAvailableSortModes(),
                                    allSortOrders = SortOrder.entries,
                                    currentSortBy = sortBy,
                                    currentSortOrder = sortOrder,
                                    onSortByChanged = { viewModel._sortBy.value = it },
                                    onSortOrderChanged = { viewModel._sortOrder.value = it }
                                )
                            }
                        }
                    )
                }
            ) { SearchBarDefaults.InputFieldHeight }
        },
        contentWindowInsets = WindowInsets.statusBars,
        content = { SearchBarScreenContent(type, onSelect, existingIds, uiState, showBanners) }
    )
}
