/*
 * Runs a connection test against one stored download client and reports it as a cold flow of
 * OperationStatus values. The flow emits InProgress first, then Success or Error, or InProgress
 * again if the test returns Loading.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TestDownloadClientConnectionUseCase(
    private val downloadClientManager: DownloadClientManager
) {
    operator fun invoke(clientId: Long, forceRefresh: Boolean): Flow<OperationStatus> = flow {
        emit(OperationStatus.InProgress)
        // When forceRefresh is true the API is rebuilt through refreshApi; otherwise
        // getOrCreateApi supplies it.
        val api = if (forceRefresh) {
            downloadClientManager.refreshApi(clientId)
        } else {
            downloadClientManager.getOrCreateApi(clientId)
        }
        // A null API ends the flow right after the Error, so no test is run.
        if (api == null) {
            emit(OperationStatus.Error(message = "Download client not found in database"))
            return@flow
        }

        when (val result = api.testConnection()) {
            is NetworkResult.Success -> {
                emit(OperationStatus.Success())
            }
            is NetworkResult.Error -> {
                // A null message falls back to a fixed text, while code and cause pass through
                // unchanged.
                emit(OperationStatus.Error(result.code, result.message ?: "Connection test failed", result.cause))
            }
            is NetworkResult.Loading -> {
                emit(OperationStatus.InProgress)
            }
        }
    }
}
