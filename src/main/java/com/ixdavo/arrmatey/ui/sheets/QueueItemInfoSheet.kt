/*
 * Shows a queue item's details in a full-height bottom sheet. When manual import is chosen, it
 * layers a ManualImportSheet over it, tracked by a local flag.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.ixdavo.arrmatey.arr.api.model.QueueItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QueueItemInfoSheet(
    onDismiss: () -> Unit,
    onManualImport: () -> Unit,
    item: QueueItem,
) {
    // This flag lives in this composition only, so it resets to false if the sheet leaves and
    // re-enters composition.
    var showManualImport by remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        QueueItemInfoSheetContent(
            item = item,
            onManualImport = {
                onManualImport()
                showManualImport = true
            },
            onDismiss = onDismiss
        )
    }

    if (showManualImport) {
        // Finishing an import hides only this sheet and leaves the info sheet open. Dismissing it
        // also closes the info sheet through the caller's onDismiss.
        ManualImportSheet(
            item = item,
            onImported = { showManualImport = false },
            onDismiss = { showManualImport = false; onDismiss() },
        )
    }
}
