package com.ixdavo.arrmatey.database

import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import kotlinx.coroutines.flow.first

/**
 * Rewrites the secrets stored before they were encrypted: each row is read (a plain value reads
 * back as stored) and written again through the converters, once per installation.
 */
class CredentialMigrationUseCase(
    private val instanceDao: InstanceDao,
    private val downloadClientDao: DownloadClientDao,
    private val root: DefaultPreferencesStore,
) {
    suspend operator fun invoke() {
        if (root.credentialsMigrated.first()) return
        instanceDao.getAllInstances().forEach { instanceDao.update(it) }
        downloadClientDao.getAllDownloadClients().forEach { downloadClientDao.update(it) }
        root.setCredentialsMigrated()
    }
}
