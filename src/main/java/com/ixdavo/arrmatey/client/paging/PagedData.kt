package com.ixdavo.arrmatey.client.paging

/**
 * What a paged list shows: the items loaded so far, the position of the last loaded page, and
 * the loading and error flags. [totalItems] is the count the service reports, which may exceed
 * the items kept after de-duplication.
 */
data class PagedData<out T>(
    val items: List<T> = emptyList(),
    val totalItems: Int = 0,
    val currentPage: Int = 0,
    val hasMore: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
)
