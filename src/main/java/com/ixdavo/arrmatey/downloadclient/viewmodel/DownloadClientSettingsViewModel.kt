/*
 * Drives the add-or-edit form for a download client. The form state lives in a StateFlow that is
 * filled once from storage when an id is given. Save and delete run in viewModelScope and report
 * through mutationState. save guards itself with isTesting, stores the client, tests the
 * connection, and folds both outcomes into one mutation state. Deletion goes through a file-level
 * extension that also drops the client's API from the manager.
 */
package com.ixdavo.arrmatey.downloadclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.GetDownloadClientByIdUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adds a download client, or edits and deletes the one with [clientId]. A save first stores the
 * client, then tests the stored client's connection (ConnectionFailed when it doesn't answer); the
 * form then edits the stored client.
 */
class DownloadClientSettingsViewModel(
    private val clientId: Long?,
    private val getDownloadClientByIdUseCase: GetDownloadClientByIdUseCase,
    private val createDownloadClientUseCase: CreateDownloadClientUseCase,
    private val updateDownloadClientUseCase: UpdateDownloadClientUseCase,
    internal val deleteDownloadClientUseCase: DeleteDownloadClientUseCase,
    internal val downloadClientManager: DownloadClientManager,
    private val testDownloadClientConnectionUseCase: TestDownloadClientConnectionUseCase,
) : ViewModel() {

    /**
     * Holds the form fields plus isEditing, isTesting and mutationState, which init, save and
     * delete change only through copy.
     */
    val _uiState = MutableStateFlow(DownloadClientConfigurationUiState())
    val uiState = _uiState.asStateFlow()

    init {
        // Both null and 0 mean a new client, so the form keeps its defaults and isEditing stays
        // false.
        if (clientId != null && clientId != 0L) {
            viewModelScope.launch {
                // If no client is found, the defaults stay in place, so a later save creates a
                // client rather than updating one.
                getDownloadClientByIdUseCase(clientId)?.let { client ->
                    _uiState.update {
                        // A null local endpoint becomes an empty string in the form, and every
                        // other field is copied as stored.
                        it.copy(
                            id = client.id,
                            type = client.type,
                            label = client.label,
                            url = client.url,
                            username = client.username,
                            password = client.password,
                            apiKey = client.apiKey,
                            noApiKeyRequired = client.noApiKeyRequired,
                            headers = client.headers,
                            localNetworkEnabled = client.localNetworkEnabled,
                            localNetworkSsids = client.localNetworkSsids,
                            localNetworkEndpoint = client.localNetworkEndpoint.orEmpty(),
                            showExternalIpAddress = client.showExternalIpAddress,
                            selected = client.selected,
                            isEditing = true,
                        )
                    }
                }
            }
        }
    }

    fun save() {
        val state = _uiState.value
        // A save already in flight turns this call into a no-op, because isTesting stays true
        // until the result is written.
        if (state.isTesting) return
        // The client is built from the snapshot read above, before isTesting is raised and the
        // previous result is cleared.
        val client = state.toDownloadClient()
        _uiState.update { it.copy(isTesting = true, mutationState = null) }
        viewModelScope.launch {
            val saved = if (state.isEditing) updateDownloadClientUseCase(client) else createDownloadClientUseCase(client)
            // Only a successful store is tested. last() waits for the test flow to finish and
            // takes its final status, and test stays null for Conflict or Error.
            val test = (saved as? DownloadClientMutationState.Success)?.let { testDownloadClientConnectionUseCase(it.id, true).last() }
            // Only an Error status from the test replaces the stored result. A store Conflict or
            // Error passes through as it is, and a missing test message becomes an empty string.
            val result = if (test is OperationStatus.Error) DownloadClientMutationState.ConnectionFailed(test.message ?: "") else saved
            val id = (saved as? DownloadClientMutationState.Success)?.id
            // For example, if a create returns id 7 and the test fails, the state becomes id 7,
            // isEditing true, ConnectionFailed. The next save then updates client 7 instead of
            // creating a second one.
            _uiState.update { it.copy(id = id ?: it.id, isEditing = it.isEditing || id != null, isTesting = false, mutationState = result) }
        }
    }

    fun resetMutationState() = _uiState.update { it.copy(mutationState = null) }

    fun deleteClient() {
        // An unsaved form has no id, so delete does nothing.
        val id = _uiState.value.id ?: return
        viewModelScope.launch { deleteDownloadClient(id) }
    }
}

internal suspend fun DownloadClientSettingsViewModel.deleteDownloadClient(instanceId: Long) {
    // removeApi runs only after the use case returns; a throw from either one is recorded as
    // Error, with an empty message if it has none.
    runCatching {
        deleteDownloadClientUseCase(instanceId)
        downloadClientManager.removeApi(instanceId)
    }.onSuccess {
        // Reports Success carrying the deleted id, the same state type a successful save reports.
        _uiState.update {
            it.copy(
                mutationState = DownloadClientMutationState.Success(instanceId)
            )
        }
    }.onFailure { error ->
        _uiState.update {
            it.copy(
                mutationState = DownloadClientMutationState.Error(error.message ?: "")
            )
        }
    }
}
