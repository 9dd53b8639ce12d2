/*
 * Connects one dashboard card to screen state owned by the caller. Each MutableState parameter is
 * bound to a local delegated var, so a card callback that selects an item or opens a sheet writes
 * straight into the caller's state. Navigation lambdas pass through unchanged. Paging, Wake-on-LAN
 * and resolve callbacks go to the view model, and the paging and wake work is launched on its
 * scope.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.utils.MokoStrings

import kotlinx.coroutines.launch

/**
 * Always renders with pendingDeletion = false. While isEditing is true, taps on issue list items
 * are ignored.
 */
@Composable
private fun DashboardCardContentBlock(
    dashboardCard: DashboardCards,
    currentState: CombinedDashboardState.Success,
    isEditing: Boolean,
    onNavigateToArrDashboard: (ArrInstance.Instance) -> Unit,
    onNavigateToMediaDetails: (ArrInstance.Instance, ArrMedia) -> Unit,
    onNavigateToSeerrMediaDetails: (MediaInfo, MediaType?) -> Unit,
    onNavigateToDiscoverTab: () -> Unit,
    onNavigateToTracearrHistory: () -> Unit,
    onNavigateToTracearrUsers: () -> Unit,
    onNavigateToTracearrViolations: () -> Unit,
    onNavigateToTracearrActivity: () -> Unit,
    viewModel: CombinedDashboardViewModel,
    onNavigateToMediaServerDetails: (Server) -> Unit,
    context: Context,
    moko: MokoStrings,
    selectedRequestForSheetState: MutableState<RequestRow?>,
    selectedIssueForSheetState: MutableState<ReportedIssue?>,
    selectedActivityItemState: MutableState<DashboardActivityRow?>,
    selectedTracearrStreamSessionState: MutableState<TracearrStreamActivitySession?>,
    selectedPlaybackStreamSessionState: MutableState<TracearrStreamActivitySession?>,
    showHealthNoticesSheetState: MutableState<Boolean>,
    showSeerrRequestsSheetState: MutableState<Boolean>,
    showSeerrIssuesSheetState: MutableState<Boolean>,
    selectedMediaForRequestState: MutableState<MediaInfo?>,
) {
    // Delegating with `by` makes each assignment below write the caller's MutableState. Copying
    // the values into local state would leave the caller's sheets and selections unchanged.
    var selectedRequestForSheet by selectedRequestForSheetState
    var selectedIssueForSheet by selectedIssueForSheetState
    var selectedActivityItem by selectedActivityItemState
    var selectedTracearrStreamSession by selectedTracearrStreamSessionState
    var selectedPlaybackStreamSession by selectedPlaybackStreamSessionState
    var showHealthNoticesSheet by showHealthNoticesSheetState
    var showSeerrRequestsSheet by showSeerrRequestsSheetState
    var showSeerrIssuesSheet by showSeerrIssuesSheetState
    var selectedMediaForRequest by selectedMediaForRequestState

    // Most callbacks only assign a selection or set a sheet flag to true. The playback-stream
    // callback instead looks up the session key in currentState.tracearrStreams and stores null
    // when no session matches.
    DashboardCardContent(
        type = dashboardCard,
        currentState = currentState,
        isEditing = isEditing,
        pendingDeletion = false,
        onNavigateToArrDashboard = onNavigateToArrDashboard,
        onNavigateToMediaDetails = onNavigateToMediaDetails,
        onNavigateToSeerrMediaDetails = onNavigateToSeerrMediaDetails,
        onOpenDiscoverTab = onNavigateToDiscoverTab,
        onSelectActivityItem = { selectedActivityItem = it },
        onSelectRequest = { selectedRequestForSheet = it },
        onSelectIssue = { selectedIssueForSheet = it },
        onSelectStreamSession = { selectedTracearrStreamSession = it },
        onSelectPlaybackStream = { sessionKey ->
            selectedPlaybackStreamSession = currentState.tracearrStreams.firstOrNull { it.sessionKey == sessionKey }
        },
        onOpenHealthNotices = { showHealthNoticesSheet = true },
        onOpenSeerrRequests = { showSeerrRequestsSheet = true },
        onOpenTracearrHistory = onNavigateToTracearrHistory,
        onOpenTracearrUsers = onNavigateToTracearrUsers,
        onOpenTracearrViolations = onNavigateToTracearrViolations,
        onOpenTracearrActivity = onNavigateToTracearrActivity,
        onOpenSeerrIssues = { showSeerrIssuesSheet = true },
        onRefreshPending = viewModel::refreshPendingSummary,
        onIssuesListItem = {
            if (!isEditing) {
                // The tapped media is stored only outside edit mode, so in edit mode the tap does
                // not start a request.
                selectedMediaForRequest = it
            }
        },
        onLoadMoreDiscover = { category ->
            val isLoading = viewModel._isDiscoverLoadingMore.value[category] ?: false
            val hasMore = viewModel.discoverHasMoreMap[category] ?: true

            if (!isLoading && hasMore) {
                // Reached only when the category is not flagged as loading and is not known to be
                // exhausted. A category missing from both maps counts as not loading with more to
                // fetch. Only the first Seerr repository is used.
                val repo = viewModel.instanceManager.getAllSeerrRepositories().firstOrNull()

                // With no Seerr repository the load-more request is dropped without any feedback.
                if (repo != null) {
                    // A category with no recorded page is treated as page 1. Its first load-more
                    // asks for page 2, and a recorded page 3 leads to page 4.
                    val currentPage = viewModel.discoverPageMap[category] ?: 1
                    val targetPage = currentPage + 1
                    // Runs in viewModelScope, so the fetch keeps going if this card leaves
                    // composition.
                    viewModel.viewModelScope.launch {
                        viewModel.loadMoreDiscoverResults(
                            category = category,
                            repo = repo,
                            targetPage = targetPage
                        )
                    }
                }
            }
        },
        onWolDeviceWake = { device ->
            viewModel.viewModelScope.launch {
                // The wake call runs in viewModelScope, so it is not tied to this composable's
                // lifetime.
                viewModel.wolService.launchWake(device)
            }
        },
        onNavigateToMediaServerDetails = onNavigateToMediaServerDetails,
        onSizeResolve = { item ->
            viewModel.handleDashboardAction(item, context, moko)
        },
    )
}
