/*
 * Shows the Tautulli play history from MonitoringHistoryViewModel inside a scaffold with a back
 * button and pull-to-refresh. Three flows drive it: the list state, the refreshing flag and the
 * selected session. Tapping a card converts that play with toStreamSession and writes it into the
 * model's _selectedSession. The details sheet shows for as long as that value is non-null, and
 * every way out of the sheet sets it back to null.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.monitoring.model.PlaybackMediaType
import com.ixdavo.arrmatey.monitoring.state.MonitoringHistoryState
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackHistoryCard
import com.ixdavo.arrmatey.ui.screens.monitoring.PlaybackStreamDetailsSheet
import com.ixdavo.arrmatey.utils.mokoString
import io.ktor.util.toStreamSession
import org.koin.compose.viewmodel.koinViewModel

/**
 * The play history of the selected Tautulli instance, a page at a time: the next page loads when
 * the list's end comes into view, a pull reloads the first page, and a play tapped opens its
 * details, whose title opens what was played ([onSessionClick] with its type and TMDB id).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MonitoringHistoryScreen(
    onBack: () -> Unit,
    onSessionClick: (PlaybackMediaType?, Long?) -> Unit,
    isFullScreen: Boolean,
    model: MonitoringHistoryViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the screen's lifecycle is below STARTED,
    // then resumes with the latest value.
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val selectedSession by model.selectedSession.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(MR.strings.history)) },
                navigationIcon = { BackButton(onBack) },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = model::refresh,
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            // The delegated state is copied into a local val so that the is-branches below can
            // smart-cast it to Error and Success.
            when (val state = state) {
                // Initial and Loading share the same centred spinner.
                MonitoringHistoryState.Initial, MonitoringHistoryState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                MonitoringHistoryState.NoInstance -> NoMonitoringInstanceView()
                is MonitoringHistoryState.Error -> ErrorView(state.type, state.message, onBack, model::refresh)
                is MonitoringHistoryState.Success -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // An empty result still builds the Success list: the placeholder item is
                    // added, and the hasMore check below still runs.
                    if (state.items.isEmpty()) {
                        item(content = noHistoryItem)
                    }
                    // Items are keyed by id, which must stay unique across all loaded pages,
                    // because LazyColumn rejects duplicate keys.
                    items(state.items, key = { it.id }) { item ->
                        PlaybackHistoryCard(item, onClick = { model._selectedSession.value = item.toStreamSession() })
                    }
                    // nextPageItem receives the number of loaded items and loadMore. It is added
                    // only while the state reports more pages.
                    if (state.hasMore) nextPageItem(state.items.size, model::loadMore)
                }
            }
        }
    }
    // The sheet is placed after the Scaffold, so it draws over it. Choosing the title clears the
    // selection before calling onSessionClick, so the sheet is gone when the caller navigates.
    selectedSession?.let { session ->
        PlaybackStreamDetailsSheet(
            session = session,
            onDismiss = { model._selectedSession.value = null },
            onTmdbClick = { tmdbId, played ->
                model._selectedSession.value = null
                onSessionClick(played.mediaType, tmdbId)
            },
        )
    }
}
