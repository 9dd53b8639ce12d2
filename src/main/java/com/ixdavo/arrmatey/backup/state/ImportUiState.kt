package com.ixdavo.arrmatey.backup.state

import com.ixdavo.arrmatey.backup.model.BackupData
import com.ixdavo.arrmatey.backup.model.CustomWebpageExport
import com.ixdavo.arrmatey.backup.model.DownloadClientExport
import com.ixdavo.arrmatey.backup.model.InstanceExport
import com.ixdavo.arrmatey.backup.model.MediaServerExport

/**
 * What the import dialog shows: the backup text read from a file or a QR code, the password that
 * decrypts it, the backup's content once it was checked with that password ([data]) with the
 * records and settings groups chosen from it, and the outcome once the import ran (records
 * [added], or the [error]).
 */
data class ImportUiState(
    val backupText: String? = null,
    val password: String = "",
    val data: BackupData? = null,
    val selectedInstances: Set<InstanceExport> = emptySet(),
    val selectedDownloadClients: Set<DownloadClientExport> = emptySet(),
    val selectedCustomWebpages: Set<CustomWebpageExport> = emptySet(),
    val selectedMediaServers: Set<MediaServerExport> = emptySet(),
    val includeInstancePreferences: Boolean = true,
    val includeTabPreferences: Boolean = true,
    val includeUiPreferences: Boolean = true,
    val includeIntegrationsPreferences: Boolean = true,
    val isImporting: Boolean = false,
    val added: Int = 0,
    val error: String? = null,
)
