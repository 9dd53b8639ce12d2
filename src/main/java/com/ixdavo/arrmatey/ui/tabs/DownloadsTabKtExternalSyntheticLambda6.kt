/*
 * Draws the body of the downloads tab in a box scope: a row of transfer-speed chips that filter by
 * client, then either an empty-state message or the scrolling queue list. Every input is a Compose
 * State read during composition, so a change to the queue, clients, filter, error, loading or
 * raised-padding values recomposes this block. The list items come from a separately built content
 * lambda that gets the same state holders and is kept across recompositions with remember.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.service.DownloadClientsState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueFilterState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.downloads.DownloadTransferSpeedChips
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.theme.ArrRed
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.no_activity

/**
 * The holders are captured rather than their values. listContentState, itemContentState and
 * listActionState are not read here and are only passed on to the list content.
 */
public class DownloadsTabKtExternalSyntheticLambda6(
    private val viewModel: DownloadQueueViewModel,
    private val listState: LazyListState,
    private val queueState: MutableState<DownloadQueueBundle>,
    private val listContentState: State<*>,
    private val clientsState: State<DownloadClientsState>,
    private val raisedPaddingState: State<Boolean>,
    private val itemContentState: State<*>,
    private val filterState: State<DownloadQueueFilterState>,
    private val errorState: State<String?>,
    private val loadingState: State<Boolean>,
    private val listActionState: MutableState<*>
) : @Composable BoxScope.() -> Unit {
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @Composable
    override fun invoke(scope: BoxScope) {
        Column {
            // The chips appear in both branches, above the empty state or the list.
            // toggleClientIdFilter is passed as the callback for switching a client id in the
            // filter.
            DownloadTransferSpeedChips(
                clientsState.value.downloadClients,
                queueState.value.transferInfo,
                filterState.value.clientIds,
                viewModel::toggleClientIdFilter
            )
            // The empty state checks the error first, then loading, then falls back to the
            // no-activity text, so an error shows even while loading. Once there are items,
            // neither the error nor the loading indicator is shown here.
            if (queueState.value.queueItems.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (errorState.value != null) {
                        Icon(
                            imageVector = Icons.Default.ErrorOutline,
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            tint = ArrRed
                        )
                        Spacer(Modifier.height(12.dp))
                        Text(
                            text = errorState.value!!,
                            modifier = Modifier.padding(horizontal = 32.dp),
                            color = ArrRed,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge
                        )
                    } else if (loadingState.value) {
                        LoadingIndicator(modifier = Modifier.size(64.dp))
                    } else {
                        // Reached only when the queue is empty, no error is set and nothing is
                        // loading.
                        Text(mokoString(MR.strings.no_activity))
                    }
                }
            } else {
                // Keep the list clear of the bottom bar, at least 100dp while it is raised
                val targetPadding = if (raisedPaddingState.value) {
                    // For example, a 72dp bar inset becomes 100dp, while a 120dp inset stays
                    // 120dp.
                    maxOf(LocalFloatingBarBottomPadding.current, 100.dp)
                } else {
                    LocalFloatingBarBottomPadding.current
                }
                // When the target changes, for example when the raised flag flips, the padding
                // animates to the new inset instead of jumping.
                val bottomPadding by animateDpAsState(targetPadding, label = "downloads_bottom_padding")
                // The keys are the holders themselves, not their values, so the lambda is rebuilt
                // only when a holder object is replaced. Value changes are read when the list runs
                // the lambda.
                val content = remember(queueState, listContentState, clientsState, raisedPaddingState, viewModel, itemContentState) {
                    DownloadsTabKtExternalSyntheticLambda17(
                        queueState,
                        viewModel,
                        raisedPaddingState,
                        listContentState,
                        clientsState,
                        listActionState,
                        itemContentState
                    )
                }
                // The bottom padding adds 16dp to the animated inset, so a 100dp inset leaves
                // 116dp after the last item. Items are spaced 12dp apart.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = bottomPadding + 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = content
                )
            }
        }
    }
}
