/*
 * Runs a username and password sign-in from the edit screen: it checks the endpoint first and only
 * then marks the state as authenticating and starts the request.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.utils.isValidUrl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Username/password sign-in callback; [local] selects which of the two login flows is run.
class EditInstanceLoginAction(
    private val model: EditInstanceViewModel,
    private val local: Boolean,
) : (String, String) -> Unit {
    override fun invoke(usernameValue: String, passwordValue: String) {
        val currentState = model.uiState.value
        // A rejected URL only sets the endpoint error, and the login is never launched.
        if (!currentState.apiEndpoint.isValidUrl()) {
            model._uiState.update { it.copy(endpointError = true, errorMessage = "Invalid server URL") }
        } else {
            model._uiState.update { it.copy(isAuthenticating = true, errorMessage = null) }
            model.viewModelScope.launch {
                // The pre-update snapshot and the local flag are passed on unchanged, and the Job
                // is not stored, so this call cannot cancel it.
                model.loginLocalRequest(model, currentState, usernameValue, passwordValue, local)
            }
        }
    }
}
