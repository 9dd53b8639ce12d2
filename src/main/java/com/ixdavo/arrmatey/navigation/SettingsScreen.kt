/*
 * Routes of the settings overlay, each one both a SettingsScreen and a NavKey so it can sit on the
 * settings back stack. NavigationManager pushes AddInstance, EditInstance, ArrDashboard and
 * DownloadClientDashboard above Services, so back from any of them lands on the service list.
 */
package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.instances.model.InstanceType

/** Routes of the settings overlay. */
sealed interface SettingsScreen {
    data object Landing : SettingsScreen, NavKey
    data object Services : SettingsScreen, NavKey
    data object UserInterface : SettingsScreen, NavKey
    data object Integrations : SettingsScreen, NavKey
    data object BackupRestore : SettingsScreen, NavKey
    data object Dev : SettingsScreen, NavKey
    data object Onboarding : SettingsScreen, NavKey
    /**
     * Routes that carry a value are data classes, so equality follows the value: EditInstance(5)
     * equals another EditInstance(5) but not EditInstance(6) or ArrDashboard(5).
     */
    data class AddInstance(val type: InstanceType) : SettingsScreen, NavKey
    data class EditInstance(val id: Long) : SettingsScreen, NavKey
    data class ArrDashboard(val id: Long) : SettingsScreen, NavKey
    data object AddDownloadClient : SettingsScreen, NavKey
    data class EditDownloadClient(val id: Long) : SettingsScreen, NavKey
    data class DownloadClientDashboard(val id: Long) : SettingsScreen, NavKey
    data object AddCustomWebpage : SettingsScreen, NavKey
    data class EditCustomWebpage(val id: Long) : SettingsScreen, NavKey
    data object AddWolDevice : SettingsScreen, NavKey
    data class EditWolDevice(val id: Long) : SettingsScreen, NavKey
    data object TabPreferences : SettingsScreen, NavKey
    data object ShortcutPreferences : SettingsScreen, NavKey
}
