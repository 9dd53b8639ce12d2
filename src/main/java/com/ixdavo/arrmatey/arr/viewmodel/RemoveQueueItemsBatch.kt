/*
 * Removes a list of queue items as one operation and reports one outcome through the model's
 * remove-item state. It marks the operation in progress and deletes every item inside a
 * coroutineScope. It then prunes the cached task list and the issue count, and launches follow-up
 * tasks in the caller's scope. Finally it publishes success or error, returns to Idle after a
 * short delay and leaves selection mode.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.model.OperationStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RemoveQueueItemsBatch(
    private val model: ActivityQueueViewModel,
    private val items: List<QueueItem>,
    private val addToBlocklist: Boolean,
    private val removeFromClient: Boolean,
    private val skipRedownload: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model._removeItemState.value = OperationStatus.InProgress

        // The per-item deletions write into these. They start as false and null, so the outcome is
        // success unless a deletion sets them.
        val hasError = Ref.BooleanRef()
        val errorMessage = Ref.ObjectRef<String?>()

        // Waits until every item's delete request has finished
        coroutineScope {
            items.removeQueueItemsInScope(
                model = model,
                removeFromClient = removeFromClient,
                addToBlocklist = addToBlocklist,
                skipRedownload = skipRedownload,
                hasError = hasError,
                errorMessage = errorMessage,
            )
        }

        // Drop the removed items from the cached task list
        val activityQueueService = model.activityQueueService
        val allTasks = activityQueueService._allActivityTasks.value
        // Tasks match on instance id and item id together, with a null instanceId counted as 0.
        // For example, an item with id 5 and no instance removes tasks with id 5 whose instance is
        // null or 0.
        val removedPairs = items.map { (it.instanceId ?: 0L) to it.id }.toSet()
        activityQueueService._allActivityTasks.value = allTasks.filterNot {
            ((it.instanceId ?: 0L) to it.id) in removedPairs
        }

        // Recount the tasks with issues after removal
        activityQueueService._tasksWithIssues.value =
            activityQueueService._allActivityTasks.value.groupByTask().count { it.hasIssue }

        if (addToBlocklist) {
            // These tasks are launched, not awaited, so the result below appears without waiting
            // for them.
            scope.launch {
                model.runActivityQueueTask(ActivityQueueViewModel.ActivityQueueTask.ClearBlocklistItems)
            }
        }

        scope.launch {
            model.runActivityQueueTask(ActivityQueueViewModel.ActivityQueueTask.RefreshMissingItems)
        }

        // Show result state
        model._removeItemState.value =
            if (hasError.element) {
                OperationStatus.Error(message = errorMessage.element ?: "Failed to remove some queue items")
            } else {
                OperationStatus.Success(message = "Queue items removed successfully")
            }

        // The result state stays visible for 100 ms before it is reset.
        delay(100)
        model._removeItemState.value = OperationStatus.Idle
        model.selectionState.exitSelectionMode()
    }
}
