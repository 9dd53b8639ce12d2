package com.ixdavo.arrmatey.seerr.usecase

/** Built without dependencies, like the other Seerr request use cases (CancelRequestUseCase). */
class SetRequestApprovalStatusUseCase
