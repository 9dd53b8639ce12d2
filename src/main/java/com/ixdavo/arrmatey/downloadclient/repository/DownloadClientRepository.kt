package com.ixdavo.arrmatey.downloadclient.repository

import com.ixdavo.arrmatey.database.dao.ConflictField
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientInsertResult
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import kotlinx.coroutines.flow.Flow

/**
 * Stored download clients. URL and label are unique (the table has unique indexes on both), so a
 * save that would repeat another client's URL or label is answered with a Conflict naming them.
 */
class DownloadClientRepository(
    val dao: DownloadClientDao,
) {
    fun observeAllDownloadClients(): Flow<List<DownloadClient>> = dao.observeAllDownloadClients()

    fun observeSelectedDownloadClient(): Flow<DownloadClient?> = dao.observeSelectedDownloadClient()

    suspend fun getAllDownloadClients(): List<DownloadClient> = dao.getAllDownloadClients()

    suspend fun getDownloadClient(id: Long): DownloadClient? = dao.getDownloadClient(id)

    /** Inserts [client]; the first client stored becomes the selected one. */
    suspend fun createDownloadClient(client: DownloadClient): DownloadClientInsertResult = save(client) {
        val id = dao.insertDownloadClient(client)
        dao.ensureFirstSelectedIfNone()
        id
    }

    suspend fun updateDownloadClient(client: DownloadClient): DownloadClientInsertResult = save(client) {
        dao.update(client)
        client.id
    }

    suspend fun setDownloadClientSelected(id: Long) = dao.setDownloadClientAsSelected(id)

    /** Deletes the client; when it was the selected one, the first one left is selected. */
    suspend fun deleteDownloadClient(id: Long) {
        dao.deleteById(id)
        dao.ensureFirstSelectedIfNone()
    }

    private suspend fun save(client: DownloadClient, write: suspend () -> Long): DownloadClientInsertResult {
        val others = dao.getAllDownloadClients().filter { it.id != client.id }
        val conflicts = buildList {
            if (others.any { it.url.trimEnd('/').equals(client.url.trimEnd('/'), ignoreCase = true) }) add(ConflictField.DownloadClientUrl)
            if (others.any { it.label.equals(client.label, ignoreCase = true) }) add(ConflictField.DownloadClientLabel)
        }
        if (conflicts.isNotEmpty()) return DownloadClientInsertResult.Conflict(conflicts)
        return try {
            DownloadClientInsertResult.Success(write())
        } catch (e: Exception) {
            DownloadClientInsertResult.Error(e.message ?: "An error occurred")
        }
    }
}
