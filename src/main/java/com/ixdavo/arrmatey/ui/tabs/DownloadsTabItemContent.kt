/*
 * Turns a list of download items and shared Compose state into the per-index content a lazy list
 * draws, showing each entry as a TorrentActionsCard. It reads selection, client and swipe state
 * through State holders, so changes to them recompose the row, while card actions go to the view
 * model or set the shared delete target.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.service.DownloadClientsState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.ui.components.downloads.TorrentActionsCard

// Renders one row of the download queue list.
internal class DownloadsTabItemContent(
    val items: List<DownloadItem>,
    val viewModel: DownloadQueueViewModel,
    val isInSelectionMode: State<Boolean>,
    val selectedItems: State<Set<*>>,
    val downloadClientState: State<DownloadClientsState>,
    val deleteTarget: MutableState<DownloadItem?>,
    val swipeSensitivity: State<Int>
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * The LazyItemScope receiver of the function type arrives here as the first parameter.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index falls outside items, so the list's item count must equal items.size.
        val item = items[index]
        val isSelected = selectedItems.value.contains(item.id)
        // Callbacks are rebuilt only when their keys change. The press handler reads selection
        // mode at press time, so a press outside selection mode does nothing. multiClient is true
        // only with two or more clients.
        TorrentActionsCard(
            item = item,
            multiClient = downloadClientState.value.downloadClients.size > 1,
            isInSelectionMode = isInSelectionMode.value,
            isSelected = isSelected,
            onToggleState = remember(viewModel, item) { { viewModel.toggleItem(item) } },
            onImport = remember(viewModel, item) { { viewModel.onImport(item) } },
            onDelete = remember(item) { { deleteTarget.value = item } },
            onRetryAndImport = remember(viewModel, item) { { viewModel.onRetryAndImport(item) } },
            onItemPressed = remember(viewModel, item, isInSelectionMode) {
                { if (isInSelectionMode.value) viewModel.toggleSelection(item.id) }
            },
            swipeSensitivity = swipeSensitivity.value.toFloat()
        )
    }
}
