/*
 * Feeds the Tracearr home screen of the selected instance: live streams, today's stats and the
 * five latest plays, plus the session chosen for the details sheet. The init collector reloads
 * with a Loading state whenever the selection moves to another instance, and shows NoInstance when
 * there is none. sync reloads in place. refreshData makes its calls one after another, and only
 * the streams call chooses between Success and Error.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.state.TracearrState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStatsTodayUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStreamsUseCase
import com.ixdavo.networking.NetworkResult
import io.ktor.util.toStreamSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The Tracearr home: live streams, today's stats and the latest plays of the selected instance. */
class TracearrViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getTracearrStreamsUseCase: GetTracearrStreamsUseCase,
    private val getTracearrStatsTodayUseCase: GetTracearrStatsTodayUseCase,
    private val tracearrHistoryUseCase: GetTracearrHistoryUseCase,
) : ViewModel() {

    companion object {
        private const val RECENT_HISTORY_SIZE = 5
    }

    /**
     * Starts at null, so a collector may see NoInstance before the first selection arrives.
     */
    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _state = MutableStateFlow<TracearrState>(TracearrState.Initial)
    val state: StateFlow<TracearrState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    val _selectedSession = MutableStateFlow<TracearrStreamSession?>(null)
    val selectedSession: StateFlow<TracearrStreamSession?> = _selectedSession.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels a load still running for the previous instance when a new one
            // is selected.
            currentRepository.collectLatest { repository ->
                if (repository != null) {
                    refreshData(repository, showLoading = true)
                } else {
                    _state.value = TracearrState.NoInstance
                }
            }
        }
    }

    /** Pull to refresh: reloads the selected instance without dropping what is on screen. */
    suspend fun sync() {
        // Returns without touching isRefreshing when no instance is selected; otherwise it runs in
        // the caller's coroutine.
        val repository = currentRepository.value ?: return
        _isRefreshing.value = true
        refreshData(repository, showLoading = false)
        _isRefreshing.value = false
    }

    suspend fun refreshData(repository: TracearrRepository, showLoading: Boolean) {
        // Only set for a first load. A sync keeps the old Success until it is replaced, though a
        // streams error still replaces it.
        if (showLoading) _state.value = TracearrState.Loading

        // Only the streams decide between Success and Error; stats and history fall back to
        // nothing when they fail.
        when (val streams = getTracearrStreamsUseCase(repository)) {
            is NetworkResult.Success -> {
                // Requested one after the other and only after the streams succeed, so a streams
                // error skips both calls.
                val todayStats = (getTracearrStatsTodayUseCase(repository) as? NetworkResult.Success)?.data
                // A null cursor and a size of 5 fetch just the latest plays.
                val history = tracearrHistoryUseCase(repository, null, RECENT_HISTORY_SIZE)
                _state.value = TracearrState.Success(
                    instance = repository.getInstance(),
                    streams = streams.data.data,
                    todayStats = todayStats,
                    recentHistory = (history as? NetworkResult.Success)?.data?.data.orEmpty(),
                )
            }
            is NetworkResult.Error -> _state.value = TracearrState.Error(
                message = streams.message ?: "Failed to fetch streams",
                type = streams.errorType.toHttpError(),
            )
            NetworkResult.Loading -> {}
        }
    }

    fun selectSession(session: TracearrStreamSession) {
        // Shared by live stream rows and history rows, so the sheet shows whichever was picked
        // last.
        _selectedSession.value = session
    }

    /** A play of the latest history, shown as a session in the stream details sheet. */
    fun setSelectedHistoryStream(item: TracearrHistoryItem) {
        // The history item is converted with toStreamSession, so the sheet takes a single type.
        _selectedSession.value = item.toStreamSession()
    }
}
