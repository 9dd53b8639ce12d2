package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.networking.NetworkResult

/** The full record of one library item, as its instance has it now; it is kept in the details cache. */
class GetMediaDetailsUseCase(
    val instanceManager: InstanceManager,
) {
    suspend operator fun invoke(instanceId: Long, mediaId: Long): NetworkResult<ArrMedia> =
        instanceManager.getArrRepository(instanceId)?.libraryRepository?.getMediaDetails(mediaId)
            ?: NetworkResult.Error(message = "Instance $instanceId not found")
}
