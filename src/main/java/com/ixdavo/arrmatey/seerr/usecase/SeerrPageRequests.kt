package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.client.paging.PageInfo
import com.ixdavo.arrmatey.client.paging.PageResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestMedia
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.RequestResponse
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.networking.NetworkResult

suspend fun fetchRequests(
  repo: SeerrInstanceRepository,
  requestState: RequestState,
  page: Int
): NetworkResult<RequestResponse> {
  // A null user leaves requestedBy null, so the request list is fetched without a requester
  // filter.
  val user: SeerrUser? = repo._loggedInUser.value
  // Users without request privileges only get their own requests.
  var requestedBy: Long? = null
  if (user != null &&
    !user.hasAnyPermission(
      UserPermission.ADMIN,
      UserPermission.MANAGE_REQUESTS,
      UserPermission.REQUEST_VIEW,
    )
  ) {
    requestedBy = user.id
  }

  // Always asks for 100 items per page, and passes the page number through unchanged.
  return repo.client.getRequests(
    page,
    100,
    requestState,
    requestedBy,
  )
}

suspend fun fetchIssues(
  repo: SeerrInstanceRepository,
  issuesFilter: IssueState,
  page: Int
): NetworkResult<IssuesResponse> {
  // A null user skips the permission check and fetches issues normally.
  val user: SeerrUser? = repo._loggedInUser.value
  // Users without issue privileges get an empty page; Seerr gives one who may only create issues
  // their own.
  if (user != null &&
    !user.hasAnyPermission(
      UserPermission.ADMIN,
      UserPermission.MANAGE_ISSUES,
      UserPermission.VIEW_ISSUES,
      UserPermission.CREATE_ISSUES,
    )
  ) {
    // Returns a success with an empty page rather than an error, so callers show no issues instead
    // of a failure.
    return NetworkResult.Success(IssuesResponse(PageInfo()))
  }
  return repo.client.getIssues(page, 100, issuesFilter)
}

/** A page of [state]'s requests, each with the details of its title. */
suspend operator fun GetRequestsUseCase.invoke(
  repo: SeerrInstanceRepository,
  state: RequestState,
  page: Int,
): NetworkResult<PageResult<MediaRequestPackage>> = when (val result = fetchRequests(repo, state, page)) {
  is NetworkResult.Success -> NetworkResult.Success(
    PageResult(
      totalResults = result.data.pageInfo.results,
      results = result.data.results.map { MediaRequestPackage(it, repo.mediaDetails(it.media), null) },
      hasMore = result.data.pageInfo.page < result.data.pageInfo.pages,
    )
  )
  is NetworkResult.Error -> result.copy()
  NetworkResult.Loading -> NetworkResult.Loading
}

/** A page of [filter]'s issues, each with the details of its title. */
suspend operator fun GetIssuesUseCase.invoke(
  repo: SeerrInstanceRepository,
  filter: IssueState,
  page: Int,
): NetworkResult<PageResult<MediaIssuePackage>> = when (val result = fetchIssues(repo, filter, page)) {
  is NetworkResult.Success -> NetworkResult.Success(
    PageResult(
      totalResults = result.data.pageInfo.results,
      results = result.data.results.map { MediaIssuePackage(it, repo.mediaDetails(it.media)) },
      hasMore = result.data.pageInfo.page < result.data.pageInfo.pages,
    )
  )
  is NetworkResult.Error -> result.copy()
  NetworkResult.Loading -> NetworkResult.Loading
}

/** Withdraws the request: Seerr deletes it. */
suspend operator fun CancelRequestUseCase.invoke(repo: SeerrInstanceRepository, request: MediaRequest): NetworkResult<Unit> =
  repo.client.deleteRequest(request.id)

/** Removes the title's file from the service it was requested on (its 4K copy's when [is4k]). */
suspend operator fun RemoveSeerrMediaFileUseCase.invoke(repo: SeerrInstanceRepository, mediaId: Long, is4k: Boolean): NetworkResult<Unit> =
  repo.client.deleteMediaFile(mediaId, is4k)

/** Marks the title available on Seerr (its 4K copy when [is4k]). */
suspend operator fun MarkSeerrMediaAsAvailableUseCase.invoke(repo: SeerrInstanceRepository, mediaId: Long, is4k: Boolean): NetworkResult<Unit> =
  repo.client.markMediaAsAvailable(mediaId, is4k)

/** Clears Seerr's own data of the title (its media record, with its requests). */
suspend operator fun ClearSeerrMediaDataUseCase.invoke(repo: SeerrInstanceRepository, mediaId: Long): NetworkResult<Unit> =
  repo.client.clearMediaData(mediaId)

/** The movie's or the series' details of [media]; null when it names no title or they can't be read. */
internal suspend fun SeerrInstanceRepository.mediaDetails(media: RequestMedia?): RequestMediaDetails? {
  val tmdbId = media?.tmdbId ?: return null
  val result = if (media.mediaType == "tv") client.getTvDetails(tmdbId) else client.getMovieDetails(tmdbId)
  return (result as? NetworkResult.Success)?.data
}
