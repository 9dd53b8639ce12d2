/*
 * Deletes the stored download client with the given id and returns whatever the repository's
 * delete returns.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository

class DeleteDownloadClientUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    suspend operator fun invoke(id: Long) = downloadClientRepository.deleteDownloadClient(id)
}
