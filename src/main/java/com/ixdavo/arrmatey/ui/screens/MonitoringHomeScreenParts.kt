/*
 * Builds the pieces of the monitoring home: a top bar with the instance picker, the body for each
 * MonitoringState, the day's statistics, a bandwidth formatter, and the titles over the streams
 * and the recent plays. MonitoringContent picks the body from the state and puts the users link
 * ahead of MonitoringSuccessContent's entries in a single LazyColumn. The stream details sheet
 * sits beside that body and shows while selectedSession is non-null. Instance selection goes
 * through InstancesViewModel; refresh, session selection and termination go through
 * MonitoringViewModel.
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
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.state.MonitoringState
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.active_streams
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.now_playing
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.shared.users
import com.ixdavo.arrmatey.navigation.TracearrScreen
import com.ixdavo.arrmatey.ui.components.InstancePicker
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackStreamDetailsSheet
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.ixdavo.arrmatey.utils.mokoString
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.Card
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.bandwidth
import com.ixdavo.arrmatey.shared.bandwidth_kbps
import com.ixdavo.arrmatey.shared.bandwidth_mbps
import com.ixdavo.arrmatey.shared.details
import com.ixdavo.arrmatey.shared.statistics
import com.ixdavo.arrmatey.shared.today_plays
import com.ixdavo.arrmatey.shared.watch_time
import kotlin.math.roundToLong

/** The monitor's top bar: the selected instance's name (unless hidden) and the picker of the monitoring instances. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MonitoringTopBar(
    compact: Boolean,
    state: InstancesState,
    onRetryClick: (() -> Unit)?,
    instancesViewModel: InstancesViewModel,
    hideTitle: Boolean,
) {
    // With no instance selected, the title is left empty and the picker's type falls back to
    // Tautulli. Picker cases: with no instances, no picker; with one instance, a picker only when
    // hideTitle is false; with two or more, a picker every time.
    TopAppBar(
        title = { if (!hideTitle) state.selectedInstance?.let { Text(it.label) } },
        actions = {
            // As on the Tracearr home: with the switcher hidden, the picker still shows for two or more.
            if (state.instances.isNotEmpty() && (!hideTitle || state.instances.size > 1)) {
                // Only the chosen instance's id is passed to selectInstance.
                InstancePicker(
                    type = state.selectedInstance?.type ?: InstanceType.Tautulli,
                    selected = state.selectedInstance,
                    instances = state.instances,
                    onSelected = { instancesViewModel.selectInstance(it.id) },
                )
            }
        },
    )
}

/** The monitor's body for each state of [state]: the streams and recent plays once loaded. */
@Composable
internal fun MonitoringContent(
    instancesState: InstancesState,
    navigationManager: NavigationManager,
    model: MonitoringViewModel,
    showSwitcher: Boolean,
    onStreamsClick: () -> Unit,
    onInstancesClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    state: MonitoringState,
    selectedSession: PlaybackStreamSession?,
    onSessionClick: (String, String) -> Unit,
    onTrackClick: (String) -> Unit,
) {
    // Initial and Loading share the spinner. NoInstance shows the no-instance view in place of any
    // list.
    when (state) {
        MonitoringState.Initial, MonitoringState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        MonitoringState.NoInstance -> NoMonitoringInstanceView()
        is MonitoringState.Error -> Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The error's message is shown unchanged, and retry reloads the data through refresh.
            Text(state.message)
            Button(onClick = { model.refresh() }) { Text(mokoString(MR.strings.retry)) }
        }
        is MonitoringState.Success -> LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The Tautulli home's link to the instance's users, as the Tracearr home has.
            item { TextButton(onClick = { navigationManager.tracearr.push(TracearrScreen.Users) }) { Text(mokoString(MR.strings.users)) } }
            // MonitoringSuccessContent returns the rest of the list's entries. They are invoked
            // here, inside the LazyColumn's scope, so they follow the users link.
            MonitoringSuccessContent(
                state, showSwitcher, onHistoryClick, onInstancesClick, onStreamsClick, onSettingsClick, onBackClick, model,
            )()
        }
    }
    // A stream tapped: its details, whose terminate ends it on the server with the typed reason.
    selectedSession?.let { session ->
        PlaybackStreamDetailsSheet(
            session = session,
            onDismiss = { model.setSelectedSession(null) },
            onTerminate = { reason -> model.viewModelScope.launch { model.terminateSession(session, reason.ifBlank { null }) } },
            onTmdbClick = null,
        )
    }
}

