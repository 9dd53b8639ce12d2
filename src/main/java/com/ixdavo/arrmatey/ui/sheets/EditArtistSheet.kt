/*
 * Keeps a local draft of an artist's editable settings and writes it back only on Save. Each field
 * is seeded once from artist inside remember, so a new artist passed in while the sheet is open
 * does not reset the draft. The pickers write into these states, and the Save button copies them
 * onto artist. While isUpdating, both tap-outside and swipe dismissal are blocked, every control
 * is disabled, and the button shows a spinner.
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.Tag
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.tag_count
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.ui.components.MultiSelectDropdownPicker
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The edit sheet of a library artist (EditMediaSheet's Arrtist branch): its monitoring, the
 * monitoring of new albums, quality profile, tags and root folder (labelled by
 * ComposableSingletons$EditArtistSheetKt's lambdas). Save hands the edited copy to [onEdit]; while
 * [isUpdating] the sheet stays and its controls are off.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditArtistSheet(
    artist: Arrtist,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    tags: List<Tag>,
    isUpdating: Boolean,
    onEdit: (Arrtist) -> Unit,
    onDismiss: () -> Unit,
) {
    // Unkeyed remember: these hold the values of the first artist this call composed with.
    val monitored = remember { mutableStateOf(artist.monitored) }
    val monitorNewItems = remember { mutableStateOf(artist.monitorNewItems) }
    val qualityProfileId = remember { mutableIntStateOf(artist.qualityProfileId) }
    // A snapshot list, so adding or removing tag ids recomposes the count label. It is separate
    // from artist.tags, which stays untouched until Save.
    val selectedTags = remember { artist.tags.toMutableStateList() }
    val rootFolderPath = remember { mutableStateOf(artist.rootFolderPath) }
    // The new-album choices are fixed to All, New and None in that order, each mapped to its
    // localized label. The map is rebuilt on every composition.
    val newAlbumOptions = listOf(ArtistMonitorType.All, ArtistMonitorType.New, ArtistMonitorType.None)
        .associateWith { mokoString(it.resource) }

    // onDismissRequest ignores taps outside while updating. confirmValueChange returning false
    // blocks sheet state changes, so the sheet can't be swiped closed mid-save.
    ModalBottomSheet(
        onDismissRequest = { if (!isUpdating) onDismiss() },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { !isUpdating }),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // weight(1f, fill = false) lets the fields scroll while the Save button stays below
            // them on screen. Short content is not stretched to fill the space.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(artist.title, style = MaterialTheme.typography.headlineSmall)
                LabelledSwitch(mokoString(MR.strings.monitored), monitored.value, { monitored.value = it }, enabled = !isUpdating)
                DropdownPicker(
                    options = newAlbumOptions.keys.toList(),
                    selectedOption = monitorNewItems.value,
                    onOptionSelected = { monitorNewItems.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    mapOptionToString = { newAlbumOptions.getValue(it) },
                    label = `ComposableSingletons$EditArtistSheetKt`.`lambda$1643180167` as @Composable () -> Unit,
                    enabled = !isUpdating,
                )
                // A profile the list doesn't hold shows no picker; the stored id is kept.
                qualityProfiles.firstOrNull { it.id == qualityProfileId.intValue }?.let { selected ->
                    DropdownPicker(
                        options = qualityProfiles,
                        selectedOption = selected,
                        onOptionSelected = { qualityProfileId.intValue = it.id },
                        modifier = Modifier.fillMaxWidth(),
                        mapOptionToString = { it.name },
                        label = `ComposableSingletons$EditArtistSheetKt`.`_lambda$_1067167470` as @Composable () -> Unit,
                        enabled = !isUpdating,
                    )
                }
                // The tag picker appears only when the instance has tags. The selection is kept as
                // ids, and an id without a matching tag shows an empty label.
                if (tags.isNotEmpty()) {
                    MultiSelectDropdownPicker(
                        tags.map { it.id },
                        selectedTags,
                        mokoPlural(MR.plurals.tag_count, selectedTags.size),
                        { id, selected -> if (selected) selectedTags.add(id) else selectedTags.remove(id) },
                        content = `ComposableSingletons$EditArtistSheetKt`.`lambda$1361501019` as @Composable () -> Unit,
                        trailingContent = { id -> Text(tags.firstOrNull { it.id == id }?.label.orEmpty()) },
                        enabled = !isUpdating,
                    )
                }
                // The folder picker appears only with more than one folder. If the stored path is
                // not among them, the first folder is shown as selected, but rootFolderPath keeps
                // the stored path until the user picks one. So Save sends the original path.
                if (rootFolders.size > 1) {
                    DropdownPicker(
                        options = rootFolders,
                        selectedOption = rootFolders.find { it.path == rootFolderPath.value } ?: rootFolders.first(),
                        onOptionSelected = { rootFolderPath.value = it.path },
                        modifier = Modifier.fillMaxWidth(),
                        mapOptionToString = { it.path },
                        label = `ComposableSingletons$EditArtistSheetKt`.`_lambda$_601677465` as @Composable () -> Unit,
                        enabled = !isUpdating,
                    )
                }
            }
            // Only these five fields change on the copy, and every other artist field goes back as
            // it was. Tags are copied to a plain list, so later edits to the state list can't
            // change the object handed to onEdit.
            Button(
                onClick = {
                    onEdit(
                        artist.copy(
                            monitored = monitored.value,
                            monitorNewItems = monitorNewItems.value,
                            qualityProfileId = qualityProfileId.intValue,
                            tags = selectedTags.toList(),
                            rootFolderPath = rootFolderPath.value,
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isUpdating,
            ) {
                // The spinner replaces the Save label for as long as isUpdating is true.
                if (isUpdating) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text(mokoString(MR.strings.save))
            }
        }
    }
}
