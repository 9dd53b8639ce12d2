/*
 * Finds the repository of the instance a queue item came from and asks that instance's client to
 * remove the item. The result is a flow of operation statuses: just one error when no instance
 * matches, or else in-progress and then the outcome of the call.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Removes an item from the download queue of the instance it came from. */
class DeleteQueueItemUseCase(
    private val instanceManager: InstanceManager,
) {
    operator fun invoke(
        item: QueueItem,
        removeFromClient: Boolean,
        blocklist: Boolean,
        skipRedownload: Boolean,
    ): Flow<OperationStatus> = flow {
        // A queue item with a null instance id and one whose id matches no repository both end
        // here, before any in-progress status is emitted.
        val repository = item.instanceId?.let { instanceManager.getArrRepository(it) }
            ?: return@flow emit(OperationStatus.Error(message = "Instance cannot be found"))
        emit(OperationStatus.InProgress)
        repository.libraryRepository.client
            .deleteActivityTask(item.id, removeFromClient, blocklist, skipRedownload)
            .toOperationStatus()
            .let { emit(it) }
    }
}
