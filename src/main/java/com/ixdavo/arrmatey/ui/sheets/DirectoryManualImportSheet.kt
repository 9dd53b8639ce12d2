/*
 * Runs a manual folder import in three stages that share the remembered state below. First a form
 * picks the instance, folder and mode. An optional remote browser then writes a chosen path back
 * into the form. InteractiveImportSheet takes over once a scan returns files. scannedFiles
 * switches between the stages: while it is null the form sheet is shown, and once it holds a list
 * the form is replaced by the interactive import. The scan runs in a coroutine through
 * ScanManualImportFolder, with isScanning locking the button and scanError holding the failure
 * text. One ActivityQueueViewModel is shared by all three stages.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.ManualImportMode
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ScanManualImportFolder
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.interactive_import
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The manual import of a folder: the service (one of [instances], [contextInstanceId] first), the
 * folder typed or browsed on the service's host, and the import mode; scanning lists the folder's
 * files in the interactive import, and [onImportSelected] runs once the chosen files are imported.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectoryManualImportSheet(
    instances: List<Instance>,
    contextInstanceId: Long?,
    onDismiss: () -> Unit,
    onImportSelected: () -> Unit,
    initialFolderPath: String? = null,
    viewModel: ActivityQueueViewModel? = null,
) {
    // The caller's view model is used when given, otherwise Koin's. The same model is passed to
    // the browser and the interactive import.
    val model = viewModel ?: koinViewModel<ActivityQueueViewModel>()
    val scope = rememberCoroutineScope()
    // remember has no keys, so contextInstanceId and initialFolderPath are read only on first
    // composition; later changes to them don't reset the form. The id is null when no context id
    // is given and instances is empty.
    var instanceId by remember { mutableStateOf(contextInstanceId ?: instances.firstOrNull()?.id) }
    var folderPath by remember { mutableStateOf(initialFolderPath.orEmpty()) }
    var mode by remember { mutableStateOf(ManualImportMode.Move) }
    var showBrowser by remember { mutableStateOf(false) }
    var isScanning by remember { mutableStateOf(false) }
    var scanError by remember { mutableStateOf<String?>(null) }
    var scannedFiles by remember { mutableStateOf<List<ManualImportFile>?>(null) }
    // Recomputed on each composition. It is null when instanceId matches no entry, for example a
    // contextInstanceId missing from instances, and that disables both browse and scan.
    val instance = instances.firstOrNull { it.id == instanceId }

    // The scanned folder's interactive import takes the sheet's place; leaving it comes back here.
    if (scannedFiles == null) ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(
            Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp).navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(mokoString(MR.strings.manual_import), style = MaterialTheme.typography.titleLarge)
            ProvideTextStyle(MaterialTheme.typography.labelLarge, `ComposableSingletons$DirectoryManualImportSheetKt`.`lambda$2021421854` as @Composable () -> Unit)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per instance, marked by id. A tap switches instanceId, which also
                // changes which instance the browser and scan use.
                instances.forEach { item ->
                    FilterChip(selected = item.id == instanceId, onClick = { instanceId = item.id }, label = { Text(item.label) })
                }
            }
            // The path can be typed freely. The trailing button opens the remote browser only when
            // an instance is resolved, and the browser then starts from whatever is typed.
            OutlinedTextField(
                value = folderPath,
                onValueChange = { folderPath = it },
                modifier = Modifier.fillMaxWidth(),
                label = `ComposableSingletons$DirectoryManualImportSheetKt`.`_lambda$_2083654454` as @Composable () -> Unit,
                placeholder = `ComposableSingletons$DirectoryManualImportSheetKt`.`lambda$1381663849` as @Composable () -> Unit,
                singleLine = true,
                trailingIcon = {
                    IconButton(onClick = { showBrowser = true }, enabled = instance != null, content = `ComposableSingletons$DirectoryManualImportSheetKt`.`_lambda$_928696375` as @Composable () -> Unit)
                },
            )
            ProvideTextStyle(MaterialTheme.typography.labelLarge, `ComposableSingletons$DirectoryManualImportSheetKt`.`lambda$826863747` as @Composable () -> Unit)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per ManualImportMode entry, starting at Move. The chosen mode is later
                // handed to InteractiveImportSheet as itemType.
                ManualImportMode.entries.forEach { entry ->
                    FilterChip(selected = entry == mode, onClick = { mode = entry }, label = { Text(mokoString(entry.label)) })
                }
            }
            // An error stays on screen until the next scan clears it.
            scanError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss, content = dialogCancelText)
                // The click returns early without an instance. isScanning is set before launching,
                // so the button is disabled against a second tap while the scan runs.
                Button(
                    onClick = {
                        val id = instance?.id ?: return@Button
                        isScanning = true
                        scanError = null
                        scope.launch {
                            // filterExisting = true is passed to the scan. On success, setting
                            // scannedFiles hides this form and shows the interactive import
                            // instead.
                            ScanManualImportFolder(
                                model, id, folderPath, filterExisting = true,
                                onError = { scanError = it },
                                onSuccess = { scannedFiles = it as List<ManualImportFile> },
                            )()
                            // Reset once the scan call returns, whichever of onError or onSuccess
                            // it called, so the button comes back for a retry.
                            isScanning = false
                        }
                    },
                    enabled = instance != null && folderPath.isNotBlank() && !isScanning,
                ) {
                    // While scanning, a small spinner replaces the button label.
                    if (isScanning) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                    else Text(mokoString(MR.strings.interactive_import))
                }
            }
        }
    }

    // The browser needs a resolved instance and opens at the current folderPath. Picking a folder
    // writes it into the text field and closes the browser; dismissing only closes it.
    if (showBrowser && instance != null) {
        RemoteFilesystemBrowserSheet(
            id = instance.id,
            path = folderPath,
            onSelect = {
                folderPath = it
                showBrowser = false
            },
            onDismiss = { showBrowser = false },
            model = model,
        )
    }

    // Dismissing the interactive import sets scannedFiles to null, so the form returns with its
    // inputs kept. An import result clears the files, calls onImportSelected and then onDismiss,
    // which ends the whole flow.
    scannedFiles?.let { files ->
        InteractiveImportSheet(
            instance = instance,
            folderPath = folderPath,
            itemType = mode,
            files = files,
            onDismiss = { scannedFiles = null },
            onImportResult = {
                scannedFiles = null
                onImportSelected()
                onDismiss()
            },
            viewModel = model,
        )
    }
}
