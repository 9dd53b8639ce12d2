package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.ui.components.navigation.forwardSlideTransform
import com.ixdavo.arrmatey.ui.components.navigation.popSlideTransform
import com.ixdavo.arrmatey.ui.screens.AddEditCustomWebpageScreen
import com.ixdavo.arrmatey.ui.screens.AddEditDownloadClientScreen
import com.ixdavo.arrmatey.ui.screens.AddEditWolDeviceScreen
import com.ixdavo.arrmatey.ui.screens.AddInstanceScreen
import com.ixdavo.arrmatey.ui.screens.ArrInstanceDashboard
import com.ixdavo.arrmatey.ui.screens.DevSettingsScreen
import com.ixdavo.arrmatey.ui.screens.EditInstanceScreen
import com.ixdavo.arrmatey.ui.screens.EntryViewModelStore
import com.ixdavo.arrmatey.ui.screens.DownloadClientDashboard
import com.ixdavo.arrmatey.ui.screens.ShortcutsCustomizationScreen
import com.ixdavo.arrmatey.ui.screens.TabCustomizationScreen
import com.ixdavo.arrmatey.ui.screens.onboarding.OnboardingScreen
import com.ixdavo.arrmatey.ui.screens.settings.BackupRestoreSettingsScreen
import com.ixdavo.arrmatey.ui.screens.settings.IntegrationsSettingsScreen
import com.ixdavo.arrmatey.ui.screens.settings.ServicesSettingsScreen
import com.ixdavo.arrmatey.ui.screens.settings.UiSettingsScreen
import org.koin.compose.koinInject
import com.ixdavo.arrmatey.ui.screens.SettingsScreen as SettingsContentScreen

/**
 * The settings overlay (drawer > Settings): its own back stack, from the landing down to the
 * add and edit screens. The source form of the entries that SettingsTabContent and
 * SettingsTabDashboardContent hold compiled; their navigation actions are called as they are.
 */
@Composable
fun SettingsTab(
    windowSizeClass: WindowSizeClass,
    navigator: SettingsTabNavigator = koinInject(),
) {
    // An arr instance opens its dashboard (whose edit action opens the edit screen above it);
    // any other instance opens its edit screen.
    val onInstanceClick = remember(navigator) {
        { id: Long, type: InstanceType ->
            navigator.push(if (type in InstanceType.arrs()) SettingsScreen.ArrDashboard(id) else SettingsScreen.EditInstance(id))
        }
    }
    NavDisplay(
        backStack = navigator.backStack,
        onBack = { navigator.popBackStack() },
        transitionSpec = { forwardSlideTransform() },
        popTransitionSpec = { popSlideTransform() },
        predictivePopTransitionSpec = { _ -> popSlideTransform() },
        entryProvider = entryProvider<NavKey> {
            entry<SettingsScreen.Landing> {
                SettingsContentScreen(
                    onServicesClick = SettingsTabNavAction(navigator, 22),
                    onUserInterfaceClick = SettingsTabNavAction(navigator, 23),
                    onIntegrationsClick = SettingsTabNavAction(navigator, 24),
                    onBackupRestoreClick = SettingsTabNavAction(navigator, 25),
                    onDevSettingsClick = SettingsTabNavAction(navigator, 26),
                )
            }
            entry<SettingsScreen.Services> {
                ServicesSettingsScreen(
                    onInstanceClick = onInstanceClick,
                    onAddInstanceClick = SettingsTabNavAction(navigator, 14),
                    onDownloadClientClick = SettingsTabNavArgAction(navigator, 2),
                    onAddDownloadClientClick = SettingsTabNavAction(navigator, 15),
                    onWebpageClick = SettingsTabNavArgAction(navigator, 3),
                    onAddWebpageClick = SettingsTabNavAction(navigator, 16),
                    onWolDeviceClick = SettingsTabNavArgAction(navigator, 4),
                    onAddWolDeviceClick = SettingsTabNavAction(navigator, 17),
                    onBack = SettingsTabNavAction(navigator, 18),
                )
            }
            entry<SettingsScreen.Integrations> { IntegrationsSettingsScreen(onBack = SettingsTabNavAction(navigator, 19)) }
            entry<SettingsScreen.BackupRestore> {
                BackupRestoreSettingsScreen(onBack = SettingsTabNavAction(navigator, 20), onNavigate = SettingsTabNavAction(navigator, 21))
            }
            entry<SettingsScreen.AddInstance> { key -> EntryViewModelStore { AddInstanceScreen(key.type, onBack = SettingsTabNavAction(navigator, 7)) } }
            entry<SettingsScreen.AddWolDevice> { AddEditWolDeviceScreen(onBack = SettingsTabNavAction(navigator, 6)) }
            entry<SettingsScreen.EditWolDevice> { key ->
                AddEditWolDeviceScreen(key.id, onBack = SettingsTabNavAction(navigator, 29))
            }
            entry<SettingsScreen.AddDownloadClient> { AddEditDownloadClientScreen(onBack = SettingsTabNavAction(navigator, 3)) }
            entry<SettingsScreen.EditDownloadClient> { key ->
                AddEditDownloadClientScreen(key.id, onBack = SettingsTabNavAction(navigator, 4))
            }
            entry<SettingsScreen.DownloadClientDashboard> { key ->
                DownloadClientDashboard(
                    key.id,
                    windowSizeClass,
                    onBack = SettingsTabNavAction(navigator, 5),
                    onEditClick = SettingsTabNavArgAction(navigator, 1),
                )
            }
            entry<SettingsScreen.AddCustomWebpage> { AddEditCustomWebpageScreen(onBack = SettingsTabNavAction(navigator, 13)) }
            entry<SettingsScreen.EditCustomWebpage> { key ->
                AddEditCustomWebpageScreen(key.id, onBack = SettingsTabNavAction(navigator, 8))
            }
            entry<SettingsScreen.Onboarding> { OnboardingScreen(onComplete = SettingsTabNavAction(navigator, 28)) }
            entry<SettingsScreen.EditInstance> { key ->
                EntryViewModelStore {
                    EditInstanceScreen(key.id, onBack = SettingsTabNavAction(navigator, 11), onDone = SettingsTabNavAction(navigator, 12))
                }
            }
            entry<SettingsScreen.ArrDashboard> { key ->
                EntryViewModelStore {
                    ArrInstanceDashboard(
                        key.id,
                        windowSizeClass,
                        onAction = SettingsTabNavAction(navigator, 1),
                        onItemClick = SettingsTabNavArgAction(navigator, 0),
                    )
                }
            }
            entry<SettingsScreen.UserInterface> {
                UiSettingsScreen(
                    windowSizeClass,
                    onNavigate = SettingsTabUiNavAction(navigator, 0),
                    onEdit = SettingsTabUiNavAction(navigator, 1),
                    onBack = SettingsTabUiNavAction(navigator, 2),
                )
            }
            entry<SettingsScreen.TabPreferences> { TabCustomizationScreen(onBack = SettingsTabNavAction(navigator, 2)) }
            entry<SettingsScreen.ShortcutPreferences> { ShortcutsCustomizationScreen(onBack = SettingsTabNavAction(navigator, 27)) }
            entry<SettingsScreen.Dev> {
                DevSettingsScreen(onShowIntroduction = SettingsTabNavAction(navigator, 9), onBack = SettingsTabNavAction(navigator, 10))
            }
        },
    )
}
