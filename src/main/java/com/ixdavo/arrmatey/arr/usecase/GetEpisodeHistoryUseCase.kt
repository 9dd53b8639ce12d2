package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.networking.NetworkResult

/** The history (grabs, imports, failures) of one episode of a series. */
class GetEpisodeHistoryUseCase {
    suspend operator fun invoke(client: SonarrClient, episodeId: Long): NetworkResult<List<HistoryItem>> =
        client.getItemHistory(page = 1, pageSize = PAGE_SIZE, itemId = episodeId, filterId = null)

    private companion object {
        const val PAGE_SIZE = 100
    }
}
