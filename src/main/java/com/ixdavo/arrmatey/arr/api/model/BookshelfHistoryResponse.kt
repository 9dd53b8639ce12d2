/*
 * One page of history records with its paging counts, serializable with kotlinx.serialization.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class BookshelfHistoryResponse(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<BookshelfHistoryItem>,
)
