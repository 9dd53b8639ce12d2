/*
 * Builds the media server library tab from a view model: two top bars, one for when no server is
 * configured and one with the selected server's search and sort menu, and a body with server and
 * library chips above the item list. Sort, order, watched-filter and open events travel as a byte
 * id plus a value through onEvent into MediaLibraryLambda11. Chip taps call selectServer and
 * selectLibrary on the model directly. Loading, refreshing, the filtered items and the display
 * preferences all come from the caller, so these composables keep no state of their own beyond
 * scroll positions.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.media_library
import com.ixdavo.arrmatey.shared.no_media_found
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.MediaListItemLambda
import com.ixdavo.arrmatey.ui.components.mediaserver.MediaServerFilterSortMenu
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.mokoString

/** What the media library hands up to its tab. */
sealed interface MediaLibraryAction {
    /** An item of the library was opened. */
    data class OpenItem(val item: UnifiedMediaItem) : MediaLibraryAction
}

/** The screen's events by id, as [MediaLibraryLambda11] runs them (11 sort by, 12 order, 13 watched filter, 14 open). */
internal fun MediaServerLibraryViewModel.onEvent(id: Byte, value: Any?) = MediaLibraryLambda11(this, id).invoke(value)

/** The top bar while no media server is configured: the search field alone. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EmptyLibraryTopBar(searchState: TextFieldState, showDrawerButton: Boolean) {
    // Unlike LibraryTopBar, this bar has no trailing menu, so it cannot send a sort or filter
    // event. The drawer button shows only when showDrawerButton is true.
    ArrAppBarWithSearch(
        state = searchState,
        placeholder = mokoString(MR.strings.media_library),
        leadingContent = { if (showDrawerButton) NavigationDrawerButton() },
    )
}

/** The search field over the selected server's library, with its sort and watched filter menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryTopBar(
    selectedServer: MediaServerIntegration,
    searchState: TextFieldState,
    onEvent: (Byte, Any?) -> Unit,
    watchedFilter: WatchedFilter,
    preferences: InstancePreferences,
    showMenu: Boolean,
    showWatchedFilter: Boolean,
) {
    // The menu shows the stored sort field and order from preferences and the watchedFilter passed
    // in. Each change is sent through onEvent with its id, and the menu shows the new value only
    // once the caller passes it back in. Its onDismiss does nothing here.
    ArrAppBarWithSearch(
        state = searchState,
        placeholder = selectedServer.label,
        leadingContent = { if (showWatchedFilter) NavigationDrawerButton() },
        trailingContent = {
            MediaServerFilterSortMenu(
                by = preferences.sortBy,
                onSortByChange = { onEvent(11, it) },
                order = preferences.sortOrder,
                onSortOrderChange = { onEvent(12, it) },
                filter = watchedFilter,
                onFilterChange = { onEvent(13, it) },
                onDismiss = {},
            )
        },
    )
}

/**
 * The configured servers and the selected server's libraries as chips, then the selected
 * library's items (filtered and sorted by the view model); a pull reloads the server.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryContent(
    model: MediaServerLibraryViewModel,
    selectedLibrary: UnifiedMediaLibrary?,
    libraries: List<UnifiedMediaLibrary>,
    configuredServers: List<MediaServerIntegration>,
    server: MediaServerIntegration,
    searchState: TextFieldState,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onAction: (MediaLibraryAction) -> Unit,
    filteredItems: List<Any>,
    preferences: InstancePreferences,
    showConfigSheet: Boolean,
    padding: PaddingValues,
) {
    // The caller's scaffold padding is applied before fillMaxSize, so the chip row and the list
    // fill only the area inside it.
    Column(modifier = Modifier.padding(padding).fillMaxSize()) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Server chips appear only when two or more servers are configured; with a single
            // server the row holds library chips alone. A server chip is marked selected when its
            // id matches server's id.
            if (configuredServers.size > 1) {
                configuredServers.forEach { item ->
                    FilterChip(
                        selected = item.id == server.id,
                        onClick = { model.selectServer(item) },
                        label = { Text(item.label) },
                    )
                }
            }
            // While selectedLibrary is null, no library chip shows as selected; tapping a chip
            // hands its library to selectLibrary.
            libraries.forEach { library ->
                FilterChip(
                    selected = library.id == selectedLibrary?.id,
                    onClick = { model.selectLibrary(library) },
                    label = { Text(library.title) },
                )
            }
        }
        // weight(1f) gives the pull-to-refresh area all the height left under the chip row.
        // isRefreshing drives only the pull indicator, separately from isLoading below.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = MediaLibraryLambda18(model, 0),
            modifier = Modifier.weight(1f),
        ) {
            // isLoading is tested first, so the spinner replaces the list even while older items
            // are present. Only once loading is over does an empty list show the no-media text.
            when {
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                filteredItems.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(mokoString(MR.strings.no_media_found))
                }
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Only the UnifiedMediaItem entries of filteredItems become rows; any other
                    // entries are dropped. Row keys and content types come from
                    // MediaListItemLambda. The title shows only when preferences.showTitle is set.
                    // The supporting line joins the series title and, if showReleaseYear is on,
                    // the year with a bullet: a series title and 2020 give "Title • 2020", and
                    // with both absent the line is empty.
                    items(filteredItems.filterIsInstance<UnifiedMediaItem>(), key = MediaListItemLambda(28), contentType = MediaListItemLambda(29)) { item ->
                        ListItem(
                            headlineContent = { if (preferences.showTitle) Text(item.title) },
                            supportingContent = {
                                val year = item.year?.takeIf { preferences.showReleaseYear }
                                Text(listOfNotNull(item.seriesTitle, year?.toString()).joinToString(" \u2022 "))
                            },
                            modifier = Modifier.clickable {
                                // The view model gets event 14 with the item first, then the item
                                // is handed up as OpenItem for the tab to open.
                                model.onEvent(14, item)
                                onAction(MediaLibraryAction.OpenItem(item))
                            },
                        )
                    }
                }
            }
        }
    }
}
