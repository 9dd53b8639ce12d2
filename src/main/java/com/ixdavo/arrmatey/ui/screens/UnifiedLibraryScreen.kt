/*
 * Composes the library screen from many view model flows, with one tab per Arr instance or media
 * server. An Arr tab shows ArrInstanceDashboard and a media server tab shows MediaServerLibrary;
 * when no tab has been selected, the first tab is used. Flags kept with remember open the
 * overlays: view customization, manual import, bulk delete, monitor options, and the edit and move
 * dialogs. LaunchedEffects turn one-shot view model results into toasts and then reset them.
 * Selection mode swaps in a selection top bar, hides the tab row and adds a bottom panel whose
 * actions run on the selected items; with no tabs only a placeholder scaffold is shown.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.shared.search_error
import com.ixdavo.arrmatey.shared.search_queued
import com.ixdavo.arrmatey.ui.components.ConfirmDeleteAlert
import com.ixdavo.arrmatey.ui.components.appbar.FloatingBarAction
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionTopBar
import com.ixdavo.arrmatey.ui.components.appbar.ProvideFloatingBarAction
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarVisible
import com.ixdavo.arrmatey.ui.sheets.ArrViewCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.EditMediaSheet
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Library screen for [UnifiedLibraryViewModel]. Shows the tabs of all configured Arr instances and
 * media servers, with a search action for Arr tabs and the view customization sheet. Without any
 * tab a placeholder scaffold is shown instead.
 */
