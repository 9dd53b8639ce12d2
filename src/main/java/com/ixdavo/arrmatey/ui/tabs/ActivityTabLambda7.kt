/*
 * Callback with no arguments that runs one action on ActivityQueueViewModel, chosen by classId: it
 * leaves selection mode, refreshes, toggles select-all, or launches a coroutine in viewModelScope.
 * Launched work is tied to the view model's lifecycle and ends when the view model is cleared.
 * invoke returns as soon as the coroutine is launched, so the action completes later.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.lifecycle.viewModelScope
import coil3.`RealImageLoader$execute$2`
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueAction
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import kotlinx.coroutines.launch
import com.ixdavo.arrmatey.shared.refresh

/**
 * Queue action callback; [classId] selects the action run on the view model.
 */
class ActivityTabLambda7(
    val viewModel: ActivityQueueViewModel,
    val classId: Byte,
) : () -> Unit {

    override fun invoke() {
        when (classId.toInt()) {
            // Ids 0, 6 and 11 all do the same thing: they leave selection mode.
            0 -> viewModel.selectionState.exitSelectionMode()
            // Ids 1 and 3 build the same coroutine block from the view model.
            1 -> viewModel.viewModelScope.launch(block = `RealImageLoader$execute$2`(29, viewModel, null))
            // Ids 2, 4, 7, 8, 9 and 10 differ only in the number passed to ActivityQueueAction.
            2 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 4))
            3 -> viewModel.viewModelScope.launch(block = `RealImageLoader$execute$2`(29, viewModel, null))
            4 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 2))
            5 -> viewModel.refresh()
            6 -> viewModel.selectionState.exitSelectionMode()
            7 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 6))
            8 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 5))
            9 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 3))
            10 -> viewModel.viewModelScope.launch(block = ActivityQueueAction(viewModel, null, 7))
            11 -> viewModel.selectionState.exitSelectionMode()
            else -> {
                // Toggles between selecting every queue item and clearing the selection.
                val areAllItemsSelected = viewModel.areAllItemsSelected()
                val selectionState = viewModel.selectionState
                if (areAllItemsSelected) {
                    selectionState.clearSelection()
                } else {
                    // Keys come from the queue items present at the moment of the click, and items
                    // added later are not selected.
                    val keys = viewModel.queueItems.value.map { item: QueueItem -> item.selectionKey }
                    selectionState.selectAll(keys)
                }
            }
        }
    }
}
