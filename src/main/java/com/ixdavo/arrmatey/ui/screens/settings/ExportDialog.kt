/*
 * Shows the export and backup controls in a modal bottom sheet, passing the caller's state and
 * every callback unchanged to LibraryFilterMenuContent. The only state created here is a
 * save-panel flag, which is handed to that content so it can open and close the panel.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.ui.menu.LibraryFilterMenuContent
import io.github.vinceglb.filekit.PlatformFile

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportDialog(
    state: ExportUiState,
    onDismiss: () -> Unit,
    onExport: () -> Unit,
    onFolderSelected: (PlatformFile) -> Unit,
    onSelectAll: () -> Unit,
    onShowLog: () -> Unit,
    onClearData: () -> Unit,
    onRestore: () -> Unit,
    onImportFile: (PlatformFile) -> Unit,
    onSchedule: (Boolean) -> Unit,
    onOpenSettings: (Boolean) -> Unit,
    onSave: (String) -> Unit,
) {
    // Held with remember, so the flag starts false each time the dialog enters composition and is
    // lost when the dialog leaves it.
    val showSavePanel = remember { mutableStateOf(false) }

    // skipPartiallyExpanded makes the sheet open straight to full height instead of stopping
    // halfway.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        LibraryFilterMenuContent(
            exportState = state,
            onFolderSelected = onFolderSelected,
            showSavePanel = showSavePanel,
            onSelectAll = onSelectAll,
            onShowLog = onShowLog,
            onClearData = onClearData,
            onRestore = onRestore,
            onImportFile = onImportFile,
            onSchedule = onSchedule,
            onOpenSettings = onOpenSettings,
            onSave = onSave,
            onDismiss = onDismiss,
            onExport = onExport
        )
    }
}
