/*
 * Hosts the settings back stack in a NavDisplay that slides forward on push and back on pop,
 * including during the predictive back gesture. Each key type maps to a body that
 * SettingsTabContent or SettingsTabDashboardContent builds from the navigator and an integer, and
 * the dashboard builder also takes the window size class. Back is handed to navigator.popBackStack
 * rather than editing the list here.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.ui.components.navigation.forwardSlideTransform
import com.ixdavo.arrmatey.ui.components.navigation.popSlideTransform
import com.ixdavo.arrmatey.ui.screens.EntryViewModelStore
import org.koin.compose.koinInject

/**
 * The settings overlay (drawer > Settings): its own back stack, from the landing down to the
 * add and edit screens. Its entries' bodies are SettingsTabContent and SettingsTabDashboardContent.
 */
@Composable
fun SettingsTab(
    windowSizeClass: WindowSizeClass,
    navigator: SettingsTabNavigator = koinInject(),
) {
    NavDisplay(
        backStack = navigator.backStack,
        onBack = { navigator.popBackStack() },
        transitionSpec = { forwardSlideTransform() },
        popTransitionSpec = { popSlideTransform() },
        predictivePopTransitionSpec = { _ -> popSlideTransform() },
        entryProvider = entryProvider<NavKey> {
            // Each destination's body is its first-commit piece, called with the composer.
            entry<SettingsScreen.Landing> { SettingsTabContent(navigator, 5).invoke(it, currentComposer, 0) }
            // The integers given to SettingsTabContent in this block cover 0 through 15, each used
            // exactly once, so every destination gets its own value.
            entry<SettingsScreen.Services> { SettingsTabContent(navigator, 6).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.Integrations> { SettingsTabContent(navigator, 7).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.BackupRestore> { SettingsTabContent(navigator, 8).invoke(it, currentComposer, 0) }
            // Only AddInstance, EditInstance and ArrDashboard wrap their body in
            // EntryViewModelStore. The key is named because it is used inside the nested lambda.
            entry<SettingsScreen.AddInstance> { key -> EntryViewModelStore { SettingsTabContent(navigator, 9).invoke(key, currentComposer, 0) } }
            entry<SettingsScreen.AddWolDevice> { SettingsTabContent(navigator, 3).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.EditWolDevice> { SettingsTabContent(navigator, 4).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.AddDownloadClient> { SettingsTabContent(navigator, 14).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.EditDownloadClient> { SettingsTabContent(navigator, 15).invoke(it, currentComposer, 0) }
            // SettingsTabDashboardContent keeps its own integer sequence: ArrDashboard 0,
            // UserInterface 1 and this dashboard 2, separate from the 0 to 15 used by
            // SettingsTabContent.
            entry<SettingsScreen.DownloadClientDashboard> {
                SettingsTabDashboardContent(windowSizeClass, navigator, 2).invoke(it, currentComposer, 0)
            }
            entry<SettingsScreen.AddCustomWebpage> { SettingsTabContent(navigator, 1).invoke(it, currentComposer, 0) }
            // The value 2 here belongs to SettingsTabContent and does not collide with the
            // dashboard's 2.
            entry<SettingsScreen.EditCustomWebpage> { SettingsTabContent(navigator, 2).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.Onboarding> { SettingsTabContent(navigator, 11).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.EditInstance> { key -> EntryViewModelStore { SettingsTabContent(navigator, 0).invoke(key, currentComposer, 0) } }
            entry<SettingsScreen.ArrDashboard> { key ->
                EntryViewModelStore { SettingsTabDashboardContent(windowSizeClass, navigator, 0).invoke(key, currentComposer, 0) }
            }
            entry<SettingsScreen.UserInterface> { SettingsTabDashboardContent(windowSizeClass, navigator, 1).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.TabPreferences> { SettingsTabContent(navigator, 12).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.ShortcutPreferences> { SettingsTabContent(navigator, 13).invoke(it, currentComposer, 0) }
            entry<SettingsScreen.Dev> { SettingsTabContent(navigator, 10).invoke(it, currentComposer, 0) }
        },
    )
}
