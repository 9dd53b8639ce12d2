/*
 * Loads one stored instance into the shared form state when created, then lets save run a
 * connection test before writing the edited fields back over the stored copy. The stored instance
 * in _instance is the base every save copies from, so save and deleteInstance do nothing until the
 * init load has found it. testJob and localTestJob hold tests in flight: save replaces testJob,
 * and cancelActiveTesting stops both and clears the testing flag. Sign-in and Jellyfin Quick
 * Connect go through the form logic inherited from InstanceFormViewModel.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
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
    testNewInstanceConnectionUseCase: TestNewInstanceConnectionUseCase,
    seerrAuthUseCase: SeerrAuthUseCase,
    plexAuthUseCase: PlexAuthUseCase,
    private val preferencesStore: DefaultPreferencesStore,
) : InstanceFormViewModel(testNewInstanceConnectionUseCase, seerrAuthUseCase, plexAuthUseCase) {

    /**
     * Null until the stored instance loads, and it stays null if no instance has this id, which
     * leaves save and deleteInstance as no-ops.
     */
    private val _instance = MutableStateFlow<Instance?>(null)
    val instance: StateFlow<Instance?> = _instance.asStateFlow()

    /**
     * Cancelled together with testJob by cancelActiveTesting.
     */
    var localTestJob: Job? = null
    private var testJob: Job? = null

    init {
        viewModelScope.launch {
            // A missing id returns early, so the form keeps whatever state the base class started
            // with.
            val stored = getInstanceByIdUseCase.instanceRepository.getInstanceById(instanceId) ?: return@launch
            _instance.value = stored
            // validate() runs on the loaded values, so the form's validity matches the stored data
            // before the user edits anything.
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

    /** Signs in to Seerr as a local user, or else as a Jellyfin user, with the form's [state] as it was at the tap. */
    internal suspend fun loginLocalRequest(
        model: EditInstanceViewModel,
        state: AddInstanceUiState,
        username: String,
        password: String,
        local: Boolean,
    ) = if (local) model.loginLocalAndUpdate(state, username, password) else model.loginJellyfinAndUpdate(state, username, password)

    /**
     * Quick Connect is handed to a separate helper, which gets this model and the form state.
     */
    override suspend fun runJellyfinQuickConnect(state: AddInstanceUiState) =
        EditInstanceViewModelStartJellyfinQuickConnect(this, state).run()

    /** Tests the edited connection, then stores the changes when it passed; the outcome shows as editResult. */
    fun save() {
        val stored = _instance.value ?: return
        // The form is validated again at the tap, and this validated copy is what gets saved, even
        // if the user edits the form while the test runs.
        val state = _uiState.value.validate()
        if (!state.isValid) {
            _uiState.value = state.copy(errorMessage = "Fill in a label, a valid URL and the credentials")
            return
        }
        // A second tap cancels the earlier test-and-save, so only the latest one can write.
        testJob?.cancel()
        testJob = viewModelScope.launch {
            // The update is written only when testConnection reports success, so a failed test
            // leaves the stored instance unchanged.
            if (!testConnection()) {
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
            // An error result puts its message into errorMessage, and any other result sets
            // errorMessage to null.
            _uiState.update { it.copy(editResult = result, errorMessage = (result as? InsertResult.Error)?.message) }
        }
    }

    /** Deletes the stored instance; returns once it is gone. */
    suspend fun deleteInstance() {
        val stored = _instance.value ?: return
        deleteInstanceUseCase.instanceRepository.deleteInstance(stored)
    }
}
