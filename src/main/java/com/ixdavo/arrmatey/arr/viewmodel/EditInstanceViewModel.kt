package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.instances.usecase.DeleteInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.GetInstanceByIdUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstanceUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The edit form of one stored instance: loads it into an [AddInstanceUiState], signs in to Seerr
 * again where needed, tests and saves the changes, or deletes the instance.
 */
class EditInstanceViewModel(
    private val instanceId: Long,
    private val getInstanceByIdUseCase: GetInstanceByIdUseCase,
    private val updateInstanceUseCase: UpdateInstanceUseCase,
    private val deleteInstanceUseCase: DeleteInstanceUseCase,
    private val testNewInstanceConnectionUseCase: TestNewInstanceConnectionUseCase,
    val seerrAuthUseCase: SeerrAuthUseCase,
    val plexAuthUseCase: PlexAuthUseCase,
    private val preferencesStore: DefaultPreferencesStore,
) : ViewModel() {

    private val _instance = MutableStateFlow<Instance?>(null)
    val instance: StateFlow<Instance?> = _instance.asStateFlow()

    internal val _uiState = MutableStateFlow(AddInstanceUiState())
    val uiState: StateFlow<AddInstanceUiState> = _uiState.asStateFlow()

    var plexAuthJob: Job? = null
    var quickConnectJob: Job? = null
    var localTestJob: Job? = null
    private var testJob: Job? = null

    init {
        viewModelScope.launch {
            val stored = getInstanceByIdUseCase.instanceRepository.getInstanceById(instanceId) ?: return@launch
            _instance.value = stored
            _uiState.value = AddInstanceUiState(
                instanceType = stored.type,
                label = stored.label,
                apiEndpoint = stored.url,
                apiKey = stored.apiKey,
                noApiKeyRequired = stored.noApiKeyRequired,
                headers = stored.headers,
                isSlowInstance = stored.slowInstance,
                customTimeout = stored.customTimeout,
                notificationsEnabled = stored.notificationsEnabled,
                localNetworkEnabled = stored.localNetworkEnabled,
                localNetworkUrl = stored.localNetworkEndpoint.orEmpty(),
                localNetworkSsids = stored.localNetworkSsids,
                seerrAuthType = stored.seerrAuthType,
                sessionToken = stored.sessionToken,
            ).validate()
        }
    }

    /** Stops a connection test still running, so a changed field is not judged by the old test. */
    fun cancelActiveTesting() {
        testJob?.cancel()
        localTestJob?.cancel()
        _uiState.update { it.copy(testing = false) }
    }

    /** Signs in to Seerr with a Plex token. */
    fun loginPlex(token: String) {
        val state = _uiState.value
        _uiState.update { it.copy(isAuthenticating = true, errorMessage = null) }
        viewModelScope.launch { loginSeerrWithPlex(seerrAuthUseCase, state, token, _uiState) }
    }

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
        quickConnectJob = viewModelScope.launch { EditInstanceViewModelStartJellyfinQuickConnect(this@EditInstanceViewModel, state).run() }
    }

    fun cancelJellyfinQuickConnect() {
        quickConnectJob?.cancel()
        quickConnectJob = null
        _uiState.update { it.copy(showJellyfinQuickConnect = false, quickConnectPin = null, quickConnectSecret = null) }
    }

    /** Tests the edited connection, then stores the changes when it passed; the outcome shows as editResult. */
    fun save() {
        val stored = _instance.value ?: return
        val state = _uiState.value.validate()
        if (!state.isValid) {
            _uiState.value = state.copy(errorMessage = "Fill in a label, a valid URL and the credentials")
            return
        }
        testJob?.cancel()
        _uiState.update { it.copy(testing = true, testResult = null, errorMessage = null) }
        testJob = viewModelScope.launch {
            val passed = testNewInstanceConnectionUseCase(
                state.apiEndpoint,
                state.apiKey,
                state.instanceType,
                emptyList(),
                state.instanceType == InstanceType.Seerr && state.seerrAuthType != SeerrAuthType.ApiKey,
                state.effectiveSessionToken,
            )
            _uiState.update { it.copy(testing = false, testResult = passed) }
            if (!passed) {
                _uiState.update { it.copy(errorMessage = "Connection test failed") }
                return@launch
            }
            val result = updateInstanceUseCase.instanceRepository.updateInstance(
                stored.copy(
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
            _uiState.update { it.copy(editResult = result, errorMessage = (result as? InsertResult.Error)?.message) }
        }
    }

    fun deleteInstance() {
        val stored = _instance.value ?: return
        viewModelScope.launch { deleteInstanceUseCase.instanceRepository.deleteInstance(stored) }
    }
}
