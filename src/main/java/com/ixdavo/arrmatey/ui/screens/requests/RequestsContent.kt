/*
 * Renders the requests screen body: a row of filter chips, one per RequestState, above a box that
 * holds the list area and an error banner. The caller owns the paged data, the selected state and
 * the operation status. This composable only picks what to show from them and passes user actions
 * on as callbacks.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_requests_found
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The requests list under its state filter chips, as [IssuesContent] lays out the issues: the
 * loading indicator before the first page, the empty state, or the list; an error of the list or
 * of the last action on a request shows in a banner over it.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun RequestsContent(
    data: PagedData<MediaRequestPackage>,
    currentUser: SeerrUser?,
    operations: RequestOperationsState,
    state: RequestState,
    onStateChange: (RequestState) -> Unit,
    onApprove: (MediaRequest) -> Unit,
    onDecline: (MediaRequest) -> Unit,
    onManualSearch: (MediaRequest) -> Unit,
    onDelete: (MediaRequest) -> Unit,
    onRetry: (MediaRequest) -> Unit,
    onOpenMedia: (Any?, Any?) -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onDismissError: () -> Unit,
    canManageRequests: Boolean,
    onCancel: (MediaRequest) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Tapping a chip only reports the new state; the chip shows as selected once the
            // caller passes that state back in.
            items(RequestState.entries) { requestState ->
                FilterChip(
                    selected = state == requestState,
                    onClick = { onStateChange(requestState) },
                    label = { Text(mokoString(requestState.resource)) }
                )
            }
        }
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // The indicator replaces the list only while nothing has loaded yet; a reload with
            // items already present keeps the list on screen and passes it isLoading.
            if (data.isLoading && data.items.isEmpty()) {
                LoadingIndicator(modifier = Modifier.size(96.dp).align(Alignment.Center))
            } else if (data.items.isEmpty() && data.error == null) {
                // The empty state also requires no error: an empty result with an error falls
                // through to the list, so the banner can explain it.
                EmptyRequestsState(mokoString(MR.strings.no_requests_found), modifier = Modifier.align(Alignment.Center))
            } else {
                // Clicking a request opens its media by tmdbId and request type; a request without
                // media passes a null id.
                RequestsList(
                    requests = data.items,
                    isLoading = data.isLoading,
                    isLoadingMore = data.isLoadingMore,
                    currentUser = currentUser,
                    requestOperationsState = operations,
                    onRequestClick = { onOpenMedia(it.media?.tmdbId, it.type) },
                    onRequestApprove = onApprove,
                    onRequestRetry = onRetry,
                    onRequestDecline = onDecline,
                    // A manager deletes a request; its requester cancels it.
                    onRequestDelete = { if (canManageRequests) onDelete(it) else onCancel(it) },
                    onRequestPermanentDelete = { _, _ -> },
                    onLoadMore = onLoadMore,
                    selectedFilter = state,
                    onRequestManualSearch = onManualSearch,
                    canManageRequests = canManageRequests,
                )
            }
            // The list's error takes precedence over a failed request action. With data.error
            // "timeout" and an operation Error "forbidden", the banner shows "timeout". An
            // operation status that is not an Error adds nothing.
            val error = data.error ?: (operations.status as? OperationStatus.Error)?.message
            if (error != null) {
                // Retry reloads the list whichever error is shown, and the banner sits at the
                // bottom over the list rather than replacing it.
                ErrorBanner(
                    message = error,
                    onDismiss = onDismissError,
                    onRetry = onReload,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                )
            }
        }
    }
}
