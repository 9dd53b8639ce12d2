/*
 * Local email-and-password twin of the Jellyfin login, authenticating against s.apiEndpoint with
 * s.headers and writing the result into _uiState.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun InstanceFormViewModel.loginLocalAndUpdate(s: AddInstanceUiState, email: String, pass: String) {
    when (val r = seerrAuthUseCase.createClient(s.apiEndpoint, s.headers).loginLocal(email, pass)) {
        is NetworkResult.Success -> _uiState.update {
            // Only success goes through validate. A failure keeps the other fields and falls back
            // to a generic message when the error has none.
            it.copy(sessionToken = r.data.sessionToken ?: "", userName = r.data.user.effectiveDisplayName, isAuthenticating = false, errorMessage = null).validate()
        }
        is NetworkResult.Error   -> _uiState.update { it.copy(isAuthenticating = false, errorMessage = r.message ?: "Authentication failed") }
        is NetworkResult.Loading -> {}
    }
}
