/*
 * Lists the rule violations of the selected Tracearr instance by page number, 25 per page, with a
 * search over user, rule and severity. _rawState holds every page loaded, and state recomputes
 * filteredViolations whenever either the raw state or the search text changes. The init collector
 * loads page 1 with a Loading state for each selected instance, and refresh reloads page 1 in
 * place. loadMore appends the next page; callers drive it with the current Success and must check
 * isLoadingPage first.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolation
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolationsResponse
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrViolationsUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The rule violations of the selected Tracearr instance, page by page, searchable. */
class TracearrViolationsViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getTracearrViolationsUseCase: GetTracearrViolationsUseCase,
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 25
    }

    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _rawState = MutableStateFlow<TracearrViolationsState>(TracearrViolationsState.Initial)
    private val _searchText = MutableStateFlow("")

    /** filteredViolations follows the search text; _rawState keeps every page loaded. */
    val state: StateFlow<TracearrViolationsState> = combine(_rawState, _searchText) { raw, text ->
        if (raw is TracearrViolationsState.Success) raw.copy(filteredViolations = raw.violations.matching(text)) else raw
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TracearrViolationsState.Initial)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // True while a further page is being fetched, so a second request is not started.
    var isLoadingPage = false
        private set

    init {
        viewModelScope.launch {
            // collectLatest cancels a load still running for an instance no longer selected.
            currentRepository.collectLatest { repository ->
                if (repository != null) {
                    loadViolations(repository, showLoading = true)
                } else {
                    _rawState.value = TracearrViolationsState.NoInstance
                }
            }
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * The caller passes the repository and must run this in its own coroutine.
     */
    suspend fun refresh(repository: TracearrRepository) {
        _isRefreshing.value = true
        loadViolations(repository, showLoading = false)
        _isRefreshing.value = false
    }

    private suspend fun loadViolations(repository: TracearrRepository, showLoading: Boolean) {
        if (showLoading) _rawState.value = TracearrViolationsState.Loading

        when (val result = getTracearrViolationsUseCase(repository, 1, PAGE_SIZE)) {
            is NetworkResult.Success -> _rawState.value = TracearrViolationsState.Success(
                violations = result.data.data,
                filteredViolations = result.data.data,
                page = 1,
                hasMore = result.data.hasMore(1),
                isLoadingMore = false,
            )
            is NetworkResult.Error -> _rawState.value = TracearrViolationsState.Error(
                message = result.message ?: "Failed to load violations",
                type = result.errorType.toHttpError(),
            )
            NetworkResult.Loading -> {}
        }
    }

    /** Appends the page after [current]; a failed page keeps what is loaded. */
    suspend fun loadMore(repository: TracearrRepository, current: TracearrViolationsState.Success) {
        isLoadingPage = true
        val loading = current.copy(isLoadingMore = true)
        _rawState.value = loading
        // Page numbers start at 1, so after the first page this asks for page 2.
        val page = current.page + 1
        val result = getTracearrViolationsUseCase(repository, page, PAGE_SIZE)
        val next = if (result is NetworkResult.Success) {
            // Built from the current passed in, not from the state read at completion.
            val violations = current.violations + result.data.data
            current.copy(
                violations = violations,
                filteredViolations = violations,
                page = page,
                hasMore = result.data.hasMore(page),
                isLoadingMore = false,
            )
        } else {
            current.copy(isLoadingMore = false)
        }
        // Only applied while no refresh or instance change has replaced the state meanwhile.
        _rawState.compareAndSet(loading, next)
        isLoadingPage = false
    }

    // More pages exist while the pages read so far hold fewer rows than the total.
    private fun TracearrViolationsResponse.hasMore(page: Int): Boolean {
        // Without meta, a full page of 25 or more rows is taken to mean another may follow.
        val meta = meta ?: return data.size >= PAGE_SIZE
        // Uses the server's pageSize. With pageSize 25 and total 60, page 2 gives 50 < 60, so
        // true; page 3 gives 75, so false.
        return page * meta.pageSize < meta.total
    }

    // A case-insensitive match on the user's name, the rule's name or type, or the severity.
    private fun List<TracearrViolation>.matching(text: String): List<TracearrViolation> {
        val query = text.trim()
        // A blank query returns the list itself, unfiltered.
        if (query.isEmpty()) return this
        return filter { violation ->
            listOfNotNull(violation.user?.username, violation.rule?.name, violation.rule?.type, violation.severity)
                .any { it.contains(query, ignoreCase = true) }
        }
    }
}
