package com.ixdavo.arrmatey.navigation

import android.content.Context
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Switches between the home shell's tabs and opens screens on their own back stacks. Each tab in
 * [tabGraphs] keeps its navigator, so leaving a tab and coming back shows where it was left.
 */
class NavigationManager(
    val tabGraphs: Map<TabItem, BaseNavigator>,
    settingsNavigator: SettingsTabNavigator,
    requestsNavigator: RequestsTabNavigator,
    discoverNavigator: DiscoverTabNavigator,
    calendarNavigator: CalendarTabNavigator,
    activityNavigator: ActivityTabNavigator,
    dashboardNavigator: DashboardTabNavigator,
    bazarrNavigator: BazarrTabNavigator,
    monitoringNavigator: TracearrTabNavigator,
    val appState: AppState,
    val tabManager: TabManager,
    private val repository: InstanceRepository,
    val context: Context,
) {
    val settings: BaseNavigator = settingsNavigator
    val requests: BaseNavigator = requestsNavigator
    val discover: BaseNavigator = discoverNavigator
    val calendar: BaseNavigator = calendarNavigator
    val activity: BaseNavigator = activityNavigator
    val dashboard: BaseNavigator = dashboardNavigator
    val bazarr: BaseNavigator = bazarrNavigator
    val tracearr: BaseNavigator = monitoringNavigator

    val tabNavigators: Map<TabItem, BaseNavigator> get() = tabGraphs

    val drawerGesturesEnabled: StateFlow<Boolean> get() = appState._drawerGesturesEnabled

    fun navigatorFor(tab: TabItem): BaseNavigator = tabGraphs.getValue(tab)

    fun setSelectedTab(tab: TabItem) {
        appState._selectedTab.value = tab
    }

    /**
     * A tab on the bar is selected (closing any overlay); a tab that is only in the drawer, or on
     * neither, is shown over the pager.
     */
    fun navigateToTab(tab: TabItem) {
        if (tab in tabManager.tabConfiguration.value.visibleTabs) {
            appState._overlayTab.value = null
            setSelectedTab(tab)
        } else {
            openOverlay(tab)
        }
    }

    fun openOverlay(tab: TabItem) {
        appState._drawerExpanded.value = false
        appState._overlayTab.value = tab
    }

    fun navigateToSettings() {
        openOverlay(TabItem.Settings)
    }

    fun openNewInstanceScreen(type: InstanceType) {
        openSettingsScreen(SettingsScreen.AddInstance(type))
    }

    fun openEditInstanceScreen(id: Long) {
        openSettingsScreen(SettingsScreen.EditInstance(id))
    }

    /** A download of the Downloads tab opens its client's dashboard (no screen shows one download alone). */
    @Suppress("UNUSED_PARAMETER")
    fun navigateToDownloadDetailsScreen(itemId: String, clientId: Long) {
        openSettingsScreen(SettingsScreen.DownloadClientDashboard(clientId))
    }

    /** An *arr instance's dashboard, in the settings over Services. */
    fun openArrDashboard(id: Long) {
        openSettingsScreen(SettingsScreen.ArrDashboard(id))
    }

    fun goToInstanceSettings(id: Long) {
        openEditInstanceScreen(id)
    }

    fun openInstanceSettings(instance: Instance) {
        openEditInstanceScreen(instance.id)
    }

    suspend fun hasSeerrInstance(): Boolean =
        repository.observeInstancesByType(InstanceType.Seerr).first().isNotEmpty()

    // Services goes below the target unless it is already on top, so back returns to the list.
    private fun openSettingsScreen(route: NavKey) {
        openOverlay(TabItem.Settings)
        val backStack = settings.backStack
        if (backStack.lastOrNull() != SettingsScreen.Services) {
            backStack.add(SettingsScreen.Services)
        }
        backStack.add(route)
    }

    companion object {
        /** The tab that shows an instance of [type]. */
        fun tabFor(type: InstanceType): TabItem.Standard = when (type) {
            InstanceType.Sonarr -> TabItem.Standard.SHOWS
            InstanceType.Radarr -> TabItem.Standard.MOVIES
            InstanceType.Lidarr -> TabItem.Standard.MUSIC
            InstanceType.Bookshelf, InstanceType.Chaptarr -> TabItem.Standard.BOOKS
            InstanceType.Listenarr -> TabItem.Standard.AUDIOBOOKS
            InstanceType.Kapowarr -> TabItem.Standard.COMICS
            InstanceType.Seerr -> TabItem.Standard.REQUESTS
            InstanceType.Bazarr -> TabItem.Standard.BAZARR
            InstanceType.Tracearr, InstanceType.Tautulli -> TabItem.Standard.MONITORING
            InstanceType.Prowlarr -> TabItem.Standard.DASHBOARD
        }
    }
}
