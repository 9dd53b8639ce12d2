/*
 * Pages playback history from the selected monitoring repository into a MonitoringHistoryState
 * flow. The repository is held as a StateFlow that changes only when the instance changes. refresh
 * and loadMore read its current value and do nothing while it is null. loadInitialHistory fetches
 * page 0 and replaces the state with Success or Error. loadMore appends later pages, and
 * isLoadingPage blocks overlapping appends.
 */
package com.ixdavo.arrmatey.monitoring.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.state.MonitoringHistoryState
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MonitoringHistoryViewModel(
    getPlaybackMonitoringRepositoryUseCase: GetPlaybackMonitoringRepositoryUseCase,
) : ViewModel() {

    companion object {
        /**
         * This size is sent with every request, and a reply with fewer items ends paging.
         */
        private const val PAGE_SIZE = 25
    }

    // Only re-emit when the selected repository points at a different instance
    private val currentRepository = getPlaybackMonitoringRepositoryUseCase.observeSelected()
        .distinctUntilChanged { old, new -> old?.getInstance() == new?.getInstance() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000L),
            null,
        )

    val _state = MutableStateFlow<MonitoringHistoryState>(MonitoringHistoryState.Initial)
    val state = _state.asStateFlow()

    val _selectedSession = MutableStateFlow<PlaybackStreamSession?>(null)
    val selectedSession = _selectedSession.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * It is set synchronously in loadMore and cleared inside its coroutine, so a second call made
     * before the first append finishes returns early.
     */
    private var isLoadingPage = false

    init {
        viewModelScope.launch {
            // collectLatest cancels the work for a repository as soon as a different one is
            // emitted.
            currentRepository.collectLatest { MergedFlowCollector(this@MonitoringHistoryViewModel, 22).emit(it) }
        }
    }

    fun refresh() {
        val repo = currentRepository.value ?: return
        viewModelScope.launch {
            // The flag stays true until page 0 has succeeded or failed.
            _isRefreshing.value = true
            loadInitialHistory(repo)
            _isRefreshing.value = false
        }
    }

    /** Appends the next page; does nothing while a page loads or when none is left. */
    fun loadMore() {
        val repo = currentRepository.value ?: return
        val current = _state.value as? MonitoringHistoryState.Success ?: return
        if (!current.hasMore || isLoadingPage) return
        isLoadingPage = true
        _state.value = current.copy(isLoadingMore = true)
        viewModelScope.launch {
            // Pages are zero-based and derived from the item count, so with 50 items, 50 / 25
            // requests page 2.
            val result = repo.getPlaybackHistory(page = current.items.size / PAGE_SIZE, pageSize = PAGE_SIZE)
            val latest = _state.value as? MonitoringHistoryState.Success
            // The reply is dropped if the state left Success or the instance changed while the
            // request ran.
            if (latest != null && latest.instance == repo.getInstance()) {
                _state.value = if (result is NetworkResult.Success) {
                    // A full page keeps hasMore true, so an exact multiple of 25 costs one more
                    // request that returns nothing and ends paging.
                    latest.copy(items = latest.items + result.data, hasMore = result.data.size >= PAGE_SIZE, isLoadingMore = false)
                } else {
                    // On failure the items stay and hasMore is unchanged, so a later loadMore
                    // retries the same page.
                    latest.copy(isLoadingMore = false)
                }
            }
            isLoadingPage = false
        }
    }

    suspend fun loadInitialHistory(repo: PlaybackMonitoringRepository) {
        // During a refresh the previous Success stays visible rather than being replaced by
        // Loading.
        if (_state.value !is MonitoringHistoryState.Success) {
            _state.value = MonitoringHistoryState.Loading
        }

        when (val result = repo.getPlaybackHistory(page = 0, pageSize = PAGE_SIZE)) {
            is NetworkResult.Success -> {
                val items = result.data
                _state.value = MonitoringHistoryState.Success(
                    instance = repo.getInstance(),
                    items = items,
                    hasMore = items.size >= PAGE_SIZE,
                    isLoadingMore = false,
                )
            }
            is NetworkResult.Error -> {
                _state.value = MonitoringHistoryState.Error(
                    type = result.errorType.toHttpError(),
                    message = result.message ?: "Failed to load history",
                )
            }
            NetworkResult.Loading -> {}
        }
    }
}
