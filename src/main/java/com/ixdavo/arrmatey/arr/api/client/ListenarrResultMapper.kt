/*
 * Maps a raw API result to a copied list stamped with the client's instance, choosing the expected
 * input type by the kind fixed at construction.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ListenarrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.ListenarrHistoryResponse

// Tags API results with the instance they came from; any other kind maps a history response.
internal class ListenarrResultMapper(
    private val client: ListenarrClient,
    private val kind: Int,
) : (Any) -> List<Any> {
    override fun invoke(value: Any): List<Any> {
        // Kind 0 expects a list of audiobooks and sets only instanceId; kind 1 expects history
        // items and also sets label and type; any other value, such as 2, unwraps the response's
        // history field first.
        return when (kind) {
            BOOKS -> (value as List<Audiobook>).map { it.copy(instanceId = client.instance.id) }
            HISTORY -> (value as List<ListenarrHistoryItem>).map {
                it.copy(
                    instanceId = client.instance.id,
                    instanceLabel = client.instance.label,
                    instanceType = client.instance.type,
                )
            }
            else -> (value as ListenarrHistoryResponse).history.map {
                it.copy(
                    instanceId = client.instance.id,
                    instanceLabel = client.instance.label,
                    instanceType = client.instance.type,
                )
            }
        }
    }

    companion object {
        const val BOOKS = 0
        const val HISTORY = 1
    }
}
