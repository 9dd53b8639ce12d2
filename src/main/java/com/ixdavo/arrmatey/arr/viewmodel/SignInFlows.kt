package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerConfigState
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.networking.NetworkResult
import com.ixdavo.arrmatey.utils.isValidUrl
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

internal suspend fun AddInstanceViewModel.startPlexSignIn(onOpenUrl: (String) -> Unit) {
    // The same identifier must be used for createPin, getAuthUrl and every checkPin call.
    val clientIdentifier = plexAuthUseCase.generateClientIdentifier()

    when (val result = plexAuthUseCase.createPin(clientIdentifier)) {
        is NetworkResult.Error -> _uiState.update {
            it.copy(error = result.message ?: "Failed to start Plex sign in", isAuthenticating = false)
        }
        is NetworkResult.Loading -> Unit
        is NetworkResult.Success -> {
            val pin = result.data
            val authUrl = plexAuthUseCase.getAuthUrl(clientIdentifier, pin.code)
            _uiState.update { it.copy(plexSignInUrl = authUrl, isAuthenticating = true) }
            onOpenUrl(authUrl)

            // Poll the PIN every 2 seconds for up to 30 minutes
            val startedAt = Clock.System.now().toEpochMilliseconds()
            // The wait comes before each check, so the first check runs about 2 s after the URL
            // opens, and there are at most about 900 checks (1800000 / 2000).
            while ((Clock.System.now().toEpochMilliseconds() - startedAt) < 1800000L) {
                delay(2000L)

                when (val pinStatus = plexAuthUseCase.checkPin(pin.id, pin.code, clientIdentifier)) {
                    is NetworkResult.Success -> {
                        val token = pinStatus.data.authToken
                        // A success with a null or blank token means the PIN is not yet
                        // authorized, so polling goes on.
                        if (!token.isNullOrBlank()) {
                            _uiState.update {
                                it.copy(token = token, plexSignInUrl = null, isAuthenticating = false)
                            }
                            // The token is kept in state either way, but loginPlex runs only when
                            // the endpoint is already a valid URL.
                            if (isValidUrl(_uiState.value.apiEndpoint)) {
                                loginPlex(token)
                            }
                            // Returning here skips the expired or cancelled error that follows the
                            // loop.
                            return
                        }
                    }

                    is NetworkResult.Error -> break
                    is NetworkResult.Loading -> Unit
                }
            }

            _uiState.update {
                it.copy(
                    error = "Plex sign in expired or cancelled",
                    plexSignInUrl = null,
                    isAuthenticating = false,
                )
            }
        }
    }
}

/**
 * Same flow as the AddInstanceViewModel version, applied to this view model's state.
 */
internal suspend fun EditInstanceViewModel.startPlexSignIn(onOpenUrl: (String) -> Unit) {
    val clientIdentifier = plexAuthUseCase.generateClientIdentifier()

    when (val result = plexAuthUseCase.createPin(clientIdentifier)) {
        is NetworkResult.Error -> _uiState.update {
            it.copy(error = result.message ?: "Failed to start Plex sign in", isAuthenticating = false)
        }
        is NetworkResult.Loading -> Unit
        is NetworkResult.Success -> {
            val pin = result.data
            val authUrl = plexAuthUseCase.getAuthUrl(clientIdentifier, pin.code)
            _uiState.update { it.copy(plexSignInUrl = authUrl, isAuthenticating = true) }
            onOpenUrl(authUrl)

            // Poll the PIN every 2 seconds for up to 30 minutes
            val startedAt = Clock.System.now().toEpochMilliseconds()
            while ((Clock.System.now().toEpochMilliseconds() - startedAt) < 1800000L) {
                delay(2000L)

                when (val pinStatus = plexAuthUseCase.checkPin(pin.id, pin.code, clientIdentifier)) {
                    is NetworkResult.Success -> {
                        val token = pinStatus.data.authToken
                        if (!token.isNullOrBlank()) {
                            _uiState.update {
                                it.copy(token = token, plexSignInUrl = null, isAuthenticating = false)
                            }
                            if (isValidUrl(_uiState.value.apiEndpoint)) {
                                loginPlex(token)
                            }
                            return
                        }
                    }

                    is NetworkResult.Error -> break
                    is NetworkResult.Loading -> Unit
                }
            }

            _uiState.update {
                it.copy(
                    error = "Plex sign in expired or cancelled",
                    plexSignInUrl = null,
                    isAuthenticating = false,
                )
            }
        }
    }
}

internal suspend fun MediaServerSettingsViewModel.startJellyfinQuickConnect(
    state: MediaServerConfigState,
    scope: CoroutineScope,
) {
    val baseUrl = state.url
    when (val initResult = jellyfinQuickConnectUseCase.initiate(baseUrl, state.clientIdentifier, state.headers)) {
        is NetworkResult.Error -> {
            _configState.update {
                // When the config state is null it stays null, so the error is not recorded.
                it?.copy(
                    isQuickConnecting = false,
                    error = initResult.message ?: "Failed to initiate Quick Connect",
                )
            }
            return
        }
        is NetworkResult.Loading -> Unit
        is NetworkResult.Success -> {
            val code = initResult.data.code
            // The secret is reused for every poll and for the final authenticate call.
            val secret = initResult.data.secret

            _configState.update {
                it?.copy(
                    isQuickConnecting = true,
                    quickConnectCode = code,
                    quickConnectSecret = secret,
                )
            }

            // Poll every 3 seconds for up to 5 minutes while the scope is active
            val pollingStarted = Clock.System.now().toEpochMilliseconds()
            var authenticated = false

            // The scope is checked only before each wait. 300000 / 3000 allows about 100 polls.
            while (
                (Clock.System.now().toEpochMilliseconds() - pollingStarted) < 300000L &&
                scope.isActive
            ) {
                delay(3000L)
                val pollResult = jellyfinQuickConnectUseCase.poll(
                    baseUrl = baseUrl,
                    secret = secret,
                    clientIdentifier = state.clientIdentifier,
                    headers = state.headers,
                )
                // Poll errors and unauthenticated replies are ignored and polling continues,
                // unlike the Plex flow, which stops on the first error.
                if (pollResult is NetworkResult.Success && pollResult.data.authenticated) {
                    authenticated = true
                    break
                }
            }

            // This covers both the timeout and the scope ending before the server reported
            // authentication.
            if (!authenticated) {
                _configState.update {
                    it?.copy(
                        isQuickConnecting = false,
                        error = "Quick Connect timed out or was cancelled",
                    )
                }
                return
            }

            when (
                val authResult = jellyfinQuickConnectUseCase.authenticate(
                    baseUrl = baseUrl,
                    secret = secret,
                    clientIdentifier = state.clientIdentifier,
                    headers = state.headers,
                )
            ) {
                is NetworkResult.Error -> {
                    _configState.update {
                        it?.copy(
                            isQuickConnecting = false,
                            error = authResult.message ?: "Authentication failed",
                        )
                    }
                }
                is NetworkResult.Loading -> Unit
                is NetworkResult.Success -> {
                    _configState.update {
                        it?.copy(
                            token = authResult.data.accessToken,
                            userId = authResult.data.user.id,
                            username = authResult.data.user.name,
                            serverId = authResult.data.serverId ?: it.serverId,
                            isQuickConnecting = false,
                            quickConnectCode = null,
                            quickConnectSecret = null,
                        )
                    }
                    // Runs after the update, so the test sees the new token.
                    testConnection()
                }
            }
        }
    }
}
