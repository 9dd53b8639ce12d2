/*
 * Holds the add form's state as an AddInstanceUiState. Each setter changes one field through edit,
 * and reset and clearAuthSession cancel any pending Plex and Jellyfin sign-ins before dropping
 * state. save validates the form, tests the connection unless told to skip it, and builds the
 * Instance from a trimmed copy of the form. It then writes the insert result and any error back to
 * the state.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.instances.usecase.CreateInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DismissInfoCardUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import kotlinx.coroutines.flow.update

/**
 * The add instance form: fills an [AddInstanceUiState], signs in to Seerr where the instance uses
 * a login, tests the connection and stores the new instance.
 */
class AddInstanceViewModel(
    testNewInstanceConnectionUseCase: TestNewInstanceConnectionUseCase,
    private val createInstanceUseCase: CreateInstanceUseCase,
    val dismissInfoCardUseCase: DismissInfoCardUseCase,
    seerrAuthUseCase: SeerrAuthUseCase,
    plexAuthUseCase: PlexAuthUseCase,
    private val coreDataStore: DefaultPreferencesStore,
) : InstanceFormViewModel(testNewInstanceConnectionUseCase, seerrAuthUseCase, plexAuthUseCase) {

    fun setType(type: InstanceType) {
        // Switching type resets the whole form, so anything typed for the old type is lost.
        reset(type)
    }

    /** Starts the form again for [type], its label set to the type's name. */
    fun reset(type: InstanceType = _uiState.value.instanceType) {
        // Pending Plex and Jellyfin sign-ins are cancelled before the state is replaced, so none
        // keeps running for a dropped form; the default type is read at call time.
        cancelPlexSignIn()
        cancelJellyfinQuickConnect()
        _uiState.value = AddInstanceUiState(instanceType = type, label = type.name)
    }

    fun setInstanceLabel(label: String) = edit { it.copy(label = label) }
    fun setApiEndpoint(url: String) = edit { it.copy(apiEndpoint = url) }
    /**
     * While noApiKeyRequired is set, any key typed is stored as empty.
     */
    fun setApiKey(key: String) = edit { it.copy(apiKey = if (it.noApiKeyRequired) "" else key) }
    /**
     * Turning the flag on clears the key; turning it off keeps the empty key.
     */
    fun setNoApiKeyRequired(value: Boolean) = edit { it.copy(noApiKeyRequired = value, apiKey = if (value) "" else it.apiKey) }
    fun setIsSlowInstance(value: Boolean) = edit { it.copy(isSlowInstance = value) }
    /**
     * Zero or below means no custom timeout: 0 becomes null, while 30 stays 30.
     */
    fun setCustomTimeout(seconds: Long?) = edit { it.copy(customTimeout = seconds?.takeIf { s -> s > 0 }) }
    fun updateHeaders(headers: List<InstanceHeader>) = edit { it.copy(headers = headers) }
    fun setLocalNetworkEnabled(value: Boolean) = edit { it.copy(localNetworkEnabled = value) }
    fun setLocalNetworkUrl(url: String) = edit { it.copy(localNetworkUrl = url) }
    fun setLocalNetworkSsid(ssids: List<String>) = edit { it.copy(localNetworkSsids = ssids) }
    fun setPlexToken(token: String) = edit { it.copy(token = token) }
    fun toggleNotificationsEnabled() = edit { it.copy(notificationsEnabled = !it.notificationsEnabled) }

    /** Forgets the Seerr session of the last sign-in. */
    fun clearAuthSession() {
        cancelPlexSignIn()
        cancelJellyfinQuickConnect()
        // Clears both session tokens, the user name and email, the Plex token and any error; the
        // rest of the form stays.
        edit { it.copy(sessionToken = "", quickConnectSessionToken = "", userName = null, quickConnectUserEmail = null, token = "", errorMessage = null) }
    }

    fun loginLocal(email: String, password: String) = signIn { loginLocalAndUpdate(it, email, password) }

    fun loginJellyfin(username: String, password: String) = signIn { loginJellyfinAndUpdate(it, username, password) }

    override suspend fun runJellyfinQuickConnect(state: AddInstanceUiState) =
        AddInstanceViewModelStartJellyfinQuickConnect(this, state).run()

    /**
     * Stores the instance when the form is valid and its connection test passed (or the test is
     * [byPassedTestedStatus]); the outcome shows as createResult.
     */
    suspend fun save(byPassedTestedStatus: Boolean = false) {
        // Fields are checked before the connection test, so an invalid form never reaches the
        // network.
        val state = _uiState.value.validate()
        if (!state.isValid) {
            _uiState.value = state.copy(errorMessage = "Fill in a label, a valid URL and the credentials")
            return
        }
        // byPassedTestedStatus skips the test; otherwise a failed test stops here and nothing is
        // stored.
        if (!byPassedTestedStatus && !testConnection()) {
            _uiState.update { it.copy(errorMessage = "Connection test failed") }
            return
        }
        _uiState.update { it.copy(saving = true) }
        // Built from the snapshot validated above, so edits made during the test are not saved.
        // The URL loses surrounding spaces and trailing slashes, so "x/api/ " becomes "x/api", and
        // a blank local URL is stored as null.
        val result = createInstanceUseCase(
            Instance(
                type = state.instanceType,
                label = state.label.trim(),
                url = state.apiEndpoint.trim().trimEnd('/'),
                apiKey = state.apiKey.trim(),
                noApiKeyRequired = state.noApiKeyRequired,
                slowInstance = state.isSlowInstance,
                customTimeout = state.customTimeout,
                notificationsEnabled = state.notificationsEnabled,
                headers = state.headers,
                localNetworkEnabled = state.localNetworkEnabled,
                localNetworkSsids = state.localNetworkSsids,
                localNetworkEndpoint = state.localNetworkUrl.ifBlank { null },
                seerrAuthType = state.seerrAuthType,
                sessionToken = state.effectiveSessionToken,
            )
        )
        _uiState.update {
            // errorMessage is cleared unless the result is an InsertResult.Error.
            it.copy(saving = false, createResult = result, errorMessage = (result as? InsertResult.Error)?.message)
        }
    }

    /** Stores the form as an instance of [type]. */
    suspend fun createInstance(type: InstanceType) {
        // The type is set and validated before save, which validates again from the updated state.
        _uiState.update { it.copy(instanceType = type).validate() }
        save()
    }
}
