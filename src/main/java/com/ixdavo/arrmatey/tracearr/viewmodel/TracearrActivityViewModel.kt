package com.ixdavo.arrmatey.tracearr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrActivityUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The activity of the selected Tracearr instance. It follows the selection; loading a period's
 * activity waits for GetTracearrActivityUseCase's call (and TracearrPeriod, TracearrActivityResponse),
 * which nothing declares yet.
 */
class TracearrActivityViewModel(
    tracearrInstanceRepository: GetTracearrInstanceRepositoryUseCase,
    @Suppress("unused") private val getTracearrActivityUseCase: GetTracearrActivityUseCase,
) : ViewModel() {

    val currentRepository: StateFlow<TracearrRepository?> = tracearrInstanceRepository.selectedRepository(viewModelScope)

    val _state = MutableStateFlow<TracearrActivityState>(TracearrActivityState.Initial)
    val state: StateFlow<TracearrActivityState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            currentRepository.collectLatest { repository ->
                _state.value = if (repository == null) TracearrActivityState.NoInstance else TracearrActivityState.Initial
            }
        }
    }
}
