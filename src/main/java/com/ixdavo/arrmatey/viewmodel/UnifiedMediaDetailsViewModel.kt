package com.ixdavo.arrmatey.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.DeleteAlbumFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteAudiobookFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMovieFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteSeasonFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetUnifiedMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.SmartAddMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveScopedReposByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsInstanceHandler
import com.ixdavo.arrmatey.seerr.api.model.MovieDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.ClearSeerrMediaDataUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRecommendationsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSimilarUseCase
import com.ixdavo.arrmatey.seerr.usecase.MarkSeerrMediaAsAvailableUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * The details screen of one title across the instances: the item on its *arr instance
 * ([initialInstanceId], [initialMediaId]) or the title on Seerr ([initialTmdbId],
 * [initialRequestType]), the other instances of its type that hold it, and the actions on it
 * (monitoring, automatic search, refresh, delete, removal from the download queue).
 */
class UnifiedMediaDetailsViewModel(
    initialInstanceId: Long?,
    initialMediaId: Long?,
    initialSeerrMediaId: Long?,
    initialMedia: InstanceType?,
    initialRequestType: RequestType?,
    initialDetailsResultId: Long?,
    initialTitle: String?,
    initialServerType: MediaServerType?,
    initialTmdbId: String?,
    initialSeasonNumber: Int?,
    private val getUnifiedMediaDetails: GetUnifiedMediaDetailsUseCase,
    private val smartAddMedia: SmartAddMediaUseCase,
    arrInstanceRepository: GetArrInstanceRepositoryUseCase,
    private val seerrInstanceRepository: GetSeerrInstanceRepositoryUseCase,
    private val bazarrInstanceRepository: GetBazarrInstanceRepositoryUseCase,
    private val tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val playbackMonitoringRepositoryFactory: GetPlaybackMonitoringRepositoryUseCase,
    private val toggleMonitor: ToggleMonitorUseCase,
    private val updateMedia: UpdateMediaUseCase,
    private val deleteMedia: DeleteMediaUseCase,
    private val refreshMedia: PerformRefreshUseCase,
    private val performSearch: PerformAutomaticSearchUseCase,
    private val createRequest: SubmitRequestUseCase,
    private val deleteSeerrRequest: CancelRequestUseCase,
    private val updateSeerrRequestStatus: SetRequestApprovalStatusUseCase,
    private val deleteSeasonFiles: DeleteSeasonFilesUseCase,
    private val deleteAlbumFiles: DeleteAlbumFilesUseCase,
    private val deleteMovieFile: DeleteMovieFileUseCase,
    private val deleteAudiobookFile: DeleteAudiobookFileUseCase,
    private val deleteEpisodeFile: DeleteEpisodeFileUseCase,
    private val submitIssue: SubmitIssueUseCase,
    private val preferencesRepositoryStateFactory: ObserveInstancePreferencesUseCase,
    private val preferencesRepositoryFactory: UpdateInstancePreferencesUseCase,
    private val scopedInstanceRepositoryFactory: ObserveScopedReposByTypeUseCase,
    private val getInstancePresences: GetInstancePresencesUseCase,
    private val deleteQueueItem: DeleteQueueItemUseCase,
    val activityQueueService: ActivityQueueService,
    private val removeSeerrMediaFile: RemoveSeerrMediaFileUseCase,
    private val clearSeerrMediaData: ClearSeerrMediaDataUseCase,
    private val markSeerrMediaAsAvailable: MarkSeerrMediaAsAvailableUseCase,
    private val seerrRecommendations: GetRecommendationsUseCase,
    private val seerrSimilar: GetSimilarUseCase,
    private val preferencesStore: DefaultPreferencesStore,
    private val logger: Logger,
    val mediaServerManager: MediaServerManager?,
) : ViewModel() {
    val getArrInstanceRepositoryUseCase = arrInstanceRepository

    val instanceHandler = UnifiedMediaDetailsInstanceHandler(
        arrInstanceRepository.instanceManager, initialMedia, initialInstanceId, getInstancePresences,
        preferencesRepositoryFactory, viewModelScope, UnifiedMediaDetailsViewModelIdFunction(this, 0),
    )

    private var mediaId: Long? = initialMediaId
    private val tmdbId: Long? = initialTmdbId?.toLongOrNull()
    private val requestType: RequestType? = initialRequestType

    /** Seerr's own id of the title, for the request and media actions; from the loaded record when there is one. */
    var seerrMediaId: Long? = initialSeerrMediaId
    val resolvedRequestType: RequestType? = initialRequestType ?: when (initialMedia) {
        InstanceType.Radarr -> RequestType.Movie
        InstanceType.Sonarr -> RequestType.Tv
        else -> null
    }

    val _uiState = MutableStateFlow<UnifiedMediaDetailsUiState>(UnifiedMediaDetailsUiState.Loading)
    val uiState: StateFlow<UnifiedMediaDetailsUiState> = _uiState.asStateFlow()

    val _isAddOrRequestInProgress = MutableStateFlow(false)
    val isAddOrRequestInProgress: StateFlow<Boolean> = _isAddOrRequestInProgress.asStateFlow()

    /** Outcome of the last action on the item (monitoring, search, refresh, delete, queue removal). */
    private val _operationStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val operationStatus: StateFlow<OperationStatus> = _operationStatus.asStateFlow()

    private var loadJob: Job? = null

    init {
        load()
    }

    /** Loads the title anew from the current instance; a running load is cancelled first. */
    fun load() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val repositories = instanceHandler.loadInstances()
            val seerrRepository = resolvedRequestType?.let { instanceHandler.seerrRepositoryFlow.firstOrNull() }
            val instanceId = instanceHandler.selectedInstanceId.value
            var presencesAsked = false
            combine(
                getUnifiedMediaDetails(instanceId, mediaId, seerrRepository, requestType, tmdbId),
                preferencesStore.bazarrDetailsIntegration,
                instanceHandler.instancePresencesMap,
                instanceHandler.availableInstances,
            ) { state, bazarr, presences, instances ->
                if (state !is UnifiedMediaDetailsUiState.Success) return@combine state
                state.copy(
                    selectedInstanceId = instanceId,
                    availableInstances = instances,
                    instancePresences = instanceHandler.presences(state.arrMedia, presences),
                    bazarrDetailsIntegration = bazarr,
                )
            }.collect { state ->
                _uiState.value = state
                if (state !is UnifiedMediaDetailsUiState.Success) return@collect
                state.seerrMedia?.let { seerrMediaId = seerrMediaIdOf(it) ?: seerrMediaId }
                if (!presencesAsked && state.arrMedia != null && repositories.size > 1) {
                    presencesAsked = true
                    launch { instanceHandler.findPresences(repositories, state.arrMedia) }
                }
            }
        }
    }

    private fun seerrMediaIdOf(media: RequestMediaDetails): Long? = when (media) {
        is MovieDetails -> media.mediaInfo?.id
        is TvDetails -> media.mediaInfo?.id
    }

    /** Shows the copy of the title that [instance] holds; nothing happens when it holds none. */
    fun selectInstance(instance: Instance) {
        mediaId = instanceHandler.selectInstance(instance) ?: return
        load()
    }

    private fun activeRepository(): ArrInstanceRepository? = instanceHandler.getActiveArrRepository()

    private fun currentMedia(): ArrMedia? = (_uiState.value as? UnifiedMediaDetailsUiState.Success)?.arrMedia

    private fun runAction(action: suspend (ArrInstanceRepository, ArrMedia) -> NetworkResult<*>) {
        val repository = activeRepository() ?: return
        val media = currentMedia() ?: return
        viewModelScope.launch {
            _operationStatus.value = OperationStatus.InProgress
            _operationStatus.value = when (val result = action(repository, media)) {
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Action on ${media.title} failed: ${result.message}" }
                    OperationStatus.Error(result.code, result.message, result.cause)
                }
                else -> OperationStatus.Success()
            }
        }
    }

    /** Switches the monitoring of the item; the screen follows the saved copy. */
    fun toggleMonitor() = runAction { repository, media ->
        toggleMonitor.toggleMedia(media, repository)
        when (val status = repository.libraryRepository.monitorStatus.value) {
            is OperationStatus.Error -> NetworkResult.Error(status.code, status.message, status.cause)
            else -> NetworkResult.Success(Unit)
        }
    }

    /** Starts the service's automatic search for the item. */
    fun performAutomaticSearch() = runAction { repository, media ->
        performSearch(media.id ?: 0L, repository.instance.type, repository)
    }

    /** Has the service refresh the item, then loads it again. */
    fun refresh() = runAction { repository, media ->
        executeRefresh(repository, media)
    }

    suspend fun executeRefresh() {
        val repository = activeRepository() ?: return
        val media = currentMedia() ?: return
        executeRefresh(repository, media)
    }

    private suspend fun executeRefresh(repository: ArrInstanceRepository, media: ArrMedia): NetworkResult<*> {
        val id = media.id ?: return NetworkResult.Error(message = "${media.title} is not in the library")
        val result = refreshMedia.bulkRefresh(listOf(id), repository.instance.type, repository)
        if (result is NetworkResult.Error) return result
        return repository.libraryRepository.getMediaDetails(id)
    }

    /** Deletes the item from its instance, with its files or without. */
    fun deleteMedia(deleteFiles: Boolean, addImportExclusion: Boolean) {
        val repository = activeRepository() ?: return
        val id = currentMedia()?.id ?: return
        viewModelScope.launch {
            deleteMedia(repository, id, deleteFiles, addImportExclusion).collect { _operationStatus.value = it }
        }
    }

    /** Removes a download of the item from the queue, and from the download list. */
    fun deleteQueueItem(item: QueueItem, removeFromClient: Boolean, blocklist: Boolean, skipRedownload: Boolean) {
        viewModelScope.launch {
            deleteQueueItem.invoke(item, removeFromClient, blocklist, skipRedownload).collect { status ->
                _operationStatus.value = status
                if (status is OperationStatus.Success) activityQueueService.removeTaskLocally(item.id, item.instanceId)
            }
        }
    }

    fun resetOperationStatus() {
        _operationStatus.value = OperationStatus.Idle
    }
}
