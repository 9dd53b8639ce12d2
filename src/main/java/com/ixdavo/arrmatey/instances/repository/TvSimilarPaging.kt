/*
 * Loads one page of related titles from the Seerr instance. load maps kind to an endpoint path
 * built on seriesId, and fetch joins that path to the client's base URL and runs the GET off the
 * main thread.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.seerr.api.client.SeerrGet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TvSimilarPaging(
  private val repository: SeerrInstanceRepository,
  private val seriesId: Long,
  private val kind: Int,
) {

  /**
   * KIND_RECOMMENDATIONS (3) has no branch of its own, so it and any unknown kind, such as 7, fall
   * through to tv/<id>/recommendations.
   */
  suspend fun load(page: Int): SeerrPagedETag = when (kind) {
    KIND_SIMILAR -> fetch("tv/$seriesId/similar", page, 12)
    KIND_MOVIE_RECOMMENDATIONS -> fetch("movie/$seriesId/recommendations", page, 8)
    KIND_MOVIE_SIMILAR -> fetch("movie/$seriesId/similar", page, 9)
    else -> fetch("tv/$seriesId/recommendations", page, 11)
  }

  // Runs the GET for the given path on the IO dispatcher, passing the page as a query parameter.
  private suspend fun fetch(path: String, page: Int, code: Int): SeerrPagedETag = withContext(Dispatchers.IO) {
    val c = repository.client
    // trimStart drops leading slashes from the path, leaving exactly the one separator added after
    // baseUrl.
    SeerrGet(c.httpClient, null, "${c.baseUrl}/${path.trimStart('/')}", mapOf("page" to page), code)
  }

  companion object {
    const val KIND_SIMILAR = 0
    const val KIND_RECOMMENDATIONS = 3
    const val KIND_MOVIE_RECOMMENDATIONS = 1
    const val KIND_MOVIE_SIMILAR = 2
  }
}
