package com.ixdavo.arrmatey.downloadclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.GetDownloadClientByIdUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Adds a download client, or edits and deletes the one with [clientId]. A save first tests the
 * connection with the form's settings; only a client that answers is stored.
 */
class DownloadClientSettingsViewModel(
    private val clientId: Long?,
    private val getDownloadClientByIdUseCase: GetDownloadClientByIdUseCase,
    private val createDownloadClientUseCase: CreateDownloadClientUseCase,
    private val updateDownloadClientUseCase: UpdateDownloadClientUseCase,
    internal val deleteDownloadClientUseCase: DeleteDownloadClientUseCase,
    internal val downloadClientManager: DownloadClientManager,
) : ViewModel() {

    val _uiState = MutableStateFlow(DownloadClientConfigurationUiState())
    val uiState = _uiState.asStateFlow()

    init {
        if (clientId != null && clientId != 0L) {
            viewModelScope.launch {
                getDownloadClientByIdUseCase(clientId)?.let { client ->
                    _uiState.update {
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
        if (state.isTesting) return
        val client = state.toDownloadClient()
        _uiState.update { it.copy(isTesting = true, mutationState = null) }
        viewModelScope.launch {
            val test = downloadClientManager.createApi(client)?.testConnection()
                ?: NetworkResult.Error(message = "${client.type.displayName} is not supported")
            val result = when {
                test is NetworkResult.Error ->
                    DownloadClientMutationState.ConnectionFailed(test.message ?: "Connection test failed")
                state.isEditing -> updateDownloadClientUseCase(client)
                else -> createDownloadClientUseCase(client)
            }
            _uiState.update { it.copy(isTesting = false, mutationState = result) }
        }
    }

    fun resetMutationState() = _uiState.update { it.copy(mutationState = null) }

    fun deleteClient() {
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
