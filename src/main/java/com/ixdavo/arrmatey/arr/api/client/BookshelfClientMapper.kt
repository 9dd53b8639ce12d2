/*
 * Copies the owning client's instance details onto fetched Bookshelf data, with classId choosing
 * the input shape: 0 maps a history item list, 1 maps a book list, and any other id maps the
 * records of a history response.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookshelfHistoryItem
import com.ixdavo.arrmatey.arr.api.model.BookshelfHistoryResponse

internal class BookshelfClientMapper(
    private val client: BookshelfClient,
    private val classId: Byte,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?) = when (classId) {
        // client.instance is read once before mapping, so every item gets the same id, label and
        // type.
        0.toByte() -> { val instance = client.instance
            (p1 as List<BookshelfHistoryItem>)
            .map {
                it.copy(
                    instanceId = instance.id,
                    instanceName = instance.label,
                    instanceType = instance.type,
                )
            }
        }
        // Books receive only instanceId; their other fields are copied unchanged.
        1.toByte() -> (p1 as List<Book>)
            .map { it.copy(instanceId = client.instance.id) }
        else -> run { val instance = client.instance
            (p1 as BookshelfHistoryResponse)
            .records
            .map {
                it.copy(
                    instanceId = instance.id,
                    instanceName = instance.label,
                    instanceType = instance.type,
                )
            }
        }
    }
}
