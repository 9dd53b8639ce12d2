package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.firstOrNull

/** Sends a release found by an interactive search to the download client of the instance. */
class DownloadReleaseUseCase(
    private val instanceManager: InstanceManager,
) {
    /** An explicit id selects the instance; with a null id, the selected instance of [instanceType] is used. */
    suspend operator fun invoke(instanceType: InstanceType, release: ArrRelease, id: Long?): NetworkResult<Unit> {
        val repository = if (id != null) {
            instanceManager.getArrRepository(id)
        } else {
            instanceManager.getSelectedArrRepository(instanceType).firstOrNull()
        } ?: return NetworkResult.Error(message = "No $instanceType instance")
        return repository.libraryRepository.client.downloadRelease(release)
    }
}
