/*
 * Builds one screen state for adding a media item. A combined flow picks the target instance,
 * follows that instance's preferences store and reloads its profiles, root folders and tags on
 * every preferences emission. lookup can swap the shown media for a fresh match, and addItem sends
 * it through the add use case and records the outcome as an operation status. Everything the
 * screen reads lands in the single MediaPreviewUiState.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.LookupParams
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.MediaPreviewUiState
import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookPreviewPathUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLookupResultsUseCase
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_adding_item
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The preview of [media] before it is added to an instance of [instanceType]: the instances of
 * that type, the chosen one's profiles, root folders, tags and add preferences, and the add.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MediaPreviewViewModel(
    private val media: ArrMedia,
    private val instanceType: InstanceType,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val observeAllInstancesByTypeUseCase: ObserveAllInstancesByTypeUseCase,
    private val updateInstancePreferencesUseCase: UpdateInstancePreferencesUseCase,
    private val addMediaItemUseCase: AddMediaItemUseCase,
    private val getLookupResultsUseCase: GetLookupResultsUseCase,
    // Kept for the audiobook add's path preview, which no caller reaches yet.
    private val getAudiobookPreviewPathUseCase: GetAudiobookPreviewPathUseCase,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) : ViewModel() {

    private val _uiState = MutableStateFlow(MediaPreviewUiState(media = media))
    val uiState: StateFlow<MediaPreviewUiState> = _uiState.asStateFlow()

    /** The instance the item is added to; null follows the selected instance of the type. */
    @JvmField val _selectedInstanceId = MutableStateFlow<Long?>(null)

    init {
        viewModelScope.launch {
            // Target order: the instance with the locally chosen id, else the stored selection for
            // the type, else the first instance. With instances 1 and 2 and stored selection 2,
            // chosen id 1 gives 1, while 5 or null gives 2. With no stored selection, null gives
            // 1.
            combine(
                observeAllInstancesByTypeUseCase.instanceRepository.observeInstancesByType(instanceType),
                observeAllInstancesByTypeUseCase.instanceRepository.observeSelectedInstance(instanceType),
                _selectedInstanceId,
            ) { instances, selected, chosenId ->
                instances to (instances.firstOrNull { it.id == chosenId } ?: selected ?: instances.firstOrNull())
            }.flatMapLatest { (instances, instance) ->
                _uiState.update { it.copy(instances = instances, selectedInstance = instance) }
                // The state update runs before this flow is collected, so the collector reads the
                // instance these preferences belong to. With no instance a single null is emitted,
                // which becomes default preferences below.
                if (instance == null) flowOf(null) else preferencesStore(instance).observePreferences()
            }.collectLatest { preferences ->
                val instance = _uiState.value.selectedInstance
                // collectLatest cancels an unfinished options load when new preferences arrive.
                _uiState.update { it.copy(preferences = preferences ?: InstancePreferences()) }
                instance?.let { loadOptions(it) }
            }
        }
    }

    private fun preferencesStore(instance: Instance) =
        updateInstancePreferencesUseCase.instancePreferencesStoreRepository
            .getInstancePreferences(instance.id, SortBy.defaultFor(instance.type))

    /**
     * Null when no instance is given or the manager has no repository for its id.
     */
    private fun repository(instance: Instance?): ArrInstanceRepository? =
        instance?.let { getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(it.id) }

    /** Loads the profiles, root folders and tags the add sheet offers for [instance]. */
    private suspend fun loadOptions(instance: Instance) {
        // Without a client the state keeps the options it already had.
        val client = repository(instance)?.libraryRepository?.client ?: return
        // Requests run one after another; a failed one is logged and its list becomes empty.
        val qualityProfiles = client.getQualityProfiles().dataOrLog("quality profiles").orEmpty()
        val rootFolders = client.getRootFolders().dataOrLog("root folders").orEmpty()
        val tags = client.getTags().dataOrLog("tags").orEmpty()
        // Only the book services have metadata profiles.
        val metadataProfiles = if (instance.type == InstanceType.Bookshelf || instance.type == InstanceType.Chaptarr) {
            (client.getMetadataProfiles() as? NetworkResult.Success)?.data
        } else null
        // Metadata profiles stay null for other services and on any non-success result; all four
        // lists are written in one update.
        _uiState.update {
            it.copy(qualityProfiles = qualityProfiles, rootFolders = rootFolders, tags = tags, metadataProfiles = metadataProfiles)
        }
    }

    /**
     * Loading and Error both give null; only Error is logged, with its cause and the label [what].
     */
    private fun <T> NetworkResult<T>.dataOrLog(what: String): T? = when (this) {
        is NetworkResult.Success -> data
        is NetworkResult.Error -> {
            logger.error(cause) { "Failed to load $what: $message" }
            null
        }
        NetworkResult.Loading -> null
    }

    /** Chooses the instance the item is added to. */
    fun updateInstance(instance: Instance?, instanceId: Long) {
        // The given instance's id wins over instanceId; the new id re-runs the target choice in
        // init.
        _selectedInstanceId.value = instance?.id ?: instanceId
    }

    /** Looks [query] up on the chosen instance and shows the matching result of the same kind. */
    fun lookup(query: String) {
        val client = repository(_uiState.value.selectedInstance)?.libraryRepository?.client ?: return
        viewModelScope.launch {
            val current = _uiState.value.media ?: media
            // Only a successful lookup counts, compared against the shown media or, if that is
            // null, the constructor's. The first result of the same runtime class with an equal
            // title replaces it, so a show sharing a movie's title is skipped. No match leaves the
            // state unchanged.
            val found = (client.lookup(LookupParams(query)) as? NetworkResult.Success)?.data
                ?.firstOrNull { it::class == current::class && it.title == current.title }
            if (found != null) _uiState.update { it.copy(media = found) }
        }
    }

    /**
     * Adds [item] to [instance] (the chosen one when null), with the search on add the preferences
     * ask for, and saves the choices made as the next add's defaults.
     */
    fun addItem(item: ArrMedia, instance: Instance?) {
        val target = instance ?: _uiState.value.selectedInstance
        val repository = repository(target)
        // A missing target or repository fails at once with the generic add error, launching
        // nothing.
        if (target == null || repository == null) {
            _uiState.update { it.copy(addItemStatus = OperationStatus.Error(message = mokoStrings.getString(MR.strings.error_adding_item))) }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(addItemStatus = OperationStatus.InProgress) }
            val preferences = _uiState.value.preferences
            val result = addMediaItemUseCase(repository.libraryRepository.client, item, preferences.addSearchOnAdd)
            when (result) {
                is NetworkResult.Success -> {
                    // The library is refreshed before success is reported; the item the service
                    // returns becomes the shown media and gives lastAddedItemId.
                    repository.refreshLibrary()
                    _uiState.update {
                        it.copy(media = result.data, addItemStatus = OperationStatus.Success(), lastAddedItemId = result.data.id)
                    }
                }
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Failed to add ${item.title}: ${result.message}" }
                    _uiState.update {
                        // The service's message is used when present, else the localized generic
                        // one; code and cause are kept on the status.
                        it.copy(addItemStatus = OperationStatus.Error(result.code, result.message ?: mokoStrings.getString(MR.strings.error_adding_item), result.cause))
                    }
                }
                NetworkResult.Loading -> Unit
            }
        }
    }
}
