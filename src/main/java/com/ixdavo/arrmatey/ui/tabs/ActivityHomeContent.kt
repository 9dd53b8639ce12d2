/*
 * Draws the Activity tab's bar and its six lists from an ActivityQueueViewModel and the
 * ActivityQueueUiState the caller hands in. ActivityTopBar and ActivityHomeContent each test
 * selection mode together with the queue tab, so the selection bar at the top and the delete row
 * at the bottom follow the same condition. ActivityHomeContent keeps its own state for the open
 * queue item, the manual import sheet and the blocklist entry awaiting confirmation. Whether the
 * queue removal dialog shows, and what it removes, comes from the caller. Refreshes, searches,
 * selection and deletions all go through the view model.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.navigation.NavigationManager
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.update
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.blocklist
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.cutoff_unmet
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.recently_downloaded
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.remove
import com.ixdavo.arrmatey.shared.remove_from_blocklist
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.menu.ActivityFilterMenu
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionTopBar
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheet
import com.ixdavo.arrmatey.ui.sheets.QueueItemInfoSheet
import com.ixdavo.arrmatey.ui.tabs.activity.ActiveQueueBoxContent
import com.ixdavo.arrmatey.ui.tabs.activity.WantedTabContent
import com.ixdavo.arrmatey.utils.mokoString

/** The title of each list of the Activity tab, on its tab and on the bar. */
private val ActivityTabSegment.title
    get() = when (this) {
        ActivityTabSegment.Activity -> MR.strings.activity
        ActivityTabSegment.History -> MR.strings.history
        ActivityTabSegment.Download -> MR.strings.recently_downloaded
        ActivityTabSegment.Block -> MR.strings.blocklist
        ActivityTabSegment.Missing -> MR.strings.missing
        ActivityTabSegment.Cutoff -> MR.strings.cutoff_unmet
    }

