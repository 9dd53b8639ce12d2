/*
 * Drives the backup screen through two state flows. Export reads the export state's password and
 * include flags and asks ExportDataUseCase for encrypted text; handleIntent writes that text to a
 * chosen file, or exportQrCode wraps it with a timestamp. Import text arrives from a file, a
 * scanned code or a direct call to prepareImport. It is decrypted at once only if an import
 * password is already set, which fills data and preselects every record. executeImport then
 * imports just the chosen part of data or, when data is still null, decrypts and imports the whole
 * backup with the current password.
 */
package com.ixdavo.arrmatey.backup.viewmodel

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.backup.model.BackupData
import com.ixdavo.arrmatey.backup.model.CustomWebpageExport
import com.ixdavo.arrmatey.backup.model.DownloadClientExport
import com.ixdavo.arrmatey.backup.model.InstanceExport
import com.ixdavo.arrmatey.backup.model.MediaServerExport
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.backup.state.ImportUiState
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase
import com.ixdavo.arrmatey.backup.usecase.ImportDataUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.qr_code_expired
import com.ixdavo.arrmatey.shared.qr_code_missing_timestamp
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import kotlin.time.Clock
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Backup and restore: exports the stored services and settings encrypted with a password, and
 * imports such a backup from a file or a scanned code.
 */
