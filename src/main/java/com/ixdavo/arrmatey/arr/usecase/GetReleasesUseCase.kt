/*
 * Both methods find an arr repository the same way: by id when one is given, or else the first
 * value the selected-repository flow gives for the instance type. clear sets that repository's
 * cached releases to null, and fetch asks it to load releases for the params. When no repository
 * is found, neither method does anything.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager

import kotlinx.coroutines.flow.firstOrNull

class GetReleasesUseCase(
    private val instanceManager: InstanceManager
) {
    suspend fun clear(instanceType: InstanceType, id: Long?) {
        val repository = if (id != null) {
            instanceManager.getArrRepository(id)
        } else {
            instanceManager.getSelectedArrRepository(instanceType).firstOrNull()
        }
        if (repository != null) {
            // The null is written straight into the library repository's releases holder, not
            // through a repository method.
            repository.libraryRepository._releases.value = null
        }
    }


    suspend fun fetch(instanceType: InstanceType, params: ReleaseParams, id: Long?) = run {
        val repository = if (id != null) {
            instanceManager.getArrRepository(id)
        } else {
            instanceManager.getSelectedArrRepository(instanceType).firstOrNull()
        }
        // With no repository the result is Unit and getReleases is never called.
        if (repository == null) Unit else repository.libraryRepository.getReleases(params)
    }
}
