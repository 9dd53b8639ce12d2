/*
 * Fetches one Seerr issue by id through the Seerr repository the instance manager currently has
 * selected, and passes the client's network result back unchanged.
 */
package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.seerr.api.model.Issue
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.firstOrNull

class GetIssueDetailsUseCase(
    private val instanceManager: InstanceManager,
) {
    suspend operator fun invoke(issueId: Long): NetworkResult<Issue> {
        // Only the first value of the selection flow is read; if the flow yields nothing or null,
        // an error result is returned and no request is made.
        val repository = instanceManager.selectedSeerrRepository.firstOrNull()
            ?: return NetworkResult.Error(message = "No selected seerr repository found")
        return repository.client.getIssueDetails(issueId)
    }
}
