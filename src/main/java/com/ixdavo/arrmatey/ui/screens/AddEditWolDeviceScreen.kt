/*
 * Shows the add-or-edit form for a Wake-on-LAN device. The screen collects the view model's UI
 * state and builds a top bar with save and delete actions above the form content. Both the save
 * button and the dialog's confirm button get their handlers from WolDeviceActions. Whenever
 * saveResult changes, the screen hands it, together with onBack, to handleWolSaveResult.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_wol_device
import com.ixdavo.arrmatey.shared.edit_wol_device
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model is keyed by deviceId and receives it as a parameter, so each device id gets its
 * own instance; for example, id 5 uses key "5", while adding a device (null) uses no key.
 */
@Composable
fun AddEditWolDeviceScreen(
    deviceId: Long? = null,
    model: WolDeviceConfigurationViewModel = koinViewModel(
        key = deviceId?.toString(),
        parameters = { parametersOf(deviceId) }
    ),
    strings: MokoStrings = koinInject(),
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val state by model.uiState.collectAsStateWithLifecycle()
    var showInfoDialog by remember { mutableStateOf(false) }
    // The title is recomputed only when isEditing flips, not on every state emission.
    val title = remember(state.isEditing) {
        if (state.isEditing) {
            strings.getString(MR.strings.edit_wol_device)
        } else {
            strings.getString(MR.strings.add_wol_device)
        }
    }

    // This effect runs again each time saveWolDevice stores a different saveResult; writing an
    // equal result twice does not restart it.
    LaunchedEffect(state.saveResult) {
        handleWolSaveResult(model, onBack, context, state, state.saveResult)
    }

    Scaffold(
        topBar = {
            AddEditWolDeviceTopBar(
                title = title,
                onBack = onBack,
                isEditing = state.isEditing,
                onSave = WolDeviceActions(model, false),
                onDeleteClick = { showInfoDialog = true }
            )
        }
    ) { innerPadding ->
        Column(modifier = Modifier.padding(innerPadding)) {
            AddEditWolDeviceContent(model = model, context = context, strings = strings, state = state)
        }
    }

    // The delete button only raises this flag. Deletion happens only when the confirm button is
    // pressed, and dismissing the dialog clears the flag.
    if (showInfoDialog) {
        AlertDialog(
            onDismissRequest = { showInfoDialog = false },
            confirmButton = { WolDeviceDialogConfirmButton(onClick = WolDeviceActions(model, true)) },
            dismissButton = { WolDeviceDialogDismissButton(onClick = { showInfoDialog = false }) },
            icon = `lambda$686947155` as @Composable () -> Unit,
            title = `lambda$691591732` as @Composable () -> Unit,
            text = `_lambda$_1579876013` as @Composable () -> Unit
        )
    }
}
