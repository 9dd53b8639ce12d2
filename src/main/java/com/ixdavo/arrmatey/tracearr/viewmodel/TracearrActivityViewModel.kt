/*
 * Loads the selected Tracearr instance's activity for one period and exposes it as
 * TracearrActivityState. The repository flow follows the instance selection, and each value it
 * emits is handed to MergedFlowCollector. selectPeriod and refresh start their loads through
 * loadActivity. loadActivity writes a result only if the period it was asked for is still the
 * selected one, so a slow response for an older period cannot overwrite a newer choice.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrActivityUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The activity of the selected Tracearr instance over the chosen period; it follows the selection. */
class TracearrActivityViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    private val getTracearrActivityUseCase: GetTracearrActivityUseCase,
) : ViewModel() {

    /**
     * Starts at null and changes only when the selection points at a different instance. The init
     * collector keeps it subscribed, so its value is current when selectPeriod and refresh read
     * it.
     */
    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _state = MutableStateFlow<TracearrActivityState>(TracearrActivityState.Initial)
    val state: StateFlow<TracearrActivityState> = _state.asStateFlow()

    /**
     * Defaults to Week. It is read again after each load to decide whether that result still
     * applies.
     */
    val _selectedPeriod = MutableStateFlow(TracearrPeriod.Week)
    val selectedPeriod: StateFlow<TracearrPeriod> = _selectedPeriod.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of the previous repository when the selection
            // changes.
            currentRepository.collectLatest { MergedFlowCollector(this@TracearrActivityViewModel, 26).emit(it) }
        }
    }

    /** Shows [period]'s activity; choosing the period already shown loads nothing. */
    fun selectPeriod(period: TracearrPeriod) {
        if (_selectedPeriod.value == period) return
        _selectedPeriod.value = period
        // The period is stored even with no repository, so the next load uses it.
        val repository = currentRepository.value ?: return
        viewModelScope.launch { loadActivity(repository, period, showLoading = true) }
    }

    fun refresh() {
        val repository = currentRepository.value ?: return
        viewModelScope.launch {
            _isRefreshing.value = true
            // No Loading state is set here, so the current content stays visible while
            // isRefreshing is true.
            loadActivity(repository, _selectedPeriod.value, showLoading = false)
            _isRefreshing.value = false
        }
    }

    /** The servers come along for the plays chart's series; a failed servers call leaves them out. */
    suspend fun loadActivity(repository: TracearrRepository, period: TracearrPeriod, showLoading: Boolean) {
        if (showLoading) _state.value = TracearrActivityState.Loading
        when (val result = getTracearrActivityUseCase(repository, period)) {
            is NetworkResult.Success -> {
                // Requested only after the activity call succeeds, one call after the other.
                val servers = (repository.client.getServers() as? NetworkResult.Success)?.data?.data.orEmpty()
                // A period chosen while this one loaded wins.
                if (_selectedPeriod.value == period) {
                    _state.value = TracearrActivityState.Success(result.data, period, servers)
                }
            }
            is NetworkResult.Error -> if (_selectedPeriod.value == period) _state.value = TracearrActivityState.Error(
                message = result.message ?: "Failed to load activity",
                type = result.errorType.toHttpError(),
            )
            NetworkResult.Loading -> {}
        }
    }
}
