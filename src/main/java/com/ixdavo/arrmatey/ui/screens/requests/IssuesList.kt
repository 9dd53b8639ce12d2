/*
 * Renders the issue and request list screens plus the small pieces they share: error banner, empty
 * states, status chips and a user label row. IssuesList and RequestsList follow the same pattern.
 * Each has its own LazyListState, and an effect jumps back to the top whenever the filter argument
 * changes. A derived flag watches whether the last row is on screen and calls onLoadMore when it
 * turns true. The rows themselves come from issuesListItems and requestsListItems, which receive
 * the loading flags and callbacks unchanged.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.IssueStatus
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrMediaStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.ui.components.AMStatusBadge
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.helpers.rememberRemoteImageData
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun IssuesList(
    items: List<MediaIssuePackage>,
    hasMore: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    state: IssueState? = null,
    loadMoreFailed: Boolean = false,
    onIssueSelected: (MediaIssuePackage) -> Unit
) {
    // The same state drives the LazyColumn and the load-more check, so both see one scroll
    // position.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // Keyed on the filter, so this also runs on first composition. Switching filters always starts
    // the new list at index 0 instead of keeping the old offset.
    LaunchedEffect(state) {
        listState.scrollToItem(0)
    }

    // True once the last item is visible, more follow and no load is in progress
    val shouldLoadMore = remember(listState, items.size, hasMore, loadMoreFailed, isLoadingMore) {
        derivedStateOf {
            // An empty layout never requests more. Otherwise the flag turns true only when the
            // last visible index equals items.lastIndex, more pages follow and no load runs.
            listState.layoutInfo.totalItemsCount > 0 &&
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == items.lastIndex &&
                hasMore && !loadMoreFailed &&
                !isLoadingMore
        }
    }

    // The effect restarts whenever the flag value changes. Collecting calls onLoadMore each time a
    // true value is emitted. distinctUntilChanged drops repeated equal values within one run, so a
    // true that persists does not fire again.
    LaunchedEffect(shouldLoadMore.value) {
        snapshotFlow { shouldLoadMore.value }
            .distinctUntilChanged()
            .collect { if (it) onLoadMore() }
    }

    // The bottom padding adds the floating bar's inset to the usual 16dp, letting the last rows
    // scroll clear of that bar.
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = LocalFloatingBarBottomPadding.current + 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      // The loading and failure flags and onLoadMore are handed to the item builder along with the
      // rows.
      issuesListItems(items, isLoadingMore, loadMoreFailed, onIssueSelected, onLoadMore)
    }
}

/**
 * Unlike IssuesList, this takes no hasMore or failure flag, and it also blocks load-more while
 * isLoading is true. By default, canManageRequests is true only when the user has ADMIN or
 * MANAGE_REQUESTS; a null user yields false. The default canDeleteRequest compares the requester's
 * id with the current user's id.
 */
@Composable
fun RequestsList(
    requests: List<MediaRequestPackage>,
    isLoading: Boolean,
    isLoadingMore: Boolean,
    currentUser: SeerrUser?,
    requestOperationsState: RequestOperationsState,

    onRequestClick: (MediaRequest) -> Unit,
    onRequestApprove: (MediaRequest) -> Unit,
    onRequestRetry: (MediaRequest) -> Unit,
    onRequestDecline: (MediaRequest) -> Unit,
    onRequestDelete: (MediaRequest) -> Unit,
    onRequestPermanentDelete: (RequestType, Int) -> Unit,
    onLoadMore: () -> Unit,

    selectedFilter: RequestState? = null,
    hasServices: Boolean = false,
    onRequestManualSearch: ((MediaRequest) -> Unit)?,
    canManageRequests: Boolean = currentUser?.hasAnyPermission(
        UserPermission.ADMIN,
        UserPermission.MANAGE_REQUESTS
    ) == true,
    canDeleteRequest: (MediaRequest) -> Boolean = { request -> request.requestedBy?.id == currentUser?.id }
) {
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()

    // Resets to the first row whenever the request filter changes, including on first composition.
    LaunchedEffect(selectedFilter) {
        listState.scrollToItem(0)
    }

    // True once the last item is visible and no load is in progress
    val shouldLoadMore = remember(listState, requests.size, isLoading, isLoadingMore) {
        derivedStateOf {
            listState.layoutInfo.totalItemsCount > 0 &&
                listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == requests.lastIndex &&
                !isLoading &&
                !isLoadingMore
        }
    }

    // Uses the same one-call-per-rising-edge pattern as in IssuesList.
    LaunchedEffect(shouldLoadMore.value) {
        snapshotFlow { shouldLoadMore.value }
            .distinctUntilChanged()
            .collect { if (it) onLoadMore() }
    }

    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(
            start = 16.dp,
            end = 16.dp,
            top = 0.dp,
            bottom = LocalFloatingBarBottomPadding.current + 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Every callback and permission value is passed on to the row builder in this order.
        requestsListItems(requests, isLoadingMore, hasServices, canDeleteRequest, onRequestManualSearch, currentUser, requestOperationsState, onRequestClick, onRequestApprove, onRequestRetry, onRequestDecline, onRequestDelete, onRequestPermanentDelete, canManageRequests, onLoadMore)
    }
}

