/*
 * Saves a new instance and, only when the insert reports success, syncs the global preferences
 * onto the new id; the same insert result is returned either way, so callers still see failures as
 * they came.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance

class CreateInstanceUseCase(
    private val instanceRepository: InstanceRepository,
    private val updateAllPreferencesUseCase: UpdateAllPreferencesUseCase,
) {
    suspend operator fun invoke(instance: Instance): InsertResult {
        val result = instanceRepository.createInstance(instance)
        if (result is InsertResult.Success) {
            updateAllPreferencesUseCase.syncGlobalPreferencesToInstance(result.id)
        }
        return result
    }

}
