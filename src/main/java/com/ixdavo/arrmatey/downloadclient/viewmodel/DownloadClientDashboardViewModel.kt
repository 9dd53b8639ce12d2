/*
 * Drives the dashboard for one download client by holding its API object, loading its download
 * list into a UI state flow and sending pause, resume and delete commands for single items. The
 * init block fetches the API and loads with Loading shown. Refresh rebuilds the API and reloads
 * without Loading. Every path ends in loadDownloads, which also copies the client's cached record
 * into client.
 */
package com.ixdavo.arrmatey.downloadclient.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.downloadclient.api.DownloadClientApi
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientDashboardUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueCommand
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DownloadClientDashboardViewModel(
    private val clientId: Long,
    private val downloadClientManager: DownloadClientManager
) : ViewModel() {

    private val _state = MutableStateFlow<DownloadClientDashboardUiState>(DownloadClientDashboardUiState.Initial)
    val state: StateFlow<DownloadClientDashboardUiState> = _state.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _client = MutableStateFlow<DownloadClient?>(null)
    val client: StateFlow<DownloadClient?> = _client.asStateFlow()

    /**
     * Null until the init coroutine sets it; while null, loads report an error and commands are
     * ignored.
     */
    private var api: DownloadClientApi? = null

    init {
        viewModelScope.launch {
            api = downloadClientManager.getOrCreateApi(clientId)
            loadDownloads(showLoading = true)
        }
    }

    fun refresh() {
        // A call made while a refresh is still running returns without doing anything.
        if (_isRefreshing.value) return
        viewModelScope.launch {
            _isRefreshing.value = true
            api = downloadClientManager.refreshApi(clientId)
            loadDownloads(showLoading = false)
            _isRefreshing.value = false
        }
    }

    /** Deletes this client from the stored ones and drops its API. */
    fun deleteClient() {
        viewModelScope.launch {
            downloadClientManager.downloadClientRepository.deleteDownloadClient(clientId)
            downloadClientManager.removeApi(clientId)
        }
    }

    /** Sends [command] for [item] to this client (a delete keeps the files), then reads the list again. */
    fun onCommandClick(command: DownloadQueueCommand, item: DownloadItem) {
        viewModelScope.launch {
            // The local copy lets the mutable field smart-cast, and with no API yet the click is
            // ignored.
            val api = api ?: return@launch
            // Commands take a list of ids, and here the item's hash is the only one.
            val ids = listOf(item.hash)
            when (command) {
                DownloadQueueCommand.Pause -> api.pauseDownload(ids)
                DownloadQueueCommand.Resume -> api.resumeDownload(ids)
                DownloadQueueCommand.Delete -> api.deleteDownload(ids, false)
            }
            // Reloading without Loading keeps the current list on screen until the new one
            // arrives.
            loadDownloads(showLoading = false)
        }
    }

    private suspend fun loadDownloads(showLoading: Boolean) {
        // Reads the manager's cached record under a lock on the map; an id missing from the map
        // sets client to null.
        _client.value = synchronized(downloadClientManager.cachedClients) { downloadClientManager.cachedClients[clientId] }
        // With no API the state becomes Error and the method returns before any network call.
        val api = api ?: run {
            _state.value = DownloadClientDashboardUiState.Error("Download client not found")
            return
        }
        // Only the first load shows Loading, so refresh and command reloads keep the previous
        // state visible until getDownloads returns.
        if (showLoading) _state.value = DownloadClientDashboardUiState.Loading
        _state.value = when (val result = api.getDownloads()) {
            is NetworkResult.Success -> DownloadClientDashboardUiState.Success(result.data)
            is NetworkResult.Error -> DownloadClientDashboardUiState.Error(result.message ?: "Failed to load downloads")
            NetworkResult.Loading -> DownloadClientDashboardUiState.Loading
        }
    }

}
