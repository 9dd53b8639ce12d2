/*
 * Performs the same Jellyfin Quick Connect flow for the edit-instance screen, writing into
 * EditInstanceViewModel's UI state. It requests a code and a secret and shows the code through the
 * state. It then checks approval every 3 seconds for up to five minutes. On approval it
 * authenticates a freshly created client with the secret and stores the resulting session token
 * and display name, then validates. Any failure closes the dialog with an error message.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.networking.NetworkResult
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Endpoint and headers for every call come from this constructor state, which stays fixed for the
 * whole run.
 */
internal class EditInstanceViewModelStartJellyfinQuickConnect(
    private val model: EditInstanceViewModel,
    private val state: AddInstanceUiState,
) {
    @OptIn(ExperimentalTime::class)
    suspend fun run() {
        val apiEndpoint = state.apiEndpoint

        // Both later calls depend on this result: the returned secret is the key for polling and
        // for the final session exchange.
        val initResult = model.seerrAuthUseCase.initiateJellyfinQuickConnect(
            apiEndpoint = apiEndpoint,
            headers = state.headers
        )

        when (initResult) {
            is NetworkResult.Success -> {
                val pin = initResult.data.code
                val secret = initResult.data.secret

                // Store PIN and secret for the PIN dialog
                model._uiState.update {
                    it.copy(
                        quickConnectPin = pin,
                        quickConnectSecret = secret
                    )
                }

                // Poll for authentication (5 minute timeout)
                val startTime = Clock.System.now().toEpochMilliseconds()
                // The limit is 300,000 ms, measured with the system clock from just before polling
                // starts. The delay precedes each check, so the first check happens 3 seconds in.
                // A request that starts at 299,999 ms still runs.
                val timeout = 5 * 60 * 1000L

                var authenticated = false
                // The loop exits in three ways: approval, an Error result, or the clock passing
                // the limit. Only approval sets authenticated, so the other two share the failure
                // branch below.
                while (Clock.System.now().toEpochMilliseconds() - startTime < timeout) {
                    delay(3000) // Check every 3 seconds

                    val checkResult = model.seerrAuthUseCase.checkJellyfinQuickConnect(
                        apiEndpoint = apiEndpoint,
                        headers = state.headers,
                        secret = secret
                    )

                    if (checkResult is NetworkResult.Success && checkResult.data.authenticated) {
                        authenticated = true
                        break
                    }
                    // A failed check stops polling
                    if (checkResult is NetworkResult.Error) {
                        break
                    }
                }

                // Both the PIN and the secret are dropped here, so a stale code cannot stay on
                // screen after the flow gives up.
                if (!authenticated) {
                    model._uiState.update {
                        it.copy(
                            showJellyfinQuickConnect = false,
                            errorMessage = "Quick Connect authorization expired or cancelled",
                            quickConnectPin = null,
                            quickConnectSecret = null
                        )
                    }
                    return
                }

                // Quick Connect succeeded - create client and authenticate
                val client = model.seerrAuthUseCase.createClient(
                    apiEndpoint = apiEndpoint,
                    headers = state.headers
                )
                // The secret approved during polling is exchanged here for a session. This
                // authentication can still fail even after approval was reported.
                when (val authResult = client.authenticateJellyfinQuickConnect(secret)) {
                    is NetworkResult.Success -> {
                        val sessionToken = authResult.data.sessionToken
                        val userEmail = authResult.data.user.effectiveDisplayName

                        model._uiState.update {
                            // An empty string stands in when no session token comes back. The
                            // display name fills quickConnectUserEmail, and validate re-checks the
                            // form with these values.
                            it.copy(
                                quickConnectSessionToken = sessionToken ?: "",
                                quickConnectUserEmail = userEmail,
                                showJellyfinQuickConnect = false,
                                quickConnectPin = null,
                                quickConnectSecret = null
                            ).validate()
                        }
                    }
                    is NetworkResult.Error -> {
                        model._uiState.update {
                            it.copy(
                                showJellyfinQuickConnect = false,
                                errorMessage = "Quick Connect authentication failed",
                                quickConnectPin = null,
                                quickConnectSecret = null
                            )
                        }
                    }
                    is NetworkResult.Loading -> {}
                }
            }
            is NetworkResult.Error -> {
                // This branch is reached before any PIN or secret was written, so nothing needs
                // clearing.
                model._uiState.update {
                    it.copy(
                        showJellyfinQuickConnect = false,
                        errorMessage = "Failed to initiate Quick Connect"
                    )
                }
            }
            is NetworkResult.Loading -> {}
        }
    }
}
