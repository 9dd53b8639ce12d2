/*
 * Builds a LocationPermissionHandler for a composable and draws its rationale dialog. The
 * handler's requestPermission only sets the shared showPermissionDialog flag. The dialog's confirm
 * button then launches the system request for fine location, and a grant reported by the launcher
 * runs the caller's latest onLocationGranted.
 */
package com.ixdavo.arrmatey.permissions

import android.Manifest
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
import com.ixdavo.arrmatey.di.ModulesExternalSyntheticLambda9
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.ok
import com.ixdavo.arrmatey.utils.mokoString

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

    // On a grant the extra callback runs first, then the caller's action; a denial runs neither.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                currentOnSDPermissionGranted.value()
                currentOnLocationGranted.value()
            }
        }
    )

    // Shared with the handler: the handler writes it and this composable reads it, so the dialog
    // appears on the recomposition after requestPermission.
    val showPermissionDialog = remember { mutableStateOf(false) }

    // The handler is created once with the first context. Its callbacks read the updated state
    // holders, so they always call the latest lambdas.
    val permissionHandler = remember {
        LocationPermissionHandler(
            context = context,
            onLocationGranted = { currentOnLocationGranted.value() },
            showPermissionDialog = showPermissionDialog
        )
    }

    // Both buttons and the dismiss clear the flag before anything else, so the dialog closes
    // whether or not a request follows.
    if (showPermissionDialog.value) {
        // Cancel and tapping outside both close the dialog without asking the system; cancel also
        // runs the remembered settings callback.
        AlertDialog(
            onDismissRequest = { showPermissionDialog.value = false },
            confirmButton = {
                Button(onClick = {
                    showPermissionDialog.value = false
                    launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                }) {
                    Text(text = mokoString(MR.strings.ok))
                }
            },
            dismissButton = {
                Button(onClick = {
                    showPermissionDialog.value = false
                    currentOpenSecuritySettings.value()
                }) {
                    Text(text = mokoString(MR.strings.cancel))
                }
            },
            title = ModulesExternalSyntheticLambda9(26) as @Composable () -> Unit,
            text = ModulesExternalSyntheticLambda9(27) as @Composable () -> Unit,
        )
    }

    return permissionHandler
}
