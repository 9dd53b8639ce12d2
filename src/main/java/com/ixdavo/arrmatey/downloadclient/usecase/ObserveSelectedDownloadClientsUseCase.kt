/*
 * Narrows the repository's stream of stored download clients to those whose selected flag is set.
 */
package com.ixdavo.arrmatey.downloadclient.usecase

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The clients marked selected (active), in stored order. */
class ObserveSelectedDownloadClientsUseCase(
    private val downloadClientRepository: DownloadClientRepository
) {
    /**
     * The filter runs on every emission, so the result is an empty list whenever no client is
     * selected, even while clients are stored.
     */
    operator fun invoke(): Flow<List<DownloadClient>> =
        downloadClientRepository.observeAllDownloadClients().map { clients -> clients.filter { it.selected } }
}
