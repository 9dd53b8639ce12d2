/*
 * Adds issue and request rows to a LazyListScope owned by the calling screen, each list followed
 * by a shared paging footer. A request row combines a compact card with action buttons. The
 * request's status and the caller's permissions decide which buttons show. The shared
 * RequestOperationsState decides whether they are enabled, and it tracks one request id and one
 * status at a time. The footer appends at most one trailing row, for loading or for retrying the
 * next page.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.approve
import com.ixdavo.arrmatey.shared.decline
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactIssueCard
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactRequestCard
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The issue rows, keyed by the issue's id so rows keep their state as pages are added; then a
 * loading row while a next page loads, or else a row to ask for it again after it failed.
 */
internal fun LazyListScope.issuesListItems(
    items: List<MediaIssuePackage>,
    isLoadingMore: Boolean,
    loadMoreFailed: Boolean,
    onIssueSelected: (MediaIssuePackage) -> Unit,
    onLoadMore: () -> Unit,
) {
    // Lazy list keys must be unique, so issue ids must not repeat across the loaded pages.
    items(items, key = { it.issue.id }) { issue ->
        CompactIssueCard(issue = issue, onClick = { onIssueSelected(issue) })
    }
    pagingFooter(isLoadingMore, loadMoreFailed, onLoadMore)
}

/**
 * The request rows: each card, then the actions the user may take on it. Pending requests can be
 * approved or declined by a manager, failed ones sent again; a manager deletes any request, others
 * their own ([canDeleteRequest]).
 */
internal fun LazyListScope.requestsListItems(
    requests: List<MediaRequestPackage>,
    isLoadingMore: Boolean,
    hasServices: Boolean,
    canDeleteRequest: (MediaRequest) -> Boolean,
    onRequestManualSearch: ((MediaRequest) -> Unit)?,
    currentUser: SeerrUser?,
    requestOperationsState: RequestOperationsState,
    onRequestClick: (MediaRequest) -> Unit,
    onRequestApprove: (MediaRequest) -> Unit,
    onRequestRetry: (MediaRequest) -> Unit,
    onRequestDecline: (MediaRequest) -> Unit,
    onRequestDelete: (MediaRequest) -> Unit,
    @Suppress("UNUSED_PARAMETER") onRequestPermanentDelete: (RequestType, Int) -> Unit,
    canManageRequests: Boolean,
    onLoadMore: () -> Unit,
) {
    // Keyed by request id, so the same uniqueness rule holds. Because only one id is tracked,
    // requestId 7 with InProgress disables only row 7's buttons while row 8 stays usable; with no
    // current user every row is disabled.
    items(requests, key = { it.request.id }) { requestPackage ->
        val request = requestPackage.request
        // While an action runs on this request its buttons are disabled.
        val enabled = currentUser != null && !(requestOperationsState.requestId == request.id &&
            requestOperationsState.status is OperationStatus.InProgress)
        // The raw status is mapped once per row and drives every button condition below.
        val status = RequestStatus.fromValue(request.status)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            CompactRequestCard(requestPackage = requestPackage, onClick = { onRequestClick(request) })
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Approve and decline appear only for managers on pending requests and retry only
                // for managers on failed ones, so at most one of these two groups shows.
                if (canManageRequests && status == RequestStatus.Pending) {
                    OutlinedButton(onClick = { onRequestApprove(request) }, enabled = enabled) { Text(mokoString(MR.strings.approve)) }
                    OutlinedButton(onClick = { onRequestDecline(request) }, enabled = enabled) { Text(mokoString(MR.strings.decline)) }
                }
                if (canManageRequests && status == RequestStatus.Failed) {
                    OutlinedButton(onClick = { onRequestRetry(request) }, enabled = enabled) { Text(mokoString(MR.strings.retry)) }
                }
                // Manual search needs services to be present, a callback and an approved request;
                // passing a null callback hides it in every row.
                if (hasServices && onRequestManualSearch != null && status == RequestStatus.Approved) {
                    TextButton(onClick = { onRequestManualSearch(request) }, enabled = enabled) { Text(mokoString(MR.strings.search)) }
                }
                // For a manager, canDeleteRequest is not called; otherwise it decides per request
                // whether delete is offered.
                if (canManageRequests || canDeleteRequest(request)) {
                    TextButton(onClick = { onRequestDelete(request) }, enabled = enabled) { Text(mokoString(MR.strings.delete)) }
                }
            }
        }
    }
    // Requests always pass false for loadMoreFailed, so this footer shows only the loading row,
    // never a retry row.
    pagingFooter(isLoadingMore, false, onLoadMore)
}

/**
 * Appends nothing when neither flag is set, so an idle list simply ends with its last item.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
private fun LazyListScope.pagingFooter(isLoadingMore: Boolean, loadMoreFailed: Boolean, onLoadMore: () -> Unit) {
    // The loading row wins over the load-more row, so the two never show together.
    if (isLoadingMore) {
        item {
            Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                LoadingIndicator(modifier = Modifier.size(48.dp))
            }
        }
    } else if (loadMoreFailed) {
        item {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                TextButton(onClick = onLoadMore) { Text(mokoString(MR.strings.retry)) }
            }
        }
    }
}
