/*
 * Keeps the indexers and indexer statuses of the selected Prowlarr instance, loading both again
 * whenever that selection changes or refresh is called. The raw result sits in a private flow
 * combined with the sort state, so a new order re-sorts in memory without a request. Each refresh
 * cancels the previous load job before starting its own.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.IndexerStatus
import com.ixdavo.arrmatey.arr.api.model.ProwlarrIndexer
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersStatusUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetProwlarrInstanceRepositoryUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** How the indexer list is ordered: the sort menu of the indexer-service tab sets it. */
data class IndexerSortState(
    val sortBy: SortBy = SortBy.Name,
    val sortOrder: SortOrder = SortOrder.Asc,
)

/**
 * The indexers of the selected indexer-service instance with the ones it has disabled after
 * failures, loaded again whenever another instance is selected, in the order of the sort state.
 */
class ProwlarrIndexersViewModel(
    private val getProwlarrIndexersUseCase: GetProwlarrIndexersUseCase,
    @JvmField val getProwlarrInstanceRepositoryUseCase: GetProwlarrInstanceRepositoryUseCase,
    private val getProwlarrIndexersStatusUseCase: GetProwlarrIndexersStatusUseCase,
) : ViewModel() {

    /**
     * Public and mutable, so the sort menu writes it directly; each change re-sorts indexers.
     */
    @JvmField
    val _indexerSortState = MutableStateFlow(IndexerSortState())
    val indexerSortState: StateFlow<IndexerSortState> = _indexerSortState.asStateFlow()

    /**
     * The selection collector writes this before it calls refresh, and refresh reads it; null
     * means no instance is selected.
     */
    private var selectedInstanceId: Long? = null

    private var loadJob: Job? = null

    private val _indexers = MutableStateFlow<NetworkResult<List<ProwlarrIndexer>>?>(null)

    /** The indexers as last loaded (null before the first load), sorted by [indexerSortState]. */
    val indexers: StateFlow<NetworkResult<List<ProwlarrIndexer>>?> =
        combine(_indexers, _indexerSortState) { result, sort ->
            if (result is NetworkResult.Success) NetworkResult.Success(result.data.sortedWith(sort.comparator())) else result
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _indexerStatus = MutableStateFlow<List<IndexerStatus>>(emptyList())
    val indexerStatus: StateFlow<List<IndexerStatus>> = _indexerStatus.asStateFlow()

    init {
        viewModelScope.launch {
            getProwlarrInstanceRepositoryUseCase.instanceManager.instanceRepository
                .observeSelectedInstance(InstanceType.Prowlarr)
                .collect { instance ->
                    selectedInstanceId = instance?.id
                    refresh()
                }
        }
    }

    /** Loads the indexers and their failure states of the selected instance again. */
    fun refresh() {
        // Cancelling first keeps an earlier, slower load from overwriting newer results.
        loadJob?.cancel()
        val instanceId = selectedInstanceId
        // With no instance both lists are cleared and no request is made.
        if (instanceId == null) {
            _indexers.value = null
            _indexerStatus.value = emptyList()
            return
        }
        loadJob = viewModelScope.launch {
            // Loading shows only before anything was loaded; a later refresh keeps the previous
            // list or error until the new result replaces it.
            if (_indexers.value == null) _indexers.value = NetworkResult.Loading
            _indexers.value = getProwlarrIndexersUseCase(instanceId)
            // Indexers are written before the status request starts, so the list can change while
            // statuses are still the old ones. A non-success status result gives an empty list.
            _indexerStatus.value = (getProwlarrIndexersStatusUseCase(instanceId) as? NetworkResult.Success)?.data.orEmpty()
        }
    }

    /**
     * Any other SortBy value, Name included, sorts by name ignoring case, with a missing name
     * treated as empty: names null, beta and Alpha sort ascending as null, Alpha, beta.
     */
    private fun IndexerSortState.comparator(): Comparator<ProwlarrIndexer> {
        val ascending: Comparator<ProwlarrIndexer> = when (sortBy) {
            SortBy.Protocol -> compareBy { it.protocol }
            SortBy.Priority -> compareBy { it.priority }
            SortBy.Added -> compareBy { it.added }
            SortBy.Privacy -> compareBy { it.privacy }
            else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name.orEmpty() }
        }
        // Desc reverses the whole comparator, so those names give beta, Alpha, null.
        return if (sortOrder == SortOrder.Desc) ascending.reversed() else ascending
    }
}
