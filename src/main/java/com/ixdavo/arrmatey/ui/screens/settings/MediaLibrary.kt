/*
 * Builds the backup section of settings together with the sheets and the dialog it opens. Export
 * and import state live in BackupViewModel flows collected here, while whether the export and QR
 * sheets show is kept in local remembered flags. Export gathers a password and include options in
 * a sheet, then launches the create-document launcher. Import resets the import state and launches
 * the document picker, and ImportDialog shows once a file is selected and its text is in the
 * import state. Both ways out of the dialog reset the import state and call onImportFinished.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.model.IconSource
import com.ixdavo.arrmatey.model.SettingItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.backup
import com.ixdavo.arrmatey.shared.export_data
import com.ixdavo.arrmatey.shared.export_password_prompt
import com.ixdavo.arrmatey.shared.generate_qr_code
import com.ixdavo.arrmatey.shared.generate_qr_code_description
import com.ixdavo.arrmatey.shared.import_complete
import com.ixdavo.arrmatey.shared.import_data
import com.ixdavo.arrmatey.shared.onboarding
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.ui.components.SettingsGroup
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.flow.update

/**
 * The body of the backup and restore screen: export (a password and the settings groups to
 * include, then the file to write), the backup as a QR code ([GenerateQrCodeSheet]), import (the
 * file to read, then [ImportDialog]) and the introduction ([onNavigate]). [onImportFinished] runs when the import dialog closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaLibrary(
    model: BackupViewModel,
    createDocumentLauncher: ManagedActivityResultLauncher<String, Uri?>,
    context: Context,
    strings: MokoStrings,
    pickDocumentLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    onNavigate: () -> Unit,
    isExportBackupLoading: Boolean,
    @Suppress("UNUSED_PARAMETER") isDownloadBackupLoading: Boolean,
    @Suppress("UNUSED_PARAMETER") isUploadBackupLoading: Boolean,
    selectedBackup: Uri?,
    @Suppress("UNUSED_PARAMETER") showRestoreBackupSheet: Boolean,
    isImportBackupLoading: Boolean,
    onImportFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and shows
    // the latest value again on return, so the sheets and the dialog reflect current view-model
    // state.
    val exportState by model.exportUiState.collectAsStateWithLifecycle()
    val importState by model.importUiState.collectAsStateWithLifecycle()
    // Plain remember keeps these flags only while this composable stays in composition; they fall
    // back to false if the activity is recreated.
    var showExport by remember { mutableStateOf(false) }
    var showQrCode by remember { mutableStateOf(false) }
    // The list is rebuilt on each recomposition, so the enabled flags track the loading
    // parameters: export is disabled while isExportBackupLoading is true, and import while
    // isImportBackupLoading is true.
    val items = listOf(
        SettingItem(IconSource.Vector(Icons.Filled.Upload), mokoString(MR.strings.export_data), enabled = !isExportBackupLoading) {
            showExport = true
        },
        SettingItem(IconSource.Vector(Icons.Filled.QrCode), mokoString(MR.strings.generate_qr_code), mokoString(MR.strings.generate_qr_code_description)) {
            showQrCode = true
        },
        SettingItem(IconSource.Vector(Icons.Filled.Download), mokoString(MR.strings.import_data), enabled = !isImportBackupLoading) {
            // The import state is reset before the picker opens, so the dialog for the new file
            // starts from reset state.
            model.resetImportState()
            // The picker offers files of either the JSON or the plain-text MIME type.
            pickDocumentLauncher.launch(arrayOf("application/json", "text/plain"))
        },
        SettingItem(IconSource.Vector(Icons.Filled.School), mokoString(MR.strings.onboarding), onClick = onNavigate),
    )
    // The four items form one backup group inside a padded lazy column; the sheets and the dialog
    // below are drawn outside it.
    LazyColumn(modifier = modifier, contentPadding = PaddingValues(16.dp)) {
        item { SettingsGroup(mokoString(MR.strings.backup), items) }
    }

    if (showExport) {
        // skipPartiallyExpanded makes the sheet open fully rather than stopping half-way up.
        ModalBottomSheet(
            onDismissRequest = { showExport = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(mokoString(MR.strings.export_password_prompt))
                // Each keystroke goes straight to setExportPassword and the field shows
                // exportState.password back, so the typed text is held only in the view model.
                AMOutlinedTextField(
                    value = exportState.password,
                    onValueChange = model::setExportPassword,
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(MR.strings.password),
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                // Each of the four callbacks flips one include flag with MutableStateFlow.update.
                // That call retries its read-modify-write until it applies atomically, so a flip
                // cannot overwrite a concurrent change to another field.
                with(
                    ExportDialogOptions(
                        exportState,
                        { model._exportUiState.update { it.copy(includeInstancePreferences = !it.includeInstancePreferences) } },
                        { model._exportUiState.update { it.copy(includeTabPreferences = !it.includeTabPreferences) } },
                        { model._exportUiState.update { it.copy(includeUiPreferences = !it.includeUiPreferences) } },
                        { model._exportUiState.update { it.copy(includeIntegrationsPreferences = !it.includeIntegrationsPreferences) } },
                    ),
                ) { Content() }
                // The sheet closes before the system file creator opens with the suggested file
                // name. A password of only spaces keeps the button disabled, since isNotBlank is
                // false for it.
                Button(
                    onClick = {
                        showExport = false
                        createDocumentLauncher.launch("arrmatey-backup.json")
                    },
                    enabled = exportState.password.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(mokoString(MR.strings.export_data)) }
            }
        }
    }

    // The QR sheet reads the same exportState as the export sheet, and its QR action writes
    // through setExportPassword, so both sheets share one password.
    if (showQrCode) {
        GenerateQrCodeSheet(
            state = exportState,
            onDismiss = { showQrCode = false },
            onQrAction = model::setExportPassword,
            onCopyUrl = {},
            onShareUrl = {},
            onDismissError = {},
            onNavigateToExport = {},
            onSaveQrCode = {},
            onShareQrCode = {},
            onDismissQrCode = {},
            onQrCodeGenerated = null,
        )
    }

    // The picked file is read by the view model; its text opens the import dialog.
    if (selectedBackup != null && importState.backupText != null) {
        // onCheckFile passes the loaded text to prepareImport and does nothing while backupText is
        // null.
        ImportDialog(
            uiState = importState,
            onDismiss = {
                model.resetImportState()
                onImportFinished()
            },
            onCheckFile = { importState.backupText?.let(model::prepareImport) },
            onImport = {
                model.executeImport(skipExisting = true) {
                    // This block runs only as the completion callback of executeImport, which is
                    // called with skipExisting set to true. After the toast it resets the import
                    // state and calls onImportFinished, the same steps as dismissing the dialog.
                    Toast.makeText(context, strings.getString(MR.strings.import_complete), Toast.LENGTH_SHORT).show()
                    model.resetImportState()
                    onImportFinished()
                }
            },
            onPasswordChange = model::setImportPassword,
            onInstanceSelectionToggled = model::toggleImportInstanceSelection,
            onDownloadClientSelectionToggled = model::toggleImportDownloadClientSelection,
            onCustomWebpageSelectionToggled = model::toggleImportCustomWebpageSelection,
            onMediaStreamingSelectionToggled = model::toggleImportMediaServerSelection,
            onInstancePreferencesToggled = model::toggleImportInstancePreferences,
            onTabPreferencesToggled = model::toggleImportTabPreferences,
            onUiPreferencesToggled = model::toggleImportUiPreferences,
            onIntegrationsPreferencesToggled = model::toggleImportIntegrationsPreferences,
        )
    }
}
