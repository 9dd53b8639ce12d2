package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.state.DashboardCalendarItem
import com.ixdavo.arrmatey.arr.state.ProwlarrDashboardState
import com.ixdavo.arrmatey.arr.state.BazarrDashboardState
import com.ixdavo.arrmatey.arr.state.InstanceNetworkStatus
import com.ixdavo.arrmatey.arr.state.NetworkStatusState
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.service.WolService
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import kotlin.time.Clock

/**
 * The home dashboard: the cards in the user's order, each with its data — the *arr instances'
 * status and disks, their download queues, the download clients' transfers, today's and the coming
 * week's releases, the Seerr instances' pending requests and open issues, the streams the playback
 * monitors play now, what the media servers have to continue watching, the indexer managers' indexers, the subtitle managers' libraries and the Wake-on-LAN devices,
 * whether each *arr instance answers and its missing and cutoff-unmet counts, the libraries' newest items, the Seerr
 * instances' open issues and the first Seerr instance's discover feeds with a quick pick. The shown cards' data loads when the set of cards
 * changes and on refresh; the instance and queue cards also when an instance is added, edited or removed.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CombinedDashboardViewModel(
    @JvmField val instanceManager: InstanceManager,
    @JvmField val downloadClientManager: DownloadClientManager,
    private val downloadQueueService: DownloadQueueService,
    private val calendarService: CalendarService,
    @JvmField val dashboardManager: DashboardManager,
    @JvmField val defaultPreferencesStore: DefaultPreferencesStore,
    @JvmField val deleteQueueItemUseCase: DeleteQueueItemUseCase,
    @JvmField val wolDeviceRepository: WolDeviceRepository,
    private val logger: Logger,
    @JvmField val mediaServerManager: MediaServerManager?,
) : ViewModel() {

    /** The cards in the order the user keeps them. */
    val cards: StateFlow<List<DashboardCards>> = dashboardManager._cardsOrder.asStateFlow()

    /** Wakes the Wake-on-LAN card's devices (the view model's factory hands it none, so it holds its own). */
    @JvmField val wolService = WolService()

    /** The cards shown at the last change of [cards]; a card not among them loads its data when it shows. */
    @JvmField var previouslyVisibleCards: Set<DashboardCards> = emptySet()

    @JvmField val _state = MutableStateFlow<CombinedDashboardState>(CombinedDashboardState.Loading)
    val state: StateFlow<CombinedDashboardState> = _state.asStateFlow()

    private val _isEditing = MutableStateFlow(false)
    val isEditing: StateFlow<Boolean> = _isEditing.asStateFlow()

    @JvmField val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val arrStates = MutableStateFlow<Map<Long, ArrInstanceDashboardState>>(emptyMap())

    /** The download queues of every *arr instance, as their repositories hold them. */
    private val queue = instanceManager.instanceRepositories.flatMapLatest { repositories ->
        val arrs = repositories.values.filterIsInstance<ArrInstanceRepository>()
        if (arrs.isEmpty()) flowOf(emptyList())
        else combine(arrs.map { it.activityTasks }) { lists -> lists.flatMap { it } }
    }

    /** Each Seerr instance's pending requests and open issues, as its repository last counted them. */
    private val seerrInstances = instanceManager.instanceRepositories.flatMapLatest { repositories ->
        val seerrs = repositories.values.filterIsInstance<SeerrInstanceRepository>()
        if (seerrs.isEmpty()) flowOf(emptyList())
        else combine(seerrs.map { repo ->
            combine(repo.pendingRequestsCount, repo.openIssuesCount) { pending, issues ->
                SeerrInstanceDashboardState(repo.getInstance(), pending, issues)
            }
        }) { it.toList() }
    }

    /** The streams that every playback monitor plays now, as its repository last read them. */
    private val playbackSessions = instanceManager.instanceRepositories.flatMapLatest { repositories ->
        val monitors = repositories.values.filterIsInstance<PlaybackMonitoringRepository>()
        if (monitors.isEmpty()) flowOf(emptyList())
        else combine(monitors.map { it.streamSessions }) { lists -> lists.flatMap { it } }
    }

    /** What the media servers' users started and have not finished, as last read. */
    private val continueWatching = MutableStateFlow<List<UnifiedMediaItem>>(emptyList())

    private val prowlarrStates = MutableStateFlow<List<ProwlarrDashboardState>>(emptyList())

    private val bazarrStates = MutableStateFlow<List<BazarrDashboardState>>(emptyList())

    private val recentlyAdded = MutableStateFlow<List<ArrMedia>>(emptyList())

    /** Each Seerr instance's open issues, as its repository last read them. */
    private val pendingIssues = instanceManager.instanceRepositories.flatMapLatest { repositories ->
        val seerrs = repositories.values.filterIsInstance<SeerrInstanceRepository>()
        if (seerrs.isEmpty()) flowOf(emptyList())
        else combine(seerrs.map { it.openIssues }) { lists -> lists.flatMap { it } }
    }

    private val discoverFeeds = MutableStateFlow<Map<DiscoverCategory, List<DiscoverResult>>>(emptyMap())
    @JvmField val _isDiscoverLoadingMore = MutableStateFlow<Map<DiscoverCategory, Boolean>>(emptyMap())
    private val quickPickItem = MutableStateFlow<DiscoverResult?>(null)

    /** The last page loaded of each feed, and whether the feed has more. */
    @JvmField val discoverPageMap = mutableMapOf<DiscoverCategory, Int>()
    @JvmField val discoverHasMoreMap = mutableMapOf<DiscoverCategory, Boolean>()

    init {
        viewModelScope.launch {
            combine(
                arrStates, queue, downloadQueueService.downloadQueue, calendarService.items, wolDeviceRepository.allWolDevices,
            ) { arr, queue, downloads, calendar, devices ->
                val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
                CombinedDashboardState.Success(
                    arrDashboardStates = arr.values.sortedWith(compareBy({ it.instance.type.order }, { it.instance.id })),
                    queue = queue,
                    downloads = downloads.transferInfo,
                    activeDownloads = downloads.queueItems,
                    calendarItems = calendar[today].orEmpty().map { DashboardCalendarItem(it, today) },
                    calendarUpcomingItems = (1..7).flatMap { offset ->
                        val date = today.plus(offset, DateTimeUnit.DAY)
                        calendar[date].orEmpty().map { DashboardCalendarItem(it, date) }
                    },
                    wolDevices = devices,
                    networkStatus = NetworkStatusState(arr.values.map { InstanceNetworkStatus(it.instance.label, it.status != null, it.instance.url) }),
                )
            }.combine(seerrInstances) { success, seerr -> success.copy(seerrInstances = seerr) }
                .combine(playbackSessions) { success, sessions -> success.copy(playbackSessions = sessions) }
                .combine(continueWatching) { success, items -> success.copy(continueWatchingItems = items) }
                .combine(prowlarrStates) { success, prowlarr -> success.copy(prowlarrDashboardState = prowlarr) }
                .combine(bazarrStates) { success, bazarr -> success.copy(bazarrDashboardState = bazarr) }
                .combine(recentlyAdded) { success, items -> success.copy(recentlyAdded = items) }
                .combine(pendingIssues) { success, issues -> success.copy(pendingIssues = issues) }
                .combine(discoverFeeds) { success, feeds ->
                    success.copy(
                        trendingMedia = feeds[DiscoverCategory.TRENDING].orEmpty(),
                        popularMovies = feeds[DiscoverCategory.POPULAR_MOVIES].orEmpty(),
                        popularTv = feeds[DiscoverCategory.POPULAR_SERIES].orEmpty(),
                        upcomingMovies = feeds[DiscoverCategory.UPCOMING_MOVIES].orEmpty(),
                        upcomingTv = feeds[DiscoverCategory.UPCOMING_SERIES].orEmpty(),
                    )
                }
                .combine(_isDiscoverLoadingMore) { success, loading -> success.copy(isLoadingMoreDiscover = loading) }
                .combine(quickPickItem) { success, item -> success.copy(quickPickItem = item) }
                .collect(CombinedDashboardFlowCollector(this@CombinedDashboardViewModel, 4))
        }
        viewModelScope.launch {
            // A reorder or a removal loads nothing; a card added loads its data.
            cards.collect(CombinedDashboardFlowCollector(this@CombinedDashboardViewModel, 0))
        }
        viewModelScope.launch {
            // A media server added or removed shows up on the continue watching card.
            mediaServerManager?.activeRepositories?.collect(CombinedDashboardFlowCollector(this@CombinedDashboardViewModel, 1))
        }
        // A Seerr instance added or removed shows up on the discover cards, a download client on its card.
        viewModelScope.launch { instanceManager.instanceRepositories.collect(CombinedDashboardFlowCollector(this@CombinedDashboardViewModel, 2)) }
        viewModelScope.launch { downloadClientManager.downloadClientApis.collect(CombinedDashboardFlowCollector(this@CombinedDashboardViewModel, 3)) }
        viewModelScope.launch {
            // An instance added, edited or removed shows up on the instance, queue, Seerr and playback cards. A newer set
            // of repositories ends the load over the older one, whose replaced repositories' closed clients cancel their calls.
            instanceManager.instanceRepositories.collectLatest {
                val shown = cards.value.toSet()
                refreshArrData(shown)
                refreshActivityQueueData(shown)
                refreshSeerrData(shown)
                refreshPlaybackData(shown)
                refreshProwlarrData(shown)
                refreshBazarrData(shown)
                refreshRecentlyAddedData(shown)
            }
        }
    }

    /** Loads every shown card's data again. */
    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            try {
                refreshCards(cards.value.toSet())
            } finally {
                _isRefreshing.value = false
            }
        }
    }

    internal suspend fun refreshCards(currentSet: Set<DashboardCards>) = coroutineScope {
        // Kinds 0 to 10 of the refresh action are the eleven loaders; each looks at the cards itself.
        (0..10).map { kind -> async { CombinedDashboardRefreshAction(this@CombinedDashboardViewModel, currentSet, kind.toByte())(this) } }.awaitAll()
    }

    /**
     * The status and disks of every *arr instance, when an instance or the network card is shown (an instance that
     * doesn't answer has no status); with the instance dashboard card, its monitored missing and cutoff-unmet counts.
     */
    suspend fun refreshArrData(currentSet: Set<DashboardCards>) {
        if (currentSet.none { it == DashboardCards.ArrOverview || it == DashboardCards.InstanceDashboard || it == DashboardCards.Network }) return
        val withWanted = DashboardCards.InstanceDashboard in currentSet
        val repositories = instanceManager.instanceRepositories.value.values.filterIsInstance<ArrInstanceRepository>()
        val loaded = coroutineScope {
            repositories.map { repository ->
                async {
                    val client = repository.libraryRepository.client
                    val status = client.getStatus()
                    if (status is NetworkResult.Error) {
                        logger.error(status.cause) { "Dashboard: ${repository.instance.label} did not answer: ${status.message}" }
                    }
                    ArrInstanceDashboardState(
                        instance = repository.instance,
                        status = (status as? NetworkResult.Success)?.data,
                        storage = (client.getDiskSpace() as? NetworkResult.Success)?.data.orEmpty(),
                        queue = repository.activityTasks.value,
                        missingResults = if (withWanted) (client.getWantedMissing(1, 1) as? NetworkResult.Success)?.data?.totalRecords ?: 0 else 0,
                        cutoffUnmetResults = if (withWanted) (client.getWantedCutoff(1, 1) as? NetworkResult.Success)?.data?.totalRecords ?: 0 else 0,
                    )
                }
            }.awaitAll()
        }
        arrStates.value = loaded.associateBy { it.instance.id }
    }

    /** The download queue of every *arr instance, when the activity card is shown. */
    suspend fun refreshActivityQueueData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.ActivityQueue !in currentSet) return
        coroutineScope {
            instanceManager.instanceRepositories.value.values.filterIsInstance<ArrInstanceRepository>()
                .map { async { it.refreshActivityTasks() } }.awaitAll()
        }
    }

    /** The download clients' queues and speeds, when their card is shown. */
    suspend fun refreshDownloadClientsData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.DownloadClients in currentSet) downloadQueueService.pollDownloadQueue()
    }

    /** The releases, when a calendar card is shown. */
    suspend fun refreshCalendarData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.OnToday in currentSet || DashboardCards.UpcomingReleases in currentSet) calendarService.refresh()
    }

    /** The Seerr instances' counts and open issues, when a Seerr card is shown. */
    suspend fun refreshSeerrData(currentSet: Set<DashboardCards>) {
        if (currentSet.none { it == DashboardCards.SeerrOverview || it == DashboardCards.PendingRequests || it == DashboardCards.PendingIssues }) return
        coroutineScope {
            instanceManager.instanceRepositories.value.values.filterIsInstance<SeerrInstanceRepository>()
                .map { async { it.refreshCounts(); if (DashboardCards.PendingIssues in currentSet) it.refreshOpenIssues() } }.awaitAll()
        }
    }

    /** The playback monitors' streams, when a playback card is shown. */
    suspend fun refreshPlaybackData(currentSet: Set<DashboardCards>) {
        if (currentSet.none { it == DashboardCards.PlaybackOverview || it == DashboardCards.ActiveStreams }) return
        coroutineScope {
            instanceManager.instanceRepositories.value.values.filterIsInstance<PlaybackMonitoringRepository>()
                .map { async { it.refreshPlaybackStreams() } }.awaitAll()
        }
    }

    /** What every active media server has for its user to continue, when the continue watching card is shown. */
    suspend fun refreshContinueWatchingData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.ContinueWatching !in currentSet) return
        val repositories = mediaServerManager?.activeRepositories?.value.orEmpty()
        continueWatching.value = coroutineScope {
            repositories.map { async { (it.getContinueWatching(CONTINUE_WATCHING_LIMIT) as? NetworkResult.Success)?.data.orEmpty() } }.awaitAll()
        }.flatten()
    }

    /** Each indexer manager's status and indexers, when the indexer card is shown; failing are the indexers it has disabled. */
    suspend fun refreshProwlarrData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.ProwlarrOverview !in currentSet) return
        val repositories = instanceManager.instanceRepositories.value.values.filterIsInstance<ProwlarrInstanceRepository>()
        prowlarrStates.value = coroutineScope {
            repositories.map { repository ->
                async {
                    val client = repository.client
                    val indexers = (client.getIndexers() as? NetworkResult.Success)?.data.orEmpty()
                    val statuses = (client.getIndexerStatus() as? NetworkResult.Success)?.data.orEmpty()
                    val failingIds = statuses.filter { it.disabledTill != null }.map { it.indexerId }.toSet()
                    ProwlarrDashboardState(
                        instance = repository.getInstance(),
                        status = (client.getStatus() as? NetworkResult.Success)?.data,
                        indexerCount = indexers.size,
                        enabledIndexers = indexers.count { it.enable },
                        failingIndexers = indexers.count { it.id in failingIds },
                    )
                }
            }.awaitAll()
        }.sortedBy { it.instance.id }
    }

    /** Each subtitle manager's library and status, when the subtitle card is shown. */
    suspend fun refreshBazarrData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.BazarrOverview !in currentSet) return
        val repositories = instanceManager.instanceRepositories.value.values.filterIsInstance<BazarrInstanceRepository>()
        bazarrStates.value = coroutineScope {
            repositories.map { repository ->
                async {
                    repository.refreshLibrary()
                    val status = (repository.client.getSystemStatus() as? NetworkResult.Success)?.data
                    buildBazarrDashboardState(repository, repository.movies.value.size, repository.series.value.size, status)
                }
            }.awaitAll()
        }.sortedBy { it.instance.id }
    }

    /** The newest items of every *arr library, newest first, when the recently added card is shown. */
    suspend fun refreshRecentlyAddedData(currentSet: Set<DashboardCards>) {
        if (DashboardCards.RecentlyAdded !in currentSet) return
        val libraries = coroutineScope {
            instanceManager.getAllArrRepositories().map { async { (it.refreshLibrary() as? NetworkResult.Success)?.data.orEmpty() } }.awaitAll()
        }
        recentlyAdded.value = libraries.flatten().filter { RecentlyAddedFlowFilter(it) }.sortedByDescending { it.added }.take(RECENTLY_ADDED_LIMIT)
    }

    /** The first page of each discover feed of the first Seerr instance and a quick pick from its trending titles, when a discover card is shown. */
    suspend fun refreshDiscoverData(currentSet: Set<DashboardCards>) {
        if (currentSet.none { it == DashboardCards.DiscoverFeed || it == DashboardCards.DiscoverSpotlight || it == DashboardCards.DiscoverQuickPick }) return
        val repo = instanceManager.getAllSeerrRepositories().firstOrNull()
        val pages = if (repo == null) emptyList() else coroutineScope {
            DiscoverCategory.entries.map { category -> async { category to (fetchDiscoverPage(repo, category, 1) as? NetworkResult.Success)?.data } }.awaitAll()
        }
        discoverPageMap.clear()
        discoverHasMoreMap.clear()
        pages.forEach { (category, response) ->
            discoverPageMap[category] = 1
            discoverHasMoreMap[category] = response != null && response.page < response.totalPages
        }
        discoverFeeds.value = pages.associate { (category, response) -> category to response?.results.orEmpty() }
        quickPickItem.value = discoverFeeds.value[DiscoverCategory.TRENDING].orEmpty().randomOrNull()
    }

    /** Loads the next page of [category]'s feed, unless it is loading or has no more. */
    fun loadMoreDiscover(category: DiscoverCategory) {
        if (_isDiscoverLoadingMore.value[category] == true || discoverHasMoreMap[category] == false) return
        val repo = instanceManager.getAllSeerrRepositories().firstOrNull() ?: return
        val targetPage = (discoverPageMap[category] ?: 1) + 1
        viewModelScope.launch { loadMoreDiscoverResults(category, repo, targetPage) }
    }

    suspend fun loadMoreDiscoverResults(category: DiscoverCategory, repo: SeerrInstanceRepository, targetPage: Int) {
        _isDiscoverLoadingMore.update { it + (category to true) }
        try {
            val response = (fetchDiscoverPage(repo, category, targetPage) as? NetworkResult.Success)?.data ?: return
            discoverPageMap[category] = targetPage
            discoverHasMoreMap[category] = response.page < response.totalPages
            discoverFeeds.update { feeds ->
                feeds + (category to (feeds[category].orEmpty() + response.results).distinctBy { "${it.mediaType.name}_${it.id}" })
            }
        } finally {
            _isDiscoverLoadingMore.update { it - category }
        }
    }

    // Upcoming titles are those from today on, in the device's time zone.
    private suspend fun fetchDiscoverPage(repo: SeerrInstanceRepository, category: DiscoverCategory, page: Int): NetworkResult<DiscoverResponse> {
        val client = repo.client
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault()).toString()
        return when (category) {
            DiscoverCategory.TRENDING -> client.getTrending(page)
            DiscoverCategory.POPULAR_MOVIES -> client.getDiscoverMovies(page)
            DiscoverCategory.POPULAR_SERIES -> client.getDiscoverTv(page)
            DiscoverCategory.UPCOMING_MOVIES -> client.getUpcomingMovies(page, today)
            DiscoverCategory.UPCOMING_SERIES -> client.getUpcomingTv(page, today)
        }
    }

    fun toggleEditing() = _isEditing.update { !it }

    /** Keeps [cards] as the new order. */
    fun updateCardsOrder(cards: List<DashboardCards>) = dashboardManager.saveCardOrder(cards)

    fun removeCard(card: DashboardCards) = updateCardsOrder(cards.value - card)
}

/** How many items each media server gives the continue watching card. */
private const val CONTINUE_WATCHING_LIMIT = 20

/** How many of the libraries' newest items the recently added card shows. */
private const val RECENTLY_ADDED_LIMIT = 20
