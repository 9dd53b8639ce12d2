/*
 * Runs one of several navigation actions, chosen by a byte code, against a NavigationManager as a
 * no-argument callback. The actions open the settings overlay, a new-instance screen or a tab, or
 * set drawer and sheet flags in the manager's appState. The settings cases push screens onto the
 * settings back stack only after opening the overlay.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.SettingsScreen

public class DownloadsTabKtExternalSyntheticLambda4(private val navigationManager: NavigationManager, private val action: Byte) : () -> Unit {
    override fun invoke() {
        // Any code outside 0 to 9, including negative bytes, falls through to the Requests tab.
        when (action.toInt()) {
            0 -> {
                navigationManager.openOverlay(TabItem.Settings)
                val backStack = navigationManager.settings.backStack
                val services = SettingsScreen.Services
                // Only push the services screen when it is not already on top
                if (backStack.lastOrNull() != services) {
                    backStack.add(services)
                }
                // This push is unconditional, so an empty stack and a stack of [Services] both end
                // as [Services, AddDownloadClient], with Services left beneath the add screen.
                backStack.add(SettingsScreen.AddDownloadClient)
            }
            1 -> navigationManager.openNewInstanceScreen(InstanceType.Tautulli)
            2 -> navigationManager.openNewInstanceScreen(InstanceType.Tracearr)
            3 -> {
                navigationManager.openOverlay(TabItem.Settings)
                navigationManager.settings.backStack.add(SettingsScreen.Integrations)
            }
            4 -> navigationManager.openNewInstanceScreen(InstanceType.Seerr)
            5 -> navigationManager.appState._drawerExpanded.value = true
            6 -> navigationManager.appState._addInstanceSheetType.value = null
            7 -> navigationManager.appState._drawerExpanded.value = true
            8 -> navigationManager.navigateToTab(TabItem.Standard.DISCOVER)
            9 -> navigationManager.openOverlay(TabItem.Settings)
            else -> navigationManager.navigateToTab(TabItem.Standard.REQUESTS)
        }
    }
}
