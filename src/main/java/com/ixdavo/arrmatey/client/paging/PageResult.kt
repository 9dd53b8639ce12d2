package com.ixdavo.arrmatey.client.paging

/** One page of a paged list: the total count on the server, this page's items, and whether another page follows. */
data class PageResult<T>(
    val totalResults: Int,
    val results: List<T>,
    val hasMore: Boolean,
)
