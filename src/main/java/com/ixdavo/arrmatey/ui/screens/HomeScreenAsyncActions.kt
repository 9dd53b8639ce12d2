/*
 * Suspend helpers for the home screen: one moves the drawer toward a boolean flag, and the other
 * refreshes Tracearr data in a loop until its scope ends. The file-level suppression gives access
 * to the drawer's otherwise hidden open motion spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationUiState
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.seconds

class HomeScreenAsyncActions {
    suspend fun syncDrawer(
        drawerState: DrawerState,
        drawerExtendedState: State<Boolean>
    ) {
        // The drawer opens with its open motion spec only from fully Closed and closes only when
        // open, so calling this when drawer and flag already agree does nothing.
        if (drawerExtendedState.value && drawerState.currentValue == DrawerValue.Closed) {
            drawerState.animateTo(DrawerValue.Open, drawerState.openDrawerMotionSpec)
        } else if (!drawerExtendedState.value && drawerState.isOpen) {
            drawerState.close()
        }
    }

    // Polls the current Tracearr repository every 30 seconds while the scope is active
    suspend fun refreshTracearr(model: TracearrViewModel, scope: CoroutineScope) {
        while (scope.isActive) {
            // The delay comes first, so the first refresh runs 30 seconds after start, not at
            // once.
            delay(30.seconds)
            // With no repository selected this round is skipped, but polling continues.
            model.currentRepository.value?.let {
                model.refreshData(it, false)
            }
        }
    }
}
