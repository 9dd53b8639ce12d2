/*
 * Sends Jellyfin credentials through a client built from the form state's endpoint and headers,
 * then writes the outcome into _uiState.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.update

internal suspend fun InstanceFormViewModel.loginJellyfinAndUpdate(s: AddInstanceUiState, username: String, password: String) {
    when (val r = seerrAuthUseCase.createClient(s.apiEndpoint, s.headers).loginJellyfin(username, password)) {
        is NetworkResult.Success -> _uiState.update {
            // A null session token is stored as an empty string, and success clears any earlier
            // error before validate runs on the updated state.
            it.copy(sessionToken = r.data.sessionToken ?: "", userName = r.data.user.effectiveDisplayName, isAuthenticating = false, errorMessage = null).validate()
        }
        is NetworkResult.Error   -> _uiState.update { it.copy(isAuthenticating = false, errorMessage = r.message ?: "Jellyfin authentication failed") }
        is NetworkResult.Loading -> {}
    }
}
