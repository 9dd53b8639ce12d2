/*
 * Wraps three download-queue actions in one function object, picked by classId: bulk removal with
 * a Boolean flag, or saving a SortBy or a SortOrder. The two sort branches save through
 * updateQueueState in a coroutine on the view model's scope. The argument must match the chosen
 * branch's type, or the cast throws.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import kotlinx.coroutines.launch

class DownloadsTabActionLambda(
    private val model: DownloadQueueViewModel,
    private val classId: Int,
) : (Any?) -> Unit {
    // classId selects which of the queue callbacks runs
    override fun invoke(p1: Any?) {
        when (classId) {
            0 -> {
                val removeFromClient = p1 as Boolean
                // The same removeFromClient flag is applied to each item that runBulkOp passes in.
                model.runBulkOp { item -> model.removeFromQueue(item, removeFromClient = removeFromClient) }
            }
            1 -> {
                val value = p1 as SortBy
                model.viewModelScope.launch {
                    model.updateQueueState { db ->
                        db.saveQueueSortBy(value = value)
                    }
                }
            }
            else -> {
                // Every classId other than 0 and 1 lands here, so the argument must be a
                // SortOrder.
                val value = p1 as SortOrder
                model.viewModelScope.launch {
                    model.updateQueueState { db ->
                        db.saveQueueSortOrder(value = value)
                    }
                }
            }
        }
    }
}
