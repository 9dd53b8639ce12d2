/*
 * Drives a media-server library screen: it tracks the configured servers, picks one, loads that
 * server's libraries and the contents of one library, and exposes the contents filtered and sorted
 * as state flows. Picking a server, either through selectServer or through the init collector,
 * leads to loadLibrariesAndContents. That method chooses a library and calls loadContentsInternal
 * to fill _rawItems. filteredItems recombines _rawItems with the search query, the watched filter
 * and the selected server's stored preferences whenever any of them changes. View type and sort
 * changes are written to the preference store and only come back into the flows through
 * preferences.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceKind
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
// Episodes come as UnifiedMediaItem (type Episode, with their series title)
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem as UnifiedEpisode
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.mediaserver.repository.BaseMediaServerRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaServerLibraryViewModel(
    internal val mediaServerManager: MediaServerManager,
    private val instancePreferenceStoreRepository: InstancePreferenceStoreRepository,
    private val updateAllPreferencesUseCase: UpdateAllPreferencesUseCase
) : ViewModel() {
    /**
     * Emits the stored server list, starting from an empty list; the init block reacts to each new
     * list.
     */
    val configuredServers: StateFlow<List<MediaServerIntegration>> = mediaServerManager.dao.observeAll().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _selectedServer = MutableStateFlow<MediaServerIntegration?>(null)
    val selectedServer: StateFlow<MediaServerIntegration?> = _selectedServer.asStateFlow()

    private val fallbackPreferences = MutableStateFlow(InstancePreferences())

    /**
     * Follows the selected server: flatMapLatest drops the previous server's preference flow when
     * the selection changes, and with no server it serves the default preferences held in
     * fallbackPreferences.
     */
    val preferences: StateFlow<InstancePreferences> = _selectedServer
        .flatMapLatest { integration ->
            if (integration == null) {
                fallbackPreferences as StateFlow<InstancePreferences>
            } else {
                instancePreferenceStoreRepository.flowFor(InstanceKind.MEDIA, integration.id)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            InstancePreferences()
        )

    /**
     * Each of these three settings is read from preferences; the given initial value shows only
     * until preferences first emits.
     */
    val viewType = preferences.map { it.viewType }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = ViewType.Grid
    )
    val sortBy = preferences.map { it.sortBy }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = SortBy.Title
    )
    val sortOrder = preferences.map { it.sortOrder }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = SortOrder.Asc
    )

    private val _libraries = MutableStateFlow<List<UnifiedMediaLibrary>>(emptyList())
    val libraries: StateFlow<List<UnifiedMediaLibrary>> = _libraries.asStateFlow()

    private val _selectedLibrary = MutableStateFlow<UnifiedMediaLibrary?>(null)
    val selectedLibrary: StateFlow<UnifiedMediaLibrary?> = _selectedLibrary.asStateFlow()

    /**
     * Holds the current library's unfiltered contents typed as Any; entries that are not
     * UnifiedMediaItem are dropped by filteredItems.
     */
    private val _rawItems = MutableStateFlow<List<Any>>(emptyList())
    private val _searchQuery = MutableStateFlow("")
    internal val _watchedFilter = MutableStateFlow(WatchedFilter.ALL)
    val watchedFilter: StateFlow<WatchedFilter> = _watchedFilter.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    internal val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)

    /** The details of the item last opened in the library. */
    val selectedItemDetails = MutableStateFlow<UnifiedMediaItem?>(null)

    /**
     * Recomputes on any change to the items, query, watched filter or preferences. An item is kept
     * when the query is blank or its title contains the query ignoring case, and when it also
     * passes the watched filter.
     */
    val filteredItems = combine(_rawItems, _searchQuery, _watchedFilter, preferences) { items, query, filter, prefs ->
        items
            .filter { item ->
                when (item) {
                    is UnifiedEpisode -> {
                        // For episodes the series title also counts. With the query "the", an
                        // episode titled "Pilot" in the series "The Show" is kept.
                        if (query.isNotBlank() &&
                            !item.title.contains(query, ignoreCase = true) &&
                            item.seriesTitle?.contains(query, ignoreCase = true) != true) return@filter false
                        when (filter) {
                            WatchedFilter.ALL -> true
                            WatchedFilter.WATCHED -> item.isWatched
                            WatchedFilter.UNWATCHED -> !item.isWatched
                        }
                    }
                    is UnifiedMediaItem -> {
                        if (query.isNotBlank() && !item.title.contains(query, ignoreCase = true)) return@filter false
                        when (filter) {
                            WatchedFilter.ALL -> true
                            WatchedFilter.WATCHED -> item.isWatched
                            WatchedFilter.UNWATCHED -> !item.isWatched
                        }
                    }
                    else -> false
                }
            }
            .sortedWith(
                when (prefs.sortBy) {
                    // Ascending puts watched items first, then lowercased titles A to Z;
                    // descending puts unwatched items first, then titles Z to A. For example, A
                    // (watched), B (unwatched) and C (watched) give A, C, B ascending and B, C, A
                    // descending.
                    SortBy.Title -> when (prefs.sortOrder) {
                        SortOrder.Asc -> compareByDescending<Any> {
                            when (it) {
                                is UnifiedMediaItem -> it.isWatched
                                is UnifiedEpisode -> it.isWatched
                                else -> true
                            }
                        }.thenBy {
                            when (it) {
                                is UnifiedMediaItem -> it.title
                                is UnifiedEpisode -> it.title
                                else -> ""
                            }.lowercase()
                        }
                        SortOrder.Desc -> compareBy<Any> {
                            when (it) {
                                is UnifiedMediaItem -> it.isWatched
                                is UnifiedEpisode -> it.isWatched
                                else -> false
                            }
                        }.thenByDescending {
                            when (it) {
                                is UnifiedMediaItem -> it.title
                                is UnifiedEpisode -> it.title
                                else -> ""
                            }.lowercase()
                        }
                    }
                    // Uses the same watched grouping as the title sort. A null year sorts before
                    // any year under thenBy and after all years under thenByDescending, and rating
                    // behaves the same way.
                    SortBy.Year -> when (prefs.sortOrder) {
                        SortOrder.Asc -> compareByDescending<Any> { (it as? UnifiedMediaItem)?.isWatched ?: false }.thenBy { (it as? UnifiedMediaItem)?.year }
                        SortOrder.Desc -> compareBy<Any> { (it as? UnifiedMediaItem)?.isWatched ?: false }.thenByDescending { (it as? UnifiedMediaItem)?.year }
                    }
                    SortBy.Rating -> when (prefs.sortOrder) {
                        SortOrder.Asc -> compareByDescending<Any> { (it as? UnifiedMediaItem)?.isWatched ?: false }.thenBy { (it as? UnifiedMediaItem)?.rating }
                        SortOrder.Desc -> compareBy<Any> { (it as? UnifiedMediaItem)?.isWatched ?: false }.thenByDescending { (it as? UnifiedMediaItem)?.rating }
                    }
                    // The items carry no added date, so Added keeps the server's order (by name).
                    else -> compareBy<Any> { 0 }
                }
            )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Remembers the last library chosen or resolved for each server id, only for the lifetime of
     * this ViewModel; selectServer reads it to restore the choice.
     */
    private val selectedLibraryByServer = mutableMapOf<Long, UnifiedMediaLibrary?>()

    init {
        viewModelScope.launch {
            // Runs for every emission of the server list, including the initial empty one.
            configuredServers.collect { servers ->
                val current = _selectedServer.value
                // Keep the current server as long as it is still configured
                if (current != null && servers.any { it.id == current.id }) return@collect
                // When the current server was removed or none was selected, the first configured
                // server is picked. With no servers left, the server, libraries, selected library
                // and items are all cleared.
                val serverToSelect = servers.firstOrNull()
                if (serverToSelect != null) {
                    selectServer(serverToSelect)
                } else {
                    _selectedServer.value = null
                    _libraries.value = emptyList()
                    _selectedLibrary.value = null
                    _rawItems.value = emptyList()
                }
            }
        }
    }

    /** The screen's search field: what is typed there filters the items. */
    fun setSearchTextStateFlow(state: TextFieldState) {
        // snapshotFlow emits the text each time the field changes. Each call starts its own
        // collector, which lasts until the ViewModel's scope is cancelled.
        viewModelScope.launch { snapshotFlow { state.text.toString() }.collect { onSearchQueryChange(it) } }
    }

    fun onSearchQueryChange(query: String) {
        _searchQuery.value = query
    }

    fun onWatchedFilterChange(filter: WatchedFilter) {
        _watchedFilter.value = filter
    }

    fun onViewTypeChange(newViewType: ViewType) {
        safeSavePreference { it.copy(viewType = newViewType) }
    }

    fun onSortByChange(newSortBy: SortBy) {
        safeSavePreference { it.copy(sortBy = newSortBy) }
    }

    fun onSortOrderChange(newSortOrder: SortOrder) {
        safeSavePreference { it.copy(sortOrder = newSortOrder) }
    }

    /**
     * Writes through the use case under the selected server's id, or 0 when no server is selected.
     * The new value reaches viewType, sortBy and sortOrder only when the store emits it back
     * through preferences.
     */
    internal fun safeSavePreference(update: (InstancePreferences) -> InstancePreferences) {
        viewModelScope.launch {
            val current = _selectedServer.value
            updateAllPreferencesUseCase(InstanceKind.MEDIA, current?.id ?: 0, update)
        }
    }

    /**
     * Sets the server and its remembered library before loading, so the screen shows the earlier
     * choice at once. A null remembered library lets loadLibrariesAndContents fall back to the
     * first library.
     */
    fun selectServer(integration: MediaServerIntegration) {
        _selectedServer.value = integration
        val libraryToSelect = selectedLibraryByServer[integration.id]
        _selectedLibrary.value = libraryToSelect
        viewModelScope.launch {
            // Records when this server was last opened, on a separate coroutine so loading does
            // not wait for it.
            instancePreferenceStoreRepository.setLastSeenAt(InstanceKind.MEDIA, integration.id)
        }
        loadLibrariesAndContents(integration, false, libraryToSelect)
    }

    internal fun loadLibrariesAndContents(
        server: MediaServerIntegration,
        isRefresh: Boolean,
        targetLibrary: UnifiedMediaLibrary?
    ) {
        viewModelScope.launch {
            val repository = mediaServerManager.getOrCreateRepository(server)
            val hasCache = repository.hasCachedLibraries()
            // The loading state is shown only on a first, non-refresh load with no cached
            // libraries. It stays off when libraries are cached or on a refresh.
            if (!isRefresh && !hasCache) {
                _isLoading.value = true
            }
            _error.value = null

            // The finally block clears both flags even when getLibraries or the content load
            // throws.
            try {
                when (val result = repository.getLibraries(isRefresh)) {
                    is NetworkResult.Success -> {
                        _libraries.value = result.data
                        // Keep the requested library if the server still has it, else fall back to the first one
                        val library = targetLibrary?.takeIf { target -> result.data.any { it.id == target.id } }
                            ?: result.data.firstOrNull()
                        _selectedLibrary.value = library
                        // Stores the resolved library, not the requested one, so a library that
                        // vanished from the server is not restored later.
                        selectedLibraryByServer[server.id] = library

                        if (library != null) {
                            loadContentsInternal(repository, library, isRefresh)
                        } else {
                            _rawItems.value = emptyList()
                        }
                    }
                    is NetworkResult.Error -> {
                        // Keeps the previous libraries and items on error; only the message is
                        // set, with a default when the result carries none.
                        _error.value = result.message ?: "Failed to load libraries"
                    }
                    else -> {}
                }

            } finally {
                _isLoading.value = false
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Runs inside the caller's coroutine, so loadLibrariesAndContents waits for the contents
     * before its finally block runs.
     */
    private suspend fun loadContentsInternal(
        repository: BaseMediaServerRepository,
        library: UnifiedMediaLibrary,
        forceRefresh: Boolean
    ) {
        val hasCache = repository.hasCachedContents(library.id)

        if (!hasCache && !forceRefresh) {
            _isLoading.value = true
        }

        // forceRefresh is passed on so a refresh bypasses any cached contents in the repository.
        when (val result = repository.getAllLibraryContents(library.id, forceRefresh)) {
            is NetworkResult.Success -> {
                // A library chosen while this one loaded keeps its own items.
                if (_selectedLibrary.value?.id == library.id) _rawItems.value = result.data
            }
            is NetworkResult.Error -> {
                _error.value = result.message ?: "Failed to load library items"
            }
            else -> {}
        }
        // Clears loading whatever the result, including an error or any other result type.
        _isLoading.value = false
    }

    /**
     * Passing null only clears the selection: the items stay as they were and nothing is
     * remembered or loaded. With no server selected, a library is recorded as selected but is not
     * loaded.
     */
    fun selectLibrary(library: UnifiedMediaLibrary?) {
        _selectedLibrary.value = library
        if (library != null) _selectedServer.value?.let { server ->
            selectedLibraryByServer[server.id] = library
            viewModelScope.launch {
                val repository = mediaServerManager.getOrCreateRepository(server)
                loadContentsInternal(repository, library, false)
            }
        }
    }
}