/**
 * The bar of the Activity tab: while queue items are selected, the selection bar (count, select
 * all, close); otherwise the search bar titled with the list shown, with back, the list's filters
 * (ActivityFilterMenu) and refresh.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityTopBar(
    viewModel: ActivityQueueViewModel,
    searchState: TextFieldState,
    isSelectionMode: Boolean,
    uiState: ActivityQueueUiState,
    selectedIds: Set<String>,
    onBack: (() -> Unit)?,
    isActive: Boolean,
    instances: List<Instance>,
    onShowFilters: () -> Unit,
) {
    // The selection bar replaces the search bar only on the queue list: in selection mode with
    // History shown, this check fails and the search bar with its filters stays.
    if (isSelectionMode && uiState.selectedTab == ActivityTabSegment.Activity) {
        // Select all toggles: when every queue item is selected it clears the selection, otherwise
        // it selects the selectionKey of each item in viewModel.queueItems; allSelected is asked
        // again on each recomposition so the button follows the set.
        DownloadSelectionTopBar(
            count = selectedIds.size,
            onClose = viewModel::exitSelectionMode,
            onSelectAll = {
                if (viewModel.areAllItemsSelected()) viewModel.selectionState.clearSelection()
                else viewModel.selectionState.selectAll(viewModel.queueItems.value.map { it.selectionKey })
            },
            allSelected = viewModel.areAllItemsSelected(),
        )
    } else {
        // The placeholder names the list shown, through the same title map the tab row uses.
        ArrAppBarWithSearch(
            state = searchState,
            placeholder = mokoString(uiState.selectedTab.title),
            leadingContent = {
                onBack?.let {
                    // The back button exists only when the caller passes onBack; with null the
                    // leading slot stays empty.
                    IconButton(onClick = it) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = mokoString(MR.strings.back))
                    }
                }
            },
            trailingContent = {
                // One row: the bar's slot stacks what it is given.
                Row {
                    // The filters of the list shown: its instance, and the queue's sort or the history's state.
                    ActivityFilterMenu(
                        instances, uiState.selectedTab,
                        uiState.instanceId, ActivityTabLambda14(viewModel, 5),
                        uiState.sortBy, ActivityTabLambda14(viewModel, 6),
                        uiState.sortOrder, ActivityTabLambda14(viewModel, 7),
                        uiState.historyInstanceId, ActivityTabLambda14(viewModel, 8),
                        uiState.historyStateFilter, ActivityTabLambda14(viewModel, 9),
                        uiState.downloadedInstanceId, ActivityTabLambda14(viewModel, 13),
                        uiState.blocklistInstanceId, ActivityTabLambda14(viewModel, 10),
                        uiState.missingInstanceId, ActivityTabLambda14(viewModel, 11),
                        uiState.cutoffInstanceId, ActivityTabLambda14(viewModel, 12),
                        onClose = null,
                    )
                    // Refreshes only the list on screen, as uiState named it when the bar was last
                    // composed, not every list.
                    IconButton(onClick = { viewModel.refreshSegment(uiState.selectedTab) }) {
                        Icon(Icons.Default.Refresh, contentDescription = mokoString(MR.strings.refresh))
                    }
                }
            },
        )
    }
}

/**
 * The lists of the Activity tab under their tab row: the queue (a tap opens the item's sheet, with
 * its manual import; a long press starts selecting), history, recently downloaded, blocklist (a
 * tap asks to remove the entry), missing and cutoff unmet (searched one by one or all at once). Removing queue items asks whether to remove them from the client,
 * blocklist them and skip the redownload.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivityHomeContent(
    paddingValues: PaddingValues,
    viewModel: ActivityQueueViewModel,
    uiState: ActivityQueueUiState,
    historyListState: LazyListState,
    downloadedListState: LazyListState,
    blocklistListState: LazyListState,
    missingListState: LazyListState,
    cutoffListState: LazyListState,
    navigate: (Any) -> Unit,
    isSelectionMode: Boolean,
    prefs: DefaultPreferencesStore,
    queueItems: List<QueueItem>,
    instances: List<Instance>,
    isPolling: Boolean,
    hasLoaded: Boolean,
    useColoredActivityCards: Boolean,
    selectedItems: List<QueueItem>,
    selectedIds: Set<String>,
    selectionBarHeight: Dp,
    onSelectionBarHeightChanged: (Int) -> Unit,
    itemToRemove: Any?,
    historyItems: List<HistoryItem>,
    isHistoryLoading: Boolean,
    hasHistoryLoaded: Boolean,
    downloadedItems: List<HistoryItem>,
    isDownloadedLoading: Boolean,
    hasDownloadedLoaded: Boolean,
    blocklistItems: List<BlocklistItem>,
    isBlocklistLoading: Boolean,
    hasBlocklistLoaded: Boolean,
    missingItems: List<WantedMediaItem>,
    isMissingLoading: Boolean,
    hasMissingLoaded: Boolean,
    showCutoffUnmet: Boolean,
    onShowCutoffUnmetChange: (Boolean) -> Unit,
    cutoffUnmetItems: List<WantedMediaItem>,
    isCutoffLoading: Boolean,
    hasCutoffLoaded: Boolean,
    showRemoveDialog: Boolean,
    onRemoveItem: (Any) -> Unit,
    onDismissRemoveDialog: () -> Unit,
    removeItemState: OperationStatus,
    showFilterSheet: Boolean,
    onDismissFilterSheet: () -> Unit,
) {
    // The queue item whose info sheet is open; a tap on a queue card sets it, and dismissing the
    // sheet sets it back to null, which removes the sheet.
    var infoItem by remember { mutableStateOf<QueueItem?>(null) }
    // Set by the manual import button above the missing and cutoff lists; the sheet clears it on
    // dismiss.
    var showManualImportSheet by remember { mutableStateOf(false) }
    // The blocklist entry tapped on the blocklist list, waiting for the confirmation dialog below;
    // null means no dialog.
    var blocklistItemToRemove by remember { mutableStateOf<BlocklistItem?>(null) }
    // A wanted item opens its releases on the tab's back stack.
    val navigator = koinInject<NavigationManager>().activity
    // Keyed on the navigator, so the same callback object reaches both wanted lists across
    // recompositions and is rebuilt only when the tab's navigator changes.
    val openReleases = remember(navigator) { ActivityTabLambda6(navigator, 0) }
    // The tab row sits on top and the chosen list takes the rest of the height; the selection row,
    // sheets and dialogs are emitted after this column.
    Column(Modifier.padding(paddingValues).fillMaxSize()) {
        val selectedTab = uiState.selectedTab
        // selectedTabIndex is the enum ordinal, which matches the tab positions only because the
        // loop below adds one tab per entry in declaration order.
        PrimaryScrollableTabRow(selectedTabIndex = selectedTab.ordinal, modifier = Modifier.fillMaxWidth()) {
            for (segment in ActivityTabSegment.entries) {
                Tab(
                    selected = segment == selectedTab,
                    onClick = { viewModel.selectTab(segment) },
                    text = { Text(mokoString(segment.title)) },
                )
            }
        }
        // weight(1f) gives this box the height left under the tab row, and each list's content is
        // centred in it.
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            when (selectedTab) {
                // The spinner shows while at least one instance exists and the queue has not
                // loaded; with no instances it stays hidden even before loading. A pull calls
                // viewModel.refresh, not refreshSegment.
                ActivityTabSegment.Activity -> PullToRefreshBox(
                    isRefreshing = instances.isNotEmpty() && !hasLoaded,
                    onRefresh = viewModel::refresh,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // A long press toggles the pressed item's key and then enters selection mode,
                    // so a first long press starts selection with that item chosen;
                    // onToggleSelection and onSelectItem give the plain toggle and the info sheet.
                    ActiveQueueBoxContent(
                        items = queueItems,
                        floatingBarClearance = selectionBarHeight,
                        selectedItemKeys = selectedIds,
                        isInSelectionMode = isSelectionMode,
                        useColoredCards = useColoredActivityCards,
                        onLongClickItem = {
                            viewModel.selectionState.toggle(it.selectionKey)
                            viewModel.selectionState.enterSelectionMode()
                        },
                        onToggleSelection = { viewModel.selectionState.toggle(it.selectionKey) },
                        onSelectItem = { infoItem = it },
                    )
                }
                // History, recently downloaded and blocklist share HistoryTabContent, each with
                // its own list, loading flags, scroll state and a pull that refreshes only that
                // segment; the same list fills both of the first two parameters.
                ActivityTabSegment.History -> HistoryTabContent(
                    historyItems, historyItems, isHistoryLoading, hasHistoryLoaded, historyListState,
                    { viewModel.refreshSegment(selectedTab) },
                )
                ActivityTabSegment.Download -> HistoryTabContent(
                    downloadedItems, downloadedItems, isDownloadedLoading, hasDownloadedLoaded, downloadedListState,
                    { viewModel.refreshSegment(selectedTab) },
                )
                // Only the blocklist passes a click handler: it stores the tapped entry so the
                // removal dialog further down opens for it.
                ActivityTabSegment.Block -> HistoryTabContent(
                    blocklistItems, blocklistItems, isBlocklistLoading, hasBlocklistLoaded, blocklistListState,
                    { viewModel.refreshSegment(selectedTab) },
                    onBlocklistItemClick = { blocklistItemToRemove = it },
                )
                // Both wanted lists put the manual import button above the list; here the
                // search-all button calls searchAllWanted with cutoff false, and an item tap opens
                // its releases through openReleases.
                ActivityTabSegment.Missing -> Column(Modifier.fillMaxSize()) {
                    ManualImportButton { showManualImportSheet = true }
                    WantedTabContent(
                        missingItems, missingItems, isMissingLoading, isMissingLoading && hasMissingLoaded, missingListState,
                        { viewModel.refreshSegment(selectedTab) },
                        onSearch = { viewModel.searchAllWanted(cutoff = false) }, onClear = {}, onItemClick = openReleases,
                        onAutomaticSearch = ActivityTabLambda14(viewModel, 0),
                    )
                }
                // Same layout as Missing, with the cutoff list's data, its own scroll state and
                // searchAllWanted(cutoff = true).
                ActivityTabSegment.Cutoff -> Column(Modifier.fillMaxSize()) {
                    ManualImportButton { showManualImportSheet = true }
                    WantedTabContent(
                        cutoffUnmetItems, cutoffUnmetItems, isCutoffLoading, isCutoffLoading && hasCutoffLoaded, cutoffListState,
                        { viewModel.refreshSegment(selectedTab) },
                        onSearch = { viewModel.searchAllWanted(cutoff = true) }, onClear = {}, onItemClick = openReleases,
                        onAutomaticSearch = ActivityTabLambda14(viewModel, 1),
                    )
                }
            }
        }
    }

    // The selection bar: its height keeps the end of the queue clear of it.
    if (isSelectionMode && uiState.selectedTab == ActivityTabSegment.Activity) {
        // A full-size box aligned to the bottom end puts the delete row in that corner, and only
        // while the queue is in selection mode.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
            // onSizeChanged reports the height in pixels each time the row is measured at a new
            // size, not only once.
            Row(Modifier.onSizeChanged { onSelectionBarHeightChanged(it.height) }) {
                // Passes the whole selected list, not a single item, so the removal dialog's
                // confirm takes its deleteSelected branch; the button is disabled while nothing is
                // selected.
                TextButton(onClick = { onRemoveItem(selectedItems) }, enabled = selectedItems.isNotEmpty()) {
                    Text(mokoString(MR.strings.delete))
                }
            }
        }
    }

    // The info sheet stays composed for the item as long as infoItem holds it.
    infoItem?.let { item ->
        QueueItemInfoSheet(
            onDismiss = { infoItem = null },
            onManualImport = {},
            item = item,
        )
    }

    if (showManualImportSheet) {
        // Only instances that support manual import are offered. Worked case: on the cutoff list
        // with no cutoff instance chosen and a queue instance id of 3, the context is 3 if
        // instance 3 is among these, otherwise null.
        val importableInstances = instances.filter { it.supportsManualImport }
        // The instance the missing or cutoff list shows (else the queue's), if it has a manual import.
        val contextInstanceId = ((if (uiState.selectedTab == ActivityTabSegment.Cutoff) uiState.cutoffInstanceId else uiState.missingInstanceId) ?: uiState.instanceId)
            ?.takeIf { id -> importableInstances.any { it.id == id } }
        // Confirming the selection calls viewModel.importManualSelections; the sheet also receives
        // the view model itself.
        DirectoryManualImportSheet(
            instances = importableInstances,
            contextInstanceId = contextInstanceId,
            onDismiss = { showManualImportSheet = false },
            onImportSelected = { viewModel.importManualSelections() },
            viewModel = viewModel,
        )
    }

    // Confirming runs ActivityTabLambda14, built over the view model, with the entry and then
    // clears it; dismissing or cancelling only clears it, so nothing is removed.
    blocklistItemToRemove?.let { item ->
        AlertDialog(
            onDismissRequest = { blocklistItemToRemove = null },
            title = { Text(mokoString(MR.strings.remove_from_blocklist)) },
            text = { Text(item.displayTitle.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    ActivityTabLambda14(viewModel, 4)(item)
                    blocklistItemToRemove = null
                }) { Text(mokoString(MR.strings.remove)) }
            },
            dismissButton = { TextButton(onClick = { blocklistItemToRemove = null }) { Text(mokoString(MR.strings.cancel)) } },
        )
    }

    // The dialog needs both the caller's flag and a target; itemToRemove is either one QueueItem
    // or, from the delete row, the list of selected items.
    if (showRemoveDialog && itemToRemove != null) {
        RemoveQueueItemsDialog(
            isRemoving = removeItemState is OperationStatus.InProgress,
            onDismiss = onDismissRemoveDialog,
            onConfirm = { removeFromClient, addToBlocklist, skipRedownload ->
                if (itemToRemove is QueueItem) {
                    // A single item is deleted with the three chosen options; this branch does not
                    // call onDismissRemoveDialog, so the dialog stays until the caller's state
                    // hides it, with confirm disabled while removeItemState is InProgress.
                    viewModel.deleteQueueItem(itemToRemove, removeFromClient, addToBlocklist, skipRedownload)
                } else {
                    // Any other target means the selection: deleteSelected takes the same options
                    // and the dialog is dismissed right away.
                    viewModel.deleteSelected(removeFromClient, addToBlocklist, skipRedownload)
                    onDismissRemoveDialog()
                }
            },
        )
    }
}

/** The missing and cutoff lists' entry to the manual import of a folder. */
@Composable
private fun ManualImportButton(onClick: () -> Unit) {
    // Puts the button at the end of a full-width row above the wanted list.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        TextButton(onClick = onClick) { Text(mokoString(MR.strings.manual_import)) }
    }
}

