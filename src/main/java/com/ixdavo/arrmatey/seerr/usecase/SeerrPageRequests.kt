package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.client.paging.PageInfo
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
): NetworkResult<*> {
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
  // Users without issue privileges get an empty page.
  if (user != null &&
    !user.hasAnyPermission(
      UserPermission.ADMIN,
      UserPermission.MANAGE_ISSUES,
      UserPermission.VIEW_ISSUES,
    )
  ) {
    // Returns a success with an empty page rather than an error, so callers show no issues instead
    // of a failure.
    return NetworkResult.Success(IssuesResponse(PageInfo()))
  }
  return repo.client.getIssues(page, 100, issuesFilter)
}
