package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMedia
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

// Emits the movie or series with the given id from the repository's matching list
suspend fun FlowCollector<BazarrMedia?>.flatMapMediaEpisodes(
    repository: BazarrInstanceRepository,
    mediaType: BazarrMediaType,
    mediaId: Long
) {
    // Movies match their radarrId, series their sonarrSeriesId (serviceId in both); no match emits null.
    val episodeFlow = when (mediaType) {
        BazarrMediaType.Movie -> repository.movies.map { movies -> movies.find { it.serviceId == mediaId } }
        BazarrMediaType.Series -> repository.series.map { series -> series.find { it.serviceId == mediaId } }
    }
    // Suspends here, re-emitting on every list update until the source flow completes.
    emitAll(episodeFlow)
}
