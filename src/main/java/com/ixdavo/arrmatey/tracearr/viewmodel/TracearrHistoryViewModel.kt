/*
 * Shows the selected Tracearr instance's play history under its live streams, read 25 rows at a
 * time with a server cursor. loadHistory replaces everything from the first page, and loadMore
 * appends the page named by nextCursor. Both write that shared cursor, so each rewrite of it must
 * match the list in state. Before merging, loadMore checks by identity that the state it set is
 * still current, so a refresh or instance change that lands during a page fetch wins.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.state.TracearrHistoryState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStreamsUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The play history of the selected Tracearr instance, a page at a time, under its live streams. */
class TracearrHistoryViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getTracearrHistoryUseCase: GetTracearrHistoryUseCase,
    private val getTracearrStreamsUseCase: GetTracearrStreamsUseCase,
) : ViewModel() {

    companion object {
        /**
         * Rows per request, for the first page and for each appended page.
         */
        private const val PAGE_SIZE = 25
    }

    /**
     * Starts at null and re-emits only when the selection points at another instance.
     */
    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _state = MutableStateFlow<TracearrHistoryState>(TracearrHistoryState.Initial)
    val state: StateFlow<TracearrHistoryState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    @JvmField
    val _selectedSession = MutableStateFlow<TracearrStreamSession?>(null)
    val selectedSession: StateFlow<TracearrStreamSession?> = _selectedSession.asStateFlow()

    // The cursor of the page after the last one loaded; null once the last page is in.
    private var nextCursor: String? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of the previous repository once a different
            // instance is selected.
            currentRepository.collectLatest { MergedFlowCollector(this@TracearrHistoryViewModel, 27).emit(it) }
        }
    }

    fun refresh() {
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            // Without the Loading state the current list stays up, though an error result still
            // replaces it.
            loadHistory(repository, showLoading = false)
            _isRefreshing.value = false
        }
    }

    /** Restarts at the first page, replacing the plays loaded before. */
    suspend fun loadHistory(repository: TracearrRepository, showLoading: Boolean) {
        if (showLoading) _state.value = TracearrHistoryState.Loading

        // A null cursor asks for the first page.
        when (val result = getTracearrHistoryUseCase(repository, null, PAGE_SIZE)) {
            is NetworkResult.Success -> {
                // A failed streams call leaves the history on screen without live streams.
                val streams = (getTracearrStreamsUseCase(repository) as? NetworkResult.Success)?.data?.data.orEmpty()
                // A null or blank cursor ends paging. For example, meta with nextCursor "" gives
                // hasMore false, and loadMore then returns early.
                nextCursor = result.data.meta?.nextCursor
                _state.value = TracearrHistoryState.Success(
                    streams = streams,
                    items = result.data.data,
                    hasMore = !nextCursor.isNullOrBlank(),
                    isLoadingMore = false,
                )
            }
            is NetworkResult.Error -> _state.value = TracearrHistoryState.Error(
                message = result.message ?: "Failed to load history",
                type = result.errorType.toHttpError(),
            )
            NetworkResult.Loading -> {}
        }
    }

    /** Appends the next page; does nothing while a page loads or when none is left. */
    fun loadMore() {
        val repository = currentRepository.value ?: return
        // Only a Success can be extended; Loading, Error and the other states are left alone.
        val current = _state.value as? TracearrHistoryState.Success ?: return
        if (!current.hasMore || current.isLoadingMore) return
        val loading = current.copy(isLoadingMore = true)
        // Publishing the flag before launching makes a second call return at the check above.
        _state.value = loading
        viewModelScope.launch {
            val result = getTracearrHistoryUseCase(repository, nextCursor, PAGE_SIZE)
            val latest = _state.value as? TracearrHistoryState.Success ?: return@launch
            // Compared by reference: any later write, such as a new Success from loadHistory,
            // replaces this object, and the page is dropped without touching nextCursor.
            if (latest !== loading) return@launch
            _state.value = if (result is NetworkResult.Success) {
                nextCursor = result.data.meta?.nextCursor
                // For example, 25 loaded rows plus a page of 25 gives 50 items, with hasMore
                // following the new cursor.
                latest.copy(
                    items = latest.items + result.data.data,
                    hasMore = !nextCursor.isNullOrBlank(),
                    isLoadingMore = false,
                )
            } else {
                // A failed page keeps what is loaded; the next scroll to the end tries again.
                latest.copy(isLoadingMore = false)
            }
        }
    }
}
