/*
 * Runs an action tied to the currently selected instance type: either a local connection test or
 * hiding that type's info card.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.launch

/**
 * Runs a view model action for the selected instance type; [id] selects the action.
 */
class AddInstanceScreenTypeAction(
    private val model: AddInstanceViewModel,
    private val state: MutableState<InstanceType>,
    private val id: Byte
) : () -> Unit {
    override fun invoke() {
        when (id.toInt()) {
            // The test is launched in viewModelScope, so it is bound to the view model rather than
            // the caller, and the UI state and type are read when the coroutine runs.
            0 -> model.viewModelScope.launch { model.testLocalConnection(model.uiState.value, state.value) }
            // Id 1 hides the card right away, without starting a coroutine.
            1 -> model.dismissInfoCardUseCase.preferenceStore.setInfoCardVisibility(state.value, false)
            else -> model.viewModelScope.launch { model.testLocalConnection(model.uiState.value, state.value) }
        }
    }
}
