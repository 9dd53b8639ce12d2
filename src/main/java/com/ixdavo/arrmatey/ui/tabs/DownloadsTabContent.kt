/*
 * Builds the downloads tab body as a composable lambda that takes the scaffold padding. Inside a
 * centered box it shows the first match among these: a prompt to add clients when none exist, a
 * spinner for an empty queue that is refreshing, a pull-to-refresh list of queue rows, or a
 * spinner while the queue is hidden. Over the box it can show the command bottom sheet and two
 * delete dialogs, for a single selected item or for the bulk selection. Each of these is driven by
 * state holders the caller owns.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.service.DownloadClientsState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientCommandState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.downloads.DeleteDownloadDialog
import com.ixdavo.arrmatey.ui.components.downloads.NoDownloadClientsView
import com.ixdavo.arrmatey.ui.components.downloads.QueueCommandSheet
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState

/**
 * Returns a lambda rather than being composable itself, so it can be passed straight into a
 * scaffold content slot; every State is read inside that lambda.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
fun DownloadsTabContent(
    model: DownloadQueueViewModel,
    navigationManager: NavigationManager,
    clientsState: State<DownloadClientsState>,
    showQueue: State<Boolean>,
    queueState: MutableState<DownloadQueueBundle>,
    refreshing: State<Boolean>,
    listState: LazyListState,
    filterState: State<*>,
    sheetVisible: State<Boolean>,
    sortState: State<*>,
    selectedOrder: State<*>,
    pendingState: State<*>,
    dialogState: MutableState<Boolean>,
    selectedItem: MutableState<DownloadItem?>,
    commandState: State<DownloadClientCommandState>,
): @Composable (PaddingValues) -> Unit = { scaffoldPadding ->
    Box(
        modifier =
            Modifier
                .padding(scaffoldPadding)
                .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The no-clients check comes first, so the settings prompt wins even when showQueue is
        // true.
        if (clientsState.value.downloadClients.isEmpty()) {
            NoDownloadClientsView(
                goToSettings = { navigationManager.navigateToSettings() },
            )
        } else if (showQueue.value) {
            // The spinner replaces the list only on a first load; with three items and refreshing
            // true the list stays and the pull indicator shows instead.
            if (
                queueState.value.queueItems.isEmpty() &&
                refreshing.value
            ) {
                LoadingIndicator(
                    modifier = Modifier.size(96.dp),
                )
            } else {
                PullToRefreshBox(
                    isRefreshing = refreshing.value,
                    onRefresh = { model.refreshQueueState() },
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                    ) {
                        // Uses the seven-argument constructor, which fixes classId at 0; that
                        // branch reads only queueState and the model and adds one row per queue
                        // item to this LazyListScope, keyed by item id.
                        DownloadsTabWebLambda(
                            queueState,
                            model,
                            filterState,
                            pendingState,
                            sortState,
                            selectedItem,
                            selectedOrder,
                        ).invoke(this)
                    }
                }
            }
        } else {
            // Clients exist but showQueue is false, so only the indicator is drawn.
            LoadingIndicator(
                modifier = Modifier.size(96.dp),
            )
        }
    }
    if (sheetVisible.value) {
        // Dismissal goes to model.hideCommandSheet; whether the sheet is drawn depends only on
        // sheetVisible.
        FlexibleBottomSheet(
            onDismissRequest = model::hideCommandSheet,
            sheetState =
                rememberFlexibleBottomSheetState(
                    flexibleSheetSize = FlexibleSheetSize(-1.0f, 0.15f, 0.15f),
                ),
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // Delete selected only raises dialogState; the bulk confirmation dialog below does the
            // removal.
            QueueCommandSheet(
                model = model,
                onDeleteSelected = { dialogState.value = true },
            )
        }
    }
    val item = selectedItem.value
    if (item != null) {
        // The remove callback captures the item read in this composition; dismissing clears
        // selectedItem, which hides this dialog.
        DeleteDownloadDialog(
            state = commandState.value,
            onDismissRequest = { selectedItem.value = null },
            remove = { remove ->
                model.removeFromQueue(item, removeFromClient = remove)
            },
        )
    }
    if (dialogState.value) {
        // remember(model) keeps one classId 0 action across recompositions and rebuilds it only
        // for a new model; it passes the dialog's Boolean to removeFromQueue for each bulk item.
        // This dialog and the single-item one can both show if both states are set.
        DeleteDownloadDialog(
            state = commandState.value,
            onDismissRequest = { dialogState.value = false },
            remove = remember(model) { DownloadsTabActionLambda(model, 0) },
        )
    }
}
