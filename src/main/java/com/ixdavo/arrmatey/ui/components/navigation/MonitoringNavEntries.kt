package com.ixdavo.arrmatey.ui.components.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.screens.MonitoringHomeScreen
import com.ixdavo.arrmatey.ui.screens.TracearrHomeScreen
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The monitoring tab's routes ([TracearrScreen]) on [navigator]'s back stack.
 *
 * Registered so far: Main, for a Tautulli instance (MonitoringHomeScreen) and for a Tracearr
 * instance (TracearrHomeScreen). The others go in as their screens come into the build: History
 * (TracearrHistoryScreen / MonitoringHistoryScreen), User (TracearrUserScreen), Users
 * (TracearrUsersScreen / MonitoringUsersScreen), Violations (TracearrViolationsScreen), Activity
 * (TracearrActivityScreen), Stats (TautulliStatsScreen). Until then the home's links to them do nothing.
 */
fun EntryProviderScope<NavKey>.monitoringNavEntries(
    navigator: BaseNavigator,
    expanded: Boolean,
    notCompact: Boolean,
    enabled: Boolean,
    onBack: (() -> Unit)?,
) {
    entry<TracearrScreen.Main> { MonitoringMain(expanded, notCompact, onBack) }
}

/** The monitor of the selected playback-monitoring instance (the one instance view model the monitoring screens share). */
@Composable
private fun MonitoringMain(compact: Boolean, showSwitcher: Boolean, onBack: (() -> Unit)?) {
    val instancesViewModel = koinViewModel<InstancesViewModel>(
        key = "monitoring_instances",
        parameters = { parametersOf(MONITORING_TYPES) },
    )
    val instancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
    when (instancesState.selectedInstance?.type) {
        InstanceType.Tautulli -> MonitoringHomeScreen(
            compact, { _, _ -> }, { }, { }, { }, { }, { }, null, showSwitcher, onBack,
            instancesViewModel = instancesViewModel,
        )
        InstanceType.Tracearr -> TracearrHomeScreen(
            compact, { _, _ -> }, { }, { }, { }, { }, { }, showSwitcher, onBack,
            instancesModel = instancesViewModel,
        )
        else -> NoMonitoringInstanceView()
    }
}

/** The instance types of the monitoring tab. */
internal val MONITORING_TYPES = listOf(InstanceType.Tracearr, InstanceType.Tautulli)
