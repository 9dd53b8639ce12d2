package com.ixdavo.arrmatey.seerr.usecase

/**
 * Declares no members, so it holds no state and offers no operation.
 */
class GetCurrentSeerrUserUseCase
