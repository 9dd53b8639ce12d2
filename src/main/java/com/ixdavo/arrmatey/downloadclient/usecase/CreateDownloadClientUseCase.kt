/*
 * Saves a new download client through the repository and turns its insert result into the mutation
 * state the settings screens show.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.database.DownloadClientInsertResult
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState

class CreateDownloadClientUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    /** Same mapping as UpdateDownloadClientUseCase. */
    suspend operator fun invoke(client: DownloadClient): DownloadClientMutationState {
        // The when has no else, so it covers exactly the three insert results. Conflict fields and
        // error messages pass through unchanged, and ConnectionFailed is never produced here.
        return when (val result = downloadClientRepository.createDownloadClient(client)) {
            is DownloadClientInsertResult.Success -> DownloadClientMutationState.Success(result.id)
            is DownloadClientInsertResult.Conflict -> DownloadClientMutationState.Conflict(result.fields)
            is DownloadClientInsertResult.Error -> DownloadClientMutationState.Error(result.message)
        }
    }
}
