/*
 * Copies the library repository's monitor and edit-item status streams into the view model's
 * state, each collected in its own viewModelScope coroutine, so collection stops when the view
 * model is cleared.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import kotlinx.coroutines.launch

internal fun ArrMediaViewModel.observeMonitorStatus(
    arrInstanceRepository: ArrInstanceRepository,
) {
    viewModelScope.launch {
        // Each new state overwrites the last, so observers see only the latest.
        arrInstanceRepository.libraryRepository.monitorStatus.collect { arrMessageState ->
            _monitorStatus.value = arrMessageState
        }
    }
}

internal fun ArrMediaViewModel.observeEditItemStatus(
    arrInstanceRepository: ArrInstanceRepository,
) {
    viewModelScope.launch {
        arrInstanceRepository.libraryRepository.editItemStatus.collect { arrMessageState ->
            _editItemStatus.value = arrMessageState
        }
    }
}
