/*
 * Holds two pieces of UI for a download queue item: a details view whose button starts a manual
 * import, and the manual import sheet itself. The details view holds no state and only reports
 * taps. The sheet is driven by a ManualImportViewModel obtained from Koin for that item. It
 * collects the model's flows for files, selection, loading, working, success and error, and sends
 * toggles and the import back through the model. When importSuccess turns true, the caller's
 * onImported runs.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.currentComposer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.viewmodel.ManualImportViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.import_selected
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** A queue item's details: title, instance, progress and the service's messages, with its manual import. */
@Composable
fun QueueItemInfoSheetContent(item: QueueItem, onManualImport: () -> Unit, onDismiss: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(item.title.orEmpty(), style = MaterialTheme.typography.titleMedium)
        // Null parts are dropped before joining, so instance "A", no status and client "B" give "A
        // · B". If all three are null, the line is empty.
        Text(listOfNotNull(item.instanceName, item.status?.name, item.downloadClient).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
        // The progress is drawn as a fraction, where 1 is a full bar.
        LinearProgressIndicator(progress = { item.progress }, modifier = Modifier.fillMaxWidth())
        (item.statusMessages.flatMap { it?.messages.orEmpty() } + listOfNotNull(item.errorMessage)).forEach {
            // Every message from every status entry comes first, with null entries skipped, and
            // errorMessage comes last. Each is shown in the error colour.
            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) }
            Button(onClick = onManualImport) { `ComposableSingletons$QueueItemInfoSheetKt`.`_lambda$_113302295`(this, currentComposer, 0) }
        }
    }
}

/**
 * The manual import of a queue item: the files its service found for the download, each chosen or
 * not (with the service's reasons where it rejects one), imported together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ManualImportSheet(item: QueueItem, onImported: () -> Unit, onDismiss: () -> Unit) {
    // The key includes selectionKey, so each queue item gets its own model within the owner.
    // parametersOf supplies the item only when that model is first created, and a model already
    // held under the same key is reused as it is.
    val viewModel: ManualImportViewModel = koinViewModel(key = "manual-import-${item.selectionKey}") { parametersOf(item) }
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards.
    val files by viewModel.files.collectAsStateWithLifecycle()
    val selectedIds by viewModel.selectedIds.collectAsStateWithLifecycle()
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isWorking by viewModel.isWorking.collectAsStateWithLifecycle()
    val importSuccess by viewModel.importSuccess.collectAsStateWithLifecycle()
    val error by viewModel.error.collectAsStateWithLifecycle()

    // The effect is keyed on importSuccess, so it runs each time that value changes. If a reused
    // model is already successful, onImported fires as soon as the sheet is composed.
    LaunchedEffect(importSuccess) {
        if (importSuccess) onImported()
    }

    // Dismissal stays allowed at all times, including while an import is working.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(mokoString(MR.strings.manual_import), style = MaterialTheme.typography.titleMedium)
            if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The files sit in a plain Column with no scrolling of its own, and all of them are
            // composed at once.
            for (file in files) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A file counts as selected when its stable id is in selectedIds. Any
                    // rejection disables its checkbox, so rejected files cannot be toggled here.
                    Checkbox(checked = file.getStableId() in selectedIds, onCheckedChange = { viewModel.toggleSelection(file) }, enabled = file.rejections.isEmpty())
                    Column {
                        // The label falls back from the relative path to the name and then to the
                        // full path.
                        Text(file.relativePath ?: file.name ?: file.path)
                        file.rejections.mapNotNull { it.reason }.forEach {
                            Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) }
                // Import needs at least one selected file and no import already working. A press
                // calls the model's import.
                Button(onClick = viewModel::import, enabled = !isWorking && selectedIds.isNotEmpty()) {
                    Text(mokoString(MR.strings.import_selected))
                }
            }
        }
    }
}
