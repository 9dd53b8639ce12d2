/*
 * Shows a modal bottom sheet where the user picks a different root folder for a media item and can
 * choose to have its files moved. The item's current root is resolved from the root list and seeds
 * the selected root. The picker changes that selection and the checkbox row toggles the move flag.
 * Save rebuilds the item under the chosen root and passes it, with the flag, to onSave, and it
 * stays disabled until the chosen root's path differs from the current one.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.shared.MR
import dev.icerock.moko.resources.compose.stringResource
import com.ixdavo.arrmatey.shared.change_library_path
import com.ixdavo.arrmatey.shared.change_path
import com.ixdavo.arrmatey.shared.move_files_to_new_path

/**
 * The selection and move flag are remembered without keys, so they survive recomposition but are
 * not reset when media or rootFolders change. Only currentRoot is recomputed in that case.
 */
@Suppress("AssignedValueIsNeverRead")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun EditPathSheet(
    media: ArrMedia,
    rootFolders: List<RootFolder>,
    isVisible: Boolean,
    onSave: (ArrMedia, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    val currentRoot = remember(media, rootFolders) {
        // If no root matches, this falls back to the first folder, and an empty list gives null.
        media.findCurrentRoot(rootFolders) ?: rootFolders.firstOrNull()
    }
    var pathRoot by remember { mutableStateOf(currentRoot) }
    // Paths are compared rather than objects, so when both sides are null the button stays
    // disabled.
    val isMoveEnabled = pathRoot?.path != currentRoot?.path
    var shouldMove by remember { mutableStateOf(false) }
    val changePathLabel = stringResource(MR.strings.change_path)

    ModalBottomSheet(
        onDismissRequest = onDismiss.takeIf { isVisible } ?: { },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { isVisible }),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
        ) {
            Text(
                stringResource(MR.strings.change_library_path),
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.titleLarge,
            )
            Spacer(Modifier.padding(top = 16.dp))

            LibraryPathPicker(
                rootFolders,
                pathRoot,
                onPathRootSelected = { pathRoot = it },
            )
            TextButton(
                onClick = { shouldMove = !shouldMove },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Checkbox(
                    checked = shouldMove,
                    onCheckedChange = null,
                    modifier = Modifier.padding(end = 16.dp)
                )
                Text(stringResource(MR.strings.move_files_to_new_path), modifier = Modifier.weight(1f))
            }

            OutlinedButton(
                onClick = {
                    // The item keeps its folder under the new root: /tv/Show under /tv2 is /tv2/Show.
                    val path = pathRoot?.path ?: ""
                    onSave(media.withNewRoot(path + media.path.removePrefix(media.rootFolderPath), path), shouldMove)
                },
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp),
                enabled = isMoveEnabled
            ) { Text(changePathLabel) }
        }
    }
}
