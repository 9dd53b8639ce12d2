/*
 * Shows a Tautulli instance's home statistics as a list of cards, driven by the view model's state
 * and refresh flag. The screen shows a spinner, an error view or the list, depending on the state.
 * The pull gesture and the error view's retry both call refreshStats. Each section's rows arrive
 * as raw JSON and are decoded only when that section's card composes, through the lenient Json set
 * up in this file. The card then picks each row's name and trailing figure from the section's stat
 * id.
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
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.last_watched
import com.ixdavo.arrmatey.shared.no_stats_available
import com.ixdavo.arrmatey.shared.plays_count
import com.ixdavo.arrmatey.shared.popular_movies
import com.ixdavo.arrmatey.shared.popular_music
import com.ixdavo.arrmatey.shared.popular_tv
import com.ixdavo.arrmatey.shared.statistics
import com.ixdavo.arrmatey.shared.top_movies
import com.ixdavo.arrmatey.shared.top_music
import com.ixdavo.arrmatey.shared.top_platforms
import com.ixdavo.arrmatey.shared.top_tv
import com.ixdavo.arrmatey.shared.top_watchers
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatId
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatRow
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.state.TautulliStatsState
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import kotlinx.serialization.json.Json
import org.koin.compose.viewmodel.koinViewModel

/**
 * The home statistics of the selected Tautulli instance (get_home_stats over the view model's
 * time range): one [HomeStatSectionCard] per section, keyed by its stat id (as
 * SettingsScreenLambda21 kind 6, out of the build, keys them); a pull reloads them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TautulliStatsScreen(
    onBack: () -> Unit,
    viewModel: TautulliStatsViewModel = koinViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least started, so the screen stops
    // listening while it is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val isRefreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(mokoString(MR.strings.statistics)) },
                navigationIcon = { BackButton(onBack) },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = viewModel::refreshStats,
            modifier = Modifier.padding(padding).fillMaxSize(),
        ) {
            // A stable local copy of the delegated state lets the Error and Success branches
            // smart-cast it.
            when (val state = state) {
                TautulliStatsState.Initial, TautulliStatsState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                is TautulliStatsState.Error -> ErrorView(state.type, state.message, onBack, viewModel::refreshStats)
                is TautulliStatsState.Success -> {
                    // Only TautulliHomeStatSection entries are drawn; anything else in sections is
                    // dropped here, so a list with nothing else still shows the empty message.
                    val sections = state.sections.filterIsInstance<TautulliHomeStatSection>()
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // With no sections the list holds only this message, and the items call
                        // below adds nothing.
                        if (sections.isEmpty()) {
                            item { Text(mokoString(MR.strings.no_stats_available)) }
                        }
                        // The key falls back from the stat id's value to the section title, then
                        // to an empty string, so a card keeps its identity across refreshes while
                        // its id stays the same.
                        items(sections, key = { it.statId?.value ?: it.statTitle ?: "" }) { section ->
                            HomeStatSectionCard(section, state.instance)
                        }
                    }
                }
            }
        }
    }
}

/** The rows of a home stats section, read leniently (Tautulli sends some ids as numbers). */
private val statRowJson = Json {
    // Fields that a row carries but TautulliHomeStatRow does not declare are skipped instead of
    // failing the decode.
    ignoreUnknownKeys = true
    // Accepts loosely formatted values such as unquoted strings.
    isLenient = true
    // A null or unknown enum value for a non-null property that has a default takes that default
    // instead of failing.
    coerceInputValues = true
}

/**
 * One section of the home statistics: its title, then each row's name (the title, the user for
 * the top users, the platform for the top platforms) with its plays.
 */
@Composable
fun HomeStatSectionCard(section: TautulliHomeStatSection, instance: Instance) {
    // Known ids get a localised title. Unknown or a missing id falls back to the server's own
    // title, and to an empty string when there is none.
    val title = when (section.statId) {
        TautulliHomeStatId.TopMovies -> mokoString(MR.strings.top_movies)
        TautulliHomeStatId.PopularMovies -> mokoString(MR.strings.popular_movies)
        TautulliHomeStatId.TopTv -> mokoString(MR.strings.top_tv)
        TautulliHomeStatId.PopularTv -> mokoString(MR.strings.popular_tv)
        TautulliHomeStatId.TopMusic -> mokoString(MR.strings.top_music)
        TautulliHomeStatId.PopularMusic -> mokoString(MR.strings.popular_music)
        TautulliHomeStatId.TopUsers -> mokoString(MR.strings.top_watchers)
        TautulliHomeStatId.LastWatched -> mokoString(MR.strings.last_watched)
        TautulliHomeStatId.TopPlatforms -> mokoString(MR.strings.top_platforms)
        TautulliHomeStatId.Unknown, null -> section.statTitle.orEmpty()
    }
    // Decoded on every composition of the card; each JSON element becomes one TautulliHomeStatRow
    // through statRowJson.
    val rows = section.rows.map { statRowJson.decodeFromJsonElement(TautulliHomeStatRow.serializer(), it) }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // An empty section still gets its card, with the title over the no-stats text.
            if (rows.isEmpty()) {
                Text(mokoString(MR.strings.no_stats_available), style = MaterialTheme.typography.bodySmall)
            }
            // Each row's name depends on the section. Top users show the friendly name, or else
            // the user. Top platforms show the platform. All other sections show the title, or
            // else the grandparent title. A null at the end of any chain becomes an empty string.
            rows.forEach { row ->
                val name = when (section.statId) {
                    TautulliHomeStatId.TopUsers -> row.friendlyName ?: row.user
                    TautulliHomeStatId.TopPlatforms -> row.platform
                    else -> row.title ?: row.grandparentTitle
                }.orEmpty()
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the name the leftover width and ellipsizes it on one line,
                    // so the trailing figure always stays in view.
                    Text(name, modifier = Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    // totalPlays is narrowed to Int with toInt; a null count leaves out the
                    // trailing text.
                    val plays = row.totalPlays?.toInt()
                    // Last watched rows show who watched in place of a play count, even when
                    // totalPlays is set.
                    if (section.statId == TautulliHomeStatId.LastWatched) {
                        Text((row.friendlyName ?: row.user).orEmpty(), style = MaterialTheme.typography.labelMedium)
                    } else if (plays != null) {
                        // The count is both the plural selector and the format argument, so 1
                        // picks the singular form and 7 the plural form with 7 in it.
                        Text(mokoPlural(MR.plurals.plays_count, plays, plays), style = MaterialTheme.typography.labelMedium)
                    }
                }
            }
        }
    }
}
