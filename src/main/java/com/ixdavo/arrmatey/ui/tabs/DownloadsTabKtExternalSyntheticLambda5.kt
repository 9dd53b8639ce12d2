/*
 * Runs download-queue actions, picked by a byte code, against a DownloadQueueViewModel:
 * refreshing, leaving selection mode, toggling select-all, or starting one of two bulk operations.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModelExternalSyntheticLambda2
import com.ixdavo.arrmatey.shared.refresh

public class DownloadsTabKtExternalSyntheticLambda5(private val viewModel: DownloadQueueViewModel, private val action: Byte) : () -> Unit {
    override fun invoke() {
        when (action.toInt()) {
            0 -> viewModel.refresh()
            1 -> viewModel.selectionState.exitSelectionMode()
            2 -> {
                // Acts as a toggle: if every item is already selected it clears the selection,
                // otherwise it selects the ids of all items in the current queue state.
                if (viewModel.areAllItemsSelected()) {
                    viewModel.selectionState.clearSelection()
                } else {
                    viewModel.selectionState.selectAll(
                        viewModel.downloadQueueState.value.queueItems.map { it.id }
                    )
                }
            }
            // The two bulk cases differ only in the selector byte (1 or 0) given to the operation
            // built for runBulkOp.
            3 -> viewModel.runBulkOp(DownloadQueueViewModelExternalSyntheticLambda2(viewModel, 1.toByte()))
            4 -> viewModel.runBulkOp(DownloadQueueViewModelExternalSyntheticLambda2(viewModel, 0.toByte()))
            else -> viewModel.selectionState.exitSelectionMode()
        }
    }
}
