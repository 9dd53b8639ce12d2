package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ArrMediaViewModel.observeMonitorStatus(
    arrInstanceRepository: ArrInstanceRepository,
) {
    // Runs until viewModelScope is cancelled; calling this twice starts a second collector.
    viewModelScope.launch {
        arrInstanceRepository.monitorStatus.collect { arrMessageState ->
            _state.update {
                // update reapplies copy if state changed meanwhile, keeping other fields.
                it.copy(monitorAction = arrMessageState)
            }
        }
    }
}

internal fun ArrMediaViewModel.observeEditItemStatus(
    arrInstanceRepository: ArrInstanceRepository,
) {
    viewModelScope.launch {
        arrInstanceRepository.editItemStatus.collect { arrMessageState ->
            _state.update {
                it.copy(editItemAction = arrMessageState)
            }
        }
    }
}
