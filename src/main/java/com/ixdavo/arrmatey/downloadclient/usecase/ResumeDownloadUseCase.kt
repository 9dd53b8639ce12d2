/*
 * Resumes downloads on one download client and reports progress as a cold flow of operation
 * statuses. The manager resolves the client's API, and every id goes to the client in one resume
 * request. A failed request is logged with its client id and item count, then emitted as an
 * operation error.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResumeDownloadUseCase(
    private val downloadClientManager: DownloadClientManager,
    private val logger: Logger,
) {
    /** Emits InProgress, then Success or the client's error; a missing client is an error. */
    operator fun invoke(clientId: Long, downloadIds: List<String>): Flow<OperationStatus> = flow {
        // Emitted before the lookup, so collectors see progress even if no API exists for the id.
        emit(OperationStatus.InProgress)
        val api = downloadClientManager.getOrCreateApi(clientId)
        if (api == null) {
            emit(OperationStatus.Error(message = "Download client not found in database"))
            return@flow
        }
        when (val result = api.resumeDownload(downloadIds)) {
            is NetworkResult.Success -> emit(OperationStatus.Success())
            is NetworkResult.Error -> {
                logger.error { "Download client $clientId: ${downloadIds.size} item(s) not resumed: ${result.message}" }
                // Code and cause pass through unchanged, and a null message is replaced with a
                // fixed text.
                emit(OperationStatus.Error(result.code, result.message ?: "Download client request failed", result.cause))
            }
            is NetworkResult.Loading -> emit(OperationStatus.InProgress)
        }
    }
}
