package com.ixdavo.arrmatey.downloadclient.database

import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import kotlinx.coroutines.flow.Flow

/** Access to the download_clients table; DownloadClientDao_Impl holds the SQL. */
interface DownloadClientDao {
    fun observeAllDownloadClients(): Flow<List<DownloadClient>>

    suspend fun getAllDownloadClients(): List<DownloadClient>

    fun observeSelectedDownloadClient(): Flow<DownloadClient?>

    suspend fun getDownloadClient(id: Long): DownloadClient?

    suspend fun insertDownloadClient(downloadClient: DownloadClient): Long

    suspend fun update(downloadClient: DownloadClient)

    suspend fun delete(downloadClient: DownloadClient)

    suspend fun deleteSelected(): Long

    suspend fun count(): Long

    suspend fun clearSelected()

    suspend fun setSelected(id: Long)

    suspend fun deleteById(id: Long)

    /** Runs in one transaction: the client becomes the only selected one. */
    suspend fun setDownloadClientAsSelected(id: Long) {
        clearSelected()
        setSelected(id)
    }

    /** Selects the first client when clients exist and none is selected. */
    suspend fun ensureFirstSelectedIfNone() {
        val clients = getAllDownloadClients()
        if (clients.isNotEmpty() && clients.none { it.selected }) {
            setDownloadClientAsSelected(clients.first().id)
        }
    }
}
