package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import dev.shivathapaa.logger.api.Logger

/**
 * The filter use case is a plain constructor parameter, so no property keeps it.
 */
class GetLibraryUseCase(
    val instanceManager: InstanceManager,
    val preferencesStoreRepository: InstancePreferenceStoreRepository,
    applyCustomFilterItemUseCase: ApplyCustomFilterItemUseCase,
    val logger: Logger
)
