/*
 * Runs the Plex PIN sign-in and the Seerr login that uses its token, and writes progress and
 * errors into the form state the add and edit view models share. runPlexSignIn creates a PIN,
 * publishes and opens its sign-in URL, then polls the PIN until a token appears, a check fails or
 * time runs out. With a token and a valid endpoint it calls loginPlex, which the view model routes
 * to loginSeerrWithPlex.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.utils.isValidUrl
import com.ixdavo.networking.NetworkResult
import kotlin.time.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The Plex PIN sign-in of the add and edit view models, applied to the state they share the type of. */
internal suspend fun runPlexSignIn(
    plexAuthUseCase: PlexAuthUseCase,
    _uiState: MutableStateFlow<AddInstanceUiState>,
    loginPlex: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    // The same identifier goes to createPin, getAuthUrl and every checkPin, so the PIN is checked
    // under the identifier it was made for.
    val clientIdentifier = plexAuthUseCase.generateClientIdentifier()

    when (val result = plexAuthUseCase.createPin(clientIdentifier)) {
        is NetworkResult.Error -> _uiState.update {
            it.copy(errorMessage = result.message ?: "Failed to start Plex sign in", isAuthenticating = false)
        }
        is NetworkResult.Loading -> Unit
        is NetworkResult.Success -> {
            val pin = result.data
            val authUrl = plexAuthUseCase.getAuthUrl(clientIdentifier, pin.code)
            _uiState.update { it.copy(plexSignInUrl = authUrl, isAuthenticating = true) }
            onOpenUrl(authUrl)

            // Poll the PIN every 2 seconds for up to 30 minutes
            val startedAt = Clock.System.now().toEpochMilliseconds()
            // 1800000 ms is 30 minutes; with 2 seconds between checks, that is at most about 900
            // checks.
            while ((Clock.System.now().toEpochMilliseconds() - startedAt) < 1800000L) {
                // Waiting before each check gives the first check 2 seconds after the URL opens;
                // cancelling the job, as cancelPlexSignIn does, also ends the wait here.
                delay(2000L)

                when (val pinStatus = plexAuthUseCase.checkPin(pin.id, pin.code, clientIdentifier)) {
                    is NetworkResult.Success -> {
                        val token = pinStatus.data.authToken
                        // A null or blank token means the PIN is not yet approved, so polling goes
                        // on.
                        if (!token.isNullOrBlank()) {
                            _uiState.update {
                                it.copy(token = token, plexSignInUrl = null, isAuthenticating = false)
                            }
                            // Without a valid endpoint the token stays in the form and no Seerr
                            // login runs.
                            if (_uiState.value.apiEndpoint.isValidUrl()) {
                                loginPlex(token)
                            }
                            return
                        }
                    }

                    is NetworkResult.Error -> break
                    is NetworkResult.Loading -> Unit
                }
            }

            // Reached on timeout or on a failed check, which breaks the loop.
            _uiState.update {
                it.copy(
                    errorMessage = "Plex sign in expired or cancelled",
                    plexSignInUrl = null,
                    isAuthenticating = false,
                )
            }
        }
    }
}

/** Signs in to the Seerr of the form [state] with a Plex token; the session goes to [uiState]. */
internal suspend fun loginSeerrWithPlex(
    seerrAuthUseCase: SeerrAuthUseCase,
    state: AddInstanceUiState,
    token: String,
    uiState: MutableStateFlow<AddInstanceUiState>,
) {
    when (val result = seerrAuthUseCase.createClient(state.apiEndpoint, state.headers).loginPlex(token)) {
        is NetworkResult.Success -> uiState.update {
            // A missing session token is kept as an empty string, and validate() judges the form
            // again with the new session.
            it.copy(sessionToken = result.data.sessionToken ?: "", userName = result.data.user.effectiveDisplayName, isAuthenticating = false).validate()
        }
        is NetworkResult.Error -> uiState.update { it.copy(isAuthenticating = false, errorMessage = result.message ?: "Plex authentication failed") }
        is NetworkResult.Loading -> Unit
    }
}
