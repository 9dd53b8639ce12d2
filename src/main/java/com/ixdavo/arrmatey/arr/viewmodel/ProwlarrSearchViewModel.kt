/*
 * Keeps one Prowlarr search running for the selected instance and reruns it whenever the instance,
 * the query or the indexer filter changes. Each rerun goes through search(), which cancels the
 * previous collection job before starting a new one, so only the latest search writes to
 * searchResults. The search use case returns a flow whose states are copied into searchResults one
 * by one. Grabbing is separate: onGrab moves grabStatus through InProgress to the outcome, and
 * resetGrabStatus puts it back to Idle.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.arr.state.ProwlarrSearchState
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A search across the indexers of the selected indexer-service instance, and the grab of one of
 * its results. A new query, or a new selected instance, replaces the running search.
 */
class ProwlarrSearchViewModel(
    private val performProwlarrSearchUseCase: PerformProwlarrSearchUseCase,
    private val grabProwlarrReleaseUseCase: GrabProwlarrReleaseUseCase,
    @JvmField val observeSelectedInstanceUseCase: ObserveSelectedInstanceUseCase,
) : ViewModel() {

    /** The id of the selected indexer-service instance; null while none is selected. */
    var selectedInstanceId: Long? = null
        private set

    private var query: String = ""
    /**
     * Holds the current search's collection so the next search() can cancel it; without that, an
     * older search could keep overwriting newer results.
     */
    private var searchJob: Job? = null

    private val _searchResults = MutableStateFlow<ProwlarrSearchState>(ProwlarrSearchState.Initial)
    val searchResults: StateFlow<ProwlarrSearchState> = _searchResults.asStateFlow()

    private val _indexerFilter = MutableStateFlow<Set<Long>>(emptySet())

    /** The indexers the search is narrowed to; none searches them all. */
    val indexerFilter: StateFlow<Set<Long>> = _indexerFilter.asStateFlow()

    private val _grabStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val grabStatus: StateFlow<OperationStatus> = _grabStatus.asStateFlow()

    init {
        viewModelScope.launch {
            observeSelectedInstanceUseCase.instanceRepository.observeSelectedInstance(InstanceType.Prowlarr)
                .collect { instance ->
                    if (instance?.id != selectedInstanceId) {
                        // Only a change of id reruns the search, including a change to or from
                        // null; a repeated emission of the same instance leaves the running search
                        // alone.
                        selectedInstanceId = instance?.id
                        search()
                    }
                }
        }
    }

    fun setQuery(query: String) {
        // An unchanged query returns early, so it does not cancel and restart a search that is
        // already running.
        if (query == this.query) return
        this.query = query
        search()
    }

    fun setIndexerFilter(indexerIds: Set<Long>) {
        // There is no equality guard here, so setting the same set again still restarts the
        // search.
        _indexerFilter.value = indexerIds
        search()
    }

    private fun search() {
        searchJob?.cancel()
        // The id is copied into a local, so the launched coroutine keeps this id even if the
        // selection changes later.
        val instanceId = selectedInstanceId
        if (instanceId == null) {
            // With no instance, the results fall back to Initial rather than keeping the previous
            // instance's results; the old job was already cancelled above.
            _searchResults.value = ProwlarrSearchState.Initial
            return
        }
        searchJob = viewModelScope.launch {
            // An empty filter is passed as null: for example, {} becomes null and {3, 7} becomes
            // [3, 7]. The fourth argument is null here.
            performProwlarrSearchUseCase(query, instanceId, _indexerFilter.value.toList().ifEmpty { null }, null).collect { _searchResults.value = it }
        }
    }

    /** Sends [result] to the download client through the selected instance. */
    fun onGrab(result: ProwlarrSearchResult) {
        // Without a selected instance the grab is skipped, and grabStatus keeps its current value.
        val instanceId = selectedInstanceId ?: return
        viewModelScope.launch {
            _grabStatus.value = OperationStatus.InProgress
            // Success maps to Success, and Error keeps its code, message and cause; any other
            // NetworkResult puts the status back to Idle.
            _grabStatus.value = when (val grab = grabProwlarrReleaseUseCase(instanceId, result.guid, result.indexerId)) {
                is NetworkResult.Success -> OperationStatus.Success()
                is NetworkResult.Error -> OperationStatus.Error(grab.code, grab.message, grab.cause)
                else -> OperationStatus.Idle
            }
        }
    }

    fun resetGrabStatus() {
        _grabStatus.value = OperationStatus.Idle
    }
}
