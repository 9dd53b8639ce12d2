/*
 * Backs the WoL device form. State starts as blank defaults and, when a nonzero device id is
 * given, is filled asynchronously through the get use case, which also turns isEditing on. The UI
 * reads the read-only uiState, though the mutable _uiState is public too. Delete uses the id held
 * in state, so it acts only after that load has finished.
 */
package com.ixdavo.arrmatey.wol.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.wol.usecase.AddWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.UpdateWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.invoke
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WolDeviceConfigurationViewModel(
    private val deviceId: Long?,
    private val getWolDeviceUseCase: GetWolDeviceUseCase,
    val addWolDeviceUseCase: AddWolDeviceUseCase,
    val updateWolDeviceUseCase: UpdateWolDeviceUseCase,
    private val deleteWolDeviceUseCase: DeleteWolDeviceUseCase
) : ViewModel() {

    val _uiState = MutableStateFlow(
        WolDeviceConfigurationUiState(
            id = null,
            name = "",
            macAddress = "",
            ipAddress = "",
            port = 9,
            isEditing = false,
            saveResult = null
        )
    )
    val uiState = _uiState.asStateFlow()

    init {
        // Load the existing device when editing
        if (deviceId != null && deviceId != 0L) {
            viewModelScope.launch {
                val device = getWolDeviceUseCase(deviceId)
                // A failed lookup or a missing device leaves the state untouched, so the form
                // stays blank with isEditing false and no error set.
                device.onSuccess { wolDevice ->
                    wolDevice?.let {
                        _uiState.update { currentState ->
                            currentState.copy(
                                id = it.id,
                                name = it.name,
                                macAddress = it.macAddress,
                                ipAddress = it.ipAddress.orEmpty(),
                                port = it.port,
                                isEditing = true
                            )
                        }
                    }
                }
            }
        }
    }

    fun deleteDevice() {
        // Reads the id from state rather than from deviceId, so a call made for a new device or
        // before loading completes does nothing.
        _uiState.value.id?.let { id ->
            viewModelScope.launch {
                deleteWolDeviceUseCase(id)
            }
        }
    }
}
