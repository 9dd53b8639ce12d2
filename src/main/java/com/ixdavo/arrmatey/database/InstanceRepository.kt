/*
 * Wraps InstanceDao and keeps each type's selection filled. After writing, createInstance and
 * deleteInstance check for a selected instance of that type and pick one if none is set. Create
 * and update report failures as InsertResult.Error values instead of throwing.
 */
package com.ixdavo.arrmatey.database

import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.flow.Flow

/**
 * Stored instances. The first instance of a type becomes its selected one, and deleting the
 * selected instance selects the first one left of that type.
 */
class InstanceRepository(
    val instanceDao: InstanceDao
) {
    val allInstances: Flow<List<Instance>> = instanceDao.observeAllInstances()

    fun observeInstancesByType(type: InstanceType): Flow<List<Instance>> = instanceDao.observeInstancesByType(type)

    fun observeSelectedInstance(type: InstanceType): Flow<Instance?> = instanceDao.observeSelectedInstance(type)

    suspend fun getInstanceById(id: Long): Instance? = instanceDao.getInstanceById(id)

    suspend fun createInstance(instance: Instance): InsertResult {
        return try {
            // The insert ignores a row whose url or label is already stored and returns -1.
            val newId = instanceDao.insert(instance)
            // Ids from a real insert are positive, so any other result, including the -1 of an
            // ignored duplicate, is reported as a duplicate url or label.
            if (newId > 0) {
                // Only the first instance of a type is selected automatically; adding a second one
                // leaves the current choice alone.
                if (instanceDao.getSelectedInstance(instance.type) == null) {
                    instanceDao.setInstanceAsSelected(newId, instance.type)
                }
                InsertResult.Success(newId)
            } else {
                InsertResult.Error("An instance with this URL or label already exists")
            }
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }

    suspend fun updateInstance(instance: Instance): InsertResult {
        return try {
            // update returns the number of rows changed. A result of 0 means no stored row had
            // this id; on success the id is returned as passed in.
            val updatedRows = instanceDao.update(instance)
            if (updatedRows > 0) InsertResult.Success(instance.id)
            else InsertResult.Error("Failed to update instance")
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }

    suspend fun setInstanceActive(instance: Instance) {
        instanceDao.setInstanceAsSelected(instance.id, instance.type)
    }

    suspend fun deleteInstance(instance: Instance) {
        instanceDao.delete(instance)
        // Deleting an instance that was not selected leaves the selection as it was. If the
        // selected one was deleted, the first remaining instance in DAO order takes over, and a
        // type with none left stays unselected.
        if (instanceDao.getSelectedInstance(instance.type) == null) {
            instanceDao.getInstancesByType(instance.type).firstOrNull()?.let {
                instanceDao.setInstanceAsSelected(it.id, it.type)
            }
        }
    }
}
