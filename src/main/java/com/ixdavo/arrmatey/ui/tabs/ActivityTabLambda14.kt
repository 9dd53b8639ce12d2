package com.ixdavo.arrmatey.ui.tabs

import androidx.lifecycle.viewModelScope
import coil3.network.`NetworkFetcher$doFetch$2`
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryStateFilter
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.usecase.`GetEpisodeHistoryUseCase$invoke$1`
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.utils.QueueSortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared single-argument callback of the activity tab; classId picks the action on the view model.
class ActivityTabLambda14(
    @JvmField val model: ActivityQueueViewModel,
    @JvmField val classId: Byte
) : Function1<Any?, Unit> {
    /**
     * classId is fixed per instance, and each branch casts value to its own type. A value of
     * another type throws ClassCastException instead of being ignored.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0.toByte() -> {
                val item = value as WantedMediaItem
                // Ids 0 and 1 launch the same block with selector 10 on viewModelScope. The work
                // is cancelled when the view model is cleared.
                model.viewModelScope.launch(
                    block = `NetworkFetcher$doFetch$2`(10, item, model, null) as suspend CoroutineScope.() -> Unit
                )
            }
            1.toByte() -> {
                val item = value as WantedMediaItem
                model.viewModelScope.launch(
                    block = `NetworkFetcher$doFetch$2`(10, item, model, null) as suspend CoroutineScope.() -> Unit
                )
            }
            2.toByte() -> {
                val item = value as QueueItem
                val selectionKey = item.selectionKey
                // Only flips the item's selection. Selection mode is left as it is.
                model.selectionState.toggle(selectionKey)
            }
            3.toByte() -> {
                val item = value as QueueItem
                val selectionKey = item.selectionKey
                val selectionState = model.selectionState
                // The toggle runs before selection mode is entered, so the mode starts with this
                // item already selected.
                selectionState.toggle(selectionKey)
                selectionState.enterSelectionMode()
            }
            4.toByte() -> {
                val item = value as BlocklistItem
                // The blocklist action runs on viewModelScope, so this callback returns before the
                // action finishes.
                model.viewModelScope.launch(
                    block = `GetEpisodeHistoryUseCase$invoke$1`(item, model, null) as suspend CoroutineScope.() -> Unit
                )
            }
            // The remaining cases replace a single field of the UI state; the mask marks the fields kept.
            5.toByte() -> {
                // The nullable cast accepts null, which stores null in the first state field.
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // The new state is copied from uiState.value as it is at this call. Mask 2046 =
                // 2047 - 1 clears only bit 0, so only the first field comes from the arguments.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, id, null, null,
                        null, null, null, null, null, null, null, null, 2046
                    )
                )
            }
            6.toByte() -> {
                val sortBy = value as QueueSortBy
                val uiState = model._activityQueueUiState
                // Mask 2045 = 2047 - 2 clears bit 1, so only the second field, the sort key, is
                // replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, sortBy, null,
                        null, null, null, null, null, null, null, null, 2045
                    )
                )
            }
            7.toByte() -> {
                val order = value as SortOrder
                val uiState = model._activityQueueUiState
                // Mask 2043 = 2047 - 4 clears bit 2, so only the sort order is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, order,
                        null, null, null, null, null, null, null, null, 2043
                    )
                )
            }
            8.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // Mask 2015 = 2047 - 32 clears bit 5, so only the sixth field is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, null, id, null, null, null, null, null, 2015
                    )
                )
            }
            9.toByte() -> {
                val filter = value as HistoryStateFilter
                val uiState = model._activityQueueUiState
                // Mask 2031 = 2047 - 16 clears bit 4, so only the history filter, the fifth field,
                // is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, filter, null, null, null, null, null, null, 2031
                    )
                )
            }
            10.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // Mask 1983 = 2047 - 64 clears bit 6, so only the seventh field is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, null, null, id, null, null, null, null, 1983
                    )
                )
            }
            11.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // Mask 1919 = 2047 - 128 clears bit 7, so only the eighth field is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, null, null, null, id, null, null, null, 1919
                    )
                )
            }
            12.toByte() -> {
                val id = value as Long?
                val uiState = model._activityQueueUiState
                // Mask 1791 = 2047 - 256 clears bit 8, so only the ninth field is replaced.
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, null, null, null, null, id, null, null, 1791
                    )
                )
            }
            else -> {
                // Every classId other than 0 to 12 lands here, including negative bytes. Mask 1535
                // = 2047 - 512 replaces only the tenth field.
                val id = value as Long?
                val uiState = model._activityQueueUiState
                uiState.updateState(
                    null,
                    ActivityQueueUiState.`copy$default`(
                        uiState.value as ActivityQueueUiState, null, null, null,
                        null, null, null, null, null, null, id, null, 1535
                    )
                )
            }
        }
    }
}
