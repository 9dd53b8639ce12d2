/*
 * Turns the *arr item, the Seerr record and the queue into one details state flow. arrDetails
 * leads: for each value it emits, flatMapLatest starts a combine of seerrDetails and queueItems
 * and cancels the previous one, so a new cached copy of the item looks Seerr up again, ratings
 * included. toUiState merges the newest values of the three sources, and Loading comes first from
 * onStart before any source answers.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.state.SeerrDetailsState
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * One title as the details screen shows it: the item on its *arr instance, followed in the
 * instance's details cache (a monitoring change shows at once), the title's Seerr record with its
 * ratings, and the downloads of the activity queue that are for the item.
 */
class GetUnifiedMediaDetailsUseCase(
    private val getMediaDetails: GetMediaDetailsUseCase,
    private val getSeerrMediaDetails: GetSeerrMediaDetailsUseCase,
    private val getBazarrMediaDetails: GetBazarrMediaDetailsUseCase,
    private val getBazarrEpisodes: GetBazarrEpisodesUseCase,
    private val getSeerrMovieRatings: GetSeerrMovieRatingsUseCase,
    private val getSeerrTvRatings: GetSeerrTvRatingsUseCase,
    private val getActivityTasks: GetActivityTasksUseCase,
) {
    /**
     * Without [tmdbId] and [requestType] the Seerr record is looked up by the TMDB id of the loaded
     * movie or series. Loading until the *arr item is answered; an error only when neither the
     * instance nor Seerr gives the title.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        instanceId: Long?,
        mediaId: Long?,
        seerrRepository: SeerrInstanceRepository?,
        requestType: RequestType?,
        tmdbId: Long?,
    ): Flow<UnifiedMediaDetailsUiState> =
        arrDetails(instanceId, mediaId).flatMapLatest { arr ->
            val media = (arr as? NetworkResult.Success)?.data
            // Null when the item failed or is neither a movie nor a series and the caller gave no
            // type; seerrDetails then answers Initial.
            val type = requestType ?: when (media) {
                is ArrMovie -> RequestType.Movie
                is ArrSeries -> RequestType.Tv
                else -> null
            }
            // Ids of zero or below count as absent: a series whose tmdbId is 0 gives null here, so
            // Seerr is skipped unless the caller passed an id.
            val seerrTmdbId = tmdbId ?: when (media) {
                is ArrMovie -> media.tmdbId.takeIf { it > 0 }
                is ArrSeries -> media.tmdbId?.takeIf { it > 0 }
                else -> null
            }
            // combine emits nothing until both flows have given a first value; after that a change
            // in the queue alone gives a new state with the last Seerr value.
            combine(seerrDetails(seerrRepository, type, seerrTmdbId), queueItems(instanceId, mediaId)) { seerr, queue ->
                toUiState(arr, seerr, queue)
            }
        }.onStart { emit(UnifiedMediaDetailsUiState.Loading) }

    // Null when no item was asked for; the last cached copy after a successful load.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun arrDetails(instanceId: Long?, mediaId: Long?): Flow<NetworkResult<ArrMedia>?> {
        // With null here, toUiState has no item and rests on Seerr alone.
        if (instanceId == null || mediaId == null) return flowOf(null)
        return flow {
            val result = getMediaDetails(instanceId, mediaId)
            val repository = getMediaDetails.instanceManager.getArrRepository(instanceId)
            // A failed or loading fetch, or an instance without a repository, is emitted once and
            // the flow ends.
            if (result !is NetworkResult.Success || repository == null) {
                emit(result)
                return@flow
            }
            // On success the fetched value itself is not emitted; the item is followed in the
            // cache, and distinctUntilChanged drops equal copies so a change to another cached
            // item does not start the Seerr lookup again.
            emitAll(
                repository.libraryRepository.mediaDetailsCache
                    .map { it[mediaId] }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .map { NetworkResult.Success(it) },
            )
        }
    }

    private fun seerrDetails(
        repository: SeerrInstanceRepository?,
        type: RequestType?,
        tmdbId: Long?,
    ): Flow<SeerrDetailsState> {
        // Without a repository, an id, or a movie or TV type there is nothing to look up.
        if (repository == null || tmdbId == null || (type != RequestType.Movie && type != RequestType.Tv)) {
            return flowOf(SeerrDetailsState.Initial)
        }
        // Ratings are fetched for each Success state; a failed ratings call leaves them null and
        // keeps the Success.
        return getSeerrMediaDetails(repository, type, tmdbId).map { state ->
            if (state !is SeerrDetailsState.Success) return@map state
            when (type) {
                RequestType.Movie -> state.copy(movieRatings = (repository.client.getMovieRatings(tmdbId) as? NetworkResult.Success)?.data)
                else -> state.copy(tvRatings = (repository.client.getTvRatings(tmdbId) as? NetworkResult.Success)?.data)
            }
        }
    }

    private fun queueItems(instanceId: Long?, mediaId: Long?): Flow<List<QueueItem>> {
        if (instanceId == null || mediaId == null) return flowOf(emptyList())
        // Only tasks that match both the instance and the item pass; distinctUntilChanged keeps
        // polls that change other items from rebuilding the state.
        return getActivityTasks.activityQueueService.allActivityTasks
            .map { tasks -> tasks.filter { it.instanceId == instanceId && it.mediaId == mediaId } }
            .distinctUntilChanged()
    }

    private fun toUiState(
        arr: NetworkResult<ArrMedia>?,
        seerr: SeerrDetailsState,
        queue: List<QueueItem>,
    ): UnifiedMediaDetailsUiState {
        // A Seerr lookup that is still running holds the whole screen at Loading, even when the
        // item is already loaded.
        if (seerr is SeerrDetailsState.Loading) return UnifiedMediaDetailsUiState.Loading
        val seerrSuccess = seerr as? SeerrDetailsState.Success
        val arrMedia = (arr as? NetworkResult.Success)?.data
        if (arrMedia == null && seerrSuccess == null) {
            // The item's error message wins over Seerr's; both can be absent, so no item asked for
            // plus an Initial Seerr state gives an Error with a null message.
            return UnifiedMediaDetailsUiState.Error(
                (arr as? NetworkResult.Error)?.message ?: (seerr as? SeerrDetailsState.Error)?.message,
            )
        }
        // rtRatings come from the movie ratings' rt field or, failing that, the TV ratings;
        // imdbRatings come only from movie ratings.
        return UnifiedMediaDetailsUiState.Success(
            arrMedia = arrMedia,
            seerrMedia = seerrSuccess?.item as? RequestMediaDetails,
            rtRatings = seerrSuccess?.movieRatings?.rt ?: seerrSuccess?.tvRatings,
            imdbRatings = seerrSuccess?.movieRatings?.imdb,
            queueItems = queue,
        )
    }
}
