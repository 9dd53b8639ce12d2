/*
 * Runs the delete use case for one queue item and collects its flow into a collector that writes
 * into the refs handed in from outside. Instances given the same refs therefore leave one combined
 * failure flag and message for their caller to read after all deletions finish.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.QueueItem
import kotlin.jvm.internal.Ref

/**
 * Removes a single queue item, recording any failure in [hasError] and [errorMessage].
 */
internal class RemoveQueueItemsAction(
    private val model: ActivityQueueViewModel,
    private val item: QueueItem,
    private val removeFromClient: Boolean,
    private val addToBlocklist: Boolean,
    private val skipRedownload: Boolean,
    private val hasError: Ref.BooleanRef,
    private val errorMessage: Ref.ObjectRef<String?>,
) {
    suspend operator fun invoke() {
        // addToBlocklist is passed under the use case's blocklist parameter name.
        model.deleteQueueItemUseCase(
            item = item,
            removeFromClient = removeFromClient,
            blocklist = addToBlocklist,
            skipRedownload = skipRedownload,
        ).collect(
            RemoveQueueItemsErrorCollector(
                hasError = hasError,
                errorMessage = errorMessage,
            ),
        )
    }
}
