/*
 * Turns single-value form edits into one callable class: the integer code picks a branch and the
 * untyped payload is cast to the type that branch expects. Most branches first call
 * cancelActiveTesting, then copy uiState with the new value, clear the matching test result and
 * run validate on the copy. Code 3 instead launches the Plex sign-in and keeps its Job in the
 * model. Code 13 and any other unlisted code fall to the Seerr auth type branch.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Single-value form callbacks of the edit screen, selected by [kind].
class EditInstanceStateAction(
    private val model: EditInstanceViewModel,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (kind.toInt()) {
            0 -> {
                // A payload of the wrong type throws ClassCastException here, because the cast is
                // unchecked at the call site.
                val value = payload as String
                model.cancelActiveTesting()
                model._uiState.update {
                    it.copy(apiEndpoint = value, endpointError = false, testResult = null).validate()
                }
            }
            // Code 1 passes the string to loginPlex without cancelling tests or running validate.
            1 -> model.loginPlex(payload as String)
            2 -> {
                val value = payload as String
                model._uiState.update { it.copy(plexPin = value) }
            }
            3 -> {
                // The cast to a function type is erased at runtime, so a wrong lambda type only
                // fails when it is called.
                val onOpenUrl = payload as (String) -> Unit
                // A running Plex sign-in is cancelled before a new one is stored in plexAuthJob.
                model.plexAuthJob?.cancel()
                model._uiState.update { it.copy(errorMessage = null, isPlexSigningIn = true) }
                model.plexAuthJob = model.viewModelScope.launch {
                    runPlexSignIn(model, onOpenUrl)
                }
            }
            4 -> {
                val value = payload as String
                model.cancelActiveTesting()
                model._uiState.update {
                    // While noApiKeyRequired is set, any typed key is discarded and stays empty.
                    it.copy(apiKey = if (it.noApiKeyRequired) "" else value, testResult = null).validate()
                }
            }
            5 -> {
                val value = payload as Boolean
                model.cancelActiveTesting()
                model._uiState.update {
                    it.copy(
                        apiKey = if (value) "" else it.apiKey,
                        noApiKeyRequired = value,
                        testResult = null,
                    ).validate()
                }
            }
            6 -> {
                val value = payload as String
                model.cancelActiveTesting()
                model._uiState.update { it.copy(localNetworkUrl = value, testResult = null).validate() }
            }
            7 -> {
                val value = payload as Boolean
                model.cancelActiveTesting()
                model._uiState.update { it.copy(enableSslVerification = value, testResult = null).validate() }
            }
            8 -> {
                val value = payload as Long?
                model.cancelActiveTesting()
                model._uiState.update {
                    // Null, zero and negative values all become null, while a positive value is
                    // kept: 0 gives null and 30 stays 30.
                    it.copy(timeoutSeconds = value?.takeIf { seconds -> seconds > 0L }, testResult = null).validate()
                }
            }
            9 -> {
                val updates = payload as List<*>
                model.cancelActiveTesting()
                model._uiState.update { it.copy(customHeaders = updates, testResult = null).validate() }
            }
            10 -> {
                val enabled = payload as Boolean
                model.cancelActiveTesting()
                model._uiState.update {
                    // Reminder changes clear the notification test result and leave the connection
                    // testResult as it is.
                    it.copy(remindersEnabled = enabled, notificationTestResult = null).validate()
                }
            }
            11 -> {
                val sound = payload as String
                model.cancelActiveTesting()
                model._uiState.update {
                    it.copy(
                        notificationTestResult = null,
                        notificationSound = sound,
                        notificationSoundError = false,
                    ).validate()
                }
            }
            12 -> {
                val remind = payload as List<*>
                model.cancelActiveTesting()
                model._uiState.update {
                    it.copy(notificationTestResult = null, remindBeforeMinutesValues = remind).validate()
                }
            }
            else -> {
                // Changing the auth type cancels testing and both sign-in flows, then clears the
                // Plex URL and signing-in flag so no earlier flow's state remains visible.
                val authType = payload as SeerrAuthType
                model.cancelActiveTesting()
                model.cancelJellyfinQuickConnect()
                model.cancelPlexSignIn()
                model._uiState.update {
                    it.copy(
                        testResult = null,
                        seerrAuthType = authType,
                        errorMessage = null,
                        plexAuthUrl = null,
                        isPlexSigningIn = false,
                    ).validate()
                }
            }
        }
    }

}
