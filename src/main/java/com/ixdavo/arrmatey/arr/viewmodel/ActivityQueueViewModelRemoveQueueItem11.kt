/*
 * Handles each status emitted while a queue item is removed, and always publishes it to the view
 * model's remove state first. Only on Success does it drop the task locally and refresh: the
 * blocklist only when addToBlocklist is set, the history every time.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ActivityQueueViewModelRemoveQueueItem11(
    private val model: ActivityQueueViewModel,
    private val item: QueueItem,
    private val addToBlocklist: Boolean,
    private val scope: CoroutineScope
) : FlowCollector<OperationStatus> {
    override suspend fun emit(value: OperationStatus) {
        model._removeItemState.value = value
        if (value is OperationStatus.Success) {
            model.activityQueueService.removeTaskLocally(item.id, item.instanceId)
            // The reloads are launched rather than awaited, so emit returns at once and the two
            // reloads may finish in either order.
            if (addToBlocklist) scope.launch { model.loadBlocklist() }
            scope.launch { model.loadHistory() }
        }
    }
}