@Composable
fun UnifiedLibraryScreen(
    isWide: Boolean,
    isSearching: Boolean,
    onSearchInstance: (Instance, InstanceType, String) -> Unit,
    onSearchAllInstances: ((String) -> Unit)?,
    onItemSelected: (Instance, Long, InstanceType) -> Unit,
    onMediaServerSelected: ((String) -> Unit)?,
    model: UnifiedLibraryViewModel = koinViewModel(),
    store: DefaultPreferencesStore = koinInject(),
) {
    // Kept as a value because the toasts are raised inside LaunchedEffect coroutines, where
    // composition locals cannot be read.
    val context = LocalContext.current
    val navigationManager = getNavigationManager()
    // Each flow is collected only while the lifecycle is at least STARTED, and any emission
    // recomposes the whole screen.
    val tabs by model.allTabs.collectAsStateWithLifecycle()
    val selectedTab by model.selectedTab.collectAsStateWithLifecycle()
    val mediaLibraries by model.mediaServerLibraries.collectAsStateWithLifecycle()
    val selectedLibrary by model.selectedMediaServerLibrary.collectAsStateWithLifecycle()
    val filteredItems by model.mediaServerFilteredItems.collectAsStateWithLifecycle()
    val mediaServerLoading by model.mediaServerIsLoading.collectAsStateWithLifecycle()
    val mediaServerRefreshing by model.mediaServerIsRefreshing.collectAsStateWithLifecycle()
    val mediaServerViewType by model.mediaServerViewType.collectAsStateWithLifecycle()
    val mediaServerSortBy by model.mediaServerSortBy.collectAsStateWithLifecycle()
    val mediaServerSortOrder by model.mediaServerSortOrder.collectAsStateWithLifecycle()
    val mediaServerWatchedFilter by model.mediaServerWatchedFilter.collectAsStateWithLifecycle()
    val allInstances by model.arrInstances.collectAsStateWithLifecycle()
    val selectedInstance by model.selectedInstance.collectAsStateWithLifecycle()
    val offlineInstanceIds by model.offlineInstanceIds.collectAsStateWithLifecycle()
    val currentLibraryState by model.currentLibraryState.collectAsStateWithLifecycle()
    val instanceDataMap by model.instanceData.collectAsStateWithLifecycle()
    val preferences by model.preferences.collectAsStateWithLifecycle()
    val activeMediaIdsByInstance by model.activeMediaIdsByInstance.collectAsStateWithLifecycle()
    val isSelectionMode by model.selectionState.isSelectionMode.collectAsStateWithLifecycle()
    val selectedItems by model.selectionState.selectedIds.collectAsStateWithLifecycle()
    val errorMessage by model.errorMessage.collectAsStateWithLifecycle()
    val deleteStatus by model.deleteStatus.collectAsStateWithLifecycle()
    // The State object is kept as well as the delegated value, because UnifiedLibraryStatusEffect
    // takes the State and so reads the status at the moment it runs.
    val editItemStatusState = model.editItemStatus.collectAsStateWithLifecycle()
    val editItemStatus by editItemStatusState
    val lastSearchResult by model.lastSearchResult.collectAsStateWithLifecycle()
    val hasBazarr by model.hasBazarr.collectAsStateWithLifecycle()

    // These flags live in the composition through remember rather than in the view model. They are
    // cleared when the screen leaves composition and are not saved across configuration changes.
    var showViewCustomization by remember { mutableStateOf(false) }
    // Handed to ArrInstanceDashboard together with their setters, so the dashboard can set them
    // while this screen clears them when an operation succeeds.
    var pendingDeleteInstanceId by remember { mutableStateOf<String?>(null) }
    var pendingEditInstanceId by remember { mutableStateOf<String?>(null) }
    var pendingSearchInstanceId by remember { mutableStateOf<String?>(null) }
    var showFilterSheet by remember { mutableStateOf(false) }
    var isSearchBarVisible by remember { mutableStateOf(false) }
    var showMenu by remember { mutableStateOf(false) }
    var showManualImport by remember { mutableStateOf(false) }
    var showDeleteAllAlert by remember { mutableStateOf(false) }
    var showMonitorOptionsSheet by remember { mutableStateOf(false) }
    // The selected item the edit sheet is open for, and its edited copy while the move of its
    // files to the new root folder is asked.
    val mediaToEdit = remember { mutableStateOf<ArrMedia?>(null) }
    // While this holds a value, the move-files dialog below is shown on top of the edit sheet.
    val mediaToMove = remember { mutableStateOf<ArrMedia?>(null) }

    // Surface ViewModel-emitted error messages as toasts, only when the value changes.
    LaunchedEffect(errorMessage) {
        // A null message does nothing. A non-null message is shown once and then handed back
        // through clearError.
        errorMessage?.let { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }

    // Report the outcome of the last search request as a toast.
    val searchQueuedString = mokoString(MR.strings.search_queued)
    val searchErrorString = mokoString(MR.strings.search_error)
    LaunchedEffect(lastSearchResult) {
        // A null result shows nothing. The result is cleared after its toast, so the same result
        // twice in a row shows a toast each time.
        lastSearchResult?.let { success ->
            val message = if (success) searchQueuedString else searchErrorString
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // Setting null changes the effect key, so the effect runs once more with null and does
            // nothing.
            model._lastSearchResult.value = null
        }
    }

    // Clear the pending delete once the deletion went through.
    LaunchedEffect(deleteStatus) {
        // Any status other than Success leaves the pending delete id unchanged.
        if (deleteStatus is OperationStatus.Success) {
            pendingDeleteInstanceId = null
            model.resetDeleteStatus()
        }
    }

    // Clear the pending edit once the edit was saved: the status resets, the edit sheet closes and
    // the selection ends.
    LaunchedEffect(editItemStatus) {
        // The pending edit id is cleared before the shared status effect runs, and both steps
        // happen in this same coroutine.
        if (editItemStatus is OperationStatus.Success) pendingEditInstanceId = null
        // UnifiedLibraryStatusEffect returns a function that takes this effect's CoroutineScope.
        // Because it receives the State rather than the value, it always works on the current
        // status.
        UnifiedLibraryStatusEffect(model, editItemStatusState, mediaToEdit, 1)(this)
    }

    // A single text field state is passed to both the top bar and the dashboard, so they show and
    // edit the same query.
    val prowlarrSearchText = rememberTextFieldState()

    // Pushes the search field's text into the view model.
    LaunchedEffect(prowlarrSearchText.text) {
        // The effect is keyed on the text, so every change restarts it and only the latest text is
        // sent. toString copies the CharSequence into a String.
        model.setProwlarrSearchText(prowlarrSearchText.text.toString())
    }

    // Default-pick the first tab when none has been explicitly selected.
    val effectiveTab: UnifiedLibraryTabTarget? = selectedTab ?: tabs.firstOrNull()

    // When tabs is non-empty, effectiveTab falls back to the first tab. The null check lets
    // effectiveTab be used as non-null further down.
    if (tabs.isNotEmpty() && effectiveTab != null) {
        // instance is null on a media server tab. Because the search action, bottom panel, delete
        // alert and monitor sheet all check instance or instanceType, none of them appear there.
        val instance = (effectiveTab as? UnifiedLibraryTabTarget.Arr)?.instance
        val instanceType = instance?.type

        val showFloatingAction = instance != null && !isSearching && !isSelectionMode
        val floatingBarVisible = LocalFloatingBarVisible.current
        // Until the stored preference is read, search-all is assumed to be on.
        val searchAllInstances by store.unifiedLibrarySearchAllInstances.collectAsStateWithLifecycle(initialValue = true)
        // Routes a query in this order. If search-all is on and onSearchAllInstances was given,
        // the query goes to every instance. Otherwise it goes to the current Arr instance; for
        // example, with search-all off on a Sonarr tab it calls onSearchInstance(instance, Sonarr,
        // query). On a media server tab with search-all off, nothing happens.
        val onSearch: (String) -> Unit = { query ->
            if (searchAllInstances && onSearchAllInstances != null) {
                onSearchAllInstances(query)
            } else if (instance != null && instanceType != null) {
                onSearchInstance(instance, instanceType, query)
            }
        }

        // The action is given to the floating bar only while that bar is visible; otherwise the
        // FAB below is used instead. When showFloatingAction is true, exactly one of the two is
        // shown.
        ProvideFloatingBarAction(
            floatingBarVisible && showFloatingAction,
            FloatingBarAction({ Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.search)) }) { onSearch("") },
        )

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                if (isSelectionMode) {
                    // Select-all builds the selection from the ids of the loaded items and skips
                    // items without an id. Unless the library state is Success, tapping it while
                    // not everything is selected does nothing. allSelected is evaluated again on
                    // each recomposition.
                    DownloadSelectionTopBar(
                        count = selectedItems.size,
                        onClose = model.selectionState::exitSelectionMode,
                        onSelectAll = {
                            // Select-all toggles: with every item selected it clears the selection.
                            if (model.areAllItemsSelected()) model.selectionState.clearSelection()
                            else (currentLibraryState as? ArrLibrary.Success)?.let { success -> model.selectionState.selectAll(success.items.mapNotNull { it.id }) }
                        },
                        allSelected = model.areAllItemsSelected(),
                    )
                } else UnifiedLibraryTopBar(
                    target = effectiveTab,
                    searchState = prowlarrSearchText,
                    isSearching = isSearching,
                    isSelectionMode = isSelectionMode,
                    selectedItems = selectedItems,
                    preferences = preferences,
                    watchedFilter = mediaServerWatchedFilter,
                    instanceData = instanceDataMap,
                    showMenu = showMenu,
                    onShowMenuChange = { showMenu = it },
                    onCustomizeView = { showViewCustomization = true },
                    onManualImport = { showManualImport = true },
                    onClearSelection = model::clearSelection,
                )
            },
            // While items are selected, their actions sit in a panel under the library (the first
            // commit's non-modal FlexibleBottomSheet at its smallest size).
            bottomBar = {
                if (isSelectionMode && selectedItems.isNotEmpty() && instanceType != null) {
                    // The panel needs an instance type, so it never appears on a media server tab,
                    // even in selection mode.
                    Surface(color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                        // Fields that describe one item use singleOrNull. With two or more items
                        // selected, isMonitored reads as false and onEdit sets mediaToEdit to
                        // null, so no edit sheet opens.
                        LibraryActionsSheetContent(
                            instanceType = instanceType,
                            selectionCount = selectedItems.size,
                            isMonitored = model.selectedItems().singleOrNull()?.monitored ?: false,
                            // No subtitle search of a selection yet (the view model has none).
                            showSubtitleSearch = false,
                            onEdit = { mediaToEdit.value = model.selectedItems().singleOrNull() },
                            onMonitor = model::toggleMonitorSelected,
                            onRefresh = model::refreshSelected,
                            onSearch = model::searchSelected,
                            onSearchSubtitles = {},
                            onUpdateMonitoring = { showMonitorOptionsSheet = true },
                            onDelete = { showDeleteAllAlert = true },
                        )
                    }
                }
            },
            floatingActionButton = {
                // Without the floating bar the search action lives in a regular FAB.
                if (!floatingBarVisible && showFloatingAction) {
                    FloatingActionButton(onClick = { onSearch("") }) {
                        Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.search))
                    }
                }
            },
            contentWindowInsets = WindowInsets.statusBars,
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // The tabs hide while items are selected.
                if (!isSelectionMode) {
                    UnifiedLibraryTabRow(
                        tabs = tabs,
                        selectedTab = effectiveTab,
                        offlineInstanceIds = offlineInstanceIds,
                        onTabSelected = model::selectTab,
                    )
                }
                // All of the screen-owned state is passed down with setters. Because it is
                // remembered above this when, the values are kept when the user switches tabs.
                when (effectiveTab) {
                    is UnifiedLibraryTabTarget.Arr -> ArrInstanceDashboard(
                        instance = effectiveTab.instance,
                        libraryState = currentLibraryState,
                        preferences = preferences,
                        instanceData = instanceDataMap,
                        activeMediaIds = activeMediaIdsByInstance,
                        isSelectionMode = isSelectionMode,
                        selectedItems = selectedItems,
                        searchState = prowlarrSearchText,
                        hasBazarr = hasBazarr,
                        navigationManager = navigationManager,
                        onItemSelected = onItemSelected,
                        onSearch = onSearch,
                        deleteStatus = deleteStatus,
                        pendingDeleteInstanceId = pendingDeleteInstanceId,
                        onPendingDeleteChange = { pendingDeleteInstanceId = it },
                        editItemStatus = editItemStatus,
                        pendingEditInstanceId = pendingEditInstanceId,
                        onPendingEditChange = { pendingEditInstanceId = it },
                        pendingSearchInstanceId = pendingSearchInstanceId,
                        onPendingSearchChange = { pendingSearchInstanceId = it },
                        showFilterSheet = showFilterSheet,
                        onShowFilterSheetChange = { showFilterSheet = it },
                        isSearchBarVisible = isSearchBarVisible,
                        onSearchBarVisibleChange = { isSearchBarVisible = it },
                        showMenu = showMenu,
                        onShowMenuChange = { showMenu = it },
                    )
                    is UnifiedLibraryTabTarget.MediaServer -> MediaServerLibrary(
                        libraries = mediaLibraries,
                        selectedLibrary = selectedLibrary,
                        items = filteredItems,
                        isLoading = mediaServerLoading,
                        isRefreshing = mediaServerRefreshing,
                        onLibrarySelected = model::selectMediaServerLibrary,
                        onRefresh = model::refreshMediaServer,
                        onItemSelected = onMediaServerSelected,
                    )
                }
            }
        }

        // The bulk delete closes itself once deleteSelected is called. Comics have no exclusions.
        if (showDeleteAllAlert && instanceType != null) {
            // The delete-files and add-exclusion checkboxes start from the stored delete
            // preferences. The alert always reports itself as not deleting.
            ConfirmDeleteAlert(
                isDeleting = false,
                addExclusionDefault = preferences.deleteAddExclusion,
                deleteFilesDefault = preferences.deleteDeleteFiles,
                showAddExclusion = instanceType != InstanceType.Kapowarr,
                onDismiss = { showDeleteAllAlert = false },
                onConfirm = { deleteFiles, addExclusion ->
                    model.deleteSelected(addExclusion, deleteFiles)
                    showDeleteAllAlert = false
                },
            )
        }

        if (showMonitorOptionsSheet && instanceType != null) {
            // The second argument only closes the sheet. The third applies the chosen monitor
            // option to the selected items and then closes the sheet.
            MonitorOptionsSheet(
                instanceType,
                { showMonitorOptionsSheet = false },
                { monitor ->
                    model.setMonitorSelected(monitor)
                    showMonitorOptionsSheet = false
                },
            )
        }

        // The edit sheet of the selected item, with its instance's profiles, root folders and tags
        // (loaded when the instance is selected). A changed root folder asks first whether the
        // files move along.
        val editingMedia = mediaToEdit.value
        // The repository is looked up from selectedInstance, not from the tab. If no instance is
        // selected, or the manager returns no repository for its id, the edit sheet stays closed
        // even though mediaToEdit is set.
        val metadata = selectedInstance?.let { model.instanceManager.getArrRepository(it.id) }?.metadataRepository
        if (editingMedia != null && metadata != null) {
            // These flows are collected only while the sheet is shown: collection starts when it
            // opens and stops when it closes.
            val qualityProfiles by metadata.qualityProfiles.collectAsStateWithLifecycle()
            val metadataProfiles by metadata.metadataProfiles.collectAsStateWithLifecycle()
            val rootFolders by metadata.rootFolders.collectAsStateWithLifecycle()
            val tags by metadata.tags.collectAsStateWithLifecycle()
            // While the edit is InProgress, the sheet is told it is saving. If the root folder
            // changed, the edited copy is parked in mediaToMove and the sheet stays open beneath
            // the dialog. Otherwise the copy is saved at once in viewModelScope, so leaving the
            // sheet does not cancel the save.
            EditMediaSheet(
                editingMedia, qualityProfiles, metadataProfiles, rootFolders, tags,
                editItemStatus is OperationStatus.InProgress,
                onEdit = { updated ->
                    if (getChangedRootFolderPath(editingMedia, updated) != null) mediaToMove.value = updated
                    else model.viewModelScope.launch { model.editMedia(updated, false) }
                },
                onDismiss = { mediaToEdit.value = null },
            )
        }

        // Both answers are MoveFilesButton: yes moves the files, no leaves them; tapping outside
        // saves nothing. The title is the new root folder.
        val movingMedia = mediaToMove.value
        if (movingMedia != null) {
            // The title is recomputed from the original item. It falls back to the edited copy's
            // root folder path when the edit sheet has already closed or when no changed path is
            // found.
            val directoryPath = mediaToEdit.value?.let { getChangedRootFolderPath(it, movingMedia) } ?: movingMedia.rootFolderPath
            // Tapping outside clears only mediaToMove; the edit sheet stays open with its item.
            AlertDialog(
                onDismissRequest = { mediaToMove.value = null },
                confirmButton = { MoveFilesButton(model, movingMedia, mediaToMove, moveFiles = true) },
                dismissButton = { MoveFilesButton(model, movingMedia, mediaToMove, moveFiles = false) },
                title = { Text(text = directoryPath) },
            )
        }

        // Manual import is available only on an Arr tab. A flag left set on a media server tab
        // shows nothing.
        val manualImportInstance = (effectiveTab as? UnifiedLibraryTabTarget.Arr)?.instance
        if (showManualImport && manualImportInstance != null) {
            // model::refresh is passed as the third argument.
            LibraryManualImportSheet(manualImportInstance, { showManualImport = false }, model::refresh)
        }

        if (showViewCustomization) {
            // Used as an expression with no else, so the when must cover every tab kind and will
            // not compile if one is missing.
            val sheetType = when (effectiveTab) {
                is UnifiedLibraryTabTarget.Arr -> effectiveTab.instance.type
                // Media server tabs use the movie layout options.
                is UnifiedLibraryTabTarget.MediaServer -> InstanceType.Radarr
            }

            // Each change is sent straight to the view model, and the preferences passed in
            // reflect the current saved layout.
            ArrViewCustomizationSheet(
                onDismiss = { showViewCustomization = false },
                type = sheetType,
                preferences = preferences,
                onSortByChanged = model::updateSortBy,
                onSortOrderChanged = model::updateSortOrder,
                onFilterByChanged = model::updateFilterBy,
                onViewTypeChanged = model::updateViewType,
                onColumnCountChanged = model::updateColumnCount,
            )
        }
    } else {
        // In this branch none of the overlays can appear, although their remembered flags keep
        // whatever values they last had.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { UnifiedLibraryEmptyTopBar(isSearching = isSearching) },
            contentWindowInsets = WindowInsets.statusBars,
        ) { paddingValues ->
            UnifiedLibraryEmptyContent(modifier = Modifier.padding(paddingValues))
        }
    }
}
