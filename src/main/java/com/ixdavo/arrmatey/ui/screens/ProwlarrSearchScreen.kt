/*
 * Renders a Prowlarr search screen from the view model's search state and lets the user grab a
 * result through a confirmation dialog. ProwlarrSearchContent collects searchResults and
 * grabStatus, then picks a hint, a loading indicator, an error card, an empty-result message or a
 * result list from the search state. Tapping a card sets selectedItem, which opens the dialog;
 * confirming records grabbingItem, calls model.onGrab and closes the dialog. A LaunchedEffect
 * keyed on grabStatus reports Success or Error in a snackbar, clears grabbingItem and resets the
 * status. While the status is InProgress, a dialog opened for another result cannot be confirmed
 * or dismissed, and the card being grabbed is not clickable.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.download_confirm_rss_title
import com.ixdavo.arrmatey.shared.download_queue_success
import com.ixdavo.arrmatey.shared.error
import com.ixdavo.arrmatey.shared.no_results_found
import com.ixdavo.arrmatey.shared.prowlarr_search_hint
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ProwlarrSearchContent(
    modifier: Modifier,
    model: ProwlarrSearchViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new value triggers recomposition.
    val searchState by model.searchResults.collectAsStateWithLifecycle()
    val grabStatus by model.grabStatus.collectAsStateWithLifecycle()

    val snackbarHostState = remember { SnackbarHostState() }
    // Both strings are resolved during composition so the LaunchedEffect coroutine below, which
    // cannot call composable functions, can pass them to showSnackbar.
    val successMessage = MR.strings.download_queue_success.mokoString()
    val errorMessage = MR.strings.error.mokoString()

    // A non-null value means the confirmation dialog is shown for that result; null hides it.
    var selectedItem by remember { mutableStateOf<ProwlarrSearchResult?>(null) }
    // The result whose grab request is currently in flight
    var grabbingItem by remember { mutableStateOf<ProwlarrSearchResult?>(null) }

    // Keying on grabStatus restarts the effect on every status change. showSnackbar suspends until
    // the snackbar leaves, so grabbingItem is cleared and the status reset only afterwards. The
    // reset is itself a status change, which restarts the effect into the empty else branch.
    LaunchedEffect(grabStatus) {
        when (grabStatus) {
            is OperationStatus.Success -> {
                snackbarHostState.showSnackbar(successMessage)
                grabbingItem = null
                model.resetGrabStatus()
            }
            is OperationStatus.Error -> {
                snackbarHostState.showSnackbar(errorMessage)
                grabbingItem = null
                model.resetGrabStatus()
            }
            else -> {}
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Binding the state to a local val lets each branch smart-cast it and read message or
        // items.
        when (val state = searchState) {
            is ProwlarrSearchState.Initial ->
                Text(
                    text = MR.strings.prowlarr_search_hint.mokoString(),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            is ProwlarrSearchState.Loading ->
                LoadingIndicator(modifier = Modifier.size(96.dp))
            is ProwlarrSearchState.Error ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.onErrorContainer,
                    ),
                ) {
                    // The message carried by the error state is shown as is, without a localized
                    // wrapper.
                    Text(
                        text = state.message,
                        modifier = Modifier.padding(SpacingStandard),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            is ProwlarrSearchState.Success ->
                if (state.items.isEmpty()) {
                    // A Success state with no items shows this text rather than an empty list.
                    Text(
                        text = MR.strings.no_results_found.mokoString(),
                        style = MaterialTheme.typography.bodyLarge,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                } else {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Keys come from guid, so list items keep their identity when the results
                        // change. Guids must be unique within a list, because duplicate keys make
                        // LazyColumn throw. A card shows progress only while a grab is InProgress
                        // and its result equals grabbingItem.
                        items(
                            items = state.items,
                            key = { it.guid },
                        ) { result ->
                            SearchResultCard(
                                result = result,
                                isGrabbing = grabStatus == OperationStatus.InProgress && grabbingItem == result,
                                onClick = { selectedItem = result },
                            )
                        }
                    }
                }
        }
        // Declared after the search content inside the Box, so it is drawn above that content at
        // the bottom edge.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }

    // it is the result the dialog is about. The dialog stays open until selectedItem is set back
    // to null.
    selectedItem?.let {
        AlertDialog(
            onDismissRequest = { if (grabStatus != OperationStatus.InProgress) selectedItem = null },
            confirmButton = {
                ConfirmButton(
                    showProgress = grabStatus == OperationStatus.InProgress,
                    onClick = {
                        if (grabStatus != OperationStatus.InProgress) {
                            // Recorded before the request starts so the matching card can show
                            // progress once the status becomes InProgress.
                            grabbingItem = it
                            // The request is started before the dialog closes. From then on,
                            // progress is shown on the card instead of the dialog.
                            model.onGrab(it)
                            selectedItem = null
                        }
                    },
                )
            },
            dismissButton = {
                DismissButton(
                    enabled = grabStatus != OperationStatus.InProgress,
                    showProgress = false,
                    onClick = { selectedItem = null },
                )
            },
            title = {
                Text(
                    text = MR.strings.download_confirm_rss_title.mokoString(),
                    style = MaterialTheme.typography.titleMedium,
                )
            },
            text = {
                Text(
                    text = it.name,
                    style = MaterialTheme.typography.bodyLarge,
                )
            },
        )
    }
}

/**
 * Shows one search result. The whole card body is clickable, except while isGrabbing is true; this
 * stops the dialog from being reopened for a result that is already being grabbed.
 */
@Composable
fun SearchResultCard(
    result: ProwlarrSearchResult,
    isGrabbing: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .clickable(enabled = !isGrabbing, onClick = onClick)
                .padding(SpacingStandard),
            verticalArrangement = Arrangement.spacedBy(SpacingXSmall),
        ) {
            // Long release names are cut to two lines with an ellipsis, so cards keep a bounded
            // height.
            Text(
                text = result.name,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // result.size is formatted by bytesAsFileSizeString and shown in a muted secondary
            // color below the name.
            Text(
                text = result.size.bytesAsFileSizeString(),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
