/*
 * Describes the list rows for a successful monitoring load as a LazyListScope lambda, which a lazy
 * list runs. The rows are an optional stats header, a summary header, the active streams or an
 * empty-state row, and then any playback history. Taps and long presses on streams go to the view
 * model, while history taps reuse onHistoryClick.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.monitoring.state.MonitoringState
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackHistoryCard
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackStreamCard
import kotlinx.coroutines.launch

internal fun MonitoringSuccessContent(
    success: MonitoringState.Success,
    compact: Boolean,
    onHistoryClick: () -> Unit,
    onInstancesClick: () -> Unit,
    onStreamsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onBackClick: (() -> Unit)?,
    model: MonitoringViewModel,
): LazyListScope.() -> Unit = {
    val streams = success.streams
    val history = success.history
    val instance = success.instance
    val showStats = when (instance.type) {
        // Stats count as present only when the field for the instance type is non-null; any other
        // type never shows stats.
        InstanceType.Tracearr -> success.tracearrStats != null
        InstanceType.Tautulli -> success.stats != null
        else -> false
    }

    if (showStats) {
        // The same header composable serves both Tracearr and Tautulli instances.
        item {
            TracearrStatsHeader(
                success = success,
                compact = compact,
                onHistoryClick = onHistoryClick,
                onInstancesClick = onInstancesClick,
                onStreamsClick = onStreamsClick,
                onSettingsClick = onSettingsClick,
                onBackClick = onBackClick,
            )
        }
    }

    item {
        // This header is always emitted; its metrics are expanded only when the stats header above
        // is shown.
        SuccessHeader(expandMetrics = showStats, success = success)
    }

    if (streams.isEmpty()) {
        item(content = noActiveStreamsItem)
    } else {
        // A lazy list's key must fit in a Bundle: each session is keyed by its id.
        items(streams, key = { it.id }) { session ->
            PlaybackStreamCard(
                session = session,
                onClick = { model.setSelectedSession(session = session) },
                onLongClick = {
                    model.viewModelScope.launch {
                        // This runs in the view model's scope, so termination keeps going even if
                        // the card leaves composition.
                        model.terminateSession(session)
                    }
                },
            )
        }
    }

    if (history.isNotEmpty()) {
        item { HistoryHeader(onClearHistory = onHistoryClick) }
        // Keys must be unique across the whole list, so an id shared by two history entries, or by
        // a history entry and a stream, makes the lazy list throw.
        items(history, key = { it.id }) { item ->
            PlaybackHistoryCard(
                item = item,
                onClick = onHistoryClick,
            )
        }
    }
}
