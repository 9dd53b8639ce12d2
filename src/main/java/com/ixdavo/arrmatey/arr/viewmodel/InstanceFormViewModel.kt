package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What the add and edit instance view models share: the form's [AddInstanceUiState], its edits,
 * its connection test and the Seerr sign-ins (Plex PIN, Jellyfin Quick Connect).
 */
abstract class InstanceFormViewModel(
    private val testNewInstanceConnectionUseCase: TestNewInstanceConnectionUseCase,
    val seerrAuthUseCase: SeerrAuthUseCase,
    val plexAuthUseCase: PlexAuthUseCase,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(AddInstanceUiState())
    val uiState: StateFlow<AddInstanceUiState> = _uiState.asStateFlow()

    var plexAuthJob: Job? = null
    var quickConnectJob: Job? = null

    /** An edit clears the last test result, which judged the form as it was. */
    protected fun edit(change: (AddInstanceUiState) -> AddInstanceUiState) =
        _uiState.update { change(it).copy(testResult = null).validate() }

    /** Takes the whole form as edited. */
    fun updateForm(form: AddInstanceUiState) = edit { form }

    protected fun signIn(block: suspend (AddInstanceUiState) -> Unit) {
        val state = _uiState.value
        _uiState.update { it.copy(isAuthenticating = true, errorMessage = null) }
        viewModelScope.launch { block(state) }
    }

    fun setSeerrAuthType(type: SeerrAuthType) {
        cancelPlexSignIn()
        cancelJellyfinQuickConnect()
        edit { it.copy(seerrAuthType = type, errorMessage = null, plexSignInUrl = null) }
    }

    /** Signs in to Seerr with a Plex token. */
    fun loginPlex(token: String) = signIn { loginSeerrWithPlex(seerrAuthUseCase, it, token, _uiState) }

    fun startPlexSignIn(onOpenUrl: (String) -> Unit) {
        plexAuthJob?.cancel()
        plexAuthJob = viewModelScope.launch { runPlexSignIn(plexAuthUseCase, _uiState, { loginPlex(it) }, onOpenUrl) }
    }

    fun cancelPlexSignIn() {
        plexAuthJob?.cancel()
        plexAuthJob = null
        _uiState.update { it.copy(plexSignInUrl = null, isAuthenticating = false) }
    }

    fun startJellyfinQuickConnect() {
        quickConnectJob?.cancel()
        val state = _uiState.value
        _uiState.update { it.copy(showJellyfinQuickConnect = true, errorMessage = null) }
        quickConnectJob = viewModelScope.launch { runJellyfinQuickConnect(state) }
    }

    /** One Quick Connect attempt for the form as it was when it started. */
    abstract suspend fun runJellyfinQuickConnect(state: AddInstanceUiState)

    fun cancelJellyfinQuickConnect() {
        quickConnectJob?.cancel()
        quickConnectJob = null
        _uiState.update { it.copy(showJellyfinQuickConnect = false, quickConnectPin = null, quickConnectSecret = null) }
    }

    /** Tests the form's connection; the result shows as testResult. */
    suspend fun testConnection(): Boolean {
        val state = _uiState.value
        _uiState.update { it.copy(testing = true, testResult = null, errorMessage = null) }
        val passed = test(state, state.apiEndpoint, state.instanceType)
        _uiState.update { it.copy(testing = false, testResult = passed) }
        return passed
    }

    /** Tests the form's local network address as [type]; the result shows as localTestResult. */
    suspend fun testLocalConnection(state: AddInstanceUiState, type: InstanceType) {
        _uiState.update { it.copy(localTesting = true, localTestResult = null) }
        val passed = test(state, state.localNetworkUrl, type)
        _uiState.update { it.copy(localTesting = false, localTestResult = passed) }
    }

    private suspend fun test(state: AddInstanceUiState, url: String, type: InstanceType) = testNewInstanceConnectionUseCase(
        url,
        state.apiKey,
        type,
        emptyList(),
        type == InstanceType.Seerr && state.seerrAuthType != SeerrAuthType.ApiKey,
        state.effectiveSessionToken,
        state.headers,
    )
}
