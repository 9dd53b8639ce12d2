package com.ixdavo.arrmatey.database.dao

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.flow.Flow

/** Access to the instances table; InstanceDao_Impl holds the SQL. */
interface InstanceDao {
    fun observeAllInstances(): Flow<List<Instance>>

    suspend fun getAllInstances(): List<Instance>

    fun observeInstancesByType(type: InstanceType): Flow<List<Instance>>

    suspend fun getInstancesByType(type: InstanceType): List<Instance>

    fun observeSelectedInstance(type: InstanceType): Flow<Instance?>

    suspend fun getSelectedInstance(type: InstanceType): Instance?

    suspend fun getInstanceById(id: Long): Instance?

    suspend fun insert(instance: Instance): Long

    suspend fun update(instance: Instance): Int

    suspend fun delete(instance: Instance): Int

    suspend fun clearSelected(type: InstanceType)

    suspend fun setSelected(id: Long)

    suspend fun deleteById(id: Long)

    /** Runs in one transaction: the instance becomes the only selected one of its type. */
    suspend fun setInstanceAsSelected(id: Long, type: InstanceType) {
        clearSelected(type)
        setSelected(id)
    }
}
