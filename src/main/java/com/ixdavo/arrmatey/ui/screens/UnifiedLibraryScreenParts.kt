package com.ixdavo.arrmatey.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.empty_library
import com.ixdavo.arrmatey.shared.empty_library_message
import com.ixdavo.arrmatey.shared.library
import com.ixdavo.arrmatey.shared.library_view_customization
import com.ixdavo.arrmatey.shared.no_media_found
import com.ixdavo.arrmatey.shared.search_placeholder
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/** A library tab's name: its instance's or media server's label. */
private val UnifiedLibraryTabTarget.label: String
    get() = when (this) {
        is UnifiedLibraryTabTarget.Arr -> instance.label
        is UnifiedLibraryTabTarget.MediaServer -> integration.label
    }

/**
 * The library's search bar over the shown tab's items, with the drawer button (unless a search is
 * open over the screen), an instance's manual import and the button that opens the view
 * customization sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedLibraryTopBar(
    target: UnifiedLibraryTabTarget,
    searchState: TextFieldState,
    isSearching: Boolean,
    isSelectionMode: Boolean,
    selectedItems: Set<Long>,
    preferences: InstancePreferences,
    watchedFilter: WatchedFilter,
    instanceData: Map<Instance, ArrLibrary>,
    showMenu: Boolean,
    onShowMenuChange: (Boolean) -> Unit,
    onCustomizeView: () -> Unit,
    onClearSelection: () -> Unit,
    onManualImport: () -> Unit = {},
) {
    ArrAppBarWithSearch(
        state = searchState,
        placeholder = mokoString(MR.strings.search_placeholder, target.label),
        leadingContent = { if (!isSearching) NavigationDrawerButton() },
        trailingContent = { Row {
            LibraryManualImportButton((target as? UnifiedLibraryTabTarget.Arr)?.instance, onManualImport)
            IconButton(onClick = onCustomizeView) {
                Icon(Icons.Default.Tune, contentDescription = mokoString(MR.strings.library_view_customization))
            }
        } },
    )
}

/** One tab per *arr instance and media server; an instance whose library failed is marked in the error colour. */
@Composable
fun UnifiedLibraryTabRow(
    tabs: List<UnifiedLibraryTabTarget>,
    selectedTab: UnifiedLibraryTabTarget,
    offlineInstanceIds: Set<Long>,
    onTabSelected: (UnifiedLibraryTabTarget) -> Unit,
) {
    PrimaryScrollableTabRow(selectedTabIndex = tabs.indexOfFirst { it.tabId == selectedTab.tabId }.coerceAtLeast(0)) {
        tabs.forEach { tab ->
            val offline = tab is UnifiedLibraryTabTarget.Arr && tab.instance.id in offlineInstanceIds
            Tab(
                selected = tab.tabId == selectedTab.tabId,
                onClick = { onTabSelected(tab) },
                text = { Text(tab.label, color = if (offline) MaterialTheme.colorScheme.error else androidx.compose.ui.graphics.Color.Unspecified) },
            )
        }
    }
}

/**
 * The library of an *arr tab's [instance] as [libraryState] holds it (searched by the bar, sorted
 * and filtered by its preferences): a poster grid whose items in the download queue show as active,
 * or rows in the list view of [preferences]; an item opens through [onItemSelected], a pull loads
 * the library again, and a long press starts the selection (back leaves it). The other parameters
 * are the state of the dashboard's delete, edit and search sheets and menus, which are not drawn
 * here yet.
 */
@Composable
fun ArrInstanceDashboard(
    instance: Instance,
    libraryState: ArrLibrary,
    preferences: InstancePreferences,
    instanceData: Map<Instance, ArrLibrary>,
    activeMediaIds: Map<Long, Set<Long>>,
    isSelectionMode: Boolean,
    selectedItems: Set<Long>,
    searchState: TextFieldState,
    hasBazarr: Boolean,
    navigationManager: NavigationManager,
    onItemSelected: (Instance, Long, InstanceType) -> Unit,
    onSearch: (String) -> Unit,
    deleteStatus: OperationStatus,
    pendingDeleteInstanceId: String?,
    onPendingDeleteChange: (String?) -> Unit,
    editItemStatus: OperationStatus,
    pendingEditInstanceId: String?,
    onPendingEditChange: (String?) -> Unit,
    pendingSearchInstanceId: String?,
    onPendingSearchChange: (String?) -> Unit,
    showFilterSheet: Boolean,
    onShowFilterSheetChange: (Boolean) -> Unit,
    isSearchBarVisible: Boolean,
    onSearchBarVisibleChange: (Boolean) -> Unit,
    showMenu: Boolean,
    onShowMenuChange: (Boolean) -> Unit,
    model: UnifiedLibraryViewModel = koinViewModel(),
) {
    BackHandler(isSelectionMode) { model.selectionState.exitSelectionMode() }
    val active = activeMediaIds[instance.id].orEmpty()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ArrLibraryStateContent(
            // The library flow keeps only the sort and filter of its preferences current; the view
            // type and the rest are the tab's.
            state = if (libraryState is ArrLibrary.Success) ArrLibrary.Success(libraryState.items, preferences) else libraryState,
            instanceType = instance.type,
            onOpenSettings = { navigationManager.openInstanceSettings(instance) },
            onRefresh = model::refresh,
            onItemClick = { media -> media.id?.let { onItemSelected(instance, it, instance.type) } },
            itemIsActive = { it.id in active },
            selectionState = model.selectionState,
        )
    }
}

/**
 * A media server tab: a chip for all its libraries and one for each, then the chosen library's
 * items; a pull loads the server again, and an item opens through [onItemSelected] by its id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaServerLibrary(
    libraries: List<UnifiedMediaLibrary>,
    selectedLibrary: UnifiedMediaLibrary?,
    items: List<UnifiedMediaItem>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onLibrarySelected: (UnifiedMediaLibrary?) -> Unit,
    onRefresh: () -> Unit,
    onItemSelected: ((String) -> Unit)?,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            FilterChip(selected = selectedLibrary == null, onClick = { onLibrarySelected(null) }, label = { Text(mokoString(MR.strings.all)) })
            libraries.forEach { library ->
                FilterChip(
                    selected = library.id == selectedLibrary?.id,
                    onClick = { onLibrarySelected(library) },
                    label = { Text(library.title) },
                )
            }
        }
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.weight(1f)) {
            when {
                isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(mokoString(MR.strings.no_media_found))
                }
                else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(items, key = { it.id }) { item ->
                        ListItem(
                            headlineContent = { Text(item.title) },
                            supportingContent = { item.year?.let { Text(it.toString()) } },
                            modifier = Modifier.clickable(enabled = onItemSelected != null) { onItemSelected?.invoke(item.id) },
                        )
                    }
                }
            }
        }
    }
}

/** The top bar while no instance or media server has a library tab. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnifiedLibraryEmptyTopBar(isSearching: Boolean) {
    TopAppBar(
        title = { Text(mokoString(MR.strings.library)) },
        navigationIcon = { if (!isSearching) NavigationDrawerButton() },
    )
}

/** What the library shows while no instance or media server has a library tab. */
@Composable
fun UnifiedLibraryEmptyContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(mokoString(MR.strings.empty_library), style = MaterialTheme.typography.titleMedium)
        Text(mokoString(MR.strings.empty_library_message), style = MaterialTheme.typography.bodyMedium)
    }
}
