package com.ixdavo.arrmatey.arr.usecase

/** Built by the DI for GetLibraryUseCase, which keeps no reference to it; it has no members yet. */
class ApplyCustomFilterItemUseCase
