/*
 * Asks for the local network permission from a composable. rememberLocalNetworkPermissionHandler
 * returns a handler whose handlePermissionCheck only raises a rationale flag, and the dialog drawn
 * by the same composable launches the system request on confirm. The flag is remembered state, so
 * setting it recomposes the caller and shows the dialog. Below API level 37 nothing is shown or
 * asked.
 */
package com.ixdavo.arrmatey.permissions

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.local_network_rationale_description
import com.ixdavo.arrmatey.shared.local_network_rationale_title
import com.ixdavo.arrmatey.shared.ok
import com.ixdavo.arrmatey.utils.mokoString

/** Asks for the local network permission, which the platform has from API 37 on. */
interface LocalNetworkPermissionHandler {
    val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    val localNetworkPermission: String

    /** Shows the rationale when the permission exists on this device and is not granted yet. */
    fun handlePermissionCheck()
}

/**
 * A second name for the same interface; both names refer to one type.
 */
typealias LocalNetworkPermissionRequest = LocalNetworkPermissionHandler

@Composable
fun rememberLocalNetworkPermissionHandler(): LocalNetworkPermissionHandler {
    val context = LocalContext.current
    val showRationale = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}

    // Keyed on the launcher, so recompositions get the same handler object while the launcher
    // stays the same; the handler keeps the context from the composition that built it.
    val handler = remember(launcher) {
        object : LocalNetworkPermissionHandler {
            override val permissionLauncher = launcher
            override val localNetworkPermission = "android.permission.ACCESS_LOCAL_NETWORK"

            override fun handlePermissionCheck() {
                if (Build.VERSION.SDK_INT >= 37 &&
                    ContextCompat.checkSelfPermission(context, localNetworkPermission) != PackageManager.PERMISSION_GRANTED
                ) {
                    showRationale.value = true
                }
            }
        }
    }

    // The dialog is drawn in the caller's composition only after handlePermissionCheck sets the
    // flag, and every button and dismiss clears the flag first.
    if (showRationale.value) {
        AlertDialog(
            onDismissRequest = { showRationale.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showRationale.value = false
                    if (Build.VERSION.SDK_INT >= 37) {
                        // The SDK check is repeated here, so the request is launched only on a
                        // device whose API level has the permission.
                        handler.permissionLauncher.launch(handler.localNetworkPermission)
                    }
                }) { Text(mokoString(MR.strings.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showRationale.value = false }) { Text(mokoString(MR.strings.cancel)) }
            },
            title = { Text(mokoString(MR.strings.local_network_rationale_title)) },
            text = { Text(mokoString(MR.strings.local_network_rationale_description)) },
        )
    }
    return handler
}
