/*
 * Streams the Bazarr episodes of one Sonarr series, re-subscribing whenever the instance use case
 * emits a different repository.
 */
package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class GetBazarrEpisodesUseCase(
    private val getInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase
) {
    /**
     * flatMapLatest cancels the previous repository's flow when a new one arrives, so episodes
     * from an earlier instance stop being emitted.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(sonarrSeriesId: Long) =
        getInstanceRepositoryUseCase().flatMapLatest { repository ->
            // Load the series' episodes, then follow the cached list for that series
            repository.getEpisodes(sonarrSeriesId)
            // A series missing from the map yields an empty list instead of null.
            repository.episodes.map { episodesBySeries ->
                episodesBySeries[sonarrSeriesId].orEmpty()
            }
        }
}
