package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.networking.NetworkResult

/** Built without dependencies, like the other Seerr request use cases (CancelRequestUseCase). */
class SetRequestApprovalStatusUseCase {
    /** Approves the request, or declines it; the request as Seerr now holds it. */
    suspend operator fun invoke(repo: SeerrInstanceRepository, request: MediaRequest, approve: Boolean): NetworkResult<MediaRequest> =
        repo.client.setRequestStatus(request.id, if (approve) "approve" else "decline")
}
