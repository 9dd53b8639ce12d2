package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.flow.update

fun WolDeviceFieldUpdate(
  model: WolDeviceConfigurationViewModel,
  field: Byte,
): (String) -> Unit = { newValue ->
  when (field) {
    0.toByte() -> model._uiState.update { it.copy(name = newValue) }
    1.toByte() -> model._uiState.update { it.copy(macAddress = newValue) }
    2.toByte() -> model._uiState.update { it.copy(ipAddress = newValue) }
    // Falls back to the standard Wake-on-LAN port when the input is not a number
    else -> model._uiState.update { it.copy(port = newValue.toIntOrNull() ?: 9) }
  }
}
