/*
 * Renders the activity screen body: a scrollable tab row over one content view per
 * ActivityTabSegment, plus the bottom sheets that act on those lists. All state comes in through
 * the constructor as Compose State or MutableState objects owned by the caller. invoke reads their
 * values, so the content recomposes when they change, and writes the MutableState flags to open or
 * close sheets. Data actions such as fetching, searching, selecting, deleting and importing go to
 * ActivityQueueViewModel, while sheet visibility is driven by flags like isDeleteSheetOpen,
 * showManualImportSheet and showCustomizationSheet. The selection sheet reports its measured
 * height back through tabContentWidth, which the active queue tab receives.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.ui.sheets.ActivityCardCustomizationSheet
import com.ixdavo.arrmatey.ui.sheets.ConfirmDeleteItemSheet
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheet
import com.ixdavo.arrmatey.ui.sheets.QueueItemInfoSheet
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState
import com.ixdavo.arrmatey.shared.search

/**
 * Implements the composable function type, so an instance can be handed over directly wherever
 * content taking PaddingValues is expected. Nothing here is owned: each list tab gets its own
 * items, loading and refreshing flags, and the LazyListState values come from outside. That keeps
 * each tab's scroll position even though the composable for an unselected tab leaves composition.
 */
class ActivityTabContent(
    val viewModel: ActivityQueueViewModel,
    val density: Density,
    val uiState: MutableState<ActivityQueueUiState>,
    val historyListState: LazyListState,
    val downloadedListState: LazyListState,
    val blocklistListState: LazyListState,
    val missingListState: LazyListState,
    val onInstanceSelected: (Long) -> Unit,
    val cutoffListState: LazyListState,
    val isSelectionMode: MutableState<Boolean>,
    val preferencesStore: DefaultPreferencesStore,
    val activeItems: State<List<QueueItem>>,
    val instances: State<List<Instance>>,
    val activeIsLoading: State<Boolean>,
    val activeIsRefreshing: State<Boolean>,
    val compactCards: State<Boolean>,
    val selectedIds: State<Set<String>>,
    val tabContentWidth: MutableState<Dp>,
    val selectedQueueItem: MutableState<QueueItem?>,
    val historyItems: State<List<QueueItem>>,
    val historyIsLoading: State<Boolean>,
    val historyIsRefreshing: State<Boolean>,
    val downloadedItems: State<List<QueueItem>>,
    val downloadedIsLoading: State<Boolean>,
    val downloadedIsRefreshing: State<Boolean>,
    val blocklistItems: State<List<QueueItem>>,
    val blocklistIsLoading: State<Boolean>,
    val blocklistIsRefreshing: State<Boolean>,
    val missingItems: State<List<QueueItem>>,
    val missingIsLoading: State<Boolean>,
    val missingIsRefreshing: State<Boolean>,
    val showManualImportSheet: MutableState<Boolean>,
    val cutoffItems: State<List<QueueItem>>,
    val cutoffIsLoading: State<Boolean>,
    val cutoffIsRefreshing: State<Boolean>,
    val isDeleteSheetOpen: MutableState<Boolean>,
    val deleteStatus: MutableState<OperationStatus>,
    val showCustomizationSheet: MutableState<Boolean>,
    val sheetAnchorState: State<Float>,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // The caller's padding is applied to this Column only; the selection sheet further down is
        // composed outside it and does not get this padding.
        Column(
            Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            val selectedTab = uiState.value.selectedTab
            // The index follows the declaration order of ActivityTabSegment.entries, the same
            // order the tabs are emitted in below, so the indicator lines up with the matching
            // tab.
            PrimaryScrollableTabRow(
                selectedTabIndex = ActivityTabSegment.entries.indexOf(selectedTab),
                modifier = Modifier.fillMaxWidth(),
                edgePadding = 16.dp,
            ) {
                // The label when has no else branch, so a new segment will not compile until it
                // gets a label here and a branch in the content when below.
                ActivityTabSegment.entries.forEach { segment ->
                    val label = when (segment) {
                        ActivityTabSegment.Activity -> rappfit.resources.R.string.tab_activity
                        ActivityTabSegment.Missing -> rappfit.resources.R.string.tab_missing
                        ActivityTabSegment.Cutoff -> rappfit.resources.R.string.tab_cutoff
                        ActivityTabSegment.Download -> rappfit.resources.R.string.tab_download
                        ActivityTabSegment.Block -> rappfit.resources.R.string.tab_block
                        ActivityTabSegment.History -> rappfit.resources.R.string.tab_history
                    }
                    // Clicking only asks the view model to switch. The highlight follows
                    // uiState.selectedTab, so a tab shows as selected once that state changes.
                    Tab(
                        selected = selectedTab == segment,
                        onClick = { viewModel.selectTab(segment) },
                        text = { Text(stringResource(label)) },
                    )
                }
            }

            // Only the selected tab's content is composed here. The sheets after it depend on
            // their own flags, not on the tab, except the info and delete sheets, which also check
            // selection mode.
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                when (uiState.value.selectedTab) {
                    // Only the active queue supports expanding and multi-selection. Expanding
                    // stores the item in selectedQueueItem, which opens the info sheet below. When
                    // not selecting, 0.dp is passed. When selecting, a measured sheet height of
                    // 60.dp becomes 100.dp and 180.dp passes through unchanged.
                    ActivityTabSegment.Activity -> ActiveQueueTabContent(
                        items = activeItems.value,
                        instances = instances.value,
                        isLoading = activeIsLoading.value,
                        isRefreshing = activeIsRefreshing.value,
                        compactCards = compactCards.value,
                        isSelectionMode = isSelectionMode.value,
                        selectedIds = selectedIds.value,
                        // Leave room for the selection sheet, at least 100.dp, while selecting
                        tabContentWidth = if (isSelectionMode.value) tabContentWidth.value.coerceAtLeast(100.dp) else 0.dp,
                        onRefresh = { viewModel.fetchActiveQueue() },
                        onExpandedItem = { expandedItem ->
                            selectedQueueItem.value = expandedItem
                        },
                        onSelectToggle = { queueId -> viewModel.toggleSelection(queueId) },
                        onStartSelection = { queueId -> viewModel.enterSelectionMode(queueId) },
                    )

                    // History, Download and Block share one pattern: items, loading and refreshing
                    // flags, a retained LazyListState and a refresh callback into the view model.
                    ActivityTabSegment.History -> HistoryTabContent(
                        items = historyItems.value,
                        instances = instances.value,
                        isLoading = historyIsLoading.value,
                        isRefreshing = historyIsRefreshing.value,
                        listState = historyListState,
                        onRefresh = { viewModel.fetchHistory() },
                    )

                    ActivityTabSegment.Download -> DownloadedTabContent(
                        items = downloadedItems.value,
                        instances = instances.value,
                        isLoading = downloadedIsLoading.value,
                        isRefreshing = downloadedIsRefreshing.value,
                        listState = downloadedListState,
                        onRefresh = { viewModel.fetchDownloaded() },
                    )

                    // Clearing is scoped to the instance id the tab content hands back.
                    ActivityTabSegment.Block -> BlocklistTabContent(
                        items = blocklistItems.value,
                        instances = instances.value,
                        isLoading = blocklistIsLoading.value,
                        isRefreshing = blocklistIsRefreshing.value,
                        listState = blocklistListState,
                        onRefresh = { viewModel.fetchBlocklist() },
                        onClearBlocklist = { instanceId -> viewModel.clearBlocklist(instanceId) },
                    )

                    // Missing and Cutoff share WantedTabContent but use different callbacks.
                    // Missing uses the default search call and searchMissingItem, while Cutoff
                    // uses filterItems = true and searchCutoffItem. Both open the same manual
                    // import sheet.
                    ActivityTabSegment.Missing -> WantedTabContent(
                        items = missingItems.value,
                        instances = instances.value,
                        isLoading = missingIsLoading.value,
                        isRefreshing = missingIsRefreshing.value,
                        listState = missingListState,
                        onRefresh = { viewModel.fetchMissing() },
                        onSearch = { viewModel.search() },
                        onManualImport = { showManualImportSheet.value = true },
                        onItemSearch = { item -> viewModel.searchMissingItem(item) },
                        onInstanceSelected = onInstanceSelected,
                        instancesWithDescription = (instances.value).find {
                            // instancesWithDescription is true unless the instance chosen for
                            // Missing is found and is Kapowarr or Listenarr. If missingInstanceId
                            // is null or matches no instance, find yields null, null !in the list
                            // is true, and descriptions stay enabled.
                            it.id == uiState.value.missingInstanceId
                        }
                            ?.type !in listOf(InstanceType.Kapowarr, InstanceType.Listenarr),
                    )

                    ActivityTabSegment.Cutoff -> WantedTabContent(
                        items = cutoffItems.value,
                        instances = instances.value,
                        isLoading = cutoffIsLoading.value,
                        isRefreshing = cutoffIsRefreshing.value,
                        listState = cutoffListState,
                        onRefresh = { viewModel.fetchCutoff() },
                        onSearch = { viewModel.search(filterItems = true) },
                        onManualImport = { showManualImportSheet.value = true },
                        onItemSearch = { item -> viewModel.searchCutoffItem(item) },
                        onInstanceSelected = onInstanceSelected,
                        instancesWithDescription = (instances.value).find {
                            // Same rule as Missing, keyed on cutoffInstanceId instead.
                            it.id == uiState.value.cutoffInstanceId
                        }
                            ?.type !in listOf(InstanceType.Kapowarr, InstanceType.Listenarr),
                    )
                }

                // The info sheet steps aside while the delete confirmation is open or selection
                // mode is active. selectedQueueItem is kept meanwhile, so the delete sheet can
                // still act on that item.
                if (!isDeleteSheetOpen.value && !isSelectionMode.value) {
                    selectedQueueItem.value?.let { item ->
                        QueueItemInfoSheet(
                            item = item,
                            onDismiss = { selectedQueueItem.value = null },
                            onDelete = { isDeleteSheetOpen.value = true },
                        )
                    }
                }

                // && binds tighter than ||, so the sheet opens for a single expanded item, or in
                // selection mode only while at least one id is selected. With an empty selection
                // the Delete button sets the flag but no sheet appears.
                if (isDeleteSheetOpen.value && (selectedQueueItem.value != null || isSelectionMode.value && selectedIds.value.isNotEmpty())) {
                    // Dismissing clears both the flag and selectedQueueItem, so the info sheet
                    // does not pop back up afterwards. Confirming leaves both untouched, and
                    // isDeleting is true only while deleteStatus is InProgress.
                    ConfirmDeleteItemSheet(
                        onDismiss = {
                            isDeleteSheetOpen.value = false
                            selectedQueueItem.value = null
                        },
                        isDeleting = deleteStatus.value is OperationStatus.InProgress,
                        onConfirm = { removeFromClient, blocklist, skipRedownload ->
                            if (isSelectionMode.value) {
                                // Selection mode wins even if selectedQueueItem still holds an
                                // item, so the batch delete covers the selected ids rather than
                                // the expanded item.
                                viewModel.deleteSelected(
                                    removeFromClient = removeFromClient,
                                    blocklist = blocklist,
                                    skipRedownload = skipRedownload,
                                )
                            } else {
                                // Outside selection mode the item is deleted by its own instanceId
                                // and id. If selectedQueueItem is null by then, confirming does
                                // nothing.
                                selectedQueueItem.value?.let { item ->
                                    viewModel.deleteQueueItem(
                                        instanceId = item.instanceId,
                                        queueId = item.id,
                                        removeFromClient = removeFromClient,
                                        blocklist = blocklist,
                                        skipRedownload = skipRedownload,
                                    )
                                }
                            }
                        },
                    )
                }

                if (showCustomizationSheet.value) {
                    // The toggle writes through preferencesStore rather than the view model. The
                    // value the sheet shows comes from the compactCards State, not from the toggle
                    // call itself.
                    ActivityCardCustomizationSheet(
                        compactCards = compactCards.value,
                        onToggleCompactCards = { preferencesStore.updateActiveCardOption() },
                        onDismiss = { showCustomizationSheet.value = false },
                    )
                }

                if (showManualImportSheet.value) {
                    // Only instances that support manual import are offered in the sheet.
                    val importableInstances = instances.value.filter { it.supportsManualImport }
                    // This local copy shadows the uiState property for the rest of the block.
                    val uiState = uiState.value
                    // The most specific instance in context, only if it supports manual import
                    val contextInstanceId = (uiState.missingInstanceId ?: uiState.cutoffInstanceId ?: uiState.instanceId)
                        ?.takeIf { id -> importableInstances.any { it.id == id } }

                    // The support check runs after the elvis chain has picked one id, so there is
                    // no fallback. With missingInstanceId = 3 and cutoffInstanceId = 5, if
                    // instance 3 cannot import, contextInstanceId is null even when 5 can.
                    DirectoryManualImportSheet(
                        instances = importableInstances,
                        contextInstanceId = contextInstanceId,
                        onDismiss = { showManualImportSheet.value = false },
                        onImportSelected = { viewModel.importManualSelections() },
                    )
                }
            }
        }

        // Shown only on the Activity tab during selection. Not showing it on other tabs does not
        // by itself call exitSelectionMode; only dismissing the sheet does.
        if (isSelectionMode.value && uiState.value.selectedTab == ActivityTabSegment.Activity) {
            FlexibleBottomSheet(
                onDismissRequest = { viewModel.exitSelectionMode() },
                modifier = Modifier.onSizeChanged {
                    // Each measured height is converted from pixels with the supplied density and
                    // stored in tabContentWidth. The Activity branch above hands that value to
                    // ActiveQueueTabContent on its next recomposition.
                    tabContentWidth.value = with(density) { it.height.toDp() }
                },
                sheetState = rememberFlexibleBottomSheetState(
                    flexibleSheetSize = FlexibleSheetSize(-1.0f, 0.15f, 0.15f),
                ),
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                // Opens the same confirmation sheet used by the info sheet. Because selection mode
                // is on, confirming there routes to deleteSelected.
                IconButton(
                    onClick = { isDeleteSheetOpen.value = true },
                    modifier = Modifier.padding(4.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(rappfit.resources.R.string.delete_selected_label),
                        tint = MaterialTheme.colorScheme.error,
                    )
                }
            }
        }
    }
}
