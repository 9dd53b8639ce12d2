/*
 * Turns the stream of selected Bazarr repositories into a stream of one movie or series, rerunning
 * the lookup in flatMapMediaEpisodes for each new repository.
 */
package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.bazarr.api.model.BazarrMedia
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

/**
 * When the selection emits again, flatMapLatest cancels the lookup on the previous repository, so
 * only the newest instance's media is emitted.
 */
class GetBazarrMediaDetailsUseCase(
    val getInstanceRepositoryUseCase: GetBazarrInstanceRepositoryUseCase
) {
    /** The movie or series [mediaId] in the selected Bazarr's lists, following them and the selection. */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(mediaId: Long, mediaType: BazarrMediaType): Flow<BazarrMedia?> =
        getInstanceRepositoryUseCase().flatMapLatest { repository ->
            flow { flatMapMediaEpisodes(repository, mediaType, mediaId) }
        }
}
