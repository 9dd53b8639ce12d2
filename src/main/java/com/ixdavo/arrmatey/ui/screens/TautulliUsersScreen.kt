/*
 * Lists the users of a Tautulli instance as cards under a search bar, with pull to refresh. Text
 * typed in the bar goes to the view model, which produces the state this screen renders: a
 * spinner, a no-instance view, an error view or the user list. Each user's watch time is fetched
 * separately once that user's row composes, through the view model's current repository. Shared
 * library names are matched against the libraries carried in the success state. TautulliUserCard
 * only displays the TautulliUserItem built for it here.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.plays_count
import com.ixdavo.arrmatey.tautulli.api.model.TautulliUserWatchTime
import com.ixdavo.arrmatey.tautulli.state.TautulliUserItem
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.theme.PlexColor
import com.ixdavo.arrmatey.ui.theme.TautulliOrange
import com.ixdavo.arrmatey.utils.formatWatchTimeMs
import com.ixdavo.arrmatey.utils.mokoPlural
import org.koin.compose.viewmodel.koinViewModel

/** The users of the selected Tautulli instance, under a search bar that filters them (the Kotlin form of TautulliUsersScreenKt.java). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TautulliUsersScreen(onNavigateBack: () -> Unit, model: TautulliUsersViewModel = koinViewModel()) {
    // Both flows are collected only while the lifecycle is at least started.
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val searchState = rememberTextFieldState()
    // The effect is keyed on the text, so each edit cancels the previous run and reports the new
    // term. The first composition also reports the starting text.
    LaunchedEffect(searchState.text) { model.onSearchTermUpdated(searchState.text) }

    Scaffold(
        topBar = { ArrAppBarWithSearch(state = searchState, leadingContent = { BackButton(onNavigateBack) }) },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        when (val state = state) {
            TautulliUsersState.Initial, TautulliUsersState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            TautulliUsersState.NoInstance -> NoMonitoringInstanceView(Modifier.padding(paddingValues))
            is TautulliUsersState.Error -> ErrorView(state.error, state.message, onNavigateBack, `TautulliUsersScreenKt$RefreshAction`(model, 1)::invoke, Modifier.padding(paddingValues))
            is TautulliUsersState.Success -> PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = `TautulliUsersScreenKt$RefreshAction`(model, 0)::invoke,
                modifier = Modifier.padding(paddingValues),
            ) {
                LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(8.dp)) {
                    // Rows are keyed by userId, so each row, and the watch time its produceState
                    // holds, stays with its user when filtering changes the list. Shared library
                    // entries are turned into text and stripped of surrounding double quotes, so a
                    // quoted "3" and a bare 3 both match section id 3.
                    items(state.users, { it.userId }) { user ->
                        // The names of the libraries the user's shared_libraries entries (section ids) name.
                        val shared = user.sharedLibraries.map { it.toString().trim('"') }
                        // The user's watch time, asked of the server once the card shows.
                        val stats by produceState<TautulliUserWatchTime?>(null, user.userId) {
                            // When no repository is current, the value stays null and the card
                            // shows no plays row. The request restarts only when userId changes,
                            // and it is cancelled if the row leaves composition.
                            value = model.currentRepository.value?.getUserWatchTime(user.userId)
                        }
                        // The avatar prefers userThumb over thumb. The library names keep the
                        // order of state.libraries, not of the user's entries. Without a current
                        // repository the server name is empty, and the card then hides it.
                        TautulliUserCard(
                            TautulliUserItem(
                                user = user,
                                avatarUrl = user.userThumb ?: user.thumb,
                                stats = stats,
                                sharedLibraryNames = ArrayList(state.libraries.filter { it.sectionId in shared }.map { it.sectionName }),
                                serverName = model.currentRepository.value?.resolveServerName().orEmpty(),
                            ),
                        )
                    }
                }
            }
        }
    }
}

/** Full-width card for one user: its name and server, its plays and watch time, and the libraries shared with it. */
@Composable
fun TautulliUserCard(item: TautulliUserItem, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(item.user.displayName, style = MaterialTheme.typography.titleMedium)
            // The server line appears only when a server name was resolved.
            if (item.serverName.isNotEmpty()) {
                Text(item.serverName, color = PlexColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
            }
            // The plays and watch time row appears only once the fetch returns a value; until then
            // the card shows only the name, server and libraries.
            item.stats?.let { stats ->
                // The Kotlin form of TautulliUsersScreenKt$WatchTimeText: the plays, then the watch
                // time (which the server sends in seconds).
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    val style = MaterialTheme.typography.labelSmall
                    // A null totalPlays counts as 0, and the count is narrowed to Int.
                    Text(mokoPlural(MR.plurals.plays_count, (stats.totalPlays ?: 0L).toInt()), color = TautulliOrange, fontWeight = FontWeight.Bold, style = style)
                    // Multiplying the seconds by 1000 gives the milliseconds formatWatchTimeMs
                    // takes, so 5400 s becomes 5,400,000 ms. A null total shows as zero.
                    Text(((stats.totalTime ?: 0L) * 1000L).formatWatchTimeMs(), color = TautulliOrange, fontWeight = FontWeight.Bold, style = style)
                }
            }
            if (item.sharedLibraryNames.isNotEmpty()) {
                // joinToString with its defaults separates the names with ", ".
                Text(item.sharedLibraryNames.joinToString(), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
