/*
 * Draws the combined dashboard body, which shows either a full-screen discover search overlay or a
 * pull-to-refresh card grid followed by a set of bottom sheets. The caller owns every sheet flag
 * and selection as a MutableState. The grid receives most of them and sets them when a card is
 * tapped, and this body reads them to decide which sheets to show. Each sheet closes by putting
 * its state back to null or false. Edits, deletes, issue resolution, stream termination and queue
 * removal go to CombinedDashboardViewModel, while navigation goes through the onOpen callbacks.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState.Success
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.OperationStatus.InProgress
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.sheets.ConfirmDeleteItemSheet
import com.ixdavo.arrmatey.ui.sheets.HealthNoticesSheet
import com.ixdavo.arrmatey.ui.sheets.MediaRequestOrAddSheet
import com.ixdavo.arrmatey.ui.sheets.QueueItemInfoSheet
import com.ixdavo.arrmatey.ui.sheets.SeerrViewRequestSheet
import com.ixdavo.arrmatey.ui.screens.requests.IssueDetailsSheet
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackStreamDetailsSheet
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamDetailsSheet
import com.ixdavo.arrmatey.ui.tabs.DiscoverSearchOverlay
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * Holds no state of its own: every flag, selection and list arrives as a State or MutableState, so
 * the caller's holders decide what appears after each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CombinedDashboardBody(
    paddingValues: PaddingValues,
    searchBarState: SearchBarState,
    onSearchAction: (DiscoverResult, (Long, Long) -> Unit) -> Unit,
    onSearchChange: (String) -> Unit,
    onOpenMedia: (Long, Long) -> Unit,
    onSearchExpandedChange: (Boolean) -> Unit,
    refreshRequested: MutableState<Boolean>,
    model: CombinedDashboardViewModel,
    dashboardCards: List<CombinedDashboardCard>,
    addCardSheetState: SheetState,
    isAddCardEnabled: Boolean,
    onEditCard: (CombinedDashboardCard) -> Unit,
    onCardSettings: (DashboardCardSettings, CombinedDashboardCard) -> Unit,
    onAddCardClick: () -> Unit,
    searchResults: State<List<DiscoverResult>>,
    searchLoading: State<Boolean>,
    searchEnabled: State<Boolean>,
    gridState: LazyStaggeredGridState,
    editMode: MutableState<Boolean>,
    onRefreshDashboard: () -> Unit,
    onOpenSeries: () -> Unit,
    onOpenMovies: () -> Unit,
    onOpenMusic: () -> Unit,
    onOpenDownloads: () -> Unit,
    onOpenCalendar: () -> Unit,
    onOpenActivity: () -> Unit,
    haptics: HapticFeedback,
    onOpenRequests: () -> Unit,
    onOpenStreamHistory: () -> Unit,
    onOpenIssues: () -> Unit,
    onOpenSettings: () -> Unit,
    context: Context,
    strings: MokoStrings,
    dashboardState: State<CombinedDashboardState>,
    showAddCardSheet: MutableState<Boolean>,
    showRequestsSheet: MutableState<Boolean>,
    showIssuesSheet: MutableState<Boolean>,
    selectedRequest: MutableState<MediaRequestPackage?>,
    selectedIssue: MutableState<MediaIssuePackage?>,
    selectedQueueItem: MutableState<QueueItem?>,
    selectedTracearrStream: MutableState<TracearrStreamSession?>,
    selectedPlaybackStream: MutableState<PlaybackStreamSession?>,
    showHealthNotices: MutableState<Boolean>,
    selectedDiscover: MutableState<DiscoverResult?>,
    showConfirmDelete: MutableState<Boolean>,
    queueOperationStatus: MutableState<OperationStatus>,
    requestsModel: RequestsViewModel,
    requestsState: State<List<MediaRequestPackage>>,
    requestsLoading: State<Boolean>,
    requestsEndReached: State<Boolean>,
    issuesState: State<List<MediaIssuePackage>>
) {
    // Only the top inset is applied, so the grid and sheets can extend under the bottom system
    // area.
    Box(
        modifier = Modifier
            .padding(top = paddingValues.calculateTopPadding())
            .fillMaxSize()
    ) {
        // While search is expanded, the overlay replaces the grid and every sheet below.
        // Selections are left untouched, so an open sheet comes back once search collapses.
        if (searchBarState.isExpanded) {
            DiscoverSearchOverlay(
                searchResults.value,
                searchLoading.value,
                { result ->
                    onSearchExpandedChange(false)
                    // The query is cleared only after the search is collapsed, so choosing a
                    // result resets both before any navigation.
                    onSearchChange("")
                    // onSearchAction receives onOpenMedia rather than navigating itself, so it can
                    // open media by instance id and media id, for example (2, 517), when it
                    // decides to.
                    onSearchAction(result, onOpenMedia)
                },
                searchEnabled.value,
                null
            )
        } else {
            // isRefreshing is fixed to false, so this box never holds its own spinner. Instead,
            // refreshRequested is set to true before model.refresh() runs, and the grid gets that
            // same holder to track the refresh.
            PullToRefreshBox(
                isRefreshing = false,
                onRefresh = {
                    refreshRequested.value = true
                    model.refresh()
                },
                modifier = Modifier.fillMaxSize(),
                content = {
                    AdaptiveDashboardGrid(
                        isAddCardEnabled, gridState, editMode, refreshRequested, onRefreshDashboard,
                        onOpenSeries, onOpenMovies, onOpenMusic, onOpenDownloads, onOpenCalendar, onOpenActivity,
                        onAddCardClick, model, haptics, onEditCard, onCardSettings, onOpenMedia,
                        onOpenRequests, onOpenStreamHistory, onOpenIssues, onOpenSettings, onSearchChange,
                        context, strings, dashboardState, showAddCardSheet, showRequestsSheet, showIssuesSheet,
                        selectedRequest, selectedIssue, selectedQueueItem, selectedTracearrStream,
                        selectedPlaybackStream, showHealthNotices, selectedDiscover
                    )
                },
            )

            // The picker hands a chosen card to model.onCardSelected, and its dismiss callback
            // clears showAddCardSheet.
            if (showAddCardSheet.value) {
                AddDashboardCardSheet(
                    dashboardCards,
                    { model.onCardSelected(it) },
                    { showAddCardSheet.value = false },
                    addCardSheetState,
                    isAddCardEnabled,
                    onEditCard,
                    onCardSettings,
                    onOpenMedia,
                    onAddCardClick
                )
            }

            // A selected request with no details draws nothing and leaves selectedRequest set.
            selectedRequest.value?.let { requestPackage ->
                val details = requestPackage.details ?: return@let
                // The false argument and the canManageRequests flag are passed positionally.
                // Outside the Success state, management falls back to false.
                SeerrViewRequestSheet(
                    details,
                    requestPackage.serviceDetails,
                    false,
                    { selectedRequest.value = null },
                    { request, serverId, profileId, rootFolder, seasons ->
                        model.editRequest(request, serverId, profileId, rootFolder, seasons)
                        // Edit, delete and open-media each clear the selection after the action,
                        // so the sheet closes whether or not the model call succeeds.
                        selectedRequest.value = null
                    },
                    { request ->
                        model.deleteRequest(request)
                        selectedRequest.value = null
                    },
                    requestPackage.request,
                    { instanceId, mediaId ->
                        selectedRequest.value = null
                        onOpenMedia(instanceId, mediaId)
                    },
                    (dashboardState.value as? Success)?.canManageRequests ?: false
                )
            }

            // Resolving reads selectedIssue at tap time instead of the captured issue, so if the
            // selection was cleared first, nothing is resolved.
            selectedIssue.value?.let { issue ->
                IssueDetailsSheet(
                    issue,
                    { selectedIssue.value = null },
                    {
                        // Because the value is read through let, resolveIssue only runs while an
                        // issue is still selected.
                        selectedIssue.value?.let { model.resolveIssue(it) }
                        selectedIssue.value = null
                    },
                    null
                )
            }

            // Choosing delete only raises showConfirmDelete and keeps selectedQueueItem, which the
            // confirm sheet further down requires.
            selectedQueueItem.value?.let {
                QueueItemInfoSheet(
                    { selectedQueueItem.value = null },
                    { showConfirmDelete.value = true },
                    it
                )
            }

            // Both navigation paths clear the stream selection before navigating, so the details
            // sheet does not reappear on return.
            selectedTracearrStream.value?.let {
                TracearrStreamDetailsSheet(
                    it,
                    { selectedTracearrStream.value = null },
                    { instanceId, mediaId ->
                        selectedTracearrStream.value = null
                        onOpenMedia(instanceId, mediaId)
                    },
                    { _ ->
                        selectedTracearrStream.value = null
                        onOpenStreamHistory()
                    }
                )
            }

            // Playback sessions follow the same pattern, plus a terminate action that passes the
            // captured session and the reason typed in the sheet.
            selectedPlaybackStream.value?.let { session ->
                PlaybackStreamDetailsSheet(
                    session,
                    { selectedPlaybackStream.value = null },
                    { reason ->
                        model.terminatePlaybackSession(session, reason)
                        // The sheet closes right after the terminate call is issued and does not
                        // wait for the result.
                        selectedPlaybackStream.value = null
                    },
                    { instanceId, mediaId ->
                        selectedPlaybackStream.value = null
                        onOpenMedia(instanceId, mediaId)
                    },
                    { _ ->
                        selectedPlaybackStream.value = null
                        onOpenStreamHistory()
                    }
                )
            }

            // The confirm sheet needs both the flag and a selected queue item. Clearing either one
            // hides it, and it stacks above the queue info sheet, which stays selected.
            if (showConfirmDelete.value && selectedQueueItem.value != null) {
                // The busy argument follows queueOperationStatus being InProgress. Confirming does
                // not close this sheet, and only its dismiss callback resets the flag.
                ConfirmDeleteItemSheet(
                    { showConfirmDelete.value = false },
                    queueOperationStatus.value is InProgress,
                    { removeFromClient, addToBlocklist, skipRedownload ->
                        selectedQueueItem.value?.let {
                            model.removeQueueItem(it, removeFromClient, addToBlocklist, skipRedownload)
                        }
                    },
                    null
                )
            }

            // Health notices come from the Success instances, so outside Success the flag can stay
            // true without showing anything.
            if (showHealthNotices.value && dashboardState.value is Success) {
                // dashboardState is read a second time for the cast, and the same condition has
                // already checked it is Success.
                val success = dashboardState.value as Success
                HealthNoticesSheet(
                    success.instances,
                    { showHealthNotices.value = false }
                )
            }

            // The requests list opens fully expanded, since skipPartiallyExpanded is true, and
            // swiping it away clears showRequestsSheet.
            if (showRequestsSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = { showRequestsSheet.value = false },
                    sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true
                    )
                ) {
                    // Tapping a request closes the list and sets selectedRequest, so on the next
                    // recomposition the request sheet above takes its place.
                    RequestsSheetContent(
                        requestsViewModel = requestsModel,
                        requests = requestsState.value,
                        isLoading = requestsLoading.value,
                        endReached = requestsEndReached.value,
                        onRequestClick = { request ->
                            showRequestsSheet.value = false
                            selectedRequest.value = request
                        },
                        onOpenMedia = onOpenMedia
                    )
                }
            }

            // The issues list uses the same fully expanded modal setup, driven by showIssuesSheet.
            if (showIssuesSheet.value) {
                ModalBottomSheet(
                    onDismissRequest = { showIssuesSheet.value = false },
                    sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true
                    )
                ) {
                    // Tapping an issue sets selectedIssue but leaves this list open, so the issue
                    // details sheet is drawn on top of it.
                    IssuesSheetContent(
                        requestsViewModel = requestsModel,
                        issues = issuesState.value,
                        onIssueClick = { issue -> selectedIssue.value = issue }
                    )
                }
            }

            // A discover item chosen from the grid opens the request-or-add sheet, and its dismiss
            // callback clears selectedDiscover.
            selectedDiscover.value?.let { item ->
                MediaRequestOrAddSheet(
                    item,
                    { selectedDiscover.value = null },
                    null
                )
            }
        }
    }
}
