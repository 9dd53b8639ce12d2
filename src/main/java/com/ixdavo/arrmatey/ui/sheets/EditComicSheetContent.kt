/*
 * Lays out the form that edits a comic volume inside its sheet: a title, a set of pickers and a
 * folder text field in a scrolling area, with a Save button beneath. Every control reads and
 * writes a MutableState owned by the caller, so this code keeps no state of its own. The caller
 * builds the saved volume from those same states. One flag, isNewVolume, locks every input and
 * swaps the button label for a progress spinner.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitor_new_issues
import com.ixdavo.arrmatey.shared.monitor_new_issues_desc
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.monitoring_scheme
import com.ixdavo.arrmatey.shared.monitoring_scheme_edit_desc
import com.ixdavo.arrmatey.shared.root_folder
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.special_version
import com.ixdavo.arrmatey.shared.special_version_desc
import com.ixdavo.arrmatey.shared.volume_folder
import com.ixdavo.arrmatey.shared.volume_folder_desc
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Edits reach EditComicSheet without any callback, because each picker and the text field writes
 * straight into the MutableState it was given. For the same reason onSave carries no data. YES and
 * NO are already-resolved strings used to label the boolean options.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun EditComicSheetContent(
    volume: ComicVolume,
    rootFolders: List<RootFolder>,
    monitored: MutableState<Boolean>,
    YES: String,
    NO: String,
    monitoringSchemeState: MutableState<MonitoringScheme>,
    monitorNewIssues: MutableState<Boolean>,
    specialVersionState: MutableState<SpecialVersion>,
    volumeFolder: MutableState<String>,
    rootFolderState: MutableState<RootFolder?>,
    isNewVolume: Boolean,
    onSave: () -> Unit,
) {
    // The outer 16.dp spacing separates the scrolling fields from the Save button. The padding
    // leaves the top edge open.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Fields scroll while the save button stays below them
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The year is shown in brackets when present. For example, a title of "Alpha" and a
            // year of 2012 give "Alpha (2012)". Null parts are dropped rather than printed, so a
            // null year gives just the title.
            Text(
                text = listOfNotNull(volume.title, volume.year?.let { year -> "($year)" }).joinToString(" "),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.headlineMediumEmphasized,
            )

            // Boolean picker over true then false, labelled with the YES or NO string. Like every
            // input here, it is disabled while isNewVolume.
            DropdownPicker(
                items = listOf(true, false),
                selected = monitored.value,
                onSelected = { monitored.value = it },
                optionLabel = { if (it) YES else NO },
                label = { Text(text = mokoString(MR.strings.monitored)) },
                enabled = !isNewVolume,
            )

            // Each nested column pairs a picker or field with a small helper text 4.dp below it,
            // indented by 4.dp.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The choice is stored in monitorNewIssues and copied into the saved volume
                // unchanged.
                DropdownPicker(
                    items = listOf(true, false),
                    selected = monitorNewIssues.value,
                    onSelected = { monitorNewIssues.value = it },
                    optionLabel = { if (it) YES else NO },
                    label = `ComposableSingletons$EditComicSheetKt`.`lambda$345965893` as @Composable () -> Unit,
                    enabled = !isNewVolume,
                )
                Text(
                    text = mokoString(MR.strings.monitor_new_issues_desc),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Every MonitoringScheme entry is offered in declaration order, labelled with its
                // raw value. The initial selection comes from EditComicSheet, which falls back to
                // All for unknown schemes.
                DropdownPicker(
                    items = MonitoringScheme.entries,
                    selected = monitoringSchemeState.value,
                    onSelected = { monitoringSchemeState.value = it },
                    optionLabel = { it.value },
                    label = `ComposableSingletons$EditComicSheetKt`.`lambda$762299708` as @Composable () -> Unit,
                    enabled = !isNewVolume,
                )
                Text(
                    text = mokoString(MR.strings.monitoring_scheme_edit_desc),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            // selected is null when no stored id matched and rootFolders is empty. Options show
            // each folder's path, but only the chosen folder's id is saved.
            DropdownPicker(
                items = rootFolders,
                selected = rootFolderState.value,
                onSelected = { rootFolderState.value = it },
                optionLabel = { it.path },
                label = `ComposableSingletons$EditComicSheetKt`.`_lambda$_168368698` as @Composable () -> Unit,
                enabled = !isNewVolume,
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Whatever text is here, even an empty string, is saved as both volumeFolder and
                // folder. singleLine keeps the path on one line.
                OutlinedTextField(
                    value = volumeFolder.value,
                    onValueChange = { volumeFolder.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isNewVolume,
                    label = `ComposableSingletons$EditComicSheetKt`.`lambda$1443120516` as @Composable () -> Unit,
                    singleLine = true,
                )
                Text(
                    text = mokoString(MR.strings.volume_folder_desc),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Options are labelled with their raw value (Automatic, which has none, with its
                // name). A stored value not in SpecialVersion opens as Automatic and is saved as
                // Automatic unless changed.
                DropdownPicker(
                    items = SpecialVersion.entries,
                    selected = specialVersionState.value,
                    onSelected = { specialVersionState.value = it },
                    optionLabel = { it.value ?: it.name },
                    label = `ComposableSingletons$EditComicSheetKt`.`_lambda$_1247972418` as @Composable () -> Unit,
                    enabled = !isNewVolume,
                )
                Text(
                    text = mokoString(MR.strings.special_version_desc),
                    modifier = Modifier.padding(start = 4.dp),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }

        // Enabled only when the volume is not new and a root folder is chosen, so this button
        // never saves with a null rootFolder id.
        Button(
            onClick = onSave,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isNewVolume && rootFolderState.value != null,
        ) {
            // While isNewVolume, the button shows a 24.dp spinner in place of its label. It is
            // also disabled, so onSave cannot fire from it.
            if (isNewVolume) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp))
            } else {
                // The label shows only in the editable state, where onSave builds and returns the
                // updated copy.
                Text(text = mokoString(MR.strings.save))
            }
        }
    }
}
