package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.launch

fun WolDeviceActions(
  model: WolDeviceConfigurationViewModel,
  isDialog: Boolean,
): () -> Unit = {
  when {
    isDialog -> model.deleteDevice()
    else -> {
      // The state is read once, at click time. Saving needs a non-blank name and MAC, but address
      // and port are unchecked.
      val s = model._uiState.value
      if (s.name.isNotBlank() && s.macAddress.isNotBlank()) {
        model.viewModelScope.launch { saveWolDevice(s, model) }
      }
    }
  }
}
