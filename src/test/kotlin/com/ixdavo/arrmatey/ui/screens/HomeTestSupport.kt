/*
 * Builds the NavigationManager that the home screen tests navigate with. Each tab's navigator is
 * built at its first screen and handed to the manager together with the app state, tab manager,
 * instance repository and context the caller supplies. Only the settings tab appears in the
 * tabGraphs map; every other tab reaches the manager through its own named parameter alone.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.navigation.ActivityScreen
import com.ixdavo.arrmatey.navigation.ActivityTabNavigator
import com.ixdavo.arrmatey.navigation.AppState
import com.ixdavo.arrmatey.navigation.BazarrScreen
import com.ixdavo.arrmatey.navigation.BazarrTabNavigator
import com.ixdavo.arrmatey.navigation.CalendarScreen
import com.ixdavo.arrmatey.navigation.CalendarTabNavigator
import com.ixdavo.arrmatey.navigation.DashboardScreen
import com.ixdavo.arrmatey.navigation.DashboardTabNavigator
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.DiscoverTabNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.RequestsTabNavigator
import com.ixdavo.arrmatey.navigation.SeerrScreen
import com.ixdavo.arrmatey.navigation.SettingsScreen
import com.ixdavo.arrmatey.navigation.SettingsTabNavigator
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.navigation.TracearrTabNavigator

/** The navigation manager with each tab's navigator at its start, as the app module builds it. */
fun navigationManagerOf(context: Context, tabManager: TabManager, instances: InstanceRepository, appState: AppState): NavigationManager {
    // One settings navigator fills both the tabGraphs entry and settingsNavigator, so both refer
    // to the same object and the same screen state.
    val settings = SettingsTabNavigator(SettingsScreen.Landing)
    // Each call builds fresh navigators, so two managers made by this function share none of them.
    return NavigationManager(
        tabGraphs = mapOf(TabItem.Settings to settings),
        settingsNavigator = settings,
        requestsNavigator = RequestsTabNavigator(SeerrScreen.Home),
        discoverNavigator = DiscoverTabNavigator(DiscoverScreen.Home),
        calendarNavigator = CalendarTabNavigator(CalendarScreen.Home),
        activityNavigator = ActivityTabNavigator(ActivityScreen.Home),
        dashboardNavigator = DashboardTabNavigator(DashboardScreen.Main),
        bazarrNavigator = BazarrTabNavigator(BazarrScreen.Library),
        monitoringNavigator = TracearrTabNavigator(TracearrScreen.Main),
        appState = appState,
        tabManager = tabManager,
        repository = instances,
        context = context,
    )
}
