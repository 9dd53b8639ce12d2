package com.ixdavo.arrmatey.ui.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.navigation.navigateToHistory
import com.ixdavo.arrmatey.navigation.navigateToStatistics
import com.ixdavo.arrmatey.navigation.navigateToUser
import com.ixdavo.arrmatey.navigation.navigateToUsers
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.screens.MonitoringHistoryScreen
import com.ixdavo.arrmatey.ui.screens.MonitoringHomeScreen
import com.ixdavo.arrmatey.ui.screens.TautulliStatsScreen
import com.ixdavo.arrmatey.ui.screens.TautulliUsersScreen
import com.ixdavo.arrmatey.ui.screens.TracearrActivityScreen
import com.ixdavo.arrmatey.ui.screens.TracearrHistoryScreen
import com.ixdavo.arrmatey.ui.screens.TracearrHomeScreen
import com.ixdavo.arrmatey.ui.screens.TracearrUserScreen
import com.ixdavo.arrmatey.ui.screens.TracearrUsersScreen
import com.ixdavo.arrmatey.ui.screens.TracearrViolationsScreen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The monitoring tab's routes ([TracearrScreen]) on [navigator]'s back stack.
 *
 * Registered so far: Main, for a Tautulli instance (MonitoringHomeScreen) and for a Tracearr
 * instance (TracearrHomeScreen); History and Users for either (MonitoringHistoryScreen,
 * TracearrHistoryScreen; TautulliUsersScreen, TracearrUsersScreen); Activity, User and Violations
 * for a Tracearr instance (TracearrActivityScreen, TracearrUserScreen, TracearrViolationsScreen);
 * Stats for a Tautulli instance (TautulliStatsScreen).
 */
fun EntryProviderScope<NavKey>.monitoringNavEntries(
    navigator: BaseNavigator,
    expanded: Boolean,
    notCompact: Boolean,
    enabled: Boolean,
    onBack: (() -> Unit)?,
) {
    entry<TracearrScreen.Main> { MonitoringMain(navigator, expanded, notCompact, onBack) }
    entry<TracearrScreen.History> { MonitoringHistory(navigator, expanded) }
    entry<TracearrScreen.Activity> { MonitoringActivity(navigator, expanded) }
    entry<TracearrScreen.User> { TracearrUserScreen(it.ref, navigator::popBackStack) }
    entry<TracearrScreen.Users> { MonitoringUsersScreen(navigator) }
    entry<TracearrScreen.Violations> { TracearrViolationsScreen(navigator::popBackStack) }
    entry<TracearrScreen.Stats> { TautulliStatsScreen(navigator::popBackStack) }
}

/** The play history of the selected monitoring instance. */
@Composable
private fun MonitoringHistory(navigator: BaseNavigator, expanded: Boolean) {
    when (selectedMonitoringType()) {
        InstanceType.Tautulli -> MonitoringHistoryScreen(remember(navigator) { `MediaNavEntriesKt$$ExternalSyntheticLambda15`(navigator, 28) as () -> Unit }, { _, _ -> }, expanded)
        InstanceType.Tracearr -> TracearrHistoryScreen(remember(navigator) { `MediaNavEntriesKt$$ExternalSyntheticLambda15`(navigator, 27) as () -> Unit }, { _, _ -> }, navigator::navigateToUser, expanded)
        else -> NoMonitoringInstanceView()
    }
}

/** The users of the selected monitoring instance; a Tracearr user opens their page. */
@Composable
private fun MonitoringUsersScreen(navigator: BaseNavigator) {
    when (selectedMonitoringType()) {
        InstanceType.Tautulli -> TautulliUsersScreen(navigator::popBackStack)
        InstanceType.Tracearr -> TracearrUsersScreen(navigator::popBackStack, navigator::navigateToUser)
        else -> NoMonitoringInstanceView()
    }
}

/** The statistics of the selected monitoring instance over a period. */
@Composable
private fun MonitoringActivity(navigator: BaseNavigator, expanded: Boolean) {
    when (selectedMonitoringType()) {
        InstanceType.Tracearr -> TracearrActivityScreen(remember(navigator) { `MediaNavEntriesKt$$ExternalSyntheticLambda15`(navigator, 25) as () -> Unit }, expanded)
        else -> NoMonitoringInstanceView()
    }
}

/** The type of the instance selected on the monitoring tab (the view model its screens share). */
@Composable
private fun selectedMonitoringType(): InstanceType? {
    val instancesViewModel = koinViewModel<InstancesViewModel>(
        key = "monitoring_instances",
        parameters = { parametersOf(MONITORING_TYPES) },
    )
    val instancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
    return instancesState.selectedInstance?.type
}

/** The monitor of the selected playback-monitoring instance (the one instance view model the monitoring screens share). */
@Composable
private fun MonitoringMain(navigator: BaseNavigator, compact: Boolean, showSwitcher: Boolean, onBack: (() -> Unit)?) {
    val instancesViewModel = koinViewModel<InstancesViewModel>(
        key = "monitoring_instances",
        parameters = { parametersOf(MONITORING_TYPES) },
    )
    val instancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
    val navigationManager = getNavigationManager()
    when (instancesState.selectedInstance?.type) {
        InstanceType.Tautulli -> MonitoringHomeScreen(
            // As CalendarTabLambda4's form of this body: the fourth callback (the stat tiles) opens the
            // history, the seventh (the statistics header's button) the statistics.
            compact, { _, _ -> }, { }, navigator::navigateToHistory, navigator::navigateToHistory, { },
            { navigator.push(TracearrScreen.Stats) }, null, showSwitcher, onBack,
            instancesViewModel = instancesViewModel,
        )
        InstanceType.Tracearr -> TracearrHomeScreen(
            compact, { _, _ -> }, navigator::navigateToUser, navigator::navigateToHistory, navigator::navigateToUsers, navigator::navigateToStatistics,
            // The instance's settings, as the libraries open them.
            { instancesState.selectedInstance?.let(navigationManager::openInstanceSettings) },
            showSwitcher, onBack,
            instancesModel = instancesViewModel,
        )
        else -> NoMonitoringInstanceView()
    }
}

/** The instance types of the monitoring tab. */
internal val MONITORING_TYPES = listOf(InstanceType.Tracearr, InstanceType.Tautulli)
