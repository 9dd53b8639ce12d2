/*
 * Saves changes to an existing download client through the repository and maps its
 * DownloadClientInsertResult onto a DownloadClientMutationState, case for case. Success carries
 * the id, Conflict its fields and Error its message.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.database.DownloadClientInsertResult
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState

class UpdateDownloadClientUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    suspend operator fun invoke(client: DownloadClient): DownloadClientMutationState {
        // The when has no else branch, so adding a case to DownloadClientInsertResult stops this
        // from compiling until it is mapped here.
        return when (val result = downloadClientRepository.updateDownloadClient(client)) {
            is DownloadClientInsertResult.Success -> DownloadClientMutationState.Success(result.id)
            is DownloadClientInsertResult.Conflict -> DownloadClientMutationState.Conflict(result.fields)
            is DownloadClientInsertResult.Error -> DownloadClientMutationState.Error(result.message)
        }
    }
}
