/*
 * Routes one callback value to an ActivityQueueViewModel action chosen by classId. Ids 0 and 1
 * search a wanted item, 2 and 3 change the queue selection, and 4 removes a blocklist item. Id 5
 * and above, along with any id not listed, overwrite one field of the activity UI state flow. The
 * instance holds nothing but the model and classId. Each caller must pass the argument type that
 * matches its id.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import kotlinx.coroutines.flow.update

// Shared single-argument callback of the activity tab; classId picks the action on the view model.
class ActivityTabLambda14(
    @JvmField val model: ActivityQueueViewModel,
    @JvmField val classId: Byte
) : Function1<Any?, Unit> {
    /**
     * Each case first casts value to the type it expects. A wrong type, or null for a non-null
     * cast, fails before the view model is touched.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0.toByte() -> {
                val item = value as WantedMediaItem
                // Ids 0 and 1 start the same search on viewModelScope. The work is cancelled when
                // the view model is cleared.
                model.searchWantedItem(item)
            }
            1.toByte() -> {
                val item = value as WantedMediaItem
                model.searchWantedItem(item)
            }
            2.toByte() -> {
                val item = value as QueueItem
                val selectionKey = item.selectionKey
                // toggle flips this key's membership in the selection, so a second call with the
                // same item undoes the first.
                model.selectionState.toggle(selectionKey)
            }
            3.toByte() -> {
                val item = value as QueueItem
                val selectionKey = item.selectionKey
                val selectionState = model.selectionState
                // The toggle is applied before enterSelectionMode, so the item's new selection
                // state is set by the time the mode turns on.
                selectionState.toggle(selectionKey)
                selectionState.enterSelectionMode()
            }
            4.toByte() -> {
                val item = value as BlocklistItem
                model.removeBlocklistItem(item)
            }
            // The remaining cases replace a single field of the UI state, copied from its value at this call.
            5.toByte() -> {
                // This is a nullable cast, so null passes through and is stored as is, while a
                // value that is not a Long fails the cast.
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // update retries its copy lambda until the compare-and-set succeeds, so a field
                // changed by another caller at the same time is kept and not overwritten by a
                // stale copy.
                uiState.update { it.copy(instanceId = id) }
            }
            6.toByte() -> {
                val sortBy = value as QueueSortBy
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(sortBy = sortBy) }
            }
            7.toByte() -> {
                val order = value as SortOrder
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(sortOrder = order) }
            }
            8.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(historyInstanceId = id) }
            }
            9.toByte() -> {
                val filter = value as HistoryStateFilter
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(historyStateFilter = filter) }
            }
            10.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(blocklistInstanceId = id) }
            }
            11.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(missingInstanceId = id) }
            }
            12.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(cutoffInstanceId = id) }
            }
            else -> {
                // Every classId other than 0 to 12 lands here, including negative bytes.
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.update { it.copy(downloadedInstanceId = id) }
            }
        }
    }
}
