package com.ixdavo.arrmatey.client.paging

import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads a paged list page by page into [state]: the first page anew, then each next page while
 * the service says more follow. Items whose [key] was already loaded are dropped.
 */
class PagingController<T>(
    private val scope: CoroutineScope,
    private val key: (T) -> Any?,
    private val loadPage: suspend (page: Int) -> NetworkResult<PageResult<T>>,
) {
    private val _state = MutableStateFlow(PagedData<T>())
    val state: StateFlow<PagedData<T>> = _state.asStateFlow()

    private var job: Job? = null

    /** Starts again from page 1; a load still running is cancelled. */
    fun loadInitialPage() {
        job?.cancel()
        _state.update { it.copy(isLoading = true, error = null) }
        job = scope.launch { load(1, emptyList()) }
    }

    /** Loads the page after the last one, unless a load is running or no page follows. */
    fun loadNextPage() {
        val current = _state.value
        if (current.isLoading || current.isLoadingMore || !current.hasMore) return
        _state.update { it.copy(isLoadingMore = true, error = null) }
        job = scope.launch { load(current.currentPage + 1, current.items) }
    }

    /** Drops the error of the last load; the items stay. */
    fun clearError() {
        _state.update { it.copy(error = null) }
    }

    private suspend fun load(page: Int, loaded: List<T>) {
        when (val result = loadPage(page)) {
            is NetworkResult.Success -> {
                val seen = loaded.mapTo(HashSet(), key)
                _state.value = PagedData(
                    items = loaded + result.data.results.filter { seen.add(key(it)) },
                    totalItems = result.data.totalResults,
                    currentPage = page,
                    hasMore = result.data.hasMore,
                )
            }
            is NetworkResult.Error -> _state.update { it.copy(isLoading = false, isLoadingMore = false, error = result.message) }
            NetworkResult.Loading -> Unit
        }
    }
}
