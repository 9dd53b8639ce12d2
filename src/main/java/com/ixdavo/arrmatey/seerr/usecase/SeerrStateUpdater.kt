/*
 * Writes new Seerr data into the repository's mutable state holders. Each update method replaces
 * one value outright from a response model rather than merging. For the counts, only one number is
 * kept: pending requests and open issues. It can also start loading the signed-in user in a scope
 * the caller supplies.
 */
package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.IssueCount
import com.ixdavo.arrmatey.seerr.api.model.RequestCount
import com.ixdavo.arrmatey.seerr.api.model.SeerrStatus
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.Service
import com.ixdavo.arrmatey.seerr.api.model.UserResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SeerrStateUpdater(private val repository: SeerrInstanceRepository) {
    /**
     * The load runs in the caller's scope, so cancelling that scope stops it. The returned Job
     * lets the caller await or cancel just this load.
     */
    fun launchLoggedInUserLoad(scope: CoroutineScope): Job {
        return scope.launch { SeerrUserRefresh(repository).loadLoggedInUser() }
    }

    fun updateLoggedInUser(user: SeerrUser) {
        repository._loggedInUser.value = user
    }

    fun updateRadarrServices(services: List<Service>) {
        repository._radarrServices.value = services
    }

    fun updateSonarrServices(services: List<Service>) {
        repository._sonarrServices.value = services
    }

    /**
     * Only the results list is stored; any other data in the response is dropped.
     */
    fun updateUsers(response: UserResponse) {
        repository._users.value = response.results
    }

    fun updatePendingRequestsCount(count: RequestCount) {
        repository._pendingRequestsCount.value = count.pending
    }

    fun updateOpenIssuesCount(count: IssueCount) {
        repository._openIssuesCount.value = count.open
    }

    fun updateStatus(status: SeerrStatus) {
        repository._status.value = status
    }
}
