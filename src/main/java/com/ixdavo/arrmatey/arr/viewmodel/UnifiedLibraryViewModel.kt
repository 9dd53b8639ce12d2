package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.ui.screens.UpdateSeriesOptions
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.toOperationStatus
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceKind
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.mediaserver.repository.BaseMediaServerRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.ui.components.MultiSelectState
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The library tab: one tab for each *arr instance and each enabled media server. An *arr tab shows
 * the instance's library (searched by the search field) with its display preferences, item
 * selection, bulk refresh and the instance-wide commands; a media server tab shows the server's
 * libraries and the items of the chosen one (or of all), filtered by watched state.
 */
class UnifiedLibraryViewModel(
    @JvmField val instanceManager: InstanceManager,
    observeAllInstancesUseCase: ObserveAllInstancesUseCase,
    @JvmField val getLibraryUseCase: GetLibraryUseCase,
    @JvmField val instancePreferenceStoreRepository: InstancePreferenceStoreRepository,
    private val updateAllPreferencesUseCase: UpdateAllPreferencesUseCase,
    @JvmField val performAutomaticSearchUseCase: PerformAutomaticSearchUseCase,
    @JvmField val performRefreshUseCase: PerformRefreshUseCase,
    @JvmField val executeArrCommandUseCase: ExecuteArrCommandUseCase,
    @JvmField val deleteMediaUseCase: DeleteMediaUseCase,
    private val updateMediaUseCase: UpdateMediaUseCase,
    private val setInstanceActiveUseCase: SetInstanceActiveUseCase,
    getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
    activityQueueService: ActivityQueueService,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
    @JvmField val mediaServerManager: MediaServerManager?,
    private val toggleMonitorUseCase: ToggleMonitorUseCase,
) : ViewModel() {

    /** The instance types that get a library tab, in tab order. */
    val arrOrder: List<InstanceType> = InstanceType.arrs()

    val selectionState = MultiSelectState<Long>()

    /** Set once the user picks a tab; until then an *arr tab is preferred over a media server's. */
    @JvmField var userHasSelectedTab = false

    @JvmField val _searchQuery = MutableStateFlow("")

    @JvmField val _selectedTab = MutableStateFlow<UnifiedLibraryTabTarget?>(null)
    val selectedTab: StateFlow<UnifiedLibraryTabTarget?> = _selectedTab.asStateFlow()

    @JvmField val _selectedInstance = MutableStateFlow<Instance?>(null)
    val selectedInstance: StateFlow<Instance?> = _selectedInstance.asStateFlow()

    @JvmField val _selectedMediaServer = MutableStateFlow<MediaServerIntegration?>(null)

    @JvmField val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    @JvmField val _deleteStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteStatus: StateFlow<OperationStatus> = _deleteStatus.asStateFlow()

    @JvmField val _editItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val editItemStatus: StateFlow<OperationStatus> = _editItemStatus.asStateFlow()

    /** Whether the last search or instance-wide command was accepted; null before the first. */
    @JvmField val _lastSearchResult = MutableStateFlow<Boolean?>(null)
    val lastSearchResult: StateFlow<Boolean?> = _lastSearchResult.asStateFlow()

    @JvmField val _mediaServerLibraries = MutableStateFlow<List<UnifiedMediaLibrary>>(emptyList())
    val mediaServerLibraries: StateFlow<List<UnifiedMediaLibrary>> = _mediaServerLibraries.asStateFlow()

    /** The chosen library of the selected media server; null shows the items of all its libraries. */
    @JvmField val _selectedMediaServerLibrary = MutableStateFlow<UnifiedMediaLibrary?>(null)
    val selectedMediaServerLibrary: StateFlow<UnifiedMediaLibrary?> = _selectedMediaServerLibrary.asStateFlow()

    /** The library last chosen on each media server, by integration id. */
    @JvmField val selectedLibraryByServer = mutableMapOf<Long, UnifiedMediaLibrary?>()

    @JvmField val _mediaServerRawItems = MutableStateFlow<List<UnifiedMediaItem>>(emptyList())
    private val mediaServerContents = mutableMapOf<String, List<UnifiedMediaItem>>()

    @JvmField val _mediaServerIsLoading = MutableStateFlow(false)
    val mediaServerIsLoading: StateFlow<Boolean> = _mediaServerIsLoading.asStateFlow()

    @JvmField val _mediaServerIsRefreshing = MutableStateFlow(false)
    val mediaServerIsRefreshing: StateFlow<Boolean> = _mediaServerIsRefreshing.asStateFlow()

    @JvmField val _mediaServerWatchedFilter = MutableStateFlow(WatchedFilter.ALL)
    val mediaServerWatchedFilter: StateFlow<WatchedFilter> = _mediaServerWatchedFilter.asStateFlow()

    /** The *arr instances that get a tab, by type order, then id. */
    val arrInstances: StateFlow<List<Instance>> =
        flow { observeAllInstancesUseCase.instanceRepository.allInstances.collect(ArrInstancesCollector(this, this@UnifiedLibraryViewModel)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val mediaServerIntegrations =
        mediaServerManager?.dao?.observeAll()?.map { list -> list.filter { it.enabled } } ?: flowOf(emptyList())

    /** The *arr tabs, then the media server tabs. */
    @Suppress("UNCHECKED_CAST")
    val allTabs: StateFlow<List<UnifiedLibraryTabTarget>> =
        combine(arrInstances, mediaServerIntegrations) { instances, integrations ->
            UnifiedLibraryTabsCombiner(0)(instances, integrations) as List<UnifiedLibraryTabTarget>
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The preferences of the selected tab's instance or media server. */
    val preferences: StateFlow<InstancePreferences> = tabPreferencesFlow(_selectedTab.filterNotNull())
        .stateIn(viewModelScope, SharingStarted.Eagerly, InstancePreferences())

    /** The library of each *arr instance, searched by the search field. */
    val instanceData: StateFlow<Map<Instance, ArrLibrary>> = libraryListFlow(arrInstances)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val currentLibraryState: StateFlow<ArrLibrary> = combine(_selectedInstance, instanceData) { instance, libraries ->
        if (instance == null) ArrLibrary.Initial
        else libraries.entries.firstOrNull { it.key.id == instance.id }?.value ?: ArrLibrary.Loading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, ArrLibrary.Initial)

    /** The instances whose library failed to load. */
    val offlineInstanceIds: StateFlow<Set<Long>> = instanceData.map { libraries ->
        libraries.filterValues { it is ArrLibrary.Error }.keys.mapTo(mutableSetOf()) { it.id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The ids of the items in each instance's download queue, by instance id. */
    val activeMediaIdsByInstance: StateFlow<Map<Long, Set<Long>>> = activityQueueService.allActivityTasks.map { tasks ->
        tasks.filter { it.instanceId != null && it.mediaId != null }
            .groupBy({ it.instanceId!! }, { it.mediaId!! })
            .mapValues { it.value.toSet() }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val hasBazarr: StateFlow<Boolean> = getBazarrInstanceRepositoryUseCase.observeSelected().map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val mediaServerFilteredItems: StateFlow<List<UnifiedMediaItem>> =
        combine(_mediaServerRawItems, _searchQuery, _mediaServerWatchedFilter, preferences) { items, query, filter, preferences ->
            filterMediaServerItems(items, query, filter, preferences)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val mediaServerViewType: StateFlow<ViewType> = preferences.map { it.viewType }
        .stateIn(viewModelScope, SharingStarted.Eagerly, InstancePreferences().viewType)
    val mediaServerSortBy: StateFlow<SortBy> = preferences.map { it.sortBy }
        .stateIn(viewModelScope, SharingStarted.Eagerly, InstancePreferences().sortBy)
    val mediaServerSortOrder: StateFlow<SortOrder> = preferences.map { it.sortOrder }
        .stateIn(viewModelScope, SharingStarted.Eagerly, InstancePreferences().sortOrder)

    init {
        viewModelScope.launch { allTabs.collect(UnifiedLibraryViewModelCollector(this@UnifiedLibraryViewModel, 0)) }
        viewModelScope.launch(block = UnifiedLibraryViewModelTask(this, 0))
    }

    /** Shows [target]; a media server's libraries load the first time it is shown. */
    fun selectTab(target: UnifiedLibraryTabTarget, userSelected: Boolean = true) {
        if (userSelected) userHasSelectedTab = true
        _selectedTab.value = target
        when (target) {
            is UnifiedLibraryTabTarget.Arr -> {
                _selectedMediaServer.value = null
                _selectedInstance.value = target.instance
            }
            is UnifiedLibraryTabTarget.MediaServer -> {
                val shown = _selectedMediaServer.value?.id == target.integration.id
                _selectedInstance.value = null
                _selectedMediaServer.value = target.integration
                if (!shown) loadMediaServer(target.integration, isRefresh = false)
            }
        }
        viewModelScope.launch { syncTabPreferences(updateAllPreferencesUseCase, target) }
    }

    /** Makes the instance with [instanceId] the selected one of its type and shows its tab. */
    suspend fun changeSelectedInstance(instanceId: Long?) {
        val instance = arrInstances.value.firstOrNull { it.id == instanceId } ?: return
        setInstanceActiveUseCase.instanceRepository.setInstanceActive(instance)
        allTabs.value.firstOrNull { it is UnifiedLibraryTabTarget.Arr && it.instance.id == instanceId }?.let { selectTab(it) }
    }

    fun setProwlarrSearchText(text: String) {
        _searchQuery.value = text
    }

    fun clearError() {
        _errorMessage.value = null
    }

    fun resetDeleteStatus() {
        _deleteStatus.value = OperationStatus.Idle
    }

    fun resetEditItemStatus() {
        _editItemStatus.value = OperationStatus.Idle
    }

    fun clearSelection() = selectionState.clearSelection()

    fun areAllItemsSelected(): Boolean {
        val ids = (currentLibraryState.value as? ArrLibrary.Success)?.items?.mapNotNull { it.id }?.toSet() ?: return false
        return ids.isNotEmpty() && selectionState.selectedIds.value.containsAll(ids)
    }

    /** Refreshes the selected items on their instance, then leaves selection mode. */
    fun refreshSelected() {
        viewModelScope.launch(block = UnifiedLibraryViewModelTask(this, 1))
    }

    /** The selected items of the shown instance's library. */
    fun selectedItems(): List<ArrMedia> {
        val ids = selectionState.selectedIds.value
        return (currentLibraryState.value as? ArrLibrary.Success)?.items?.filter { it.id in ids }.orEmpty()
    }

    /** Flips the monitoring of the one selected item, then leaves selection mode. */
    fun toggleMonitorSelected() {
        val repository = _selectedInstance.value?.let { instanceManager.getArrRepository(it.id) } ?: return
        val item = selectedItems().singleOrNull() ?: return
        viewModelScope.launch {
            toggleMonitorUseCase.toggleMedia(item, repository)
            selectionState.exitSelectionMode()
        }
    }

    /** Applies the monitor sheet's choice to the selected items, then leaves selection mode. */
    fun setMonitorSelected(options: UpdateSeriesOptions) {
        val repository = _selectedInstance.value?.let { instanceManager.getArrRepository(it.id) } ?: return
        val items = selectedItems()
        viewModelScope.launch {
            toggleMonitorUseCase.applyMonitoring(repository, items, options)
            selectionState.exitSelectionMode()
        }
    }

    /** Starts a search for each selected item, then leaves selection mode. */
    fun searchSelected() {
        val instance = _selectedInstance.value ?: return
        val repository = instanceManager.getArrRepository(instance.id) ?: return
        val ids = selectionState.selectedIds.value.toList()
        viewModelScope.launch {
            ids.forEach { performAutomaticSearchUseCase(it, instance.type, repository) }
            selectionState.exitSelectionMode()
        }
    }

    /** Deletes the selected items, remembering both choices for the next delete. */
    fun deleteSelected(addExclusion: Boolean, deleteFiles: Boolean) {
        viewModelScope.launch { unifiedLibraryDeleteSelectedSuspend(deleteFiles, addExclusion) }
    }

    /**
     * Saves the preferences of the selected tab's instance or media server as [transform] changes
     * them (and, while they apply globally, the view settings of the others). A failed save is
     * logged and changes nothing.
     */
    fun safeSavePreference(transform: InstancePreferences.() -> InstancePreferences) {
        val target = _selectedTab.value ?: return
        viewModelScope.launch {
            try {
                when (target) {
                    is UnifiedLibraryTabTarget.Arr -> updateAllPreferencesUseCase(InstanceKind.ARR, target.instance.id, transform)
                    is UnifiedLibraryTabTarget.MediaServer -> updateAllPreferencesUseCase(InstanceKind.MEDIA, target.integration.id, transform)
                }
            } catch (e: Exception) {
                logger.error(e) { "Failed to save the library preferences: ${e.message}" }
            }
        }
    }

    fun changeSortBy(sortBy: SortBy) = safeSavePreference { copy(sortBy = sortBy) }

    fun changeSortOrder(sortOrder: SortOrder) = safeSavePreference { copy(sortOrder = sortOrder) }

    fun changeFilterBy(filterBy: FilterBy) = safeSavePreference { copy(filterBy = filterBy) }

    // The view customization sheet's choices, saved like the others.
    fun updateSortBy(sortBy: SortBy) = changeSortBy(sortBy)

    fun updateSortOrder(sortOrder: SortOrder) = changeSortOrder(sortOrder)

    fun updateFilterBy(filterBy: FilterBy) = changeFilterBy(filterBy)

    fun updateViewType(viewType: ViewType) = safeSavePreference { copy(viewType = viewType) }

    fun updateColumnCount(density: GridDensity) = safeSavePreference { copy(gridDensity = density) }

    /** Loads the selected *arr instance's library, or the selected media server's, again. */
    fun refresh() {
        val instance = _selectedInstance.value ?: return refreshMediaServer()
        val repository = instanceManager.getArrRepository(instance.id) ?: return
        viewModelScope.launch { repository.refreshLibrary() }
    }

    /** Saves [media] on the selected instance, moving its files to its new path when [moveFiles] is set. */
    suspend fun editMedia(media: ArrMedia, moveFiles: Boolean) {
        val instance = _selectedInstance.value ?: return
        val repository = instanceManager.getArrRepository(instance.id) ?: return
        _editItemStatus.value = OperationStatus.InProgress
        _editItemStatus.value = updateMediaUseCase.edit(media, moveFiles, repository).toOperationStatus()
    }

    /** Marks [item] watched or unwatched on its server, and in the lists that show it. */
    suspend fun toggleWatched(item: UnifiedMediaItem, repository: BaseMediaServerRepository, manager: MediaServerManager) {
        val watched = !item.played
        when (val result = repository.markWatched(item.id, watched)) {
            is NetworkResult.Success -> {
                repository.updateWatchedInCache(item.id, watched)
                manager.updateItemWatched(item.id, watched)
                mediaServerContents.replaceAll { _, items -> items.map { if (it.id == item.id) it.copy(played = watched) else it } }
                publishMediaServerItems()
            }
            is NetworkResult.Error -> _errorMessage.value = result.message ?: mokoStrings.getString(MR.strings.error_generic_title)
            else -> {}
        }
    }

    /** Shows the items of [library] of the selected media server, or of all its libraries when null. */
    fun selectMediaServerLibrary(library: UnifiedMediaLibrary?) {
        val integration = _selectedMediaServer.value ?: return
        _selectedMediaServerLibrary.value = library
        selectedLibraryByServer[integration.id] = library
        publishMediaServerItems()
        val repository = mediaServerManager?.getOrCreateRepository(integration) ?: return
        viewModelScope.launch {
            (library?.let(::listOf) ?: _mediaServerLibraries.value).forEach { loadMediaServerContentsInternal(repository, it, false) }
        }
    }

    /** Loads the selected media server's libraries and items again, keeping the chosen library. */
    fun refreshMediaServer() {
        val integration = _selectedMediaServer.value ?: return
        _mediaServerIsRefreshing.value = true
        loadMediaServer(integration, isRefresh = true)
    }

    private fun loadMediaServer(integration: MediaServerIntegration, isRefresh: Boolean) {
        val manager = mediaServerManager ?: return
        viewModelScope.launch {
            loadMediaServerLibrariesAndContents(manager, integration, isRefresh, this@UnifiedLibraryViewModel, selectedLibraryByServer[integration.id])
        }
    }

    /** Loads the items of [library]; a failure shows its message. */
    suspend fun loadMediaServerContentsInternal(repository: BaseMediaServerRepository, library: UnifiedMediaLibrary, isRefresh: Boolean) {
        when (val result = repository.getAllLibraryContents(library.id, isRefresh)) {
            is NetworkResult.Success -> {
                mediaServerContents[library.id] = result.data
                publishMediaServerItems()
            }
            is NetworkResult.Error -> _errorMessage.value = result.message ?: mokoStrings.getString(MR.strings.error_generic_title)
            else -> {}
        }
    }

    private fun publishMediaServerItems() {
        val shown = _selectedMediaServerLibrary.value?.let(::listOf) ?: _mediaServerLibraries.value
        _mediaServerRawItems.update { shown.flatMap { mediaServerContents[it.id].orEmpty() } }
    }
}
