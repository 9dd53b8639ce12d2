package com.ixdavo.arrmatey.backup.state

/**
 * What the export dialog shows and the backup view model exports: the password that encrypts the
 * file (nothing is written while it is blank) and which preference groups go with it.
 */
data class ExportUiState(
    val password: String = "",
    val includeInstancePreferences: Boolean = true,
    val includeTabPreferences: Boolean = true,
    val includeUiPreferences: Boolean = true,
    val includeIntegrationsPreferences: Boolean = true,
)
