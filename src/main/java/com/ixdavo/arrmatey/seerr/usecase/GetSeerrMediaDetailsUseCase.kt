/*
 * Turns the repository's media-detail stream into a flow of SeerrDetailsState, passing loading and
 * error results straight through. For TV details, each Success starts season fetches that run at
 * most six at a time. It then emits the base details with only the seasons that loaded. Any other
 * exception ends the flow with an Unexpected error state, while cancellation is rethrown.
 */
package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.Season
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class GetSeerrMediaDetailsUseCase {
    /**
     * channelFlow lets the async season fetches run in the producer scope and send from it.
     */
    operator fun invoke(repository: SeerrInstanceRepository, type: RequestType, tmdbId: Long): Flow<SeerrDetailsState> = channelFlow {
        runCatching {
            repository.getMediaDetails(type, tmdbId).collect { baseResult ->
                when (baseResult) {
                    is NetworkResult.Loading -> send(SeerrDetailsState.Loading)
                    is NetworkResult.Error -> send(SeerrDetailsState.Error(baseResult.errorType.toHttpError(), baseResult.message))
                    is NetworkResult.Success -> {
                        val base = baseResult.data
                        // Movies, and Tv results whose payload is not TvDetails, are emitted
                        // unchanged with no season lookup.
                        if (type != RequestType.Tv || base !is TvDetails) {
                            send(SeerrDetailsState.Success(base, null, null))
                            return@collect
                        }

                        // Load every season in parallel, at most 6 requests at a time
                        val semaphore = Semaphore(6)
                        // Seasons are requested from 1 up to numberOfSeasons, so season 0 is never
                        // fetched. A null count gives an empty range and an empty seasons list.
                        val jobs = (1..(base.numberOfSeasons ?: 0)).map { seasonNumber ->
                            async {
                                semaphore.withPermit {
                                    // A thrown fetch becomes an Error result, so one bad season
                                    // doesn't fail its siblings.
                                    runCatching { repository.getSeasonDetails(tmdbId, seasonNumber) }.getOrNull()
                                        ?: NetworkResult.Error(message = "Season details failed")
                                }
                            }
                        }

                        // awaitAll keeps launch order, and failures are dropped. For example, with
                        // three seasons where season 2 fails, the result is seasons 1 and 3.
                        val loadedSeasons = jobs.awaitAll()
                            .filterIsInstance<NetworkResult.Success<Season>>()
                            .map { it.data }

                        send(SeerrDetailsState.Success(base.copy(seasons = loadedSeasons), null, null))
                    }
                }
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            send(SeerrDetailsState.Error(ErrorType.Unexpected.toHttpError(), e.message ?: "Media details failed"))
        }
    }
}