/** Asks how queue items are removed: from the download client, onto the blocklist, without a new search. */
@Composable
private fun RemoveQueueItemsDialog(
    isRemoving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (removeFromClient: Boolean, addToBlocklist: Boolean, skipRedownload: Boolean) -> Unit,
) {
    // Removing from the client starts checked and the other two unchecked; the dialog leaves
    // composition when hidden, so each opening starts from these defaults.
    var removeFromClient by remember { mutableStateOf(true) }
    var addToBlocklist by remember { mutableStateOf(false) }
    var skipRedownload by remember { mutableStateOf(false) }
    // The dialog holds the three choices itself and passes them out only on confirm; while a
    // removal is in progress the confirm button is disabled.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(MR.strings.delete)) },
        text = {
            Column {
                // Each triple is a label resource, the current value and its setter, destructured
                // in the loop so the three rows share one layout.
                for ((label, checked, set) in listOf(
                    Triple(R.string.queue_remove_from_client, removeFromClient) { v: Boolean -> removeFromClient = v },
                    Triple(R.string.queue_add_to_blocklist, addToBlocklist) { v: Boolean -> addToBlocklist = v },
                    Triple(R.string.queue_skip_redownload, skipRedownload) { v: Boolean -> skipRedownload = v },
                )) {
                    // The whole row toggles, its label included.
                    Row(Modifier.toggleable(value = checked, role = Role.Checkbox, onValueChange = set), verticalAlignment = Alignment.CenterVertically) {
                        // onCheckedChange is null so the checkbox takes no clicks of its own; the
                        // row's toggleable handles them and reports the checkbox role to
                        // accessibility services.
                        Checkbox(checked = checked, onCheckedChange = null)
                        Text(stringResource(label))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(removeFromClient, addToBlocklist, skipRedownload) }, enabled = !isRemoving) {
                Text(mokoString(MR.strings.delete))
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) } },
    )
}
