package com.ixdavo.arrmatey.seerr.usecase

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.networking.NetworkResult

/** The user a Seerr instance signs in as: the one already read, else read now. */
class GetCurrentSeerrUserUseCase {
    suspend operator fun invoke(repo: SeerrInstanceRepository): SeerrUser? =
        repo.loggedInUser.value ?: (repo.getLoggedInUser() as? NetworkResult.Success)?.data
}
