/*
 * Shows a modal sheet for adding a download client. It collects the view model's UI state, hands
 * that state and the view model to DownloadClientForm for the fields, and calls the view model's
 * save from the Save button. An effect watches the mutation state and closes the sheet through
 * onDismiss once it becomes Success.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.ui.screens.DownloadClientForm
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Adds a download client: its type, label, address and credentials. Saving tests the connection
 * first; the sheet closes once the client is stored and shows why otherwise.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddDownloadClientSheet(
    onDismiss: () -> Unit,
    viewModel: DownloadClientSettingsViewModel = koinViewModel { parametersOf(null) },
) {
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The effect reruns only when mutationState changes, so onDismiss fires once per move into
    // Success, not on every recomposition.
    LaunchedEffect(state.mutationState) {
        if (state.mutationState is DownloadClientMutationState.Success) onDismiss()
    }
    // Dragging the sheet down or tapping outside it also calls onDismiss, the same as Cancel.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // The padding is applied outside the scroll, so the content scrolls inside a fixed 16 dp
        // margin.
        Column(
            modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(MR.strings.add_download_client.mokoString(), style = MaterialTheme.typography.titleLarge)
            // The form reads the shown state and reports edits to the view model, which feeds them
            // back through uiState.
            DownloadClientForm(state, viewModel)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onDismiss) { Text(MR.strings.cancel.mokoString()) }
                // Save is disabled while a test runs, and also while the label or the URL is blank
                // or only whitespace.
                Button(
                    onClick = viewModel::save,
                    enabled = !state.isTesting && state.label.isNotBlank() && state.url.isNotBlank(),
                ) { Text(MR.strings.save.mokoString()) }
            }
        }
    }
}
