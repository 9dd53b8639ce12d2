package com.ixdavo.arrmatey.backup.state

/**
 * What the import dialog shows: the backup text read from a file or a QR code, the password that
 * decrypts it, and the outcome once the import ran (records [added], or the [error]).
 */
data class ImportUiState(
    val backupText: String? = null,
    val password: String = "",
    val isImporting: Boolean = false,
    val added: Int = 0,
    val error: String? = null,
)
