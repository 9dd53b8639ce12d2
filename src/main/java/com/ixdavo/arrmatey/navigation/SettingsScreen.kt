package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.instances.model.InstanceType

/** Routes of the settings overlay. */
sealed interface SettingsScreen {
    data object Landing : NavKey
    data object Services : NavKey
    data object UserInterface : NavKey
    data object Integrations : NavKey
    data object BackupRestore : NavKey
    data object Dev : NavKey
    data object Onboarding : NavKey
    data class AddInstance(val type: InstanceType) : NavKey
    data class EditInstance(val id: Long) : NavKey
    data class ArrDashboard(val id: Long) : NavKey
    data object AddDownloadClient : NavKey
    data class EditDownloadClient(val id: Long) : NavKey
    data class DownloadClientDashboard(val id: Long) : NavKey
    data object AddCustomWebpage : NavKey
    data class EditCustomWebpage(val id: Long) : NavKey
    data object AddWolDevice : NavKey
    data class EditWolDevice(val id: Long) : NavKey
    data object TabPreferences : NavKey
    data object ShortcutPreferences : NavKey
}
