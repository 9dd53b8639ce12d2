/*
 * Renders the Tracearr activity screen, with a period selector above a stats area. The stats area
 * shows a spinner, an empty message or the full set of stat sections. This composable holds no
 * state of its own. It forwards period selection, refresh and back navigation to the caller, which
 * also supplies both refresh flags.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState

@Composable
internal fun TracearrActivityContent(
    state: TracearrActivityState,
    refreshing: Boolean,
    selectedPeriod: TracearrPeriod,
    statsRefreshing: Boolean,
    onSelectPeriod: (TracearrPeriod) -> Unit,
    onRefresh: () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier,
) {
    // refreshKey and refreshing drive the screen-level refresh. statsRefreshing, used below,
    // controls only the stats area.
    ArrMateyTabScreen(
        refreshKey = state.refreshKey,
        refreshing = refreshing,
        onRefresh = onRefresh,
        eyebrow = "Tracearr",
        title = "Activity",
        onNavigateBack = onNavigateBack,
        scrollable = true,
        modifier = modifier,
    ) {
        // The period row sits outside the when, so it stays visible and selectable while stats
        // reload or are missing.
        PeriodTabRow(
            selected = selectedPeriod,
            onSelect = onSelectPeriod,
            modifier =
                Modifier.padding(
                    horizontal = ArrMateySpacing.space16,
                    vertical = ArrMateySpacing.space8,
                ),
        )
        when {
            // This is tested before the null check, so a reload replaces any existing stats with
            // the 120dp spinner instead of leaving old numbers on screen.
            statsRefreshing ->
                Box(modifier = Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            // This branch is reached only when no stats reload is running. The box has a fixed
            // 160dp height.
            state.stats == null ->
                Box(modifier = Modifier.fillMaxWidth().height(160.dp), contentAlignment = Alignment.Center) {
                    Text("No stats available", color = ArrMateyColors.textSecondary)
                }
            else -> {
                // Here state.stats is smart-cast to non-null, so each section reads its fields
                // directly. The sections stack in call order.
                ActiveStats(active = state.stats.activeSessions)
                TotalsRow(plays = state.stats.playsCount, playsDuration = state.stats.playsDuration)
                KeyStatsRow(
                    avgSessionDuration = state.stats.avgSessionDuration,
                    qualityScore = state.stats.qualityScore,
                    maxConcurrent = state.stats.maxConcurrentStreams,
                    uniqueUsers = state.stats.uniqueUsers,
                )
                SessionBreakdown(
                    plays = state.stats.playsCount,
                    tvShows = state.stats.tvShows,
                    movies = state.stats.movies,
                    music = state.stats.music,
                )
                ActivityChartSection(
                    playsOverTime = state.stats.playsOverTime,
                    qualityOverTime = state.stats.qualityOverTime,
                )
                // playsCount is passed again as totalPlays, as it is to TotalsRow and
                // SessionBreakdown, so all three sections work from the same count.
                DistributionsSection(
                    topUsers = state.stats.topUsers,
                    topAppliances = state.stats.topAppliances,
                    topApplications = state.stats.topApplications,
                    topCountries = state.stats.topCountries,
                    topPlatforms = state.stats.topPlatforms,
                    topPlayers = state.stats.topPlayers,
                    totalPlays = state.stats.playsCount,
                )
            }
        }
    }
}
