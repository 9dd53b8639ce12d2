/*
 * Deletes one queue item for the activity queue view model by collecting the delete use case's
 * flow into a collector built from the model, the item, the blocklist flag and the caller's scope.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import kotlinx.coroutines.CoroutineScope

internal class ActivityQueueRemoveQueueItem(
    private val model: ActivityQueueViewModel,
    private val item: QueueItem,
    private val removeFromClient: Boolean,
    private val addToBlocklist: Boolean,
    private val skipRedownload: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // removeFromClient and skipRedownload go only to the use case; the collector never
        // receives them.
        model.deleteQueueItemUseCase(item, removeFromClient, addToBlocklist, skipRedownload).collect(
            ActivityQueueViewModelRemoveQueueItem11(
                model = model,
                item = item,
                addToBlocklist = addToBlocklist,
                scope = scope,
            ),
        )
    }
}
