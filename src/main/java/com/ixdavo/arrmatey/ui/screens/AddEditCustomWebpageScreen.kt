/*
 * Shows the form for one custom webpage, with a name, a URL and a switch for self-signed
 * certificates, and writes every edit straight into the view model's state flow. The screen reads
 * that flow back and enables Save only when the name and URL are both non-blank. An effect reacts
 * to the save result: on success it resets the state to a fresh CustomWebpageUiState and goes
 * back, and on an error it shows a toast. The view model is keyed by the webpage id, so different
 * ids get separate instances.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_webpage
import com.ixdavo.arrmatey.shared.allow_self_signed_certs
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit_webpage
import com.ixdavo.arrmatey.shared.name
import com.ixdavo.arrmatey.shared.url
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.state.CustomWebpageUiState
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageConfigurationViewModel
import kotlinx.coroutines.flow.update
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Adds a custom webpage, or edits and deletes the one with [webpageId]. A stored page clears the
 * form and goes back; a failed save shows its message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditCustomWebpageScreen(
    webpageId: Long? = null,
    model: CustomWebpageConfigurationViewModel = koinViewModel(
        key = webpageId?.toString(),
        parameters = { parametersOf(webpageId) },
    ),
    strings: MokoStrings = koinInject(),
    onBack: () -> Unit,
) {
    // The context is needed only for the error toast.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the screen is below the started state.
    // Through the delegate, each read of state recomposes this screen when the flow emits.
    val state by model.uiState.collectAsStateWithLifecycle()
    var showDeleteDialog by remember { mutableStateOf(false) }

    // Keyed on saveResult, so the effect runs again only when the result changes by equals;
    // setting an equal result twice in a row does not run it again.
    LaunchedEffect(state.saveResult) {
        when (val result = state.saveResult) {
            is InsertResult.Success -> {
                // Resetting to the default state before leaving clears both the form fields and
                // the stored success, so the old result cannot trigger this effect again.
                model._uiState.value = CustomWebpageUiState()
                onBack()
            }
            is InsertResult.Error -> Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(strings.getString(if (state.isEditing) MR.strings.edit_webpage else MR.strings.add_webpage)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = strings.getString(MR.strings.back))
                    }
                },
                actions = {
                    if (state.isEditing) {
                        // The delete action appears only while editing, and tapping it only opens
                        // the confirmation dialog.
                        IconButton(onClick = { showDeleteDialog = true }) {
                            Icon(Icons.Filled.Delete, contentDescription = strings.getString(MR.strings.delete))
                        }
                    }
                    TextButton(onClick = model::save, enabled = state.name.isNotBlank() && state.url.isNotBlank(), content = `_lambda$_1990901436`.asContent())
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each field writes through update, which applies the copy to the latest state
            // atomically, so quick edits to different fields do not overwrite each other.
            OutlinedTextField(
                value = state.name,
                onValueChange = { v -> model._uiState.update { it.copy(name = v) } },
                label = { Text(strings.getString(MR.strings.name)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = state.url,
                onValueChange = { v -> model._uiState.update { it.copy(url = v) } },
                label = { Text(strings.getString(MR.strings.url)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The label takes the remaining width, which pushes the switch to the end of the row.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(strings.getString(MR.strings.allow_self_signed_certs), Modifier.weight(1f))
                Switch(
                    checked = state.allowSelfSignedCerts,
                    onCheckedChange = { v -> model._uiState.update { it.copy(allowSelfSignedCerts = v) } },
                )
            }
        }
    }

    // The dialog sits outside the Scaffold and shows while the flag is set; dismissing it only
    // clears the flag.
    if (showDeleteDialog) {
        // Confirming hides the dialog, calls deleteWebpage, resets the form state and goes back at
        // once. No delete result is checked here, so leaving does not depend on the outcome.
        AlertDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog = false
                    model.deleteWebpage()
                    model._uiState.value = CustomWebpageUiState()
                    onBack()
                }, content = `lambda$2073618099`.asContent())
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog = false }, content = `lambda$143116273`.asContent()) },
            icon = `_lambda$_1190213333` as @Composable () -> Unit,
            title = `_lambda$_1054777716` as @Composable () -> Unit,
            text = `lambda$127455019` as @Composable () -> Unit,
        )
    }
}
