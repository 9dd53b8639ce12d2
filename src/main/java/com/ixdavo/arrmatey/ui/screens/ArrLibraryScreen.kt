package com.ixdavo.arrmatey.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.search_placeholder
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.InstancePicker
import com.ixdavo.arrmatey.ui.components.MediaList
import com.ixdavo.arrmatey.ui.components.MultiSelectState
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.components.PosterGrid
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionTopBar
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.ui.menu.LibraryFilterMenu
import com.ixdavo.arrmatey.ui.sheets.EditMediaSheet
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The library of the selected instance of [instanceTypes] (one tab of [instanceType]): a search
 * bar over the titles with the instance switcher and the filter and sort menu, then the items as
 * a grid or list that refreshes on a pull. Without an instance it offers to add one; the add
 * button opens the search for new items ([onSearch] with an empty query), an item its details
 * ([onItemClick]). [isTopLevel] puts the drawer button in front of the search bar.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ArrLibraryScreen(
    instanceType: InstanceType,
    instanceTypes: List<InstanceType>,
    isWide: Boolean,
    isTopLevel: Boolean,
    onSearch: (String, InstanceType, Long?) -> Unit,
    onItemClick: (ArrMedia, Long?) -> Unit,
    model: ArrMediaViewModel = koinViewModel(key = "library_${instanceType.name}") { parametersOf(instanceTypes) },
    instancesViewModel: InstancesViewModel = koinViewModel(key = "instances_${instanceType.name}") { parametersOf(instanceTypes) },
    preferencesStore: DefaultPreferencesStore = koinInject(),
) {
    val navigationManager = getNavigationManager()
    val library by model.uiState.collectAsStateWithLifecycle()
    val instancesState = instancesViewModel.instancesState.collectAsStateWithLifecycle()
    val hideInstanceSwitcher by preferencesStore.hideInstanceSwitcher.collectAsStateWithLifecycle(initialValue = false)
    val searchState = rememberTextFieldState()
    val selectedInstance = instancesState.value.selectedInstance

    // A long press on a poster starts selecting; back leaves the selection.
    val isSelectionMode by model.selectionState.isSelectionMode.collectAsStateWithLifecycle()
    val selectedIds by model.selectionState.selectedIds.collectAsStateWithLifecycle()
    var showMonitorOptions by remember { mutableStateOf(false) }
    var showDeleteSelected by remember { mutableStateOf(false) }
    var showManualImport by remember { mutableStateOf(false) }
    // The selected item the edit sheet is open for, and its edited copy while the move of its
    // files to the new root folder is asked.
    val mediaToEdit = remember { mutableStateOf<ArrMedia?>(null) }
    val changedMedia = remember { mutableStateOf<ArrMedia?>(null) }
    val editStatusState = model.editItemStatus.collectAsStateWithLifecycle()
    // A saved edit closes the sheet and ends the selection.
    LaunchedEffect(editStatusState.value) { clearEditStatus(model, editStatusState, mediaToEdit) }
    BackHandler(isSelectionMode) { model.selectionState.exitSelectionMode() }

    // The search bar filters the library by title.
    LaunchedEffect(searchState) {
        snapshotFlow { searchState.text.toString() }.collect { model.setSearchQuery(it) }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (isSelectionMode) {
                DownloadSelectionTopBar(
                    count = selectedIds.size,
                    onClose = model.selectionState::exitSelectionMode,
                    onSelectAll = {
                        // Select-all toggles: with every item selected it clears the selection.
                        if (model.areAllItemsSelected()) model.selectionState.clearSelection()
                        else (library as? ArrLibrary.Success)?.let { success -> model.selectionState.selectAll(success.items.mapNotNull { it.id }) }
                    },
                    allSelected = model.areAllItemsSelected(),
                )
            } else ArrAppBarWithSearch(
                state = searchState,
                expanded = selectedInstance != null,
                placeholder = mokoString(MR.strings.search_placeholder, selectedInstance?.label ?: ""),
                leadingContent = { if (isTopLevel && !isWide) NavigationDrawerButton() },
                trailingContent = { Row {
                    LibraryManualImportButton(selectedInstance) { showManualImport = true }
                    val preferences = (library as? ArrLibrary.Success)?.preferences
                    if (preferences != null) {
                        LibraryFilterMenu(
                            type = instanceType,
                            by = preferences.filterBy,
                            onFilterBy = model::setFilterBy,
                            customFilters = emptyList(),
                            customFilterId = null,
                            onCustomFilterSelected = {},
                            sortBy = preferences.sortBy,
                            onSortBy = model::setSortBy,
                            sortOrder = preferences.sortOrder,
                            onSortOrder = model::setSortOrder,
                            onDismiss = {},
                        )
                    }
                    if (!hideInstanceSwitcher && instancesState.value.instances.size > 1) {
                        InstancePicker(
                            type = instanceType,
                            selected = selectedInstance,
                            instances = instancesState.value.instances,
                            onSelected = instancesViewModel::setInstanceActive,
                        )
                    }
                } },
            )
        },
        // While items are selected, their actions sit in a panel under the library (the first
        // commit's non-modal FlexibleBottomSheet at its smallest size: that library's sheet never
        // lets the test clock idle).
        bottomBar = {
            if (isSelectionMode && selectedIds.isNotEmpty()) {
                Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                    val selected = model.selectedItems()
                    LibraryActionsSheetContent(
                        instanceType = instanceType,
                        selectionCount = selectedIds.size,
                        isMonitored = selected.singleOrNull()?.monitored ?: false,
                        // No subtitle search of a selection yet (the view model has none).
                        showSubtitleSearch = false,
                        onEdit = { mediaToEdit.value = selected.singleOrNull() },
                        onMonitor = model::toggleMonitorSelected,
                        onRefresh = { model.viewModelScope.launch { model.refreshSelected() } },
                        onSearch = { model.viewModelScope.launch { model.searchSelected() } },
                        onSearchSubtitles = {},
                        onUpdateMonitoring = { showMonitorOptions = true },
                        onDelete = { showDeleteSelected = true },
                    )
                }
            }
        },
        floatingActionButton = {
            if (selectedInstance != null) {
                val onAdd = remember(onSearch, instanceType, instancesState) { ArrLibraryScreenSelectedInstanceAction(onSearch, instanceType, instancesState) }
                FloatingActionButton(onClick = onAdd, content = `lambda$1499448609` as @Composable () -> Unit)
            }
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // With no instances the placeholder is shown, and with instances but none selected yet
            // a loading indicator. Only once an instance is selected is the library read.
            if (instancesState.value.instances.isEmpty()) {
                NoInstanceView(instanceType)
            } else if (selectedInstance == null) {
                LoadingIndicator(modifier = Modifier.size(96.dp))
            } else {
                ArrLibraryStateContent(
                    state = library,
                    instanceType = instanceType,
                    onOpenSettings = { navigationManager.openInstanceSettings(selectedInstance) },
                    onRefresh = { model.refresh() },
                    onItemClick = { onItemClick(it, selectedInstance.id) },
                    itemIsActive = { false },
                    selectionState = model.selectionState,
                )
            }
        }
    }

    if (showManualImport && selectedInstance != null) {
        LibraryManualImportSheet(selectedInstance, { showManualImport = false }, model::refresh)
    }

    // The edit sheet of the selected item, with its instance's profiles, root folders and tags (loaded
    // when it opens). A changed root folder first asks whether the files move along.
    val editingMedia = mediaToEdit.value
    val metadata = model.currentRepository?.metadataRepository
    if (editingMedia != null && metadata != null) {
        LaunchedEffect(metadata) { metadata.refreshAllMetadata() }
        val qualityProfiles by metadata.qualityProfiles.collectAsStateWithLifecycle()
        val metadataProfiles by metadata.metadataProfiles.collectAsStateWithLifecycle()
        val rootFolders by metadata.rootFolders.collectAsStateWithLifecycle()
        val tags by metadata.tags.collectAsStateWithLifecycle()
        EditMediaSheet(
            editingMedia, qualityProfiles, metadataProfiles, rootFolders, tags,
            editStatusState.value is OperationStatus.InProgress,
            onEdit = { edited ->
                if (getChangedRootFolderPath(editingMedia, edited) != null) changedMedia.value = edited
                else model.updateMedia(edited, false)
            },
            onDismiss = { mediaToEdit.value = null },
        )
    }

    // Yes moves the files to the new root folder (the title), no leaves them; tapping outside saves
    // nothing.
    changedMedia.value?.let { edited ->
        val rootFolderPath = mediaToEdit.value?.let { getChangedRootFolderPath(it, edited) } ?: edited.rootFolderPath
        AlertDialog(
            onDismissRequest = { changedMedia.value = null },
            confirmButton = {
                TextButton(onClick = {
                    model.updateMedia(edited, true)
                    changedMedia.value = null
                }, content = `_lambda$_691288339`.asContent())
            },
            dismissButton = {
                TextButton(onClick = {
                    model.updateMedia(edited, false)
                    changedMedia.value = null
                }, content = `lambda$1753916911`.asContent())
            },
            title = { Text(rootFolderPath) },
        )
    }

    // The bulk delete closes itself once deleteSelected is called.
    if (showDeleteSelected) {
        val preferences = (library as? ArrLibrary.Success)?.preferences
        ConfirmDeleteAlert(
            isDeleting = false,
            addExclusionDefault = preferences?.deleteAddExclusion ?: false,
            deleteFilesDefault = preferences?.deleteDeleteFiles ?: false,
            showAddExclusion = model.instanceType != InstanceType.Kapowarr,
            onDismiss = { showDeleteSelected = false },
            onConfirm = { deleteFiles, addExclusion ->
                model.deleteSelected(addExclusion, deleteFiles)
                showDeleteSelected = false
            },
        )
    }

    // The sheet closes once the chosen option has been applied to the selection.
    if (showMonitorOptions) {
        MonitorOptionsSheet(
            instanceType,
            { showMonitorOptions = false },
            { monitor ->
                model.setMonitorSelected(monitor)
                showMonitorOptions = false
            },
        )
    }
}

