package com.ixdavo.arrmatey.backup.viewmodel

import android.content.Context
import android.net.Uri

/** The backup screen's requests: write a backup to a chosen file, or read one back. */
sealed interface BackupIntent {
    data class ExportAccounts(val uri: Uri, val context: Context, val successMessage: String) : BackupIntent

    data class ImportAccounts(val uri: Uri, val context: Context) : BackupIntent
}
