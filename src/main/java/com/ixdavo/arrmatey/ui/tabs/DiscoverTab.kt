package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation3.runtime.entryProvider
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.MediaInstanceFilterRow
import com.ixdavo.arrmatey.ui.components.SearchResultList
import com.ixdavo.arrmatey.ui.components.navigation.TwoPaneMasterDetailNavDisplay
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.ui.helpers.LocalIsTabActive
import com.ixdavo.arrmatey.ui.tabs.DiscoverCategory
import com.ixdavo.arrmatey.ui.tabs.DiscoverHome
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun DiscoverTab(
    wsc: WindowSizeClass,
    showDetail: Boolean,
    model: DiscoverViewModel = koinViewModel<DiscoverViewModel>(),
    manager: NavigationManager = koinInject<NavigationManager>(),
    navigator: BaseNavigator = manager.discover
) {
    // The two-pane layout is used only for the Expanded width class.
    val expanded = wsc.widthSizeClass == WindowWidthSizeClass.Expanded
    // As the Activity tab passes it: the preview offers its add sheet while the tab is shown.
    val isActive = LocalIsTabActive.current
    TwoPaneMasterDetailNavDisplay(
        navigator = navigator,
        expanded = expanded,
        zoomProgress = showDetail,
        entries = entryProvider {
            entry<DiscoverScreen.Home> {
                DiscoverHome(model = model, detailVisible = showDetail, navigator = navigator)
            }
            entry<DiscoverScreen.Category> {
                DiscoverCategory(model, navigator, it.category)
            }
            mediaNavEntries(navigator, isActive, showDetail, null)
        },
    )
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DiscoverSearchOverlay(
    list: List<SearchResult>,
    isLoading: Boolean,
    onResultClick: (SearchResult) -> Unit,
    compact: Boolean, modifier: Modifier = Modifier,
) {
    val selectedFilterId = rememberSaveable { mutableStateOf<String?>(null) }

    // Derive filters from list
    val filters = remember(list) {
        // The set removes duplicates while keeping first-seen order, so the tabs follow the order
        // of the results.
        list.map { it.searchFilter }.toMutableSet().toList()
    }

    val selectedFilter = remember(filters, selectedFilterId.value) {
        // The selection is stored by id so it survives recreation. If the id is not among the
        // current filters this is null and the whole list is shown.
        filters.firstOrNull { it.id == selectedFilterId.value }
    }

    val counts = remember(list) {
        list.groupingBy { it.searchFilter }.eachCount()
    }

    // Ensure a selection exists when list changes
    LaunchedEffect(list) {
        // A default is picked only when nothing is selected yet, so a user's choice is kept across
        // list updates.
        if (list.isNotEmpty() && selectedFilterId.value == null) {
            selectedFilterId.value = list.first().searchFilter.id
        }
    }

    // Filtered items based on selection
    val filteredItems = remember(list, selectedFilter) {
        if (selectedFilter == null) list
        else list.filter { selectedFilter.matches(it) }
    }

    when {
        // The spinner is shown only before any results arrive. A refresh with results keeps the
        // list on screen.
        isLoading && list.isEmpty() -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(
                modifier = Modifier.size(96.dp)
            )
        }
        list.isNotEmpty() -> Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MediaInstanceFilterRow(
                selectedFilter = selectedFilter,
                onFilterSelect = { filter -> selectedFilterId.value = filter.id },
                filters = filters,
                itemCounts = counts,
                totalItems = list.size
            )

            // This branch is taken only when a filter is selected and matches nothing. With no
            // filter selected, the full list is shown.
            if (filteredItems.isEmpty() && selectedFilter != null) {
                Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "No ${selectedFilter.displayName} results found",
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.height(12.dp))
                    Button(onClick = { selectedFilterId.value = null }) {
                        Text("View All")
                    }
                }
            } else {
                SearchResultList(
                    items = filteredItems,
                    onResultClick = onResultClick,
                    modifier = Modifier.fillMaxSize(),
                    compact = compact
                )
            }
        }
    }
}