/**
 * Shows an error message on an errorContainer card, with a retry button and a dismiss button on
 * the right. Neither icon has a content description.
 */
@Composable
fun ErrorBanner(
    message: String,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier
) {
    Card(
        modifier = modifier,
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.errorContainer
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the message take the leftover width, so the two buttons stay at their
            // natural size against the end edge.
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium
            )
            IconButton(onClick = onRetry) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Stacks an empty 80dp circle above a centred message. The 24dp padding is added after the
 * caller's modifier, so it sits inside any size the caller sets.
 */
@Composable
fun EmptyIssuesState(message: String, modifier: Modifier) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.size(80.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Uses the same layout as EmptyIssuesState: an empty 80dp circle, a 16dp gap, then the centred
 * message.
 */
@Composable
fun EmptyRequestsState(message: String, modifier: Modifier) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Surface(
            modifier = Modifier.size(80.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh
        ) {
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Picks the label and colours for a request badge. The branches are checked in order, so the media
 * status wins over the request status. For example, media Available with request Declined shows
 * Available on secondaryContainer. Request status is only consulted when the media status is none
 * of Deleted, Available, PartiallyAvailable or Processing.
 */
@Composable
fun StatusChip(request: MediaRequest, modifier: Modifier) {
    val mediaStatus = SeerrMediaStatus.fromValue(request.media?.status)
    // A request status that cannot be mapped falls back to Pending, which lands in the tertiary
    // else branch.
    val requestStatus = RequestStatus.fromValue(request.status) ?: RequestStatus.Pending
    
    val (resource, bgColor, contentColor) = when {
        mediaStatus == SeerrMediaStatus.Deleted ->
            Triple(
                mediaStatus.resource,
                MaterialTheme.colorScheme.errorContainer,
                MaterialTheme.colorScheme.onErrorContainer
            )
        mediaStatus == SeerrMediaStatus.Available ->
            Triple(
                mediaStatus.resource,
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer
            )
        mediaStatus == SeerrMediaStatus.PartiallyAvailable ->
            Triple(
                mediaStatus.resource,
                MaterialTheme.colorScheme.tertiaryContainer,
                MaterialTheme.colorScheme.onTertiaryContainer
            )
        mediaStatus == SeerrMediaStatus.Processing ->
            Triple(
                mediaStatus.resource,
                MaterialTheme.colorScheme.primaryContainer,
                MaterialTheme.colorScheme.onPrimaryContainer
            )
        // This is reached only when the media status matched none of the four cases above. Failed
        // and Declined share the error colours.
        requestStatus == RequestStatus.Failed || requestStatus == RequestStatus.Declined ->
            Triple(
                requestStatus.resource,
                MaterialTheme.colorScheme.errorContainer,
                MaterialTheme.colorScheme.onErrorContainer
            )
        requestStatus == RequestStatus.Approved ->
            Triple(
                requestStatus.resource,
                MaterialTheme.colorScheme.primaryContainer,
                MaterialTheme.colorScheme.onPrimaryContainer
            )
        else ->
            Triple(
                requestStatus.resource,
                MaterialTheme.colorScheme.tertiaryContainer,
                MaterialTheme.colorScheme.onTertiaryContainer
            )
    }
    
    // The resource picked above is resolved to text here, so the label and the colours always come
    // from the same branch.
    AMStatusBadge(
        text = mokoString(resource),
        containerColor = bgColor,
        contentColor = contentColor,
        modifier = modifier
    )
}

/**
 * Resolved issues get the primary container colours. Every other status uses tertiary, with its
 * own resource as the label.
 */
@Composable
fun IssueStatusChip(issue: Issue, modifier: Modifier) {
    val status = IssueStatus.fromValue(issue.status)
    
    val (resource, bgColor, contentColor) = when (status) {
        IssueStatus.Resolved ->
            Triple(
                status.resource,
                MaterialTheme.colorScheme.primaryContainer,
                MaterialTheme.colorScheme.onPrimaryContainer
            )
        else ->
            Triple(
                status.resource,
                MaterialTheme.colorScheme.tertiaryContainer,
                MaterialTheme.colorScheme.onTertiaryContainer
            )
    }
    
    AMStatusBadge(
        text = mokoString(resource),
        containerColor = bgColor,
        contentColor = contentColor,
        modifier = modifier
    )
}

/**
 * Shows a prefix string followed by the bold username, then an 18dp avatar clipped to a circle.
 * The avatar URL may be null and is passed straight to rememberRemoteImageData.
 */
@Composable
fun UserInfoRow(
    userString: String,
    plexUsername: String,
    avatarUrl: String?,
    textColor: Color = Color.Unspecified
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = buildAnnotatedString {
                append(userString)
                // Separates the prefix from the bold name, since buildAnnotatedString adds no
                // spacing between appends.
                append(" ")
                withStyle(androidx.compose.ui.text.SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(plexUsername)
                }
            },
            style = MaterialTheme.typography.bodyMedium,
            color = textColor
        )
        // ContentScale.Fit keeps the whole avatar inside the circle instead of cropping it.
        AsyncImage(
            model = rememberRemoteImageData(avatarUrl),
            contentDescription = null,
            modifier = Modifier.size(18.dp).clip(CircleShape),
            contentScale = ContentScale.Fit
        )
    }
}
