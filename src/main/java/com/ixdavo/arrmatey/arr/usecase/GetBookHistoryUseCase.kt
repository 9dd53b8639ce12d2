package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.model.BookshelfHistoryItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.networking.NetworkResult

/** The history of one book: the author's history, narrowed to the entries of [bookId]. */
class GetBookHistoryUseCase {
    suspend operator fun invoke(client: BookshelfClient, authorId: Long, bookId: Long): NetworkResult<List<HistoryItem>> =
        client.getItemHistory(page = 1, pageSize = PAGE_SIZE, itemId = authorId, filterId = bookId)
            .map { items -> items.filter { (it as? BookshelfHistoryItem)?.bookId == bookId } }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
