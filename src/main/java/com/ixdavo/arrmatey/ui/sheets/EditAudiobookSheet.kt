/*
 * A bottom sheet for editing an audiobook's monitored flag, quality profile and storage path. When
 * it opens, it copies these values into local Compose state. A switch, two pickers and a text
 * field change that state, and the Save button passes a copy of the audiobook with the new values
 * to onAudiobookEdit. The stored path is split into a root folder and a relative part on open and
 * joined again on save. While isLoading is true, the switch, the pickers, the save button and
 * dismissal are all blocked.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString
import kotlin.text.removePrefix
import com.ixdavo.arrmatey.shared.quality_profile
import com.ixdavo.arrmatey.shared.relative_path
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.select_root_folder_header

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditAudiobookSheet(
    audiobook: Audiobook,
    qualityProfiles: List<QualityProfile>,
    rootFolders: List<RootFolder>,
    isLoading: Boolean,
    onAudiobookEdit: (Audiobook) -> Unit,
    onDismiss: () -> Unit
) {
    // basePath may be null, and then no root folder can match below.
    val currentPath = audiobook.basePath

    // remember has no keys, so this state is seeded only once; a different audiobook passed in
    // later does not reset it.
    var monitored by remember { mutableStateOf(audiobook.monitored) }
    var qualityProfileId by remember { mutableIntStateOf(audiobook.qualityProfileId) }

    // Preselect the root folder that contains the current path; without a path, the first one
    // Prefix test on whole path segments; when several roots match, the first one in list order wins.
    val matchedDrivePath = remember {
        // For example, "/books/Tolkien/Hobbit" matches the root "/books/", which becomes "/books/"
        // after trimming and re-adding the slash. It does not match the root "/book", because
        // "/book/" is not a prefix of that path.
        rootFolders.firstOrNull { rf ->
            currentPath != null &&
                (currentPath == rf.path || currentPath.startsWith(rf.path.trimEnd('/') + "/"))
        }
    }
    // When a path exists but fits no root, or when the list is empty, the selection starts as
    // null.
    var selectedDrivePath by remember { mutableStateOf(matchedDrivePath ?: rootFolders.firstOrNull().takeIf { currentPath.isNullOrEmpty() }) }
    // Strips the matched root folder from the current path. For example, "/audiobooks/Author/Book"
    // under root "/audiobooks" gives "/Author/Book"; the leading slash is trimmed again on save.
    // If no root matched, none is preselected and the full path stays unchanged, so it is saved as it was.
    var relativePath by remember {
        // If the root has a trailing slash, the result has no leading slash. For example,
        // "/books/A/B" under "/books/" gives "A/B". The save step treats both forms the same.
        mutableStateOf(
            currentPath?.removePrefix(matchedDrivePath?.path ?: "") ?: ""
        )
    }

    // Read once here for the button below.
    val saveLabel = mokoString(MR.strings.save)

    // The sheet cannot be dismissed while a save is in progress
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { !isLoading }
    )

    // Guarding here as well as in confirmValueChange makes a back press or scrim tap during a save
    // do nothing.
    ModalBottomSheet(
        onDismissRequest = { if (!isLoading) onDismiss() },
        sheetState = sheetState
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Edit ${audiobook.title}",
                style = MaterialTheme.typography.titleLarge
            )
            Card {
                LabelledSwitch(
                    label = mokoString(MR.strings.monitored),
                    checked = monitored,
                    onCheckedChange = { monitored = !monitored },
                    enabled = !isLoading
                )

                // If no profile has the stored id, the first profile is shown. qualityProfileId
                // itself changes only when the user picks a profile, so until then the old id is
                // what gets saved.
                DropdownPicker(
                    options = qualityProfiles,
                    selectedOption = qualityProfiles.firstOrNull { it.id == qualityProfileId }
                        ?: qualityProfiles.firstOrNull(),
                    onOptionSelected = { qualityProfileId = it.id },
                    modifier = Modifier.fillMaxWidth(),
                    mapOptionToString = { it.name },
                    label = `ComposableSingletons$EditAudiobookSheetKt`.`lambda$507450971` as @Composable () -> Unit,
                    enabled = !isLoading
                )
            }

            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                // The whole RootFolder is kept as the selection, and only its path is shown and
                // used on save.
                DropdownPicker(
                    options = rootFolders,
                    selectedOption = selectedDrivePath,
                    onOptionSelected = { selectedDrivePath = it },
                    mapOptionToString = { it.path },
                    label = `ComposableSingletons$EditAudiobookSheetKt`.`_lambda$_1090283808` as @Composable () -> Unit,
                    enabled = !isLoading
                )
            }

            // Edits only change local state. The text is read when Save is pressed.
            AMOutlinedTextField(
                value = relativePath,
                onValueChange = { relativePath = it },
                label = mokoString(MR.strings.relative_path)
            )

            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = !isLoading,
                onClick = {
                    onAudiobookEdit(
                        audiobook.copy(
                            monitored = monitored,
                            qualityProfileId = qualityProfileId,
                            basePath = "${selectedDrivePath?.path ?: ""}/${relativePath.trimStart('/')}"
                        )
                    )
                }
            ) {
                Text(text = saveLabel)
            }
        }
    }
}
