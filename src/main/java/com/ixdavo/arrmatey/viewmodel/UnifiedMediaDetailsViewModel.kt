package com.ixdavo.arrmatey.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.usecase.invoke
import kotlinx.coroutines.flow.update
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.client.RadarrClient
import com.ixdavo.arrmatey.arr.api.model.ExtraFile
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ComicIssue
import com.ixdavo.arrmatey.arr.api.client.KapowarrClient
import com.ixdavo.arrmatey.arr.api.client.LidarrClient
import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.client.ListenarrClient
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.arr.api.model.MetadataProfile
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.model.AddSheetUiState
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.seerr.policy.SeerrRequestPermissions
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
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsMediaServerHandler
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsTracearrHandler
import com.ixdavo.arrmatey.viewmodel.details.MediaMonitoringTarget
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStoreObserveCalendarFilterState1
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsInstanceHandler
import com.ixdavo.arrmatey.viewmodel.details.UnifiedMediaDetailsSeerrServiceHandler
import com.ixdavo.arrmatey.viewmodel.details.buttonState
import com.ixdavo.arrmatey.viewmodel.details.observeSeerrRepo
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The details screen of one title across the instances: the item on its *arr instance
 * ([initialInstanceId], [initialMediaId]) or the title on Seerr ([initialDetailsResultId], its TMDB id,
 * [initialRequestType]), the other instances of its type that hold it, and the actions on it
 * (monitoring, automatic search, refresh, delete, removal from the download queue).
 */
