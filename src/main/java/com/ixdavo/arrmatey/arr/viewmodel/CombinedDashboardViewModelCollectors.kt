/*
 * Long-running collectors and a refresh routine keep the combined dashboard's UI state in line
 * with its source flows. Each collect function suspends for as long as its flow keeps emitting,
 * and writes into shared view-model state: _uiState, the per-instance maps and the sets of
 * instances already fetched. collectAllDashboardFlows merges twenty-four flows into one state
 * through buildDashboardState. The instance collector starts one-time Seerr and Prowlarr fetches
 * in viewModelScope and then recomputes instance states. refreshCards reloads all cards at once
 * and keeps _isRefreshing true until every load has finished.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.state.BazarrDashboardState
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CombinedDashboardViewModel.collectCards() {
    // Copies each emitted card list into the UI state; this call does not return while cards keeps
    // emitting.
    cards.collect { cardList ->
        _uiState.update { it.copy(cards = cardList) }
    }
}

internal suspend fun CombinedDashboardViewModel.collectActiveRepositories() {
    // Without a media server manager this returns at once and writes nothing.
    val mgr = mediaServerManager ?: return
    mgr.activeRepositories.collect { repoMap ->
        allActiveSessionRepositories = repoMap
        // The latest map is kept both in the view-model field and in the UI state.
        _uiState.update { it.copy(allActiveSessionRepositories = repoMap) }
    }
}

internal suspend fun CombinedDashboardViewModel.collectInstanceRepositories() {
    instanceManager.instanceRepositories.collect { repos ->
        repos.forEach { repo ->
            when (repo) {
                is SeerrInstanceRepository -> {
                    // The id goes into the set before the fetch is launched. A repository list
                    // re-emitted while a fetch is still running therefore does not start a second
                    // one, and each instance id loads recently-added items once.
                    if (repo.instance.id !in recentlyAddedFetchedInstances) {
                        recentlyAddedFetchedInstances.add(repo.instance.id)
                        viewModelScope.launch {
                            val recentItems = repo.getRecentlyAdded()
                            recentlyAddedByInstance[repo.instance.id] = recentItems
                            // The list is rebuilt from every instance's entry each time, so each
                            // item is tagged with its Seerr instance id. An instance's items
                            // replace its earlier entry instead of being appended.
                            _recentlyAdded.value = recentlyAddedByInstance.entries
                                .flatMap { (instanceId, items) ->
                                    items.map { item ->
                                        AggregatedSeerrRecentlyAddedDashboardState(
                                            seerrInstanceId = instanceId,
                                            media = item
                                        )
                                    }
                                }
                        }
                    }
                }

                is ProwlarrInstanceRepository -> {
                    if (repo.instance.id !in indexerStatsFetchedInstances) {
                        indexerStatsFetchedInstances.add(repo.instance.id)
                        viewModelScope.launch {
                            // A failed call leaves that instance's earlier map entry as it was;
                            // combineProwlarrStats runs after both calls, whether they succeeded
                            // or not.
                            repo.getAllIndexers().onSuccess { indexers ->
                                indexerStatusesByInstance[repo.instance.id] = indexers
                            }
                            repo.getIndexerStats().onSuccess { stats ->
                                indexerStatsByInstance[repo.instance.id] = stats
                            }
                            combineProwlarrStats()
                        }
                    }
                }
            }
        }
        // Runs on every repository emission, right after the fetches are launched, without waiting
        // for them to finish.
        recomputeInstanceStates()
    }
}

internal suspend fun CombinedDashboardViewModel.collectDownloadClientApis() {
    // Only the latest API list is kept, and it is not pushed into _uiState here.
    downloadClientManager.downloadClientApis.collect { apis ->
        allDownloadClientApis = apis
    }
}

internal suspend fun CombinedDashboardViewModel.collectAllDashboardFlows() {
    // Keeps the first component of each value in deduped.all, under the same keys.
    val assembledDownloads = downloadsFlow.map { deduped ->
        deduped.all.mapValues { it.value.first }
    }
    // When there is no media server manager, an empty flow is used for the last position, so
    // combine still gets a value there and can emit. The arguments are read by index in the same
    // order the flows are listed here, so adding or reordering a flow means changing both lists
    // together; otherwise values land in the wrong parameters or fail their casts.
    combine(
        arrInstancesFlow,
        seerrInstancesFlow,
        prowlarrInstancesFlow,
        bazarrInstancesFlow,
        tracearrInstancesFlow,
        downloadClientsFlow,
        recentActivityFlow,
        recentlyAddedFlow,
        assembledDownloads,
        _activeDownloadsFlow,
        calendarFlow,
        _trendingDiscover,
        _popularMoviesDiscover,
        _popularTvDiscover,
        _upcomingMoviesDiscover,
        _upcomingTvDiscover,
        _quickPickItem,
        _isRefreshing,
        _isDiscoverLoadingMore,
        playbackInstancesFlow,
        wolDeviceRepository.allWolDevices,
        _cardLoadingStates,
        _continueWatching,
        mediaServerManager?.activeRepositories ?: MutableStateFlow(emptyList()),
    ) { args: Array<Any?> ->
        @Suppress("UNCHECKED_CAST")
        var i = 0
        // Playback sessions arrive as one list per instance and are flattened into a single list.
        buildDashboardState(
            arrInstances = args[i++] as List<ArrInstanceDashboardState>,
            seerrInstances = args[i++] as List<SeerrInstanceDashboardState>,
            prowlarrInstances = args[i++] as List<ProwlarrInstanceDashboardState>,
            bazarrInstances = args[i++] as List<BazarrDashboardState>,
            tracearrInstances = args[i++] as List<TraceArrDashboardState>,
            downloadClientInstances = args[i++] as List<DownloadClientDashboardState>,
            recentActivity = args[i++] as List<ActivityDashboardState>,
            recentlyAdded = args[i++] as List<AggregatedSeerrRecentlyAddedDashboardState>,
            activeDownloads = args[i++] as Map<String, List<com.ixdavo.arrmatey.arr.viewmodel.ActiveDownloadDashboardState>>,
            activeDownloadClientItems = args[i++] as List<ActiveDownloadItem>,
            calendarItems = args[i++] as List<ArrMediaUiModel>,
            trendingItems = args[i++] as List<TrendingMediaUiModel>,
            popularMovies = args[i++] as List<DiscoverMediaUiModel>,
            popularTv = args[i++] as List<DiscoverMediaUiModel>,
            upcomingMovies = args[i++] as List<DiscoverMediaUiModel>,
            upcomingTv = args[i++] as List<DiscoverMediaUiModel>,
            quickPickItem = args[i++] as TrendingMediaUiModel?,
            isRefreshing = args[i++] as Boolean,
            isDiscoverLoadingMore = args[i++] as Boolean,
            plexSessions = (args[i++] as List<List<StreamInfo>>).flatten(),
            wolDevices = args[i++] as List<WolDeviceEntity>,
            cardLoadingStates = args[i++] as Map<DashboardCard, Boolean>,
            continueWatchingItems = args[i++] as List<ContinueWatchingUiModel>,
            mediaServerActiveRepositories = args[i++] as List<MediaServerApi>
        )
    }.collect { newState ->
        _uiState.update { newState }
    }
}

internal suspend fun CombinedDashboardViewModel.refreshCards() {
    _isRefreshing.value = true
    try {
        coroutineScope {
            // toSet drops duplicate cards, and each remaining card loads in its own async child.
            // coroutineScope waits for all of them; if one throws, the others are cancelled and
            // the exception propagates.
            cards.value
                .toSet()
                .map { card ->
                    async {
                        when (card) {
                            DashboardCard.Calendar -> loadCalendar()
                            DashboardCard.Discover -> retryDiscoverCards()
                            else -> {
                                val needsLazyStats = card == DashboardCard.Sonarr || card == DashboardCard.Radarr
                                // add returns false when the card is already in the set. Sonarr
                                // and Radarr therefore go through fetchAndPatchCard on their first
                                // refresh and fetchAndMergeInstanceState on later ones. Other
                                // cards never touch the set.
                                if (needsLazyStats && !statsFetchedCards.add(card)) {
                                    fetchAndMergeInstanceState()
                                } else {
                                    fetchAndPatchCard(card)
                                }
                            }
                        }
                        // A card's loading flag is removed only after its load returns; a load
                        // that throws leaves the flag in place.
                        _cardLoadingStates.update { states -> states - card }
                    }
                }
                .forEach { it.await() }
        }
    } finally {
        // Reset even when a load throws or the refresh is cancelled, so the refreshing indicator
        // cannot stay on.
        _isRefreshing.value = false
    }
}
