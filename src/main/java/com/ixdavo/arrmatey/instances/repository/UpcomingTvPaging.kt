/*
 * Loads one page of upcoming titles through the repository's client and passes today's date string
 * along with the page.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.networking.NetworkResult

class UpcomingTvPaging(
  private val repository: SeerrInstanceRepository,
  private val today: String,
  private val kind: Int,
) {

  suspend fun load(page: Int): NetworkResult<DiscoverResponse> {
    val client = repository.client
    // Only KIND_TV selects TV; KIND_MOVIES and any other value request movies.
    return when (kind) {
      KIND_TV -> client.getUpcomingTv(page, today)
      else -> client.getUpcomingMovies(page, today)
    }
  }

  companion object {
    const val KIND_TV = 0
    const val KIND_MOVIES = 1
  }
}