/**
 * One instance's library as its state says: a loading indicator, the error with its way to the
 * instance's settings and a retry, or the items as a poster grid, or as rows in the list view, that
 * refreshes on a pull.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun ArrLibraryStateContent(
    state: ArrLibrary,
    instanceType: InstanceType,
    onOpenSettings: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (ArrMedia) -> Unit,
    itemIsActive: (ArrMedia) -> Boolean,
    selectionState: MultiSelectState<Long>,
) {
    when (state) {
        ArrLibrary.Initial, ArrLibrary.Loading -> LoadingIndicator(modifier = Modifier.size(96.dp))
        is ArrLibrary.Error -> ErrorView(state.type, state.message, onOpenSettings, onRefresh)
        is ArrLibrary.Success -> PullToRefreshBox(
            isRefreshing = false,
            onRefresh = onRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            val preferences = state.preferences
            if (preferences.viewType == ViewType.Grid) PosterGrid(
                aspectRatio = instanceType.aspectRatio,
                items = state.items,
                onItemClick = onItemClick,
                itemIsActive = itemIsActive,
                modifier = Modifier.fillMaxSize(),
                instanceType = instanceType,
                showFullDetails = preferences.showFullDetails,
                showOverlay = preferences.showOverlay,
                density = preferences.gridDensity,
                spacing = preferences.gridSpacing,
                posterElevation = preferences.posterElevation,
                posterRadius = preferences.posterRadius,
                multiSelectState = selectionState,
            ) else MediaList(
                aspectRatio = instanceType.aspectRatio,
                items = state.items,
                onItemClick = onItemClick,
                showBannerBackground = preferences.showBannerBackground,
                multiSelectState = selectionState,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
