/*
 * Loads one user of the selected Tracearr instance, the one fixed by userId, and exposes detail,
 * stats and history as TracearrUserState. loadUserData requests all three side by side, but only
 * the detail decides between Success and Error. History then grows 20 rows at a time through
 * loadMoreHistory. Both methods share nextCursor: a full load resets it and each appended page
 * advances it.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.state.TracearrUserState
import com.ixdavo.arrmatey.tracearr.usecase.GetUserDetailUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserStatsUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** One Tracearr user: detail, stats and play history, a page at a time. */
class TracearrUserViewModel(
    private val userId: String,
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getUserDetailUseCase: GetUserDetailUseCase,
    private val getUserStatsUseCase: GetUserStatsUseCase,
    private val getUserHistoryUseCase: GetUserHistoryUseCase,
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    /**
     * Starts at null and changes only when the selected instance changes.
     */
    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _state = MutableStateFlow<TracearrUserState>(TracearrUserState.Initial)
    val state: StateFlow<TracearrUserState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    val _selectedSession = MutableStateFlow<TracearrStreamSession?>(null)
    val selectedSession: StateFlow<TracearrStreamSession?> = _selectedSession.asStateFlow()

    // The cursor of the next history page; null or blank once the last page is in.
    var nextCursor: String? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous repository's handling when the selection moves to
            // another instance.
            currentRepository.collectLatest { MergedFlowCollector(this@TracearrUserViewModel, 28).emit(it) }
        }
    }

    fun refresh() {
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            loadUserData(repository, showLoading = false)
            _isRefreshing.value = false
        }
    }

    /** Only the detail decides Success; stats and the first history page may be missing. */
    suspend fun loadUserData(repository: TracearrRepository, showLoading: Boolean) {
        if (showLoading) _state.value = TracearrUserState.Loading

        coroutineScope {
            // Stats and the first history page start at once and run while the detail is awaited
            // below.
            val stats = async { getUserStatsUseCase(repository, userId) }
            val history = async { getUserHistoryUseCase(repository, userId, null, PAGE_SIZE) }
            when (val detail = getUserDetailUseCase(repository, userId)) {
                is NetworkResult.Success -> {
                    // Awaited only after the detail succeeds. A failed page gives null, so the
                    // list is empty and hasMoreHistory is false.
                    val page = (history.await() as? NetworkResult.Success)?.data
                    // Reset on every full load so paging restarts from the first page; for
                    // example, a null cursor here makes loadMoreHistory return early.
                    nextCursor = page?.meta?.nextCursor
                    _state.value = TracearrUserState.Success(
                        detail = detail.data,
                        stats = (stats.await() as? NetworkResult.Success)?.data,
                        history = page?.data.orEmpty(),
                        hasMoreHistory = !nextCursor.isNullOrBlank(),
                        isLoadingMoreHistory = false,
                    )
                }
                is NetworkResult.Error -> {
                    // Cancelling the pending calls lets coroutineScope finish without waiting for
                    // results that would be thrown away.
                    stats.cancel()
                    history.cancel()
                    _state.value = TracearrUserState.Error(
                        message = detail.message ?: "Failed to load user",
                        type = detail.errorType.toHttpError(),
                    )
                }
                // A Loading result writes nothing, and coroutineScope still waits for both async
                // calls to finish.
                NetworkResult.Loading -> {}
            }
        }
    }

    /** Appends the next history page; does nothing while one loads or when none is left. */
    fun loadMoreHistory() {
        val repository = currentRepository.value ?: return
        val current = _state.value as? TracearrUserState.Success ?: return
        // Only one page fetch runs at a time, and none once the last cursor was null or blank.
        if (!current.hasMoreHistory || current.isLoadingMoreHistory) return
        // Set synchronously, so a second call made before the launch sees isLoadingMoreHistory and
        // returns.
        _state.value = current.copy(isLoadingMoreHistory = true)
        viewModelScope.launch {
            val result = getUserHistoryUseCase(repository, userId, nextCursor, PAGE_SIZE)
            // The result is merged into whatever Success is current when the call returns, not
            // into the copy set above.
            val latest = _state.value as? TracearrUserState.Success ?: return@launch
            _state.value = if (result is NetworkResult.Success) {
                nextCursor = result.data.meta?.nextCursor
                latest.copy(
                    history = latest.history + result.data.data,
                    hasMoreHistory = !nextCursor.isNullOrBlank(),
                    isLoadingMoreHistory = false,
                )
            } else {
                // A failed page leaves the list and cursor as they were, so the next call retries
                // the same cursor.
                latest.copy(isLoadingMoreHistory = false)
            }
        }
    }
}
