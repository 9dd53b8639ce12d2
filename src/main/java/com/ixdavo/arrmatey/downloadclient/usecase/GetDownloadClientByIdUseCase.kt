/*
 * Looks up one stored download client by id through the repository, giving null when none is
 * found.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository

class GetDownloadClientByIdUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    suspend operator fun invoke(id: Long): DownloadClient? = downloadClientRepository.getDownloadClient(id)
}
