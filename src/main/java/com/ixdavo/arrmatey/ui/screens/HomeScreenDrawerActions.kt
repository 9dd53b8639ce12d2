/*
 * Drawer actions update navigation state before suspending on the drawer's close animation, so the
 * state changes stay applied even if closing is cancelled.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.DrawerState
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.navigation.NavigationManager

class HomeScreenDrawerActions {
    suspend fun openSettingsAndCloseDrawer(drawerState: DrawerState, navigationManager: NavigationManager) {
        navigationManager.openOverlay(TabItem.Settings)
        drawerState.close()
    }

    suspend fun closeDrawerAfterClearingOverlay(drawerState: DrawerState, navigationManager: NavigationManager) {
        // Both the overlay and the expanded flag are reset before closing, so observers see them
        // cleared first.
        navigationManager.appState._overlayTab.value = null
        navigationManager.appState._drawerExpanded.value = false
        drawerState.close()
    }
}
