package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.client.paging.PageResult
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.UpcomingTvPaging
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.networking.NetworkResult
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Loads a page of one discover feed of [repository]'s Seerr; [classId] picks it: 0 trending,
 * 2 popular movies, 3 popular series, 4 upcoming movies, any other upcoming series (from today on,
 * in the device's time zone).
 */
class GetTrendingLambda(
    private val repository: SeerrInstanceRepository,
    private val classId: Byte,
) : suspend (Int) -> NetworkResult<PageResult<DiscoverResult>> {
    override suspend fun invoke(page: Int): NetworkResult<PageResult<DiscoverResult>> {
        val client = repository.client
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
        val result = when (classId.toInt()) {
            0 -> client.getTrending(page)
            2 -> client.getDiscoverMovies(page)
            3 -> client.getDiscoverTv(page)
            4 -> UpcomingTvPaging(repository, today, UpcomingTvPaging.KIND_MOVIES).load(page)
            else -> UpcomingTvPaging(repository, today, UpcomingTvPaging.KIND_TV).load(page)
        }
        return result.map { PageResult(it.totalResults, it.results, it.page < it.totalPages) }
    }
}
