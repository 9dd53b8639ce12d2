/*
 * Shows media issues filtered by state: a row of filter chips above an area that shows a loading
 * indicator, an empty message or the list. The paging data and the chosen state come from the
 * caller, and every user action goes back through callbacks. The only local state is the issue
 * picked from the list, which opens a details sheet until that sheet closes.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.no_issues_found

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun IssuesContent(
    data: PagedData<MediaIssuePackage>,
    state: IssueState,
    onStateChange: (IssueState) -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onDetailsDismiss: () -> Unit,
    onDismissError: () -> Unit,
) {
    // A null value means no details sheet is shown; remember keeps this only across
    // recompositions.
    var selectedIssue by remember { mutableStateOf<MediaIssuePackage?>(null) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One chip is shown per IssueState entry. Tapping a chip only reports the state
            // upward, so the highlight moves only when the caller passes the new state back.
            items(IssueState.entries) { issueState ->
                FilterChip(
                    selected = state == issueState,
                    onClick = { onStateChange(issueState) },
                    label = { Text(mokoString(issueState.resource)) }
                )
            }
        }
        // weight(1f) gives this box the height left below the chip row, so the centred content and
        // the bottom banner use only that area.
        Box(
            modifier = Modifier.weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The large indicator appears only while the first page loads with no items yet.
            if (data.isLoading && data.items.isEmpty()) {
                LoadingIndicator(modifier = Modifier.size(96.dp).align(alignment = Alignment.Center))
            } else if (data.items.isEmpty() && !data.isLoading && data.error == null) {
                // This branch needs no error as well, so a failed first load goes to the empty
                // list with the error banner instead.
                EmptyIssuesState(
                    mokoString(MR.strings.no_issues_found),
                    modifier = Modifier.align(alignment = Alignment.Center),
                )
            } else {
                // loadMoreFailed is true for any error, whether the first load failed or a later
                // page did.
                IssuesList(
                    items = data.items,
                    hasMore = data.hasMore,
                    isLoadingMore = data.isLoadingMore,
                    onLoadMore = onLoadMore,
                    state = state,
                    loadMoreFailed = data.error != null,
                    onIssueSelected = { selectedIssue = it },
                )
            }

            // The banner is drawn last in the Box, so it overlays the bottom of the content.
            data.error?.let { error ->
                ErrorBanner(
                    message = error,
                    onRetry = onRetry,
                    onDismiss = onDismissError,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(16.dp),
                )
            }
        }
    }
    selectedIssue?.let {
        IssueDetailsSheet(
            issue = it,
            onDismiss = { selectedIssue = null },
            onAction = {
                onDetailsDismiss()
                selectedIssue = null
            },
        )
    }
}
