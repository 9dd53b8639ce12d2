/*
 * Builds the form's click handlers. One path deletes the device. The other checks the current
 * state, saves it in the view model's scope and writes the repository result into saveResult.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationUiState
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun WolDeviceActions(
  model: WolDeviceConfigurationViewModel,
  isDialog: Boolean,
): () -> Unit = {
  when {
    isDialog -> model.deleteDevice()
    else -> {
      val s = model._uiState.value
      // Save does nothing while the name or MAC is blank. The snapshot s is what gets saved, not
      // any later edits.
      if (s.name.isNotBlank() && s.macAddress.isNotBlank()) {
        model.viewModelScope.launch { saveWolDevice(model, s) }
      }
    }
  }
}

suspend fun saveWolDevice(
    model: WolDeviceConfigurationViewModel,
    state: WolDeviceConfigurationUiState,
) {
    // A missing id becomes 0L and a blank IP becomes null; for example, "  " maps to null.
    val device = WolDevice(
        id = state.id ?: 0L,
        name = state.name.trim(),
        macAddress = state.macAddress.trim(),
        ipAddress = state.ipAddress.trim().ifBlank { null },
        port = state.port,
    )
    val result = if (state.isEditing) {
        model.updateWolDeviceUseCase.repository.updateWolDevice(device)
    } else {
        model.addWolDeviceUseCase.repository.addWolDevice(device)
    }
    model._uiState.update { it.copy(saveResult = result) }
}
