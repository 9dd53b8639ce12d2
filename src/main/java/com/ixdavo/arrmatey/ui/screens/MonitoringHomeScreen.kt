/*
 * Builds the monitoring home screen from three sources: a monitoring view model, an instance list
 * view model limited to the monitoring instance types, and a stored preference. It lays them out
 * as a top bar over a pull-to-refresh body. Pulling to refresh goes back to the monitoring view
 * model. Every click callback is passed down unchanged to MonitoringContent, which decides what to
 * show for the current state.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.MONITORING_TYPES
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The instances view model is requested under its own key, with MONITORING_TYPES as its Koin
 * parameter. The key keeps it separate from any other InstancesViewModel held by the same owner.
 * Default arguments let callers leave out all three dependencies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonitoringHomeScreen(
    compact: Boolean,
    onSessionClick: (instanceId: String, sessionKey: String) -> Unit,
    onTrackClick: (instanceId: String) -> Unit,
    onInstancesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onStreamsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    showSwitcher: Boolean,
    onRetryClick: (() -> Unit)?,
    model: MonitoringViewModel = koinViewModel(),
    instancesViewModel: InstancesViewModel = koinViewModel(
        key = "monitoring_instances",
        parameters = { parametersOf(MONITORING_TYPES) },
    ),
    preferencesStore: DefaultPreferencesStore = koinInject(),
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and any new value
    // recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val instancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
    // Until the preference store emits, hideSwitcher is false, so the top bar starts with its
    // title shown.
    val hideSwitcher by preferencesStore.hideInstanceSwitcher.collectAsStateWithLifecycle(initialValue = false)
    val selectedSession by model.selectedSession.collectAsStateWithLifecycle()
    val navigationManager = getNavigationManager()

    // Only status bar insets are given to the Scaffold, so innerPadding keeps the body below the
    // top bar and status bar without reserving room for the navigation bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            MonitoringTopBar(
                compact = compact,
                state = instancesState,
                onRetryClick = onRetryClick,
                instancesViewModel = instancesViewModel,
                hideTitle = hideSwitcher,
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->
        val contentModifier = Modifier
            .padding(innerPadding)
            .then(Modifier.fillMaxSize())

        // The spinner follows model.isRefreshing rather than local state, so it stops only when
        // the view model reports that the refresh has finished.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { model.refresh() },
            modifier = contentModifier,
        ) {
            MonitoringContent(
                instancesState = instancesState,
                navigationManager = navigationManager,
                model = model,
                showSwitcher = showSwitcher,
                onStreamsClick = onStreamsClick,
                onInstancesClick = onInstancesClick,
                onHistoryClick = onHistoryClick,
                onSettingsClick = onSettingsClick,
                onBackClick = onBackClick,
                state = state,
                selectedSession = selectedSession,
                onSessionClick = onSessionClick,
                onTrackClick = onTrackClick,
            )
        }
    }
}
