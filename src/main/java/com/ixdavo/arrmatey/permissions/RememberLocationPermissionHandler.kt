package com.ixdavo.arrmatey.permissions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.permissions.LocationPermissionHandler

@Composable
fun rememberLocationPermissionHandler(
    onLocationGranted: () -> Unit
): LocationPermissionHandler {
    val onSDPermissionGranted = remember { {} }
    val openSecuritySettings = remember { {} }

    val context = LocalContext.current

    // Use rememberUpdatedState to ensure the latest lambda is used even if they change
    val currentOnSDPermissionGranted = rememberUpdatedState(onSDPermissionGranted)
    val currentOnLocationGranted = rememberUpdatedState(onLocationGranted)
    val currentOpenSecuritySettings = rememberUpdatedState(openSecuritySettings)

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { contentUri ->
            if (contentUri != null) {
                currentOnSDPermissionGranted.value()
                currentOnLocationGranted.value()
            }
        }
    )

    val showPermissionDialog = remember { mutableStateOf(false) }

    // The handler is created once with the first context. Its callbacks read the updated state
    // holders, so they always call the latest lambdas.
    val permissionHandler = remember {
        LocationPermissionHandler(
            context = context,
            onLocationGranted = { currentOnSDPermissionGranted.value() },
            showPermissionDialog = showPermissionDialog
        )
    }

    if (showPermissionDialog.value) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog.value = false },
            confirmButton = {
                Button(onClick = {
                    showPermissionDialog.value = false
                    launcher.launch(arrayOf("*/*"))
                }) {
                    Text(text = stringResource(Res.string.ALLOW))
                }
            },
            dismissButton = {
                Button(onClick = {
                    showPermissionDialog.value = false
                    currentOpenSecuritySettings.value()
                }) {
                    Text(text = stringResource(Res.string.CANCEL))
                }
            },
            title = {
                Text(text = stringResource(Res.string.STORAGE_PERMISSION_REQUIRED))
            },
            text = {
                Text(text = stringResource(Res.string.STORAGE_PERMISSION_DISMISSED_DESC))
            },
        )
    }

    return permissionHandler
}
