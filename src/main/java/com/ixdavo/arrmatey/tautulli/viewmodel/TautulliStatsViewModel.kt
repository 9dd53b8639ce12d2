/*
 * Publishes Tautulli home statistics for the selected Tautulli instance as a state flow.
 * currentRepository tracks which repository is current, and init collects it with a
 * MergedFlowCollector for the life of viewModelScope. loadStats requests stats using the stored
 * time range and stats type and writes Success or Error to state. refreshStats runs the same load
 * without a Loading state and sets isRefreshing around it.
 */
package com.ixdavo.arrmatey.tautulli.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.arrmatey.tautulli.state.TautulliStatsState
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class TautulliStatsViewModel(
    tautulliInstanceRepositoryUseCase: GetTautulliInstanceRepositoryUseCase
) : ViewModel() {

    /**
     * Maps the selected instance to its repository and yields null when no instance is selected or
     * the repository isn't a TautulliRepository. The flow starts as null and stops 5 seconds after
     * its last subscriber leaves.
     */
    val currentRepository: StateFlow<TautulliRepository?> = tautulliInstanceRepositoryUseCase.instanceManager
        .let { instanceManager ->
            instanceManager.instanceRepository.instanceDao
                .observeSelectedInstance(InstanceType.Tautulli)
                .flatMapLatest { instance ->
                    flowOf(instance?.let { instanceManager.getRepository(it) as? TautulliRepository })
                }
        }
        // Only re-emit when the selected instance changes
        .distinctUntilChanged { old, new -> old?.instance == new?.instance }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val _state = MutableStateFlow<TautulliStatsState>(TautulliStatsState.Initial)
    val state: StateFlow<TautulliStatsState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Time range (starting at 30) and stats type passed to refreshHomeStats; loadStats reads both
     * once at the start of each call.
     */
    private val _timeRange = MutableStateFlow(30)
    private val _statsType = MutableStateFlow(TautulliStatsType.Plays)

    init {
        viewModelScope.launch {
            // Because this runs in viewModelScope, currentRepository keeps a subscriber until the
            // ViewModel is cleared.
            currentRepository.collect(MergedFlowCollector(this@TautulliStatsViewModel, 24))
        }
    }

    fun refreshStats() {
        viewModelScope.launch {
            // Does nothing when no instance is selected. Passing false keeps the current content
            // visible while the pull-to-refresh indicator shows instead.
            val repository = currentRepository.value ?: return@launch
            _isRefreshing.value = true
            loadStats(repository, showLoadingState = false)
            _isRefreshing.value = false
        }
    }

    /**
     * A Success records the repository's instance with the returned sections. An Error maps its
     * type to an HTTP error and uses a default message when none is given.
     */
    suspend fun loadStats(repository: TautulliRepository, showLoadingState: Boolean) {
        if (showLoadingState) _state.value = TautulliStatsState.Loading

        val timeRange = _timeRange.value
        val statsType = _statsType.value

        when (val result = repository.refreshHomeStats(timeRange, statsType)) {
            is NetworkResult.Success -> _state.value = TautulliStatsState.Success(
                instance = repository.instance,
                sections = result.data
            )
            is NetworkResult.Error -> _state.value = TautulliStatsState.Error(
                type = result.errorType.toHttpError(),
                message = result.message ?: "Failed to load stats"
            )
            // A Loading result leaves state as it was.
            NetworkResult.Loading -> {}
        }
    }
}
