package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase

/**
 * Holds the repository lookup use case and declares no other members.
 */
class GetBazarrMediaDetailsUseCase(
    val getBazarrRespositoryUseCase: GetBazarrInstanceRepositoryUseCase
)
