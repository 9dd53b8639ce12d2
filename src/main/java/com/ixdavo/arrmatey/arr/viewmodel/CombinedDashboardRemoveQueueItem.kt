/*
 * Deletes one queue item for the combined dashboard by collecting the delete use case's flow into
 * a collector that gets the model, the item and the caller's scope.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import kotlinx.coroutines.CoroutineScope

private class CombinedDashboardRemoveQueueItem(
    private val model: CombinedDashboardViewModel,
    private val item: QueueItem,
    private val removeFromClient: Boolean,
    private val addToBlocklist: Boolean,
    private val skipRedownload: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // All three flags go only to the use case; none reaches the collector.
        model.deleteQueueItemUseCase(item, removeFromClient, addToBlocklist, skipRedownload).collect(
            CombinedDashboardRemoveQueueItemCollector(
                model = model,
                item = item,
                scope = scope,
            ),
        )
    }
}