@OptIn(ExperimentalCoroutinesApi::class)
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
    val deleteSeerrRequest: CancelRequestUseCase,
    val updateSeerrRequestStatus: SetRequestApprovalStatusUseCase,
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
    val removeSeerrMediaFile: RemoveSeerrMediaFileUseCase,
    val clearSeerrMediaData: ClearSeerrMediaDataUseCase,
    val markSeerrMediaAsAvailable: MarkSeerrMediaAsAvailableUseCase,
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
    // The screen hands the title's TMDB id as the sixth value.
    val tmdbId: Long? = initialDetailsResultId

    // A media server's item: its server type is the eighth value, its id on the server the ninth.
    val mediaServerType: MediaServerType? = initialServerType
    val mediaServerItemId: String? = initialTmdbId
    val mediaServerHandler: UnifiedMediaDetailsMediaServerHandler? =
        mediaServerManager?.let { UnifiedMediaDetailsMediaServerHandler(it, viewModelScope) }
    private val requestType: RequestType? = initialRequestType

    /** Seerr's own id of the title, for the request and media actions; from the loaded record when there is one. */
    var seerrMediaId: Long? = initialSeerrMediaId
    val resolvedRequestType: RequestType? = initialRequestType ?: when (initialMedia) {
        InstanceType.Radarr -> RequestType.Movie
        InstanceType.Sonarr -> RequestType.Tv
        else -> null
    }

    /** The request service's user, users and services, from which [buttonState] follows. */
    val seerrHandler = UnifiedMediaDetailsSeerrServiceHandler(resolvedRequestType)

    val _uiState = MutableStateFlow<UnifiedMediaDetailsUiState>(UnifiedMediaDetailsUiState.Loading)
    val uiState: StateFlow<UnifiedMediaDetailsUiState> = _uiState.asStateFlow()

    val _isAddOrRequestInProgress = MutableStateFlow(false)
    val isAddOrRequestInProgress: StateFlow<Boolean> = _isAddOrRequestInProgress.asStateFlow()

    /** Outcome of the last action on the item (monitoring, search, refresh, delete, queue removal). */
    private val _operationStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val operationStatus: StateFlow<OperationStatus> = _operationStatus.asStateFlow()

    private var loadJob: Job? = null

    val selectedInstanceId: StateFlow<Long?> get() = instanceHandler.selectedInstanceId

    /** The instance the title is shown from. */
    val activeInstance: StateFlow<Instance?> =
        combine(instanceHandler.selectedInstanceId, instanceHandler.availableInstances) { id, instances ->
            instances.firstOrNull { it.id == id }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isArrConfigured: StateFlow<Boolean> =
        instanceHandler.availableInstances.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val activeSeerrInstance: StateFlow<Instance?> =
        instanceHandler.seerrRepositoryFlow.map { it?.instance }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isSeerrConfigured: StateFlow<Boolean> =
        activeSeerrInstance.map { it != null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val currentUser: StateFlow<SeerrUser?> =
        instanceHandler.seerrRepositoryFlow.flatMapLatest { it?.loggedInUser ?: flowOf(null) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** What the Seerr user may do when requesting the shown title (a 4K request has no toggle yet). */
    val requestPermissions: StateFlow<SeerrRequestPermissions> =
        combine(currentUser, uiState) { user, state -> RequestPermissionsLambda(this)(user, false, state) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SeerrRequestPermissions(false, false, false, false))
    /** The *arr type a title of this request type is added to. */
    val resolvedInstanceType: InstanceType? = initialMedia

    /** The shown item is monitored on its instance. */
    val isMonitored: StateFlow<Boolean> =
        uiState.map { (it as? UnifiedMediaDetailsUiState.Success)?.arrMedia?.monitored ?: false }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The preferences of the instance the title is shown from (the add and delete choices). */
    val preferences: StateFlow<InstancePreferences> =
        (initialMedia?.let { preferencesRepositoryStateFactory(it) } ?: flowOf(InstancePreferences()))
            .stateIn(viewModelScope, SharingStarted.Eagerly, InstancePreferences())

    // The profiles, root folders and tags of the shown instance, for its edit and add sheets.
    private fun <T> fromMetadata(pick: (ArrInstanceRepository) -> StateFlow<List<T>>): StateFlow<List<T>> =
        instanceHandler.selectedInstanceId.flatMapLatest { activeRepository()?.let(pick) ?: flowOf(emptyList()) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val qualityProfiles: StateFlow<List<QualityProfile>> = fromMetadata { it.metadataRepository.qualityProfiles }
    val metadataProfiles: StateFlow<List<MetadataProfile>> = fromMetadata { it.metadataRepository.metadataProfiles }
    val rootFolders: StateFlow<List<RootFolder>> = fromMetadata { it.metadataRepository.rootFolders }
    val tags: StateFlow<List<Tag>> = fromMetadata { it.metadataRepository.tags }

    val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    /** The ids of the items whose automatic search is being asked for. */
    val _automaticSearchIds = MutableStateFlow<Set<Long>>(emptySet())
    val automaticSearchIds: StateFlow<Set<Long>> = _automaticSearchIds.asStateFlow()

    /** The seasons (by number), episodes, albums and comic issues (by id) whose automatic search is being asked for. */
    val _seriesSearchIds = MutableStateFlow<Set<Any>>(emptySet())
    val seriesSearchIds: StateFlow<Set<Any>> = _seriesSearchIds.asStateFlow()

    /** Whether the last automatic search was queued (true) or failed (false); null once shown. */
    val _lastSearchResult = MutableStateFlow<Boolean?>(null)
    val lastSearchResult: StateFlow<Boolean?> = _lastSearchResult.asStateFlow()

    // The outcome of each action on the screen, shown by its own toast or dialog.
    val _addItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val addItemStatus: StateFlow<OperationStatus> = _addItemStatus.asStateFlow()
    val _editStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val editStatus: StateFlow<OperationStatus> = _editStatus.asStateFlow()
    val _deleteStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteStatus: StateFlow<OperationStatus> = _deleteStatus.asStateFlow()
    val _deleteSeasonStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteSeasonStatus: StateFlow<OperationStatus> = _deleteSeasonStatus.asStateFlow()
    val _deleteAlbumStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteAlbumStatus: StateFlow<OperationStatus> = _deleteAlbumStatus.asStateFlow()
    val _deleteMovieFileStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteMovieFileStatus: StateFlow<OperationStatus> = _deleteMovieFileStatus.asStateFlow()
    private val _movieExtraFiles = MutableStateFlow<List<ExtraFile>>(emptyList())
    /** The shown movie's extra files (subtitles, metadata...), as its instance lists them. */
    val movieExtraFiles: StateFlow<List<ExtraFile>> = _movieExtraFiles.asStateFlow()
    val _deleteAudiobookFileStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteAudiobookFileStatus: StateFlow<OperationStatus> = _deleteAudiobookFileStatus.asStateFlow()
    val _deleteEpisodeStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteEpisodeStatus: StateFlow<OperationStatus> = _deleteEpisodeStatus.asStateFlow()
    val _removeQueueItemStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val removeQueueItemStatus: StateFlow<OperationStatus> = _removeQueueItemStatus.asStateFlow()
    val _requestStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val requestStatus: StateFlow<OperationStatus> = _requestStatus.asStateFlow()

    // The Seerr side of the screen: its request, issue and request-view sheets, the title's
    // recommendations and the services it can be requested on.
    val _pendingSeerrRequest = MutableStateFlow<MediaRequest?>(null)
    val pendingSeerrRequest: StateFlow<MediaRequest?> = _pendingSeerrRequest.asStateFlow()
    val _isRequestSheetVisible = MutableStateFlow(false)
    val isRequestSheetVisible: StateFlow<Boolean> = _isRequestSheetVisible.asStateFlow()
    val _isReportIssueSheetVisible = MutableStateFlow(false)
    val isReportIssueSheetVisible: StateFlow<Boolean> = _isReportIssueSheetVisible.asStateFlow()
    val _isViewRequestSheetVisible = MutableStateFlow(false)
    val isViewRequestSheetVisible: StateFlow<Boolean> = _isViewRequestSheetVisible.asStateFlow()
    val _reportIssueState = MutableStateFlow(ReportIssueUiState())
    val reportIssueState: StateFlow<ReportIssueUiState> = _reportIssueState.asStateFlow()
    val _users = MutableStateFlow<List<SeerrUser>>(emptyList())
    val users: StateFlow<List<SeerrUser>> = _users.asStateFlow()
    val _serviceDetails = MutableStateFlow<List<ServiceDetails>>(emptyList())
    val serviceDetails: StateFlow<List<ServiceDetails>> = _serviceDetails.asStateFlow()
    val _buttonState = MutableStateFlow(MediaButtonState())
    val buttonState: StateFlow<MediaButtonState> = _buttonState.asStateFlow()
    val _recommendationsState = MutableStateFlow(PagedData<DiscoverResult>())
    val recommendationsState: StateFlow<PagedData<DiscoverResult>> = _recommendationsState.asStateFlow()
    val _similarState = MutableStateFlow(PagedData<DiscoverResult>())
    val similarState: StateFlow<PagedData<DiscoverResult>> = _similarState.asStateFlow()
    val _addSheetUiState = MutableStateFlow(AddSheetUiState())
    val addSheetUiState: StateFlow<AddSheetUiState> = _addSheetUiState.asStateFlow()

    // Playback history and the media servers that hold the title.
    val tracearrHandler = UnifiedMediaDetailsTracearrHandler(viewModelScope)
    val _tracearrState = tracearrHandler._uiState
    val tracearrState: StateFlow<TracearrMediaUiState> = _tracearrState.asStateFlow()

    /** The enabled Tracearr and Tautulli instances, whose plays of the title the history shows. */
    private val monitoringRepositories: StateFlow<List<InstanceScopedRepository>> =
        getArrInstanceRepositoryUseCase.instanceManager.instanceRepositories.map { repositories ->
            repositories.values.filter { it.instance.enabled && (it.instance.type == InstanceType.Tracearr || it.instance.type == InstanceType.Tautulli) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The shown movie or series as the monitoring instances know it (Tracearr by its TMDB or TVDB id). */
    private val monitoringTarget: StateFlow<MediaMonitoringTarget?> = uiState.map { state ->
        when (val media = (state as? UnifiedMediaDetailsUiState.Success)?.arrMedia) {
            is ArrMovie -> MediaMonitoringTarget("tmdb:${media.tmdbId}", media.title, media.year, isMovie = true, isTv = false, tmdbId = media.tmdbId, tvdbId = null)
            is ArrSeries -> MediaMonitoringTarget("tvdb:${media.tvdbId}", media.title, media.year, isMovie = false, isTv = true, tmdbId = media.tmdbId, tvdbId = media.tvdbId)
            else -> null
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The next page of the title's playback history. */
    fun loadMoreTracearrHistory() {
        val target = monitoringTarget.value ?: return
        tracearrHandler.loadMoreTracearrHistory(preferencesStore, monitoringRepositories.value, target)
    }
    val _mediaServerDetails = mediaServerHandler?._mediaServerDetails ?: MutableStateFlow<List<MediaServerMediaDetails>>(emptyList())
    val mediaServerDetails: StateFlow<List<MediaServerMediaDetails>> = _mediaServerDetails.asStateFlow()

    fun clearLastSearchResult() {
        _lastSearchResult.value = null
    }

    fun resetAddItemStatus() {
        _addItemStatus.value = OperationStatus.Idle
    }

    fun resetEditStatus() {
        _editStatus.value = OperationStatus.Idle
    }

    /**
     * A title opened from Seerr ([seerrTmdbId]) that the selected *arr instance holds opens as
     * that instance's item instead.
     */
    fun navigateToArrItemIfAvailable(
        state: UnifiedMediaDetailsUiState.Success,
        seerrTmdbId: Long?,
        tmdbId: Long?,
        selectedInstanceId: Long?,
        onNavigateToArrItem: (Long, Long, InstanceType) -> Unit,
    ) {
        if (seerrTmdbId == null || tmdbId != seerrTmdbId || !state.hasArrId) return
        val type = state.selectedInstance?.type ?: return
        onNavigateToArrItem(state.arrMedia?.id ?: return, selectedInstanceId ?: return, type)
    }

    init {
        load()
        // The title's playback history, loaded anew when the title, the monitoring instances or the setting change.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            combine(
                monitoringTarget, monitoringRepositories, preferencesStore.tracearrDetailsIntegration,
                DefaultPreferencesStoreObserveCalendarFilterState1(4, null, 3)
                    as suspend (MediaMonitoringTarget?, List<InstanceScopedRepository>, Boolean) -> Triple<MediaMonitoringTarget?, List<InstanceScopedRepository>, Boolean>,
            ).distinctUntilChanged().collectLatest { (target, repositories, enabled) ->
                tracearrHandler.loadTracearrHistory(enabled, repositories, target)
            }
        }
        // The Seerr actions the title offers follow its record, the user, the services and the onboarding.
        viewModelScope.launch {
            instanceHandler.seerrRepositoryFlow.collectLatest { repository ->
                if (repository == null) return@collectLatest
                coroutineScope {
                    seerrHandler.observeSeerrRepo(this, repository)
                    if (repository.loggedInUser.value == null) repository.getLoggedInUser()
                    when (resolvedRequestType) {
                        RequestType.Movie -> repository.getRadarrServices()
                        RequestType.Tv -> repository.getSonarrServices()
                        else -> Unit
                    }
                }
            }
        }
        viewModelScope.launch {
            combine(uiState, seerrHandler.currentUser, preferencesStore.isFirstLaunch, seerrHandler.radarrServices, seerrHandler.sonarrServices) { state, user, firstLaunch, radarr, sonarr ->
                seerrHandler.buttonState(state, user, !firstLaunch, radarr, sonarr)
            }.collect { _buttonState.value = it }
        }
    }

    /** Loads the title anew from the current instance; a running load is cancelled first. */
    fun load() {
        loadJob?.cancel()
        // A media server's item that no instance names loads from its server.
        if (mediaServerType != null && mediaServerItemId != null && mediaId == null) {
            loadJob = viewModelScope.launch { loadDetails(this@UnifiedMediaDetailsViewModel) }
            return
        }
        loadJob = viewModelScope.launch {
            val repositories = instanceHandler.loadInstances()
            val seerrRepository = resolvedRequestType?.let { instanceHandler.seerrRepositoryFlow.firstOrNull() }
            val instanceId = instanceHandler.selectedInstanceId.value
            var presencesAsked = false
            var episodesAsked = false
            var booksAsked = false
            var albumsAsked = false
            var extrasAsked = false
            val repository = activeRepository()
            // A series' episodes, an author's books and an artist's albums as the instance has fetched them.
            val children: Flow<(UnifiedMediaDetailsUiState.Success) -> UnifiedMediaDetailsUiState.Success> = repository?.let { r ->
                val authorParts = combine(r.authorBooks, r.authorBookFiles, r.authorSeries) { books, files, series -> Triple(books, files, series) }
                combine(r.episodes, authorParts, r.artistAlbums, r.artistTracks, r.artistTrackFiles) { episodes, (books, bookFiles, series), albums, tracks, trackFiles ->
                    { state: UnifiedMediaDetailsUiState.Success ->
                        val artistId = (state.arrMedia as? Arrtist)?.id
                        val authorId = (state.arrMedia as? Author)?.id
                        state.copy(
                            seasons = seasonsOf(state.arrMedia, episodes),
                            books = authorId?.let { books[it] }.orEmpty(),
                            bookFiles = authorId?.let { bookFiles[it] }.orEmpty(),
                            bookSeries = authorId?.let { series[it] }.orEmpty(),
                            albums = albums[artistId].orEmpty(),
                            tracks = tracks[artistId].orEmpty(),
                            trackFiles = trackFiles[artistId].orEmpty(),
                        )
                    }
                }
            } ?: flowOf { state: UnifiedMediaDetailsUiState.Success -> state }
            combine(
                getUnifiedMediaDetails(instanceId, mediaId, seerrRepository, requestType, tmdbId),
                preferencesStore.bazarrDetailsIntegration,
                instanceHandler.instancePresencesMap,
                instanceHandler.availableInstances,
                children,
            ) { state, bazarr, presences, instances, withChildren ->
                if (state !is UnifiedMediaDetailsUiState.Success) return@combine state
                withChildren(
                    state.copy(
                        selectedInstanceId = instanceId,
                        availableInstances = instances,
                        instancePresences = instanceHandler.presences(state.arrMedia, presences),
                        bazarrDetailsIntegration = bazarr,
                    ),
                )
            }.collect { state ->
                val lookedUp = lookedUpMedia
                _uiState.value = if (state is UnifiedMediaDetailsUiState.Success && !state.hasArrId && lookedUp != null) state.copy(arrMedia = lookedUp) else state
                if (state !is UnifiedMediaDetailsUiState.Success) return@collect
                state.seerrMedia?.let { seerrMediaId = seerrMediaIdOf(it) ?: seerrMediaId }
                val seriesId = (state.arrMedia as? ArrSeries)?.id
                if (!episodesAsked && seriesId != null) {
                    episodesAsked = true
                    launch { activeRepository()?.getEpisodes(seriesId) }
                }
                val authorId = (state.arrMedia as? Author)?.id
                if (!booksAsked && authorId != null) {
                    booksAsked = true
                    // The author's books, book files and series.
                    activeRepository()?.let { r -> (1..3).forEach { part -> launch { RefreshRequestLambda(r, authorId, part.toByte())(this) } } }
                }
                val artistId = (state.arrMedia as? Arrtist)?.id
                if (!albumsAsked && artistId != null) {
                    albumsAsked = true
                    launch { activeRepository()?.getArtistAlbums(artistId) }
                }
                val movieId = (state.arrMedia as? ArrMovie)?.id
                val radarr = activeRepository()?.libraryRepository?.client as? RadarrClient
                if (!extrasAsked && movieId != null && radarr != null) {
                    extrasAsked = true
                    launch { (radarr.getMovieExtraFiles(movieId) as? NetworkResult.Success)?.let { _movieExtraFiles.value = it.data } }
                }
                if (!presencesAsked && state.arrMedia != null && repositories.size > 1) {
                    presencesAsked = true
                    launch { instanceHandler.findPresences(repositories, state.arrMedia) }
                }
                // A title opened by its TMDB id alone shows the item of the first instance that holds it.
                val seerrTitle = (state.seerrMedia as? MovieDetails)?.title ?: (state.seerrMedia as? TvDetails)?.name
                if (!presencesAsked && instanceId == null && seerrTitle != null && repositories.isNotEmpty()) {
                    presencesAsked = true
                    launch {
                        instanceHandler._instancePresencesMap.value = getInstancePresences.fetchMissingPresences(repositories, seerrTitle, null, tmdbId, emptyMap())
                        repositories.firstOrNull { instanceHandler.instancePresencesMap.value[it.instance.id] != null }?.let { selectInstance(it.instance) }
                    }
                }
            }
        }
    }

    /** A series' seasons in order, each with its episodes as the instance lists them. */
    private fun seasonsOf(media: ArrMedia?, episodes: Map<Long, List<Episode>>): List<SeasonWrapper> {
        val series = media as? ArrSeries ?: return emptyList()
        val bySeason = episodes[series.id].orEmpty().groupBy { it.seasonNumber }
        return (series.seasons.map { it.seasonNumber } + bySeason.keys).distinct().sorted().map { number ->
            SeasonWrapper(
                number,
                series.seasons.firstOrNull { it.seasonNumber == number },
                null,
                bySeason[number].orEmpty().sortedBy { it.episodeNumber }.map { EpisodeWrapper(arrEpisode = it) },
            )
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
        val id = media.id ?: 0L
        _automaticSearchIds.value += id
        performSearch(id, repository.instance.type, repository).also { result ->
            _automaticSearchIds.value -= id
            _lastSearchResult.value = result !is NetworkResult.Error
        }
    }

    /** Switches the monitoring of one season of the shown series. */
    fun toggleSeasonMonitor(season: SeasonWrapper) = runAction { repository, media ->
        val series = media as? ArrSeries ?: return@runAction NetworkResult.Error(message = "${media.title} has no seasons")
        repository.libraryRepository.updateMediaItem(
            series.copy(seasons = series.seasons.map { if (it.seasonNumber == season.seasonNumber) it.copy(monitored = !it.monitored) else it }),
        )
        when (val status = repository.libraryRepository.monitorStatus.value) {
            is OperationStatus.Error -> NetworkResult.Error(status.code, status.message, status.cause)
            else -> NetworkResult.Success(Unit)
        }
    }

    /** Switches the monitoring of one episode of the shown series, then lists its episodes again. */
    fun toggleEpisodeMonitor(episode: Episode) = runAction { repository, media ->
        val client = repository.libraryRepository.client as? SonarrClient
            ?: return@runAction NetworkResult.Error(message = "${media.title} has no episodes")
        val result = client.updateEpisode(episode.copy(monitored = !episode.monitored))
        if (result is NetworkResult.Error) result else repository.getEpisodes(episode.seriesId)
    }

    /**
     * The automatic search of one season ([seasonNumber]) or one episode ([episodeId]) of the shown
     * series; the season's number, or the episode's id, is searching meanwhile.
     */
    fun performSeriesSearch(seasonNumber: Int?, episodeId: Long?) = runAction { repository, media ->
        val key: Any = episodeId ?: seasonNumber ?: return@runAction NetworkResult.Error(message = "Nothing to search")
        _seriesSearchIds.value += key
        performSearch(media.id ?: 0L, repository.instance.type, repository, episodeId = episodeId, seasonNumber = seasonNumber).also { result ->
            _seriesSearchIds.value -= key
            _lastSearchResult.value = result !is NetworkResult.Error
        }
    }

    /** Switches the monitoring of one album of the shown artist, then lists the artist's albums again. */
    fun toggleAlbumMonitor(album: ArrAlbum) = runAction { repository, media ->
        val client = repository.libraryRepository.client as? LidarrClient
            ?: return@runAction NetworkResult.Error(message = "${media.title} has no albums")
        val result = client.monitorAlbums(listOf(album.id), !album.monitored)
        if (result is NetworkResult.Error) result else repository.getArtistAlbums(album.artistId)
    }

    /** Switches the monitoring of one book of the shown author, then lists the author's books again. */
    fun toggleBookMonitor(book: Book) = runAction { repository, media ->
        val client = repository.libraryRepository.client as? BookshelfClient
            ?: return@runAction NetworkResult.Error(message = "${media.title} has no books")
        val result = client.monitorBooks(listOf(book.id), !book.monitored)
        if (result is NetworkResult.Error) result else repository.getAuthorBooks(book.authorId)
    }

    /** The automatic search of one album of the shown artist; the album's id is searching meanwhile. */
    fun performAlbumSearch(album: ArrAlbum) = runAction { repository, media ->
        val client = repository.libraryRepository.client as? LidarrClient
            ?: return@runAction NetworkResult.Error(message = "${media.title} has no albums")
        _seriesSearchIds.value += album.id
        client.searchAlbums(listOf(album.id)).also { result ->
            _seriesSearchIds.value -= album.id
            _lastSearchResult.value = result !is NetworkResult.Error
        }
    }

    /** The automatic search of one issue of the shown comic volume; the issue's id is searching meanwhile. */
    fun performComicIssueSearch(issueId: Long) = runAction { repository, media ->
        _seriesSearchIds.value += issueId
        performSearch(media.id ?: 0L, repository.instance.type, repository, bookId = issueId).also { result ->
            _seriesSearchIds.value -= issueId
            _lastSearchResult.value = result !is NetworkResult.Error
        }
    }

    /** Switches the monitoring of one issue of the shown comic volume, then reads the volume anew. */
    fun toggleComicIssueMonitor(issue: ComicIssue) = runAction { repository, media ->
        val client = repository.libraryRepository.client as? KapowarrClient
            ?: return@runAction NetworkResult.Error(message = "${media.title} has no issues")
        val result = client.setIssueMonitored(issue.id ?: 0L, !issue.monitored)
        if (result is NetworkResult.Error) result else repository.libraryRepository.getMediaDetails(media.id ?: 0L)
    }

    /** Marks the item watched, or not, on the media server of [type]; its source chip then shows the saved mark. */
    fun markMediaServerWatched(type: MediaServerType, itemId: String, watched: Boolean) {
        val manager = mediaServerManager ?: return
        viewModelScope.launch {
            val repository = manager.activeRepositories.value.firstOrNull { it.serverType == type } ?: return@launch
            val result = repository.markWatched(itemId, watched)
            if (result is NetworkResult.Error) {
                logger.error(result.cause) { "Marking $itemId watched failed: ${result.message}" }
                return@launch
            }
            _mediaServerDetails.value = _mediaServerDetails.value.map {
                if (it.serverType == type && it.itemId == itemId) it.copy(played = watched) else it
            }
        }
    }

    /** Deletes the track files of one album of the shown artist, then lists the artist's albums again. */
    fun removeAlbumFiles(albumId: Long) {
        val repository = activeRepository() ?: return
        val state = _uiState.value as? UnifiedMediaDetailsUiState.Success ?: return
        val artistId = (state.arrMedia as? Arrtist)?.id ?: return
        val client = repository.libraryRepository.client as? LidarrClient ?: return
        val fileIds = state.trackFiles[albumId].orEmpty().map { it.id }
        viewModelScope.launch {
            _deleteAlbumStatus.value = OperationStatus.InProgress
            _deleteAlbumStatus.value = when (val result = client.deleteTrackFiles(fileIds)) {
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Failed to delete the files of album $albumId: ${result.message}" }
                    OperationStatus.Error(result.code, result.message, result.cause)
                }
                else -> {
                    repository.getArtistAlbums(artistId)
                    OperationStatus.Success()
                }
            }
        }
    }

    /** Deletes the shown movie's file, then reads the movie anew. */
    fun removeMovieFile() {
        val repository = activeRepository() ?: return
        val movie = currentMedia() as? ArrMovie ?: return
        val movieId = movie.id ?: return
        val client = repository.libraryRepository.client as? RadarrClient ?: return
        deleteFiles(_deleteMovieFileStatus, "the file of movie $movieId", { deleteMovieFile(client, movie.movieFile?.id ?: movie.movieFileId) }) {
            repository.libraryRepository.getMediaDetails(movieId)
        }
    }

    /** Deletes the files of one season of the shown series, then reads its episodes and the series anew. */
    fun removeSeasonFiles(seasonNumber: Int) {
        val repository = activeRepository() ?: return
        val seriesId = (currentMedia() as? ArrSeries)?.id ?: return
        val client = repository.libraryRepository.client as? SonarrClient ?: return
        deleteFiles(_deleteSeasonStatus, "the files of season $seasonNumber", { deleteSeasonFiles(client, seriesId, seasonNumber) }) {
            repository.getEpisodes(seriesId)
            repository.libraryRepository.getMediaDetails(seriesId)
        }
    }

    /** Deletes the shown audiobook's files, one request each (the first failure stops), then reads the audiobook anew. */
    fun deleteAudiobook() {
        val repository = activeRepository() ?: return
        val audiobook = currentMedia() as? Audiobook ?: return
        val audiobookId = audiobook.id ?: return
        val client = repository.libraryRepository.client as? ListenarrClient ?: return
        deleteFiles(_deleteAudiobookFileStatus, "the files of audiobook $audiobookId", {
            audiobook.files.firstNotNullOfOrNull { file -> deleteAudiobookFile(client, file.id).takeIf { it is NetworkResult.Error } }
        }) {
            repository.libraryRepository.getMediaDetails(audiobookId)
        }
    }

    /** Deletes one episode file of the shown series, then reads its episodes and the series anew. */
    fun removeEpisodeFiles(episodeFileId: Long) {
        val repository = activeRepository() ?: return
        val seriesId = (currentMedia() as? ArrSeries)?.id ?: return
        val client = repository.libraryRepository.client as? SonarrClient ?: return
        deleteFiles(_deleteEpisodeStatus, "episode file $episodeFileId", { deleteEpisodeFile(client, listOf(episodeFileId)) }) {
            repository.getEpisodes(seriesId)
            repository.libraryRepository.getMediaDetails(seriesId)
        }
    }

    /**
     * Runs a file delete with [status] showing its progress: a failure is logged as the delete of [what];
     * after a success [reload] reads the item anew.
     */
    private fun deleteFiles(status: MutableStateFlow<OperationStatus>, what: String, delete: suspend () -> NetworkResult<*>?, reload: suspend () -> Unit) {
        viewModelScope.launch {
            status.value = OperationStatus.InProgress
            status.value = when (val result = delete()) {
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Failed to delete $what: ${result.message}" }
                    OperationStatus.Error(result.code, result.message, result.cause)
                }
                else -> {
                    reload()
                    OperationStatus.Success()
                }
            }
        }
    }

    /** Saves the edited item (its monitoring, profile, folder, tags) on its instance. */
    fun editMedia(media: ArrMedia, moveFiles: Boolean = false) {
        val repository = activeRepository() ?: return
        viewModelScope.launch {
            _editStatus.value = OperationStatus.InProgress
            _editStatus.value = when (val result = updateMedia.edit(media, moveFiles, repository)) {
                is NetworkResult.Error -> OperationStatus.Error(result.code, result.message, result.cause)
                else -> OperationStatus.Success()
            }
        }
    }

    /** Has the service refresh the item, then loads it again. */
    fun refresh() = runAction { repository, media ->
        _isRefreshing.value = true
        executeRefresh(repository, media).also { _isRefreshing.value = false }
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

    /** Deletes the item from its instance, with its files or without; the choices are kept as the next delete's defaults. */
    fun deleteMedia(deleteFiles: Boolean, addImportExclusion: Boolean) {
        val repository = activeRepository() ?: return
        val id = currentMedia()?.id ?: return
        instanceHandler.updatePreferences(preferences.value.copy(deleteDeleteFiles = deleteFiles, deleteAddExclusion = addImportExclusion))
        viewModelScope.launch {
            deleteMedia(repository, id, deleteFiles, addImportExclusion).collect {
                _operationStatus.value = it
                _deleteStatus.value = it
            }
        }
    }

    /** Removes a download of the item from the queue, and from the download list. */
    fun deleteQueueItem(item: QueueItem, removeFromClient: Boolean, blocklist: Boolean, skipRedownload: Boolean) {
        viewModelScope.launch {
            deleteQueueItem.invoke(item, removeFromClient, blocklist, skipRedownload).collect { status ->
                _operationStatus.value = status
                _removeQueueItemStatus.value = status
                if (status is OperationStatus.Success) activityQueueService.removeTaskLocally(item.id, item.instanceId)
            }
        }
    }

    fun resetOperationStatus() {
        _operationStatus.value = OperationStatus.Idle
    }

    /** The *arr type the title is added to: its instance's, else the one its request type goes to. */
    private val addInstanceType: InstanceType? = initialMedia ?: when (resolvedRequestType) {
        RequestType.Movie -> InstanceType.Radarr
        RequestType.Tv -> InstanceType.Sonarr
        else -> null
    }

    /** The title as the add sheet's instance looks it up, shown while no instance holds it. */
    private var lookedUpMedia: ArrMedia? = null

    /** Reads the instances the request sheet can add the title to, and sets up the selected one of its type. */
    fun loadAddSheet() {
        val type = addInstanceType ?: return
        val instanceManager = getArrInstanceRepositoryUseCase.instanceManager
        viewModelScope.launch {
            val instances = instanceManager.awaitAllArrRepositories().map { it.instance }.filter { it.type == type }
            _addSheetUiState.update { it.copy(availableInstances = instances) }
            val selected = instanceManager.getSelectedArrRepository(type).firstOrNull()?.instance
            (instances.firstOrNull { it.id == selected?.id } ?: instances.firstOrNull())?.let { setAddSheetTargetInstance(it) }
        }
    }

    /**
     * Adds the title to [instance] from now on: its quality profiles, root folders and tags, and,
     * while the details show no item of an instance, the title as its lookup finds it (by TMDB id).
     */
    fun setAddSheetTargetInstance(instance: Instance) {
        _addSheetUiState.update { it.copy(targetInstance = instance) }
        val repository = getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instance.id) ?: return
        val client = repository.libraryRepository.client
        viewModelScope.launch {
            val qualityProfiles = (client.getQualityProfiles() as? NetworkResult.Success)?.data.orEmpty()
            val rootFolders = (client.getRootFolders() as? NetworkResult.Success)?.data.orEmpty()
            val tags = (client.getTags() as? NetworkResult.Success)?.data.orEmpty()
            _addSheetUiState.update {
                if (it.targetInstance?.id != instance.id) it
                else it.copy(qualityProfiles = qualityProfiles, rootFolders = rootFolders, tags = tags)
            }
            val state = _uiState.value as? UnifiedMediaDetailsUiState.Success ?: return@launch
            if (state.hasArrId) return@launch
            val (title, tmdbId) = when (val seerr = state.seerrMedia) {
                is MovieDetails -> seerr.title to seerr.id
                is TvDetails -> seerr.name to seerr.id
                null -> return@launch
            }
            @Suppress("UNCHECKED_CAST")
            val found = ((repository.directLookup(title ?: return@launch) as? NetworkResult.Success<*>)?.data as List<ArrMedia>?)
                ?.firstOrNull { (it as? ArrMovie)?.tmdbId == tmdbId || (it as? ArrSeries)?.tmdbId == tmdbId }
            lookedUpMedia = found
            _uiState.update { if (it is UnifiedMediaDetailsUiState.Success && !it.hasArrId) it.copy(arrMedia = found) else it }
        }
    }

    /**
     * Adds [item] to the instance [instanceId] (the selected one when null), with the automatic
     * search once added when [searchOnAdd]; the details then show the added item.
     */
    fun smartAdd(item: ArrMedia, searchOnAdd: Boolean, instanceId: Long?) {
        val repository = (instanceId ?: UnifiedMediaDetailsViewModelValueProvider(this, 8)() as Long?)?.let { getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(it) }
        if (repository == null) {
            logger.error(null) { "No instance to add '${item.title}' to (type=$addInstanceType, instance=$instanceId)" }
            _addItemStatus.value = OperationStatus.Error(message = "No instance to add '${item.title}' to")
            return
        }
        viewModelScope.launch {
            UnifiedMediaDetailsViewModelValueProvider(this@UnifiedMediaDetailsViewModel, 2)()
            _addItemStatus.value = OperationStatus.InProgress
            val result = smartAddMedia(repository.libraryRepository.client, item, searchOnAdd)
            UnifiedMediaDetailsViewModelValueProvider(this@UnifiedMediaDetailsViewModel, 3)()
            _addItemStatus.value = when (result) {
                is NetworkResult.Success -> {
                    lookedUpMedia = null
                    result.data.id?.let { id ->
                        mediaId = id
                        instanceHandler._selectedInstanceId.value = repository.instance.id
                        load()
                    }
                    OperationStatus.Success()
                }
                is NetworkResult.Error -> {
                    logger.error(result.cause) { "Failed to add ${item.title}: ${result.message}" }
                    OperationStatus.Error(result.code, result.message, result.cause)
                }
                NetworkResult.Loading -> OperationStatus.Idle
            }
        }
    }
}
