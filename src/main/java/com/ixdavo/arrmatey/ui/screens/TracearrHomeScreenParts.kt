/*
 * Draws the Tracearr home's body from a TracearrState handed in by the caller, with
 * TracearrViewModel passed along for actions: syncing on pull or retry, building item rows and
 * closing the details sheet. In Success, one LazyColumn stacks today's figures when present, the
 * links row, the now-playing header with either rows or an empty message, and the recent plays
 * when there are any. The violations link pushes its screen on navigationManager.tracearr
 * directly, while statistics and users go through callbacks. The details sheet is drawn after the
 * pull-to-refresh box whenever a session is selected.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.ixdavo.arrmatey.ui.components.ErrorView
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.active_streams
import com.ixdavo.arrmatey.shared.alerts
import com.ixdavo.arrmatey.shared.now_playing
import com.ixdavo.arrmatey.shared.plays
import com.ixdavo.arrmatey.shared.users
import com.ixdavo.arrmatey.shared.violations
import com.ixdavo.arrmatey.shared.watch_time
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.arrmatey.tracearr.state.TracearrState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamDetailsSheet
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.coroutines.launch

/**
 * The Tracearr home's body for each state of [state]: today's figures, the streams playing now
 * (TracearrHomeScreenItemContent kind 0) and the latest plays (kind 1), under a pull to refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TracearrHomeContent(
    onDetailsClick: (String, String) -> Unit,
    onUserClick: (String) -> Unit,
    onHistoryClick: () -> Unit,
    padding: PaddingValues,
    model: TracearrViewModel,
    isRefreshing: Boolean,
    instancesState: InstancesState,
    navigationManager: NavigationManager,
    isFullScreen: Boolean,
    onStatisticsClick: () -> Unit,
    onUsersClick: () -> Unit,
    onSettingsClick: () -> Unit,
    state: TracearrState,
    selectedSession: TracearrStreamSession?,
) {
    // The sync is launched in the view model's viewModelScope, so it is not cancelled when this
    // composable leaves, only when the view model is cleared. The indicator follows the
    // isRefreshing flag handed in by the caller.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = { model.viewModelScope.launch { model.sync() } },
        modifier = Modifier.padding(padding).fillMaxSize(),
    ) {
        // Every state is drawn inside the pull-to-refresh box, each in its own full-size
        // container.
        when (state) {
            TracearrState.Initial, TracearrState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // The padding is already on the box, so this view is given no modifier.
            TracearrState.NoInstance -> NoMonitoringInstanceView()
            // As the libraries' error views: the instance's settings, or a retry.
            is TracearrState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Retry launches the same sync as the pull, and onSettingsClick fills the error
                // view's other action.
                ErrorView(state.type, state.message, onSettingsClick, { model.viewModelScope.launch { model.sync() } })
            }
            is TracearrState.Success -> LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The figures row is added only when todayStats is not null.
                state.todayStats?.let { stats -> item { TracearrTodayFigures(stats) } }
                // The violations link does not use a callback; it pushes TracearrScreen.Violations
                // onto the tracearr stack itself.
                item { TracearrHomeLinks(onStatisticsClick, onUsersClick) { navigationManager.tracearr.push(TracearrScreen.Violations) } }
                item {
                    // The header is always shown, with "(0)" when nothing is playing.
                    Text("${mokoString(MR.strings.now_playing)} (${state.streams.size})", style = MaterialTheme.typography.titleMedium)
                }
                if (state.streams.isEmpty()) {
                    // noActiveStreamsItem takes the place of the stream rows when there are none.
                    item(content = noActiveStreamsItem)
                } else {
                    // Kind 0 marks stream rows, and kind 1 is used below for plays. Neither list
                    // is keyed, so rows are tracked by position.
                    items(state.streams.size) { index -> TracearrHomeScreenItemContent(state.streams, model, 0, index) }
                }
                if (state.recentHistory.isNotEmpty()) {
                    // The whole recent-plays section, header included, is left out when
                    // recentHistory is empty. onHistoryClick goes in as HistoryHeader's
                    // onClearHistory.
                    item { HistoryHeader(onClearHistory = onHistoryClick) }
                    items(state.recentHistory.size) { index -> TracearrHomeScreenItemContent(state.recentHistory, model, 1, index) }
                }
            }
        }
    }
    // TracearrViewModelAction(model, 2) is built once as the sheet's dismiss and again for the
    // user tap, where it runs before onUserClick.
    selectedSession?.let { session ->
        TracearrStreamDetailsSheet(session, TracearrViewModelAction(model, 2)) { userId ->
            TracearrViewModelAction(model, 2)()
            onUserClick(userId)
        }
    }
}

/** The links of the Tracearr home to the instance's other screens. */
@Composable
private fun TracearrHomeLinks(onStatisticsClick: () -> Unit, onUsersClick: () -> Unit, onViolationsClick: () -> Unit) {
    // The three links sit in a fixed order: activity, users, violations.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onStatisticsClick) { Text(mokoString(MR.strings.activity)) }
        TextButton(onClick = onUsersClick) { Text(mokoString(MR.strings.users)) }
        TextButton(onClick = onViolationsClick) { Text(mokoString(MR.strings.violations)) }
    }
}

/** Today's figures of a Tracearr instance: streams, plays, watch time (hours and minutes) and alerts. */
@Composable
private fun TracearrTodayFigures(stats: TracearrTodayStats) {
    // When watchTimeMs is an integer, the division keeps only whole minutes. For example,
    // 5,400,000 ms gives 90 minutes, which shows as 1h 30m.
    val minutes = stats.watchTimeMs / 60_000
    val figures = listOf(
        mokoString(MR.strings.active_streams) to stats.activeStreams.toString(),
        mokoString(MR.strings.plays) to stats.plays.toString(),
        mokoString(MR.strings.watch_time) to "${minutes / 60}h ${minutes % 60}m",
        mokoString(MR.strings.alerts) to stats.alerts.toString(),
    )
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Each pair is drawn as a column with the value in large type above its label.
        figures.forEach { (label, value) ->
            Column {
                Text(value, style = MaterialTheme.typography.headlineSmall)
                Text(label, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
