package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.ui.screens.UpdateSeriesOptions
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_generic_title
import com.ixdavo.arrmatey.ui.components.MultiSelectState
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The library of the selected instance of one *arr type (the first of [instanceTypes] that has a
 * selected instance): its items with the instance's display preferences, the selection of items,
 * and the deletes and instance-wide commands the library screen starts.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ArrMediaViewModel(
    private val instanceTypes: List<InstanceType>,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    @JvmField val getBazarrInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase,
    private val getLibraryUseCase: GetLibraryUseCase,
    private val observeInstancePreferencesUseCase: ObserveInstancePreferencesUseCase,
    private val updateInstancePreferencesUseCase: UpdateInstancePreferencesUseCase,
    @JvmField val deleteMediaUseCase: DeleteMediaUseCase,
    @JvmField val performRefreshUseCase: PerformRefreshUseCase,
    @JvmField val executeArrCommandUseCase: ExecuteArrCommandUseCase,
    private val performAutomaticSearchUseCase: PerformAutomaticSearchUseCase,
    // Kept for the custom filters, which have no members yet.
    private val applyCustomFilterItemUseCase: ApplyCustomFilterItemUseCase,
    @JvmField val instanceManager: InstanceManager,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
    private val toggleMonitorUseCase: ToggleMonitorUseCase,
    private val updateMediaUseCase: UpdateMediaUseCase,
) : ViewModel() {

    /** The instance type the screen was opened for. */
    @JvmField val instanceType: InstanceType = instanceTypes.firstOrNull() ?: InstanceType.Sonarr

    fun getInstanceType(): InstanceType = currentRepository?.instance?.type ?: instanceType

    /** The repository of the selected instance of the first of [instanceTypes] that has one. */
    val selectedRepository: Flow<ArrInstanceRepository?> =
        if (instanceTypes.isEmpty()) flowOf(null)
        else combine(instanceTypes.map { getArrInstanceRepositoryUseCase.observeSelected(it) }) { repositories ->
            repositories.firstOrNull { it != null }
        }

    /** The selected repository as last seen; set by [ArrMediaStateCollector]. */
    @JvmField var currentRepository: ArrInstanceRepository? = null
    @JvmField var currentBazarrRepository: BazarrInstanceRepository? = null

    val selectionState = MultiSelectState<Long>()

    @JvmField val _deleteStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteStatus: StateFlow<OperationStatus> = _deleteStatus.asStateFlow()

    @JvmField val _monitorStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val monitorStatus: StateFlow<OperationStatus> = _monitorStatus.asStateFlow()

    @JvmField val _editItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val editItemStatus: StateFlow<OperationStatus> = _editItemStatus.asStateFlow()

    /** Whether the last instance-wide command was accepted; null before the first one. */
    @JvmField val _lastSearchResult = MutableStateFlow<Boolean?>(null)
    val lastSearchResult: StateFlow<Boolean?> = _lastSearchResult.asStateFlow()

    /** The search field's text; the library shows the items whose title holds it. */
    @JvmField val _searchQuery = MutableStateFlow("")

    /**
     * The library of the selected instance: nothing before one is selected, then its items as its
     * filter, the search and its sort leave them ([GetLibraryUseCase]), with its preferences.
     */
    val uiState: StateFlow<ArrLibrary> = selectedRepository
        .flatMapLatest { repository ->
            if (repository == null) {
                flowOf<ArrLibrary>(ArrLibrary.Initial)
            } else {
                combine(flow { emitAll(getLibraryUseCase(repository.instance.id, _searchQuery)) }, preferencesOf(repository)) { library, preferences ->
                    if (library is ArrLibrary.Success) ArrLibrary.Success(library.items, preferences) else library
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ArrLibrary.Initial)

    init {
        viewModelScope.launch { ArrMediaObserverCoroutine(this@ArrMediaViewModel, 0) }
        viewModelScope.launch { ArrMediaObserverCoroutine(this@ArrMediaViewModel, 1) }
        // The selected instance's monitoring and edit outcomes, as its library repository reports them.
        viewModelScope.launch {
            selectedRepository.filterNotNull().distinctUntilChanged().collect { observeMonitorStatus(it); observeEditItemStatus(it) }
        }
    }

    private fun preferencesOf(repository: ArrInstanceRepository): Flow<InstancePreferences> =
        observeInstancePreferencesUseCase(repository.instance.type)

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    /** Loads the library of the selected instance again. */
    fun refresh() {
        viewModelScope.launch { fetch() }
    }

    suspend fun fetch() = ArrMediaObserverCoroutine(this, 2)

    fun areAllItemsSelected(): Boolean {
        val items = (uiState.value as? ArrLibrary.Success)?.items ?: return false
        val ids = items.mapNotNull { it.id }.toSet()
        return ids.isNotEmpty() && selectionState.selectedIds.value.containsAll(ids)
    }

    fun clearSelection() = selectionState.clearSelection()

    /**
     * Saves the preferences of the selected instance as [transform] changes them. A failed save is
     * logged and leaves the stored preferences as they were.
     */
    suspend fun safeSavePreference(transform: (InstancePreferences) -> InstancePreferences) {
        val repository = currentRepository ?: return
        try {
            val store = updateInstancePreferencesUseCase.instancePreferencesStoreRepository
                .getInstancePreferences(repository.instance.id, SortBy.defaultFor(repository.instance.type))
            store.savePreferences(transform(preferencesOf(repository).first()))
        } catch (e: Exception) {
            logger.error(e) { "Failed to save the library preferences: ${e.message}" }
        }
    }

    fun setViewType(viewType: ViewType) = savePreference { it.copy(viewType = viewType) }

    fun setSortBy(sortBy: SortBy) = savePreference { it.copy(sortBy = sortBy) }

    fun setSortOrder(sortOrder: SortOrder) = savePreference { it.copy(sortOrder = sortOrder) }

    fun setFilterBy(filterBy: FilterBy) = savePreference { it.copy(filterBy = filterBy) }

    private fun savePreference(transform: (InstancePreferences) -> InstancePreferences) {
        viewModelScope.launch { safeSavePreference(transform) }
    }

    /** Deletes [item] from the selected instance, with its files when [deleteFiles] is set. */
    suspend fun deleteArrMedia(item: ArrMedia, deleteFiles: Boolean) {
        val repository = currentRepository ?: return
        val id = item.id ?: return
        val preferences = (uiState.value as? ArrLibrary.Success)?.preferences
        deleteMediaUseCase(repository, id, deleteFiles, preferences?.deleteAddExclusion ?: false)
            .collect(ArrMediaStateCollector(this, 2))
    }

    /** Deletes [media], remembering both choices for the next delete. */
    fun delete(media: ArrMedia, addExclusion: Boolean, deleteFiles: Boolean) {
        val id = media.id ?: return
        viewModelScope.launch { ArrMediaDeleteMediaCoroutine(this@ArrMediaViewModel, deleteFiles, addExclusion, id, 0) }
    }

    /** Deletes every selected item, leaves selection mode and loads the library again. */
    fun deleteSelected(addExclusion: Boolean, deleteFiles: Boolean) {
        viewModelScope.launch { arrMediaDeleteSelectedSuspend(deleteFiles, addExclusion) }
    }

    /** The selected items of the library shown. */
    fun selectedItems(): List<ArrMedia> {
        val ids = selectionState.selectedIds.value
        return (uiState.value as? ArrLibrary.Success)?.items?.filter { it.id in ids }.orEmpty()
    }

    /** Flips the monitoring of the one selected item, then leaves selection mode. */
    fun toggleMonitorSelected() {
        val repository = currentRepository ?: return
        val item = selectedItems().singleOrNull() ?: return
        viewModelScope.launch {
            toggleMonitorUseCase.toggleMedia(item, repository)
            selectionState.exitSelectionMode()
        }
    }

    /** Applies the monitor sheet's choice to the selected items, then leaves selection mode. */
    fun setMonitorSelected(options: UpdateSeriesOptions) {
        val repository = currentRepository ?: return
        val items = selectedItems()
        viewModelScope.launch {
            toggleMonitorUseCase.applyMonitoring(repository, items, options)
            selectionState.exitSelectionMode()
        }
    }

    /** Saves [media] on the selected instance, moving its files to its new path when [moveFiles] is set. */
    fun updateMedia(media: ArrMedia, moveFiles: Boolean) {
        val repository = currentRepository ?: return
        viewModelScope.launch { updateMediaUseCase.edit(media, moveFiles, repository) }
    }

    /** Refreshes the metadata of the selected items on the instance, then leaves selection mode. */
    suspend fun refreshSelected() = ArrMediaObserverCoroutine(this, 3)

    /** Starts a search for each selected item, then leaves selection mode. */
    suspend fun searchSelected() {
        val repository = currentRepository ?: return
        selectionState.selectedIds.value.forEach { performAutomaticSearchUseCase(it, getInstanceType(), repository) }
        selectionState.exitSelectionMode()
    }

    suspend fun rssSync(instanceId: Long) = arrMediaRunRssSync(instanceId)

    suspend fun missingSearch(instanceId: Long) = arrMediaSearchAllMissing(instanceId)

    suspend fun backupDatabase(instanceId: Long) = arrMediaBackupDatabase(instanceId)

    suspend fun updateLibrary(instanceId: Long) = arrMediaUpdateLibrary(instanceId)

    suspend fun refreshMonitoredDownloads(instanceId: Long) {
        _lastSearchResult.value = null
        _lastSearchResult.value = executeArrCommandUseCase.refreshMonitoredDownloads(instanceId) is NetworkResult.Success
    }
}

/**
 * Applies the monitor sheet's choice to [items] of [repository]: a series instance's season pass,
 * otherwise each item's own monitored flag.
 */
internal suspend fun ToggleMonitorUseCase.applyMonitoring(repository: ArrInstanceRepository, items: List<ArrMedia>, options: UpdateSeriesOptions) {
    if (repository.instance.type == InstanceType.Sonarr) {
        repository.libraryRepository.updateMonitoring(items.mapNotNull { it.id }, options.monitor)
    } else {
        val monitored = options.monitor != SeriesMonitorType.None
        items.filter { it.monitored != monitored }.forEach { toggleMedia(it, repository) }
    }
}
