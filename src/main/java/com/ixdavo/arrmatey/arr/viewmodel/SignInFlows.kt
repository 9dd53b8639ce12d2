/*
 * Signs in to a Jellyfin server through Quick Connect, as an extension on
 * MediaServerSettingsViewModel. It starts a request, puts the returned code and secret into
 * _configState so the code can be shown, and polls the server until it reports authentication or
 * the loop ends. It then trades the secret for an access token. Every outcome is written through
 * _configState.update, and success ends with testConnection. The URL, client identifier and
 * headers all come from the state snapshot passed in, not from the live state.
 */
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

/**
 * The function suspends for the whole flow, possibly several minutes; scope is only checked for
 * isActive to stop polling early.
 */
internal suspend fun MediaServerSettingsViewModel.startJellyfinQuickConnect(
    state: MediaServerConfigState,
    scope: CoroutineScope,
) {
    val baseUrl = state.url
    when (val initResult = jellyfinQuickConnectUseCase.initiate(baseUrl, state.clientIdentifier, state.headers)) {
        is NetworkResult.Error -> {
            _configState.update {
                // Every update here and below uses it?.copy, so a null config state stays null and
                // the outcome is dropped.
                it?.copy(
                    isQuickConnectWaiting = false,
                    errorMessage = initResult.message ?: "Failed to initiate Quick Connect",
                )
            }
            return
        }
        is NetworkResult.Loading -> Unit
        is NetworkResult.Success -> {
            val code = initResult.data.code
            val secret = initResult.data.secret

            _configState.update {
                it?.copy(
                    isQuickConnectWaiting = true,
                    quickConnectCode = code,
                    quickConnectSecret = secret,
                )
            }

            // Poll every 3 seconds for up to 5 minutes while the scope is active
            val pollingStarted = Clock.System.now().toEpochMilliseconds()
            var authenticated = false

            // The time check runs before the 3-second delay, so a poll that starts at 299,999 ms
            // still goes out after the five-minute limit, giving at most about 100 polls.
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
                // Error results and unauthenticated answers are ignored, and polling goes on.
                if (pollResult is NetworkResult.Success && pollResult.data.authenticated) {
                    authenticated = true
                    break
                }
            }

            // A timeout and an inactive scope both end here with the same message.
            if (!authenticated) {
                _configState.update {
                    it?.copy(
                        isQuickConnectWaiting = false,
                        errorMessage = "Quick Connect timed out or was cancelled",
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
                            isQuickConnectWaiting = false,
                            errorMessage = authResult.message ?: "Authentication failed",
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
                            isQuickConnectWaiting = false,
                            quickConnectCode = null,
                            quickConnectSecret = null,
                        )
                    }
                    // Runs only after a successful token exchange, once the new credentials are in
                    // the state.
                    testConnection()
                }
            }
        }
    }
}
