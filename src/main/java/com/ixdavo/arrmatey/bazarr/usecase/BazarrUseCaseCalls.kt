package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.bazarr.api.model.BazarrBadges
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.networking.NetworkResult

// The calls of the Bazarr use cases that are written as empty Java classes (the DI builds them
// without dependencies), as Kotlin operators so that their callers can suspend on them.

/** Bazarr's counters of [repository]'s instance. */
suspend operator fun RefreshBazarrBadgesUseCase.invoke(repository: BazarrInstanceRepository): NetworkResult<BazarrBadges> =
    repository.client.getBadges()

/** Clears the throttling of [repository]'s providers. */
suspend operator fun ResetBazarrProvidersUseCase.invoke(repository: BazarrInstanceRepository): NetworkResult<Unit> =
    repository.client.resetProviders()

/** Lets Bazarr search for every missing subtitle of the movie or series [id] by itself. */
suspend operator fun PerformBazarrAutomaticSearchUseCase.invoke(
    repository: BazarrInstanceRepository,
    mediaType: BazarrMediaType,
    id: Long,
): NetworkResult<Unit> = when (mediaType) {
    BazarrMediaType.Movie -> repository.client.autoSearchMovieSubtitles(id)
    BazarrMediaType.Series -> repository.client.autoSearchEpisodeSubtitles(id)
}
