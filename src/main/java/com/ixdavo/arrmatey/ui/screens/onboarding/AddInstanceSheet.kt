/*
 * Shows a modal bottom sheet for adding a server instance, driven by AddInstanceViewModel. The
 * chosen type is held locally and pushed into the view model, while form edits and connection
 * tests go straight to it. The sheet renders whatever uiState the view model emits. Save runs in a
 * coroutine, and a successful result in uiState resets the view model and closes the sheet.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString

import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.save

/**
 * ModalBottomSheet for adding a new instance.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInstanceSheet(
    onDismiss: () -> Unit,
    initialType: InstanceType? = InstanceType.Sonarr,
    existingUser: Boolean = false,
    viewModel: AddInstanceViewModel = koinViewModel()
) {
    // The scope is tied to this composition, so a save still running when the sheet leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    // Keyed on initialType, so a new initialType from the caller replaces the user's chip
    // selection; a null initialType starts with no type.
    val selectedType = remember(initialType) { mutableStateOf(initialType) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Runs on first composition and on each selection change to tell the view model the type. A
    // null selection is never sent, so no setType call happens for it.
    LaunchedEffect(selectedType.value) { selectedType.value?.let { viewModel.setType(it) } }
    // Keyed on createResult, so the sheet closes once when a save succeeds; failures leave it open
    // with the form intact. The view model outlives the sheet, so a success resets the form first:
    // a sheet opened later would otherwise see this save's result and close at once.
    LaunchedEffect(state.createResult) { if (state.createResult is InsertResult.Success) { viewModel.reset(); onDismiss() } }

    // Dismissing by swipe or scrim calls onDismiss directly, and skipPartiallyExpanded makes the
    // sheet open fully expanded.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = MR.strings.add_instance.mokoString(),
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(16.dp))

            // Offers every InstanceType; picking one only updates the local state, which the
            // effect above forwards.
            AddInstanceSelectableChipRow(
                values = InstanceType.entries,
                selected = selectedType.value,
                onSelectedChange = { selectedType.value = it }
            )

            Spacer(Modifier.height(16.dp))

            AddInstanceHorizontalDivider()

            // Edits go to updateForm and come back through uiState, so the form always shows
            // view-model state.
            InstanceConfigForm(
                uiState = state,
                onFormChange = viewModel::updateForm,
                onTestConnection = viewModel::testConnection,
            )

            Spacer(Modifier.height(24.dp))

            // Cancel only calls onDismiss and does not reset the view model. Save is enabled only
            // for a valid form and shows loading while saving. It passes byPassedTestedStatus =
            // true, and its outcome reaches the sheet through createResult, not through a return
            // value.
            AddInstanceTwoButtonGroup(
                leading =  {
                    AddInstanceOutlinedButton(onClick = onDismiss, text = MR.strings.cancel.mokoString())
                },
                trailing = {
                    AddInstanceFilledButton(
                        onClick = { scope.launch { viewModel.save(byPassedTestedStatus = true) } },
                        text = MR.strings.save.mokoString(),
                        enabled = state.isValid,
                        loading = state.saving
                    )
                }
            )
        }
    }
}
