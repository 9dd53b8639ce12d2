/*
 * Dispatches on kind. Kind 0 reads the logged-in user's permissions to decide which counters to
 * refresh, then starts SeerrRefreshCountsLaunch jobs in the given scope without awaiting them. The
 * other kinds turn an IssuesResponse's raw issues into packaged issues concurrently, either
 * returning them as a page or storing them as the repository's open issues.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.client.paging.PageResult
import com.ixdavo.arrmatey.seerr.api.model.IssuesResponse
import com.ixdavo.arrmatey.seerr.api.model.UserPermission

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * kind 0 takes a [CoroutineScope] and refreshes the counters, kind 1 turns an [IssuesResponse]
 * into a [PageResult], any other kind stores the issues of an [IssuesResponse] as the open issues.
 */
class SeerrRefreshCounts(
    private val repository: SeerrInstanceRepository,
    private val kind: Byte,
) {
    suspend operator fun invoke(input: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                val scope = input as CoroutineScope
                // The user is fetched only when none is cached, and the flow is read again
                // afterwards so the check sees whatever the fetch stored.
                if (repository._loggedInUser.value == null) {
                    repository.getLoggedInUser()
                }
                val user = repository._loggedInUser.value
                // Without a known user both sections count as visible.
                val canViewRequests = user?.hasAnyPermission(
                    UserPermission.ADMIN,
                    UserPermission.MANAGE_REQUESTS,
                    UserPermission.REQUEST_VIEW,
                ) != false
                val canViewIssues = user?.hasAnyPermission(
                    UserPermission.ADMIN,
                    UserPermission.MANAGE_ISSUES,
                    UserPermission.VIEW_ISSUES,
                ) != false
                // This runs in its own coroutine, so the permission check does not hold back the
                // count jobs; the flag becomes true when hasAllPermissions returns false.
                scope.launch {
                    repository._pendingRefresh.value = !repository.hasAllPermissions()
                }
                if (canViewRequests) {
                    scope.launch { SeerrRefreshCountsLaunch(repository, 0).invoke(this) }
                }
                // With issue access the last launched Job is returned; otherwise the count and
                // list are reset to 0 and empty so no earlier values remain.
                return if (canViewIssues) {
                    scope.launch { SeerrRefreshCountsLaunch(repository, 1).invoke(this) }
                    scope.launch { SeerrRefreshCountsLaunch(repository, 2).invoke(this) }
                } else {
                    repository._openIssuesCount.value = 0
                    repository._openIssues.value = emptyList()
                    Unit
                }
            }

            1.toByte() -> {
                val response = input as IssuesResponse
                // coroutineScope waits for every create call, and awaitAll keeps the order of
                // response.results; if one call fails, the others are cancelled and the error is
                // rethrown.
                val issues = coroutineScope {
                    response.results.map {
                        async { repository.issuePackageService.create(it) }
                    }.awaitAll()
                }
                val pageInfo = response.pageInfo
                // The last argument is page < pages: page 2 of 3 gives true, page 3 of 3 gives
                // false.
                return PageResult(pageInfo.results, issues, pageInfo.page < pageInfo.pages)
            }

            else -> {
                val response = input as IssuesResponse
                val issues = coroutineScope {
                    response.results.map {
                        async { repository.issuePackageService.create(it) }
                    }.awaitAll()
                }
                // The list is replaced whole, not merged with earlier issues.
                repository._openIssues.value = issues
                return Unit
            }
        }
    }
}
