package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.manual_import
import com.ixdavo.arrmatey.ui.sheets.DirectoryManualImportSheet
import com.ixdavo.arrmatey.utils.mokoString

/** A library bar's button to the manual import of the shown [instance], for an instance that has one. */
@Composable
internal fun LibraryManualImportButton(instance: Instance?, onClick: () -> Unit) {
    if (instance?.supportsManualImport != true) return
    IconButton(onClick = onClick) {
        Icon(Icons.Default.FolderOpen, contentDescription = mokoString(MR.strings.manual_import))
    }
}

/** The manual import of a folder into the library's [instance]; [onImported] reads the library again. */
@Composable
internal fun LibraryManualImportSheet(instance: Instance, onDismiss: () -> Unit, onImported: () -> Unit) {
    DirectoryManualImportSheet(listOf(instance), instance.id, onDismiss, onImported)
}
