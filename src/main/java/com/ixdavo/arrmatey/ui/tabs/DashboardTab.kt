package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.arr.state.DashboardCalendarItem
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.dashboard_activity_queue_overview
import com.ixdavo.arrmatey.shared.dashboard_arr_overview
import com.ixdavo.arrmatey.shared.dashboard_download_clients_overview
import com.ixdavo.arrmatey.shared.dashboard_todays_releases
import com.ixdavo.arrmatey.shared.dashboard_upcoming_releases
import com.ixdavo.arrmatey.shared.empty_dashboard_message
import com.ixdavo.arrmatey.shared.nothing_on_today
import com.ixdavo.arrmatey.shared.nothing_upcoming
import com.ixdavo.arrmatey.shared.wake_on_lan
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The dashboard tab: the user's cards, in their order, over [CombinedDashboardViewModel]; a pull
 * loads them again. Only the cards whose data the view model's state holds are drawn (the
 * instances with their disks, the download queue, today's and the coming releases, the download
 * clients and the Wake-on-LAN devices); the others are left out until their states exist.
 */
@Composable
fun DashboardTab(
    windowSizeClass: WindowSizeClass,
    viewModel: CombinedDashboardViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsState()
    val cards by viewModel.cards.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val success = state as? CombinedDashboardState.Success ?: return
    val shown = cards.filter { it in SHOWN_CARDS }
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { viewModel.refresh() }, modifier = Modifier.fillMaxSize()) {
        if (shown.isEmpty()) {
            Text(mokoString(MR.strings.empty_dashboard_message), modifier = Modifier.padding(16.dp))
            return@PullToRefreshBox
        }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 1 else 2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(shown, key = { it.name }) { card -> DashboardCard(card, success) }
        }
    }
}

private val SHOWN_CARDS = setOf(
    DashboardCards.ArrOverview, DashboardCards.ActivityQueue, DashboardCards.OnToday,
    DashboardCards.UpcomingReleases, DashboardCards.DownloadClients, DashboardCards.WakeDevice,
)

@Composable
private fun DashboardCard(card: DashboardCards, state: CombinedDashboardState.Success) {
    val title = when (card) {
        DashboardCards.ArrOverview -> MR.strings.dashboard_arr_overview
        DashboardCards.ActivityQueue -> MR.strings.dashboard_activity_queue_overview
        DashboardCards.OnToday -> MR.strings.dashboard_todays_releases
        DashboardCards.UpcomingReleases -> MR.strings.dashboard_upcoming_releases
        DashboardCards.DownloadClients -> MR.strings.dashboard_download_clients_overview
        else -> MR.strings.wake_on_lan
    }
    ElevatedCard(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(mokoString(title), style = MaterialTheme.typography.titleMedium)
            when (card) {
                DashboardCards.ArrOverview -> state.arrDashboardStates.forEach { arr ->
                    Text(listOfNotNull(arr.instance.label, arr.status?.version).joinToString(" · "), style = MaterialTheme.typography.bodyLarge)
                    arr.storage.forEach { disk ->
                        Text(
                            "${disk.subtitle ?: disk.title.orEmpty()}: ${disk.freeSpace.bytesAsFileSizeString()} / ${disk.totalSpace.bytesAsFileSizeString()}",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                DashboardCards.ActivityQueue -> state.queue.forEach { Text(it.titleLabel, style = MaterialTheme.typography.bodyMedium) }
                DashboardCards.OnToday -> CalendarLines(state.calendarItems, mokoString(MR.strings.nothing_on_today))
                DashboardCards.UpcomingReleases -> CalendarLines(state.calendarUpcomingItems, mokoString(MR.strings.nothing_upcoming))
                DashboardCards.DownloadClients -> {
                    state.downloads.forEach { Text("${it.client.label}: ${it.downloadSpeed.bytesAsFileSizeString()}/s", style = MaterialTheme.typography.bodyMedium) }
                    state.activeDownloads.forEach { Text("${it.title} · ${(it.progress * 100).toInt()}%", style = MaterialTheme.typography.bodySmall) }
                }
                else -> state.wolDevices.forEach { Text(it.name, style = MaterialTheme.typography.bodyMedium) }
            }
        }
    }
}

@Composable
private fun CalendarLines(items: List<DashboardCalendarItem>, emptyText: String) {
    if (items.isEmpty()) Text(emptyText, style = MaterialTheme.typography.bodyMedium)
    items.forEach { Text("${it.downloadDate} · ${it.item.notificationMessage.orEmpty()}", style = MaterialTheme.typography.bodyMedium) }
}
