/*
 * Holds the playback-monitoring screen state for the selected monitoring repository and refreshes
 * it every five seconds while the view model lives. The pull refresh, the polling loop and
 * terminateSession all go through refreshCurrentRepository, which reads the current repository and
 * calls refreshData. refreshData fetches active streams, stats and the five newest history items.
 * It then publishes a Success, or an Error when the streams could not be fetched.
 */
package com.ixdavo.arrmatey.monitoring.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.state.MonitoringState
import com.ixdavo.arrmatey.monitoring.usecase.TerminatePlaybackStreamUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.networking.NetworkResult

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

class MonitoringViewModel(
    getPlaybackMonitoringRepositoryUseCase: GetPlaybackMonitoringRepositoryUseCase,
    private val terminatePlaybackStreamUseCase: TerminatePlaybackStreamUseCase,
) : ViewModel() {

    /**
     * A repository whose getInstance() equals the previous one is dropped, so re-emitting the same
     * instance triggers nothing. Until the first selection arrives the value is null, and the
     * refresh and terminate paths then return without doing anything.
     */
    val currentRepository: StateFlow<PlaybackMonitoringRepository?> =
        getPlaybackMonitoringRepositoryUseCase.observeSelected()
            .distinctUntilChanged { old, new -> old?.getInstance() == new?.getInstance() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            )

    /**
     * Starts as Initial, and in this class only refreshData writes to it.
     */
    val _state = MutableStateFlow<MonitoringState>(MonitoringState.Initial)
    val state: StateFlow<MonitoringState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _selectedSession = MutableStateFlow<PlaybackStreamSession?>(null)
    val selectedSession: StateFlow<PlaybackStreamSession?> = _selectedSession.asStateFlow()

    /**
     * Holds the endless polling loop launched in init.
     */
    private var pollingJob: Job? = null

    init {
        viewModelScope.launch {
            currentRepository.collect(MergedFlowCollector(this@MonitoringViewModel, 23))
        }

        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // Each pass waits five seconds before refreshing, so the first poll comes five seconds
            // after creation. The loop ends only when viewModelScope is cancelled. Its passes
            // never overlap each other, but a refresh() call can run at the same time as one.
            while (true) {
                delay(5.seconds)
                refreshCurrentRepository()
            }
        }
    }

    /** A pull on the screen: the selected instance's data again, the shown data kept meanwhile. */
    fun refresh() {
        viewModelScope.launch { refreshCurrentRepository() }
    }

    /** The stream whose details are open, or null. */
    fun setSelectedSession(session: PlaybackStreamSession?) {
        _selectedSession.value = session
    }

    /** Stops [session] on its server, [reason] the message its player shows, then shows the streams left. */
    suspend fun terminateSession(session: PlaybackStreamSession, reason: String? = null) {
        // With no repository selected, nothing is terminated and nothing is refreshed.
        val repository = currentRepository.value ?: return
        repository.terminatePlaybackStream(session.sessionId, reason)
        // Runs whatever the terminate call returned, so the list shows what the server now
        // reports.
        refreshCurrentRepository()
    }

    private suspend fun refreshCurrentRepository() {
        val repository = currentRepository.value ?: return
        _isRefreshing.value = true
        // Passing showLoading as false keeps a shown Success on screen while this loads, and also
        // when it fails.
        refreshData(repository = repository, showLoading = false)
        _isRefreshing.value = false
    }

    suspend fun refreshData(repository: PlaybackMonitoringRepository, showLoading: Boolean) {

        if (showLoading) {
            _state.value = MonitoringState.Loading
        }

        // Stays Unexpected unless the streams call returns NetworkResult.Error.
        var errorType: HttpErrorType = HttpErrorType.Unexpected

        val activeStreamsResult = repository.refreshPlaybackStreams()

        val streams: List<PlaybackStreamSession>?
        val errorMessage: String?

        when (activeStreamsResult) {
            is NetworkResult.Success -> {
                streams = activeStreamsResult.data
                errorMessage = null
            }

            is NetworkResult.Error -> {
                streams = null
                errorMessage = activeStreamsResult.message ?: "Failed to fetch streams"
                errorType = activeStreamsResult.errorType.toHttpError()
            }

            else -> {
                // Any other result kind counts as a failure with no message, so the fallback
                // message further down is used.
                streams = null
                errorMessage = null
            }
        }

        // Its result is not read here. The stats come afterwards from summaryStats and, for
        // Tracearr only, from todayStats.
        repository.refreshPlaybackStats()

        // Page 0 with a page size of 5 gives the five newest entries for the summary.
        val recentHistoryResult = repository.getPlaybackHistory(
            page = 0,
            pageSize = 5
        )

        var recentHistory: List<PlaybackHistoryItem> = emptyList()
        // A failed history call leaves an empty list and never turns the state into an Error.
        if (recentHistoryResult is NetworkResult.Success) {
            recentHistory = recentHistoryResult.data
        }

        // Whether the state becomes a Success depends only on the streams call.
        if (streams != null) {
            var todayStats: TracearrTodayStats? = null

            when (repository) {
                is TracearrRepository -> {
                    // Only a TracearrRepository supplies today's stats; every other repository
                    // leaves them null.
                    todayStats = repository.todayStats.value
                }

                else -> {}
            }

            _state.value = MonitoringState.Success(
                instance = repository.getInstance(),
                streams = streams,
                stats = repository.summaryStats.value,
                tracearrStats = todayStats,
                history = recentHistory
            )
        }
        // Only replace the shown state with an error on a visible refresh
        // or when no successful data is shown yet
        else if (showLoading || _state.value !is MonitoringState.Success) {
            // For example, from Initial, a streams Error with a null message gives Error(its
            // mapped type, "Failed to fetch streams"). A later failed poll then leaves that Error
            // in place, with the same content.
            _state.value = MonitoringState.Error(
                type = errorType,
                message = errorMessage ?: "Failed to load monitoring data"
            )
        }

    }
}
