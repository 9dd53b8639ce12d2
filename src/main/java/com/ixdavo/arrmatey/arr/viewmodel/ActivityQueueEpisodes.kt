package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.update

internal class ActivityQueueEpisodes {
    suspend fun getEpisodesForSeries(
        model: ActivityQueueViewModel,
        instanceId: Long,
        seriesId: Long,
        onError: (String) -> Unit,
        onSuccess: (List<com.ixdavo.arrmatey.arr.model.ArrEpisode>) -> Unit
    ) {
        try {
            // A missing instance goes to onError rather than throwing, so callers get failures
            // only through the callbacks.
            val repository = model.instanceManager.getArrRepository(instanceId)
            if (repository == null) {
                onError("Instance not found")
                return
            }

            // Results other than Success or Error still go to onError.
            when (val result = repository.getEpisodes(seriesId)) {
                is NetworkResult.Success -> onSuccess(result.data)
                is NetworkResult.Error -> onError(result.message ?: "Failed to load episodes")
                else -> onError("Unknown error")
            }
        } catch (e: Exception) {
            onError(e.message ?: "Failed to load episodes")
        }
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
                downloadClientMutationState = DownloadClientMutationState.Success(instanceId)
            )
        }
    }.onFailure { error ->
        _uiState.update {
            it.copy(
                downloadClientMutationState = DownloadClientMutationState.Error(error.message ?: "")
            )
        }
    }
}
