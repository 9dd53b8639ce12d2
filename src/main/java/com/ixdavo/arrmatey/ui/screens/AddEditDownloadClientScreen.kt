/*
 * Shows the add and edit form for a download client and runs its save and delete through
 * DownloadClientSettingsViewModel. Field edits reach the model's state flow through
 * DownloadClientForm, which also clears the last mutation result. Save and the delete dialog call
 * into the model, and an effect on the mutation state goes back once it reports success. Save is
 * disabled while a test is running and whenever the label or URL is blank. Failures stay on the
 * form as red text below the fields.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.api_key
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.shared.confirm_delete_download_client
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit_download_client
import com.ixdavo.arrmatey.shared.label
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.url
import com.ixdavo.arrmatey.shared.username
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.flow.update
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Adds a download client, or edits and deletes the one with [downloadClientId]. A save stores the
 * client and tests its connection; once it or a delete has succeeded the screen goes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditDownloadClientScreen(
    downloadClientId: Long? = null,
    model: DownloadClientSettingsViewModel = koinViewModel(
        key = downloadClientId?.toString(),
        parameters = { parametersOf(downloadClientId) },
    ),
    onBack: () -> Unit,
) {
    // All the fields and the mutation result come from this one state flow, and every read below
    // uses its current snapshot.
    val state by model.uiState.collectAsStateWithLifecycle()
    var showDeleteDialog by remember { mutableStateOf(false) }

    // A finished save or delete is cleared before going back, so the result is handled once. The
    // add form's model outlives the screen (the activity keeps it), so it starts empty again for the next client.
    LaunchedEffect(state.mutationState) {
        // Only Success navigates. ConnectionFailed, Error and Conflict stay in the state so that
        // the form can show them.
        if (state.mutationState is DownloadClientMutationState.Success) {
            model.resetMutationState()
            // An edit screen keeps its loaded fields; only the add case, with a null id, is reset
            // to defaults.
            if (downloadClientId == null) model._uiState.value = DownloadClientConfigurationUiState()
            onBack()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(if (state.isEditing) MR.strings.edit_download_client else MR.strings.add_download_client)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = mokoString(MR.strings.back))
                    }
                },
                actions = {
                    if (state.isEditing) {
                        // The delete icon exists only while editing, and tapping it only opens the
                        // dialog.
                        IconButton(onClick = { showDeleteDialog = true }) {
                            Icon(Icons.Filled.Delete, contentDescription = mokoString(MR.strings.delete))
                        }
                    }
                    TextButton(
                        onClick = model::save,
                        enabled = !state.isTesting && state.label.isNotBlank() && state.url.isNotBlank(),
                        content = saveButtonContent,
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The form sits inside the scrolling Column, so all its fields and the error text stay
            // reachable on short screens.
            DownloadClientForm(state, model)
        }
    }

    // Confirming only hides the dialog and calls deleteClient. The screen does not go back here;
    // only the mutation-state effect above navigates.
    if (showDeleteDialog) {
        // The dialog text is the confirm string formatted with the current label as its argument.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    model.deleteClient()
                }) { Text(mokoString(MR.strings.delete)) }
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }) { Text(mokoString(MR.strings.cancel)) } },
            title = { Text(mokoString(MR.strings.confirm)) },
            text = { Text(MR.strings.confirm_delete_download_client.mokoString(state.label)) },
        )
    }
}

/**
 * The fields of a download client (type, label, address, credentials) and why the last save
 * failed; an edit clears that result.
 */
@Composable
fun DownloadClientForm(state: DownloadClientConfigurationUiState, viewModel: DownloadClientSettingsViewModel) {
    // Every change goes through edit, which applies the caller's copy to the latest state and then
    // sets mutationState to null. Any failure shown below therefore disappears on the next
    // keystroke or type change. Because update works on the latest value, edits to different
    // fields do not overwrite one another.
    fun edit(change: (DownloadClientConfigurationUiState) -> DownloadClientConfigurationUiState) =
        viewModel._uiState.update { change(it).copy(mutationState = null) }

    // There is one chip per DownloadClientType entry. The chip equal to state.type is checked, and
    // tapping it again just sets the same type.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        DownloadClientType.entries.forEach { type ->
            FilterChip(
                selected = state.type == type,
                onClick = { edit { it.copy(type = type) } },
                label = { Text(type.displayName) },
            )
        }
    }
    // Each text field has the same shape: the value from state, an edit that copies only that
    // field, and a label.
    OutlinedTextField(state.label, { v -> edit { it.copy(label = v) } }, Modifier.fillMaxWidth(), label = { Text(MR.strings.label.mokoString()) })
    OutlinedTextField(state.url, { v -> edit { it.copy(url = v) } }, Modifier.fillMaxWidth(), label = { Text(MR.strings.url.mokoString()) })
    OutlinedTextField(state.username, { v -> edit { it.copy(username = v) } }, Modifier.fillMaxWidth(), label = { Text(MR.strings.username.mokoString()) })
    // The password is masked only on screen; the state holds the text exactly as typed.
    OutlinedTextField(
        state.password, { v -> edit { it.copy(password = v) } }, Modifier.fillMaxWidth(),
        label = { Text(MR.strings.password.mokoString()) },
        visualTransformation = PasswordVisualTransformation(),
    )
    // Unlike the password, the API key field has no visual transformation, so it shows in plain
    // text.
    OutlinedTextField(state.apiKey, { v -> edit { it.copy(apiKey = v) } }, Modifier.fillMaxWidth(), label = { Text(MR.strings.api_key.mokoString()) })
    // ConnectionFailed and Error show their message. Conflict lists the names of the conflicting
    // fields, joined with the default comma separator, so two fields named A and B show as "A, B".
    // Success, null and any other state show nothing.
    when (val result = state.mutationState) {
        is DownloadClientMutationState.ConnectionFailed -> Text(result.message, color = MaterialTheme.colorScheme.error)
        is DownloadClientMutationState.Error -> Text(result.message, color = MaterialTheme.colorScheme.error)
        is DownloadClientMutationState.Conflict ->
            Text(result.fields.joinToString { it.name }, color = MaterialTheme.colorScheme.error)
        else -> {}
    }
}
