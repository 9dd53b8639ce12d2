/*
 * Shows a modal bottom sheet for editing a comic volume's settings and returns an edited copy
 * through onSave. Each editable field gets its own piece of Compose state, seeded from the
 * incoming volume. EditComicSheetContent reads and writes these states directly, and they are
 * folded into volume.copy only on save. While isNewVolume is true, the user cannot dismiss the
 * sheet and no field can be edited.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.utils.mokoString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditComicSheet(
    volume: ComicVolume,
    rootFolders: List<RootFolder>,
    isNewVolume: Boolean,
    onSave: (ComicVolume) -> Unit,
    onDismiss: () -> Unit,
) {
    val yes = mokoString(MR.strings.yes)
    val no = mokoString(MR.strings.no)
    // remember has no keys, so these states are seeded from the volume on first composition only.
    // Passing a different volume later does not reset them.
    val monitored = remember { mutableStateOf(volume.monitored) }
    val monitorNewIssues = remember { mutableStateOf(volume.monitorNewIssues) }
    // The stored scheme is matched case-insensitively on its raw value. A missing or unrecognised
    // scheme opens as MonitoringScheme.All.
    val monitoringSchemeState = remember {
        mutableStateOf(
            MonitoringScheme.entries.firstOrNull { scheme -> scheme.value.equals(volume.monitoringScheme?.value, ignoreCase = true) }
                ?: MonitoringScheme.All
        )
    }
    // Kotlin's nullable equals treats two nulls as equal. A null stored value therefore selects
    // the first entry whose value is also null.
    val specialVersionState = remember {
        mutableStateOf(
            SpecialVersion.entries.firstOrNull { version -> version.value.equals(volume.specialVersion, ignoreCase = true) }
                ?: SpecialVersion.Automatic
        )
    }
    val volumeFolder = remember {
        mutableStateOf(volume.volumeFolder ?: volume.folder ?: "")
    }
    // Picks the folder whose id matches the volume's, or else the first one offered. With an empty
    // list the state is null, and Save stays disabled.
    val rootFolderState = remember {
        mutableStateOf<RootFolder?>(rootFolders.firstOrNull { rootFolder -> rootFolder.id == volume.rootFolder } ?: rootFolders.firstOrNull())
    }
    // With isNewVolume set, confirmValueChange rejects every state change, so the sheet cannot be
    // dragged closed. The same flag makes onDismissRequest ignore scrim taps and back presses.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { !isNewVolume },
    )

    ModalBottomSheet(
        onDismissRequest = { if (!isNewVolume) onDismiss() },
        sheetState = sheetState,
    ) {
        // The typed folder text is written to both volumeFolder and folder, and rootFolder takes
        // the chosen folder's id.
        EditComicSheetContent(
            volume = volume,
            rootFolders = rootFolders,
            monitored = monitored,
            YES = yes,
            NO = no,
            monitoringSchemeState = monitoringSchemeState,
            monitorNewIssues = monitorNewIssues,
            specialVersionState = specialVersionState,
            volumeFolder = volumeFolder,
            rootFolderState = rootFolderState,
            isNewVolume = isNewVolume,
            onSave = {
                val updated = volume.copy(
                    specialVersion = specialVersionState.value.value,
                    monitored = monitored.value,
                    monitorNewIssues = monitorNewIssues.value,
                    volumeFolder = volumeFolder.value,
                    rootFolder = rootFolderState.value?.id,
                    folder = volumeFolder.value,
                    monitoringScheme = monitoringSchemeState.value,
                )
                onSave(updated)
            },
        )
    }
}