/**
 * The day's figures of the instance. A Tautulli instance's (TautulliStatsSection of the first
 * commit's MonitoringStatsSectionKt): a "Statistics" header whose button opens the statistics
 * ([onSettingsClick]), over tiles of the summary stats that open [onInstancesClick]; a Tracearr
 * instance's today stats show its active streams.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun TracearrStatsHeader(
    success: MonitoringState.Success,
    compact: Boolean,
    onHistoryClick: () -> Unit,
    onInstancesClick: () -> Unit,
    onStreamsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: (() -> Unit)?,
) {
    // The branch depends on stats: when stats is non-null, the Tautulli header is drawn and the
    // function returns, so tracearrStats is read only when stats is null.
    val stats = success.stats
    if (stats != null) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // SpaceBetween pushes the Statistics title to the start of the row and the Details
            // button to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(mokoString(MR.strings.statistics), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                TextButton(onClick = onSettingsClick) { Text(mokoString(MR.strings.details)) }
            }
            // For a whole-number count of seconds, this gives whole minutes, which are then split
            // into hours and minutes: 5400 seconds give 90 minutes, shown as 1h 30m.
            val minutes = stats.todayTotalDurationSeconds / 60
            // The tiles keep this order: active streams, bandwidth, plays today, watch time.
            val figures = listOf(
                mokoString(MR.strings.active_streams) to stats.activeStreamsCount.toString(),
                mokoString(MR.strings.bandwidth) to formatBandwidth(stats.totalBandwidthKbps),
                mokoString(MR.strings.today_plays) to stats.todayTotalPlays.toString(),
                mokoString(MR.strings.watch_time) to "${minutes / 60}h ${minutes % 60}m",
            )
            // Four tiles a row when [compact] is set, two otherwise, as the first commit's FlowRow.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                maxItemsInEachRow = if (compact) 4 else 2,
            ) {
                // Every tile has weight(1f), so the tiles in one row share its width equally, and
                // every tile opens onInstancesClick.
                figures.forEach { (label, value) ->
                    Card(onClick = onInstancesClick, modifier = Modifier.weight(1f)) {
                        Column(Modifier.padding(12.dp)) {
                            Text(value, style = MaterialTheme.typography.headlineSmall)
                            Text(label, style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
        }
        return
    }
    // When tracearrStats is null as well, figures is empty and the row below draws nothing.
    val figures = success.tracearrStats?.let { tracearrStats ->
        listOf(mokoString(MR.strings.active_streams) to tracearrStats.activeStreams.toString())
    }.orEmpty()
    // The Tracearr figures are plain columns rather than cards, and tapping them opens nothing.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        figures.forEach { (label, value) ->
            Column {
                Text(value, style = MaterialTheme.typography.headlineSmall)
                Text(label, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * A bandwidth in kbps under 1000, else in Mbps to one decimal, a whole value without its ".0"
 * (MonitoringStatsSectionKt.formatBandwidth of the first commit).
 */
@Composable
internal fun formatBandwidth(kbps: Long): String = if (kbps >= 1000) {
    // Dividing by 100.0 and rounding gives tenths of an Mbps: 1500 gives 1.5, 1234 gives 1.2, and
    // 1950 rounds up to 2.0.
    val mbps = (kbps / 100.0).roundToLong() / 10.0
    // A whole value such as 2.0 is passed as "2"; any other value is passed as its decimal text,
    // such as "1.5".
    mokoString(MR.strings.bandwidth_mbps, if (mbps % 1 == 0.0) mbps.toLong().toString() else mbps.toString())
} else {
    // Below 1000, including zero, the kbps count is passed to the string unchanged; for example,
    // 850 goes in as 850.
    mokoString(MR.strings.bandwidth_kbps, kbps)
}

/** The title over the streams, with their count. */
@Composable
internal fun SuccessHeader(expandMetrics: Boolean, success: MonitoringState.Success) {
    // The count is the number of entries in streams. The 8dp top gap is added only when
    // expandMetrics is true.
    Text(
        "${mokoString(MR.strings.now_playing)} (${success.streams.size})",
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(top = if (expandMetrics) 8.dp else 0.dp),
    )
}

/** The title over the recent plays; its button opens the history. */
@Composable
internal fun HistoryHeader(onClearHistory: () -> Unit) {
    // The title's weight(1f) takes up the free width, which pushes the button to the end of the
    // row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(mokoString(MR.strings.history), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = onClearHistory) { Text(mokoString(MR.strings.history)) }
    }
}
