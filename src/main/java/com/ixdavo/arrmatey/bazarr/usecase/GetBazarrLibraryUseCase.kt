package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository

/** Built without dependencies, like the other Bazarr use cases (RefreshBazarrBadgesUseCase). */
class GetBazarrLibraryUseCase {
    /** Loads the movies and series of [repository], which its lists then hold. */
    suspend operator fun invoke(repository: BazarrInstanceRepository) = repository.refreshLibrary()
}
