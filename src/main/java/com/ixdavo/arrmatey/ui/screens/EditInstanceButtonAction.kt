/*
 * Maps the edit screen's argument-less buttons onto one callable class, picking the behaviour from
 * a small integer code and acting directly on EditInstanceViewModel state. Each branch reads a
 * uiState snapshot, then either rewrites _uiState through update or launches a viewModelScope
 * coroutine whose Job it keeps in the model so that later calls can cancel it. Codes 0 to 4 have
 * their own branches, and every other code falls through to the notification toggle.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.utils.isValidUrl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Argument-less button callbacks of the edit screen, selected by [kind].
class EditInstanceButtonAction(
    private val model: EditInstanceViewModel,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val currentState = model.uiState.value
                // The local test starts only when none is already running and a local URL was
                // entered; a blank URL or a missing instance type means the tap does nothing.
                if (!currentState.localTesting && currentState.localNetworkUrl.isNotBlank()) {
                    model.instance.value?.type?.let { type ->
                        model.localTestJob = model.viewModelScope.launch {
                            model.testLocalConnection(currentState, type)
                        }
                    }
                }
            }
            1 -> {
                val currentState = model.uiState.value
                // An invalid endpoint only flags the field and sets the message, so no job is
                // started.
                if (!currentState.apiEndpoint.isValidUrl()) {
                    model._uiState.update { it.copy(endpointError = true, errorMessage = "Invalid server URL") }
                } else {
                    // Any earlier Quick Connect job is cancelled before the pin and secret are
                    // cleared, so two flows never write to the same state.
                    model.quickConnectJob?.cancel()
                    model._uiState.update {
                        it.copy(
                            isAuthenticating = true,
                            errorMessage = null,
                            quickConnectPin = null,
                            quickConnectSecret = null,
                        )
                    }
                    // The coroutine receives the snapshot taken before isAuthenticating was set.
                    model.quickConnectJob = model.viewModelScope.launch {
                        model.runJellyfinQuickConnect(currentState)
                    }
                }
            }
            2 -> model.cancelJellyfinQuickConnect()
            3 -> model.cancelPlexSignIn()
            // Signing out cancels both sign-in flows first, so neither can restore a token after
            // it is blanked.
            4 -> {
                model.cancelJellyfinQuickConnect()
                model.cancelPlexSignIn()
                model._uiState.update {
                    it.copy(
                        sessionToken = "",
                        quickConnectSessionToken = "",
                        userName = null,
                        quickConnectUserEmail = null,
                        errorMessage = null,
                        token = "",
                    ).validate()
                }
            }
            else -> {
                // Any code other than 0 to 4, such as 5 or -1, reaches this toggle.
                model.cancelActiveTesting()
                model._uiState.update { it.copy(notificationsEnabled = !it.notificationsEnabled) }
            }
        }
    }

}
