/*
 * Confirms a delete in a modal bottom sheet. The two switch values live in local state, seeded
 * once from the defaults, and are handed to onConfirm when the error-coloured button is pressed.
 * While isDeleting is true, dismissal is blocked twice over: the dismiss callback ignores the
 * request, and the sheet state refuses any value change.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_exclusion
import com.ixdavo.arrmatey.shared.add_exclusion_description
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.delete_files_description
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The sheet that asks before a delete (the Kotlin form of ConfirmDeleteAlertKt.java, whose body is
 * AddSeriesSheetKtLambda15's case 1): the add-exclusion switch (shown with [showAddExclusion]) and
 * the delete-files switch, starting at the given defaults, then the delete button. While
 * [isDeleting] the button shows progress and the sheet can't be dismissed. [onConfirm] receives
 * (deleteFiles, addExclusion); a hidden exclusion switch sends false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDeleteAlert(
    isDeleting: Boolean,
    addExclusionDefault: Boolean,
    deleteFilesDefault: Boolean,
    title: String? = null,
    showAddExclusion: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (deleteFiles: Boolean, addExclusion: Boolean) -> Unit,
) {
    // The remember call has no keys, so addExclusionDefault is read only on first composition; a
    // later change to the default does not reset a switch the user already sees.
    val addExclusionState = remember { mutableStateOf(addExclusionDefault) }
    // Seeded the same way, so flipping deleteFilesDefault after the sheet opens leaves the user's
    // choice in place.
    val deleteFilesState = remember { mutableStateOf(deleteFilesDefault) }
    // Both lambdas are remembered keyed on isDeleting, so they are rebuilt when it flips.
    // confirmValueChange answering false during deletion stops swipe-down and scrim taps from
    // hiding the sheet. skipPartiallyExpanded opens the sheet fully expanded in one step.
    ModalBottomSheet(
        onDismissRequest = remember(isDeleting) { { if (!isDeleting) onDismiss() } },
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = remember(isDeleting) { { !isDeleting } }),
    ) {
        // The column is padded 24dp at the sides and bottom but not the top, and every child is
        // spaced 24dp apart.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null title no instance line is drawn. With title "Main" the line reads the
            // localised instances label, then ": Main".
            if (title != null) {
                Text(
                    text = mokoString(MR.strings.instances) + ": " + title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // When this is false the exclusion switch is not composed at all, but its state stays
            // remembered, so showing it again restores the last value.
            if (showAddExclusion) {
                LabelledSwitch(
                    mokoString(MR.strings.add_exclusion),
                    addExclusionState.value,
                    { addExclusionState.value = it },
                    description = mokoString(MR.strings.add_exclusion_description),
                )
            }
            // The delete-files switch is always shown and its value always reaches onConfirm
            // unchanged.
            LabelledSwitch(
                mokoString(MR.strings.delete_files),
                deleteFilesState.value,
                { deleteFilesState.value = it },
                description = mokoString(MR.strings.delete_files_description),
            )
            // Both values are read at click time, not captured at composition. For example,
            // delete-files on with a shown, enabled exclusion switch calls onConfirm(true, true).
            // The button is disabled while deleting, so the call cannot repeat mid-delete.
            Button(
                onClick = { onConfirm(deleteFilesState.value, showAddExclusion && addExclusionState.value) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isDeleting,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                ),
            ) {
                // While deleting, a 20dp spinner replaces the label inside the same full-width
                // button.
                if (isDeleting) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp))
                } else {
                    Text(mokoString(MR.strings.delete))
                }
            }
        }
    }
}
