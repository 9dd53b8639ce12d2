/*
 * Streams the full list of stored download clients, passing the repository's flow through as it
 * stands.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import kotlinx.coroutines.flow.Flow

class ObserveDownloadClientsUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    operator fun invoke(): Flow<List<DownloadClient>> = downloadClientRepository.observeAllDownloadClients()
}
