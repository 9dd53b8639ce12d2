package com.ixdavo.arrmatey.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.usecase.GlobalSearchUseCase
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * One search across the library instances, the request service and the media servers. The query
 * is searched 500 ms after the last edit; a newer query cancels the search still running. The
 * results can be narrowed to one instance type or media server.
 */
class UnifiedSearchViewModel(
    private val globalSearchUseCase: GlobalSearchUseCase,
    private val instanceManager: InstanceManager,
    preferencesStore: DefaultPreferencesStore,
    private val mediaServerManager: MediaServerManager?,
) : ViewModel() {
    val searchQuery = MutableStateFlow("")

    val _searchState = MutableStateFlow<List<SearchResult>>(emptyList())
    val searchState: StateFlow<List<SearchResult>> = _searchState.asStateFlow()

    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    /** The chosen filter; null shows every result. */
    val _selectedFilter = MutableStateFlow<SearchFilter?>(null)
    val selectedFilter: StateFlow<SearchFilter?> = _selectedFilter.asStateFlow()

    val filteredSearchState: StateFlow<List<SearchResult>> =
        combine(searchState, selectedFilter) { results, filter ->
            if (filter == null) results else results.filter { filter.matches(it) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** A filter for each kind of instance and media server that the search reaches. */
    val availableFilters: StateFlow<List<SearchFilter>> =
        combine(instanceManager.instanceRepositories, mediaServerManager?.activeRepositories ?: flowOf(emptyList())) { instances, servers ->
            instances.values.map { SearchFilter.Instance(it.instance.type) }.distinct() +
                servers.map { SearchFilter.MediaServer(it.serverType) }.distinct()
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val searchShowBanners: StateFlow<Boolean> =
        preferencesStore.searchShowBanners.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        viewModelScope.launch { globalSearchUseCase.searchAsTyped(searchQuery, MergedFlowCollector(this@UnifiedSearchViewModel, 17), _isSearching) }
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

}

/**
 * Searches each [query] 500 ms after its last edit, into [results]; a newer query cancels the
 * search still running, and [searching] holds while one runs.
 */
@OptIn(FlowPreview::class)
internal suspend fun GlobalSearchUseCase.searchAsTyped(
    query: Flow<String>,
    results: FlowCollector<List<SearchResult>>,
    searching: MutableStateFlow<Boolean>,
) {
    query.debounce(500.milliseconds).distinctUntilChanged().collectLatest { text ->
        searching.value = text.isNotBlank()
        try {
            invoke(text).collect(results)
        } finally {
            searching.value = false
        }
    }
}