@Suppress("unused")
class BackupViewModel(
    private val exportDataUseCase: ExportDataUseCase,
    private val importDataUseCase: ImportDataUseCase,
    private val instanceRepository: InstanceRepository,
    private val downloadClientRepository: DownloadClientRepository,
    private val customWebpageRepository: CustomWebpageRepository,
    private val mediaServerManager: MediaServerManager?,
    private val strings: MokoStrings,
) : ViewModel() {

    /**
     * Internal, so code elsewhere in the module can change export state directly; the screen reads
     * exportUiState.
     */
    internal val _exportUiState = MutableStateFlow(ExportUiState())
    val exportUiState: StateFlow<ExportUiState> = _exportUiState.asStateFlow()

    private val _importUiState = MutableStateFlow(ImportUiState())
    val importUiState: StateFlow<ImportUiState> = _importUiState.asStateFlow()

    /** Starts the export dialog from its defaults. */
    suspend fun loadExportableData() {
        // Replaces the whole state, so the password and every include flag go back to their
        // defaults.
        _exportUiState.value = ExportUiState()
    }

    fun setExportPassword(password: String) = _exportUiState.update { it.copy(password = password) }

    /** The backup text of [state], encrypted with its password. */
    suspend fun export(state: ExportUiState = _exportUiState.value): String = exportDataUseCase(
        state.password,
        state.includeInstancePreferences,
        state.includeTabPreferences,
        state.includeUiPreferences,
        state.includeIntegrationsPreferences,
    )

    /** The QR code's text: the backup of [state] with the time it was made, which the import checks. */
    suspend fun exportQrCode(state: ExportUiState = _exportUiState.value): String = buildJsonObject {
        // Milliseconds since the epoch at build time; prepareImportFromQr compares it with its own
        // clock.
        put(QR_TIMESTAMP, Clock.System.now().toEpochMilliseconds())
        // The encrypted backup is a JSON string inside this plain wrapper, so reading a code
        // parses the wrapper first and decrypts only the inner text.
        put(QR_BACKUP, export(state))
    }.toString()

    fun handleIntent(intent: BackupIntent) {
        when (intent) {
            is BackupIntent.ExportAccounts -> viewModelScope.launch {
                // Nothing is written while the password is blank.
                if (_exportUiState.value.password.isBlank()) return@launch
                val text = export()
                withContext(Dispatchers.IO) {
                    // The file is written on the IO dispatcher as UTF-8 bytes, and use closes the
                    // stream even if writing throws.
                    intent.context.contentResolver.openOutputStream(intent.uri)?.use { it.write(text.encodeToByteArray()) }
                }
                // This runs after withContext returns to viewModelScope's main dispatcher, where a
                // Toast has to be shown.
                Toast.makeText(intent.context, intent.successMessage, Toast.LENGTH_SHORT).show()
            }

            is BackupIntent.ImportAccounts -> viewModelScope.launch {
                val text = withContext(Dispatchers.IO) {
                    // The whole file is read into memory and decoded as UTF-8; a null stream
                    // yields null text, which leaves the import state untouched.
                    intent.context.contentResolver.openInputStream(intent.uri)?.use { it.readBytes().decodeToString() }
                }
                if (text != null) prepareImport(text)
            }
        }
    }

    fun resetImportState() {
        _importUiState.value = ImportUiState()
    }

    /**
     * Takes the backup text; with a password already typed, it is read at once, and everything in
     * it is chosen for the import (or the error tells why it can't be read).
     */
    fun prepareImport(text: String) = _importUiState.update { state ->
        val prepared = ImportUiState(backupText = text.trim(), password = state.password)
        // Without a password, data stays null. Typing one later through setImportPassword does not
        // decode, so executeImport would then decrypt and import the whole backup.
        if (prepared.password.isBlank()) return@update prepared
        // backupText was just set from the trimmed text, so the !! cannot fail here. Decryption
        // runs on the calling thread inside update, which may run the lambda again if the state
        // changed meanwhile. On success every record starts selected.
        importDataUseCase.decode(prepared.backupText!!, prepared.password).fold(
            onSuccess = { data ->
                prepared.copy(
                    data = data,
                    selectedInstances = data.instances,
                    selectedDownloadClients = data.downloadClients,
                    selectedCustomWebpages = data.customWebpages,
                    selectedMediaServers = data.mediaServers,
                )
            },
            onFailure = { prepared.copy(error = it.message ?: "Invalid backup") },
        )
    }

    /**
     * Takes a scanned QR code's text: its backup is prepared as a file's is, unless the text has no
     * timestamp or was made more than [QR_CODE_VALIDITY] ago.
     */
    fun prepareImportFromQr(text: String) {
        // Text that is not JSON, or JSON that is not an object, becomes null and ends in the
        // missing-timestamp error.
        val qr = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
        // A timestamp that cannot be read as a Long counts as missing.
        val timestamp = qr?.get(QR_TIMESTAMP)?.jsonPrimitive?.longOrNull
        val backup = qr?.get(QR_BACKUP)?.jsonPrimitive?.contentOrNull
        val error = when {
            // This one message covers every malformed code, including one where only the backup
            // field is missing.
            timestamp == null || backup == null -> MR.strings.qr_code_missing_timestamp
            // The comparison is strictly greater, so a code exactly ten minutes old is accepted. A
            // code made at t and scanned at t + 10 min 1 s is expired. A timestamp in the future
            // gives a negative age and passes.
            Clock.System.now() - Instant.fromEpochMilliseconds(timestamp) > QR_CODE_VALIDITY -> MR.strings.qr_code_expired
            else -> return prepareImport(backup)
        }
        // The raw scanned text, not the inner backup, is kept, with the password carried over and
        // the error text resolved through strings.
        _importUiState.update { ImportUiState(backupText = text.trim(), password = it.password, error = strings.getString(error)) }
    }

    /**
     * Clears any error but leaves data as it is; the stored text is not decoded again.
     */
    fun setImportPassword(password: String) = _importUiState.update { it.copy(password = password, error = null) }

    /**
     * Toggling works by set membership, so an export equal to another counts as the same record.
     */
    fun toggleImportInstanceSelection(instance: InstanceExport) =
        _importUiState.update { it.copy(selectedInstances = it.selectedInstances.toggle(instance)) }

    fun toggleImportDownloadClientSelection(client: DownloadClientExport) =
        _importUiState.update { it.copy(selectedDownloadClients = it.selectedDownloadClients.toggle(client)) }

    fun toggleImportCustomWebpageSelection(webpage: CustomWebpageExport) =
        _importUiState.update { it.copy(selectedCustomWebpages = it.selectedCustomWebpages.toggle(webpage)) }

    fun toggleImportMediaServerSelection(server: MediaServerExport) =
        _importUiState.update { it.copy(selectedMediaServers = it.selectedMediaServers.toggle(server)) }

    /**
     * These flags are read only by chosen(), so they have no effect while data is null.
     */
    fun toggleImportInstancePreferences() =
        _importUiState.update { it.copy(includeInstancePreferences = !it.includeInstancePreferences) }

    fun toggleImportTabPreferences() = _importUiState.update { it.copy(includeTabPreferences = !it.includeTabPreferences) }

    fun toggleImportUiPreferences() = _importUiState.update { it.copy(includeUiPreferences = !it.includeUiPreferences) }

    fun toggleImportIntegrationsPreferences() =
        _importUiState.update { it.copy(includeIntegrationsPreferences = !it.includeIntegrationsPreferences) }

    /**
     * Removes the item when present and adds it otherwise: toggling b on {a, b} gives {a}, and
     * toggling c gives {a, b, c}.
     */
    private fun <T> Set<T>.toggle(item: T): Set<T> = if (item in this) this - item else this + item

    /** The checked backup cut down to what was chosen; settings groups left out stay null. */
    private fun ImportUiState.chosen(data: BackupData): BackupData = data.copy(
        instances = data.instances.filter { it in selectedInstances }
            .mapTo(LinkedHashSet()) { if (includeInstancePreferences) it else it.copy(preferences = null) },
        downloadClients = data.downloadClients.filterTo(LinkedHashSet()) { it in selectedDownloadClients },
        customWebpages = data.customWebpages.filterTo(LinkedHashSet()) { it in selectedCustomWebpages },
        mediaServers = data.mediaServers.filterTo(LinkedHashSet()) { it in selectedMediaServers },
        tabPreferences = data.tabPreferences.takeIf { includeTabPreferences },
        appTheme = data.appTheme.takeIf { includeUiPreferences },
        appColor = data.appColor.takeIf { includeUiPreferences },
        infoCards = data.infoCards.takeIf { includeUiPreferences },
        smartAddSeerrAction = data.smartAddSeerrAction.takeIf { includeIntegrationsPreferences },
        combineSeerrArrMedia = data.combineSeerrArrMedia.takeIf { includeIntegrationsPreferences },
        bazarrDetailsIntegration = data.bazarrDetailsIntegration.takeIf { includeIntegrationsPreferences },
        tracearrDetailsIntegration = data.tracearrDetailsIntegration.takeIf { includeIntegrationsPreferences },
    )

    /**
     * Imports the prepared backup. Records already stored are always skipped, so [skipExisting]
     * changes nothing; [onComplete] runs only when the import succeeded.
     */
    fun executeImport(skipExisting: Boolean = true, onComplete: (ImportUiState) -> Unit = {}) {
        // The state is read once here; changes made while the coroutine runs do not alter what
        // gets imported.
        val state = _importUiState.value
        // With no backup text, nothing happens and onComplete is not called.
        val text = state.backupText ?: return
        _importUiState.value = state.copy(isImporting = true, error = null)
        viewModelScope.launch {
            // A backup checked with its password imports only what was chosen from it.
            val result = state.data?.let { data -> runCatching { importDataUseCase.import(state.chosen(data)) } }
                ?: importDataUseCase(text, state.password)
            // On success the current state, not the snapshot, gets the count, so edits made during
            // the import survive; onComplete receives that same state.
            result.fold(
                onSuccess = { added ->
                    val done = _importUiState.value.copy(isImporting = false, added = added)
                    _importUiState.value = done
                    onComplete(done)
                },
                onFailure = { error ->
                    _importUiState.update { it.copy(isImporting = false, error = error.message ?: "Import failed") }
                },
            )
        }
    }

    private companion object {
        /**
         * Keys of the QR wrapper; exportQrCode writes them and prepareImportFromQr reads them, so
         * both sides must use these names.
         */
        const val QR_TIMESTAMP = "timestamp"
        const val QR_BACKUP = "backup"
        /**
         * The age limit for a scanned code, compared with > in prepareImportFromQr.
         */
        val QR_CODE_VALIDITY = 10.minutes
    }
}
