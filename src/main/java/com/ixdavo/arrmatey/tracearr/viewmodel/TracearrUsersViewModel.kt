/*
 * Lists the users of the selected Tracearr instance, 25 per page, each with its stats. _rawState
 * holds every loaded user and stats entry, and state derives the visible list from it and the
 * search term, so searching never sends a request. loadUsers starts over from the first page, and
 * loadMore appends the page named by nextCursor. Each page waits for its users' stats before it is
 * written, and loadMore drops its page if the state it published was replaced meanwhile.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.state.TracearrUsersState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrUsersUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserStatsUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The users of the selected Tracearr instance with their stats, searchable by name. */
class TracearrUsersViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getTracearrUsersUseCase: GetTracearrUsersUseCase,
    private val getUserStatsUseCase: GetUserStatsUseCase,
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 25
    }

    /**
     * Starts at null and re-emits only for a different instance.
     */
    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _rawState = MutableStateFlow<TracearrUsersState>(TracearrUsersState.Initial)
    private val _searchTerm = MutableStateFlow("")

    /** Filters here, so a new search term never refetches; _rawState keeps every loaded user. */
    val state: StateFlow<TracearrUsersState> = combine(_rawState, _searchTerm) { raw, term ->
        if (raw is TracearrUsersState.Success && term.isNotBlank()) {
            // The term is trimmed before matching, so " ann " finds "Joanna"; userStats is left
            // whole and still holds the hidden users.
            raw.copy(users = raw.users.filter { it.username.contains(term.trim(), ignoreCase = true) })
        } else raw
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TracearrUsersState.Initial)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private var nextCursor: String? = null

    init {
        viewModelScope.launch {
            // collectLatest cancels the previous repository's handling when another instance is
            // selected.
            currentRepository.collectLatest { MergedFlowCollector(this@TracearrUsersViewModel, 29).emit(it) }
        }
    }

    fun onSearchTermUpdated(term: CharSequence) {
        _searchTerm.value = term.toString()
    }

    fun refresh() {
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            // Keeps the shown list up until the new first page and its stats are in.
            loadUsers(repository, showLoading = false)
            _isRefreshing.value = false
        }
    }

    suspend fun loadUsers(repository: TracearrRepository, showLoading: Boolean) {
        if (showLoading) _rawState.value = TracearrUsersState.Loading

        when (val result = getTracearrUsersUseCase(repository, null, PAGE_SIZE)) {
            is NetworkResult.Success -> {
                nextCursor = result.data.meta?.nextCursor
                // Success appears only after every stats request for the first page's users
                // returns, one request per user.
                _rawState.value = TracearrUsersState.Success(
                    users = result.data.data,
                    userStats = loadStats(repository, result.data.data),
                    hasMore = !nextCursor.isNullOrBlank(),
                    isLoadingMore = false,
                )
            }
            is NetworkResult.Error -> _rawState.value = TracearrUsersState.Error(
                message = result.message ?: "Failed to load users",
                type = result.errorType.toHttpError(),
            )
            NetworkResult.Loading -> {}
        }
    }

    /** Appends the next page of users; does nothing while one loads or when none is left. */
    fun loadMore() {
        val repository = currentRepository.value ?: return
        // Reads the raw state, so paging counts all loaded users whatever the search term hides.
        val current = _rawState.value as? TracearrUsersState.Success ?: return
        if (!current.hasMore || current.isLoadingMore) return
        val loading = current.copy(isLoadingMore = true)
        _rawState.value = loading
        viewModelScope.launch {
            val result = getTracearrUsersUseCase(repository, nextCursor, PAGE_SIZE)
            val latest = _rawState.value as? TracearrUsersState.Success ?: return@launch
            // Reference check: a refresh or instance change that wrote a new state during the
            // fetch wins, and this page is dropped.
            if (latest !== loading) return@launch
            _rawState.value = if (result is NetworkResult.Success) {
                nextCursor = result.data.meta?.nextCursor
                latest.copy(
                    users = latest.users + result.data.data,
                    userStats = latest.userStats + loadStats(repository, result.data.data),
                    hasMore = !nextCursor.isNullOrBlank(),
                    isLoadingMore = false,
                )
            } else {
                latest.copy(isLoadingMore = false)
            }
        }
    }

    // Reads each user's stats side by side; a user whose stats fail is left out of the map.
    private suspend fun loadStats(
        repository: TracearrRepository,
        users: List<TracearrUserDetail>,
    ): Map<String, TracearrUserStats> = coroutineScope {
        users.map { user ->
            async { (getUserStatsUseCase(repository, user.id) as? NetworkResult.Success)?.data?.let { user.id to it } }
        }.awaitAll().filterNotNull().toMap()
    }
}
