/*
 * Deletes one library item when run as a click handler, using the given view model.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel

import kotlinx.coroutines.launch

class ArrLibraryScreenMediaAction(
    private val vm: ArrMediaViewModel,
    private val item: ArrMedia,
    private val showDialog: MutableState<ArrMediaDetailsAction?>,
    private val hasDefinedSeasons: Boolean
) : Function0<Unit>{
    override fun invoke() {
        // Both branches launch deleteArrMedia in viewModelScope, passing hasDefinedSeasons as its
        // second argument. They then clear showDialog at once. Because launch returns before the
        // coroutine runs, the dialog closes without waiting for the deletion to finish.
        when(hasDefinedSeasons) {
            false -> {
                vm.viewModelScope.launch { vm.deleteArrMedia(item, false) }
                showDialog.value = null
            }
            else -> {
                vm.viewModelScope.launch { vm.deleteArrMedia(item, true) }
                showDialog.value = null
            }
        }
    }
}
