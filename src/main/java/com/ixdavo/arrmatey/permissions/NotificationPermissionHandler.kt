package com.ixdavo.arrmatey.permissions

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/** Asks for the permission that posting notifications needs (a runtime permission from API 33 on). */
interface NotificationPermissionHandler {
    /** Asks the system; where it is held already, or below API 33 (where there is nothing to ask), the granted action runs without asking. */
    fun requestPermission()
}

@Composable
fun rememberNotificationPermissionHandler(
    onPermissionGranted: () -> Unit
): NotificationPermissionHandler {
    // Use rememberUpdatedState to ensure the latest lambda is used even if it changes
    val currentOnPermissionGranted = rememberUpdatedState(onPermissionGranted)

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            if (granted) {
                currentOnPermissionGranted.value()
            }
        }
    )

    return remember(launcher) {
        object : NotificationPermissionHandler {
            override fun requestPermission() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) currentOnPermissionGranted.value()
                else launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
