/*
 * Finds an arr repository by id when one is given, or else by the first value of the
 * selected-repository flow for the instance type. clear sets its lookup results to null, and
 * invoke runs performLookup with a query that may be null. With no repository, both do nothing.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager

import kotlinx.coroutines.flow.firstOrNull

class PerformLookupUseCase(
    private val instanceManager: InstanceManager
) {
    suspend fun clear(instanceType: InstanceType, id: Long?) {
        val repository = if (id != null) {
            instanceManager.getArrRepository(id)
        } else {
            instanceManager.getSelectedArrRepository(instanceType).firstOrNull()
        }
        if (repository != null) {
            repository.libraryRepository._lookupResults.value = null
        }
    }



    suspend operator fun invoke(instanceType: InstanceType, query: String?, id: Long?) = run {
        val repository = if (id != null) {
            instanceManager.getArrRepository(id)
        } else {
            instanceManager.getSelectedArrRepository(instanceType).firstOrNull()
        }
        // Unit is returned both when no repository is found and when performLookup returns null.
        repository?.performLookup(query) ?: Unit
    }
}
