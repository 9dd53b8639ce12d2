/*
 * Backs the discover screen. It keeps one paged state flow and one paging controller for each of
 * the five Seerr feeds, plus a debounced search across all instances. A collector on the selected
 * Seerr repository cancels the previous feed jobs and starts five new ones, so results from an
 * instance that was switched away from stop arriving. The screen loads more through
 * loadNextPageForCategory and reloads through refresh, and both go through the controllers.
 * isInitialLoading combines the five states with the user's visible sections.
 */
package com.ixdavo.arrmatey.discover.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.client.paging.PagingController
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.usecase.GlobalSearchUseCase
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingTvUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * The discover feed of the selected Seerr instance (trending, popular and upcoming movies and
 * series, each paged) and a search across every instance. The feeds load again when another
 * Seerr instance is selected.
 */
class DiscoverViewModel(
    private val instanceManager: InstanceManager,
    private val instanceRepository: InstanceRepository,
    val getTrendingUseCase: GetTrendingUseCase,
    val getDiscoverMoviesUseCase: GetDiscoverMoviesUseCase,
    val getDiscoverTvUseCase: GetDiscoverTvUseCase,
    val getUpcomingMoviesUseCase: GetUpcomingMoviesUseCase,
    val getUpcomingTvUseCase: GetUpcomingTvUseCase,
    private val globalSearchUseCase: GlobalSearchUseCase,
    val preferencesStore: DefaultPreferencesStore,
    val mediaServerManager: MediaServerManager?,
) : ViewModel() {
    /**
     * Each feed starts as an empty PagedData and keeps its last values after its job is cancelled,
     * until a new repository's feed replaces them.
     */
    val _trendingState = MutableStateFlow(PagedData<DiscoverResult>())
    val trendingState: StateFlow<PagedData<DiscoverResult>> = _trendingState.asStateFlow()
    val _moviesState = MutableStateFlow(PagedData<DiscoverResult>())
    val moviesState: StateFlow<PagedData<DiscoverResult>> = _moviesState.asStateFlow()
    val _tvState = MutableStateFlow(PagedData<DiscoverResult>())
    val tvState: StateFlow<PagedData<DiscoverResult>> = _tvState.asStateFlow()
    val _upcomingMoviesState = MutableStateFlow(PagedData<DiscoverResult>())
    val upcomingMoviesState: StateFlow<PagedData<DiscoverResult>> = _upcomingMoviesState.asStateFlow()
    val _upcomingTvState = MutableStateFlow(PagedData<DiscoverResult>())
    val upcomingTvState: StateFlow<PagedData<DiscoverResult>> = _upcomingTvState.asStateFlow()

    /**
     * These stay null until a feed job sets them. The safe calls below then do nothing, for
     * example when no Seerr instance is selected.
     */
    var trendingPagingController: PagingController<DiscoverResult>? = null
    var moviesPagingController: PagingController<DiscoverResult>? = null
    var tvPagingController: PagingController<DiscoverResult>? = null
    var upcomingMoviesPagingController: PagingController<DiscoverResult>? = null
    var upcomingTvPagingController: PagingController<DiscoverResult>? = null

    /**
     * This is true only while refresh() is running, not during the initial load or page loads.
     */
    val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /**
     * This is public and mutable, and updateSearchQuery only writes into it. searchAsTyped reacts
     * 500 ms after the last change.
     */
    val searchQuery = MutableStateFlow("")
    val _searchState = MutableStateFlow<List<SearchResult>>(emptyList())
    val searchState: StateFlow<List<SearchResult>> = _searchState.asStateFlow()
    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching.asStateFlow()

    /**
     * distinctUntilChanged drops the re-emissions caused by selection changes for other instance
     * types. Eager sharing means this reads null until the manager's first state arrives.
     */
    val selectedInstance: StateFlow<Instance?> =
        instanceManager.state.map { it.selectedInstances[InstanceType.Seerr] }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val searchShowBanners: StateFlow<Boolean> =
        preferencesStore.searchShowBanners.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val discoverSectionPreferences: StateFlow<DiscoverSectionPreferences> =
        preferencesStore.discoverSectionPreferences.stateIn(viewModelScope, SharingStarted.Eagerly, DiscoverSectionPreferences())

    /** True while a visible section loads and shows nothing yet. */
    val isInitialLoading: StateFlow<Boolean> =
        combine(trendingState, moviesState, tvState, upcomingMoviesState, upcomingTvState) { pages -> pages.toList() }
            .combine(discoverSectionPreferences) { pages, preferences ->
                val byCategory = mapOf(
                    DiscoverCategory.TRENDING to pages[0],
                    DiscoverCategory.POPULAR_MOVIES to pages[1],
                    DiscoverCategory.POPULAR_SERIES to pages[2],
                    DiscoverCategory.UPCOMING_MOVIES to pages[3],
                    DiscoverCategory.UPCOMING_SERIES to pages[4],
                )
                // Only sections the user shows count, and only when they hold no items yet. For
                // example, trending loading page 2 with 20 items already shown gives false, and a
                // hidden upcoming series feed that is still empty is ignored.
                preferences.visibleCategories.any { byCategory[it]?.let { page -> page.isLoading && page.items.isEmpty() } == true }
            }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * These jobs must be cancelled before they are replaced, or two repositories would write into
     * the same states.
     */
    private var feedJobs: List<Job> = emptyList()

    init {
        // Each newly selected repository cancels the old feed jobs first. A null repository stops
        // the feeds without clearing what they last showed.
        viewModelScope.launch {
            instanceManager.selectedSeerrRepository.collect { repository ->
                feedJobs.forEach { it.cancel() }
                feedJobs = if (repository == null) emptyList() else observeRepository(repository)
            }
        }
        // Results go straight into _searchState. _isSearching is set while a non-blank query runs.
        viewModelScope.launch { globalSearchUseCase.searchAsTyped(searchQuery, FlowCollector { _searchState.value = it }, _isSearching) }
    }

    /** Starts each feed of [repository] (ObserveRepositoryLambda ids 0 to 4): its controller loads the first page and its state is mirrored. */
    @Suppress("UNCHECKED_CAST")
    private fun observeRepository(repository: SeerrInstanceRepository): List<Job> = (0..4).map { id ->
        viewModelScope.launch(block = ObserveRepositoryLambda(this, repository, null, id.toByte()) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Only the flow is set here. The debounce and the search itself run in the collector started
     * in init.
     */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * This uses an explicit mapping rather than the ordinal, so a category with no controller yet
     * is skipped silently.
     */
    fun loadNextPageForCategory(category: DiscoverCategory) {
        when (category) {
            DiscoverCategory.TRENDING -> trendingPagingController
            DiscoverCategory.POPULAR_MOVIES -> moviesPagingController
            DiscoverCategory.POPULAR_SERIES -> tvPagingController
            DiscoverCategory.UPCOMING_MOVIES -> upcomingMoviesPagingController
            DiscoverCategory.UPCOMING_SERIES -> upcomingTvPagingController
        }?.loadNextPage()
    }

    /** Reloads every feed from its first page. */
    fun refresh() {
        // Each controller that exists is asked to start over from its first page. Missing ones are
        // skipped.
        viewModelScope.launch {
            _isRefreshing.value = true
            try {
                trendingPagingController?.loadInitialPage()
                moviesPagingController?.loadInitialPage()
                tvPagingController?.loadInitialPage()
                upcomingMoviesPagingController?.loadInitialPage()
                upcomingTvPagingController?.loadInitialPage()
                // yield gives the loads a chance to set isLoading before the wait. If no state
                // shows loading at that point, the wait below ends at once.
                yield()
                // This suspends until all five states report not loading at the same time. With no
                // Seerr instance selected, that is true immediately.
                combine(trendingState, moviesState, tvState, upcomingMoviesState, upcomingTvState) { pages -> pages.none { it.isLoading } }
                    .first { it }
            } finally {
                _isRefreshing.value = false
            }
        }
    }
}
