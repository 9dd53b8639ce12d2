/*
 * Wraps the DAO so that callers get result values instead of exceptions. Reads come back as a
 * Kotlin Result. Add and update return an InsertResult, and both a thrown exception and a zero
 * outcome become an Error with a message. The device list is passed through as the DAO's Flow.
 */
package com.ixdavo.arrmatey.wol.repository

import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.database.dao.WolDeviceDao
import com.ixdavo.arrmatey.wol.model.WolDevice
import kotlinx.coroutines.flow.Flow

class WolDeviceRepository(
    private val dao: WolDeviceDao
) {
    val allWolDevices: Flow<List<WolDevice>> = dao.getAllWolDevices()

    suspend fun getWolDevice(id: Long): Result<WolDevice?> = runCatching { dao.getWolDeviceById(id) }

    suspend fun deleteWolDevice(id: Long): Result<Unit> = runCatching { dao.deleteById(id) }

    suspend fun addWolDevice(device: WolDevice): InsertResult {
        return try {
            val newId = dao.insert(device)
            // A returned id of 0 or less counts as a failure, and Success carries the new id.
            if (newId > 0) InsertResult.Success(newId)
            else InsertResult.Error("Failed to save WoL device")
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }

    suspend fun updateWolDevice(device: WolDevice): InsertResult {
        return try {
            val updatedRows = dao.update(device)
            // Success carries the caller's own device id because update reports only a row count,
            // and zero rows counts as a failure.
            if (updatedRows > 0) InsertResult.Success(device.id)
            else InsertResult.Error("Failed to update WoL device")
        } catch (e: Exception) {
            InsertResult.Error(e.message ?: "An error occurred")
        }
    }
}
