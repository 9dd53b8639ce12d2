/*
 * Acts on a predictive back gesture once its event flow finishes. If the gesture completes, it
 * opens the drawer, clears the overlay, or finishes the activity when pressed twice within two
 * seconds.
 */
package com.ixdavo.arrmatey.ui.components.navigation

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableLongState
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.press_again_to_exit
import com.ixdavo.arrmatey.utils.MokoStrings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

suspend fun Flow<BackEventCompat>.handleBackPress(
    openDrawerInstead: Boolean,
    navigationManager: NavigationManager,
    closeOverlayInstead: Boolean,
    lastBackPressTime: MutableLongState,
    context: Context,
    moko: MokoStrings
) {
    try {
        // Returning from collect means the gesture was committed. A cancelled gesture throws
        // CancellationException instead and skips every action below.
        this.collect {  }

        if (openDrawerInstead) {
            navigationManager.appState._drawerExpanded.value = true
        } else if (closeOverlayInstead) {
            navigationManager.appState._overlayTab.value = null
        } else {
            val now = System.currentTimeMillis()
            val diff = now - lastBackPressTime.longValue

            // Example: last press at 10000 ms and now at 11500 gives a diff of 1500, so the
            // activity finishes. At 12500 the diff is 2500, so the toast shows.
            if (diff < 2000L) {
                (context as? Activity)?.finish()
            } else {
                // Only a press outside the window stores a new timestamp, so the window is
                // measured from the press that showed the toast.
                lastBackPressTime.longValue = now

                Toast.makeText(
                    context,
                    moko.getString(MR.strings.press_again_to_exit),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    } catch (e: CancellationException) {
        // The back gesture was cancelled; nothing to do.
    }
}
