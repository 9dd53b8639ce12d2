/*
 * Supplies the save-result handler and the composables of the device add and edit screen as
 * separate functions. Each takes the view model, context, strings or state from its caller and
 * keeps no state of its own. handleWolSaveResult is a plain function, not a composable, and acts
 * only on a Success or Error result. The top bar and the form only draw what they are given and
 * forward taps and text. Each form field hands its changes to WolDeviceFieldUpdate along with the
 * model and its own index.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.ip_address
import com.ixdavo.arrmatey.shared.mac_address
import com.ixdavo.arrmatey.shared.name
import com.ixdavo.arrmatey.shared.port
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationUiState
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.flow.update

// The parts that AddEditWolDeviceScreen names: its save-result handling, top bar, form and delete
// confirmation.

/**
 * On success the result is cleared, so a later save fires the effect again, and the screen goes
 * back; an error shows its message.
 */
fun handleWolSaveResult(
    model: WolDeviceConfigurationViewModel,
    onBack: () -> Unit,
    context: Context,
    state: WolDeviceConfigurationUiState,
    saveResult: InsertResult?,
) {
    // Success is checked first. A null result, or any InsertResult that is neither Success nor
    // Error, does nothing.
    if (saveResult is InsertResult.Success) {
        model._uiState.update { it.copy(saveResult = null) }
        onBack()
    } else if (saveResult is InsertResult.Error) {
        // Only a success is cleared above; an Error result stays in the state after its toast.
        Toast.makeText(context, saveResult.message, Toast.LENGTH_SHORT).show()
    }
}

/**
 * The bar draws only from its parameters, so the caller decides the title and whether deleting is
 * offered. Save is never disabled here, so any check on the fields is left to onSave.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEditWolDeviceTopBar(
    title: String,
    onBack: () -> Unit,
    isEditing: Boolean,
    onSave: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = mokoString(MR.strings.back))
            }
        },
        actions = {
            // Only a stored device can be deleted.
            if (isEditing) {
                IconButton(onClick = onDeleteClick) {
                    Icon(Icons.Filled.Delete, contentDescription = mokoString(MR.strings.delete))
                }
            }
            TextButton(onClick = onSave, content = `_lambda$_1679748884`.asContent())
        },
    )
}

/**
 * Lays out the four device fields. Each shows its value from state and sends text changes to
 * WolDeviceFieldUpdate with the model and a different index from 0 to 3.
 */
@Composable
fun AddEditWolDeviceContent(
    model: WolDeviceConfigurationViewModel,
    context: Context,
    strings: MokoStrings,
    state: WolDeviceConfigurationUiState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(
            value = state.name,
            onValueChange = WolDeviceFieldUpdate(model, 0),
            label = { Text(strings.getString(MR.strings.name)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.macAddress,
            onValueChange = WolDeviceFieldUpdate(model, 1),
            label = { Text(strings.getString(MR.strings.mac_address)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.ipAddress,
            onValueChange = WolDeviceFieldUpdate(model, 2),
            label = { Text(strings.getString(MR.strings.ip_address)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // The port is shown through toString. The number keyboard is only a hint to the input
        // method, and the typed text is passed to WolDeviceFieldUpdate as it is.
        OutlinedTextField(
            value = state.port.toString(),
            onValueChange = WolDeviceFieldUpdate(model, 3),
            label = { Text(strings.getString(MR.strings.port)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Wraps the given onClick in a TextButton for the delete confirmation; it does nothing else.
 */
@Composable
fun WolDeviceDialogConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, content = `lambda$1876305115`.asContent())
}

/**
 * Like the confirm button, this only forwards onClick; closing the dialog is up to the caller.
 */
@Composable
fun WolDeviceDialogDismissButton(onClick: () -> Unit) {
    TextButton(onClick = onClick, content = `lambda$1628336921`.asContent())
}

