package com.ixdavo.arrmatey.bazarr.usecase

/** Built without dependencies, like the other Bazarr use cases (RefreshBazarrBadgesUseCase). */
class GetBazarrLibraryUseCase
