/*
 * Wraps a Listenarr queue response in a QueuePage for the requested page and size, then stamps it
 * with the client's instance id, label and type.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ListenarrQueueResponse
import com.ixdavo.arrmatey.arr.api.model.QueuePage

internal class ListenarrQueuePageMapper(
    private val page: Int,
    private val pageSize: Int,
    private val client: ListenarrClient,
) : (ListenarrQueueResponse) -> QueuePage {
    override fun invoke(response: ListenarrQueueResponse): QueuePage {
        val instance = client.instance
        // The third argument is the count of items in this response, so a response with 5 items
        // passes 5.
        return QueuePage(
            page,
            pageSize,
            response.items.size,
            response.items,
        ).setInstance(
            instance.id,
            instance.label,
            instance.type,
        )
    }
}
