/*
 * Shows one Bazarr instance's library as a tabbed screen: the composable collects the library,
 * badges, selected section and instances from two view models, and draws tabs and section content
 * only while the library is loaded. Each tab label gets its count from SectionLabel. Tab clicks
 * write the section back into the view model, which emits it again and picks which list is drawn.
 * The two wanted lists share WantedList, the series and movie lists share MediaRow, and the
 * providers list leads with a reset button. A search tap stores a target in local state, and that
 * state opens the subtitle search sheet outside the Scaffold until it is dismissed.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.clickable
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMedia
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSubtitle
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedEpisode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedMovie
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Episode`
import com.ixdavo.arrmatey.bazarr.state.`BazarrMediaTarget$Movie`
import com.ixdavo.arrmatey.bazarr.state.BazarrSection
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.label
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.bazarr.api.model.BazarrBadges
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_no_wanted_episodes
import com.ixdavo.arrmatey.shared.bazarr_no_wanted_movies
import com.ixdavo.arrmatey.shared.bazarr_providers
import com.ixdavo.arrmatey.shared.bazarr_reset_providers
import com.ixdavo.arrmatey.shared.bazarr_search_subtitles
import com.ixdavo.arrmatey.shared.bazarr_wanted_episodes
import com.ixdavo.arrmatey.shared.bazarr_wanted_movies
import com.ixdavo.arrmatey.shared.movies
import com.ixdavo.arrmatey.shared.series
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.InstancePicker
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.components.bazarr.BazarrSubtitleSearchSheet
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButton
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The subtitle service's library for the selected instance: its wanted episodes and movies (each
 * with a manual search in the providers), its series and movies (opening their details through
 * [onNavigate] with the item's id and type) and its providers (with a reset of their throttling).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun BazarrScreen(
    screenLabelVisible: Boolean,
    onOpenMenu: (() -> Unit)? = null,
    viewModel: BazarrViewModel = koinViewModel(),
    instancesViewModel: InstancesViewModel = koinViewModel(
        key = "bazarr_instances",
        parameters = { BazarrScreenKtExternalSyntheticLambda0(0)() as ParametersHolder },
    ),
    onNavigate: (Long, BazarrMediaType) -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so these
    // values stop updating while the screen is in the background.
    val library by viewModel.library.collectAsStateWithLifecycle()
    val badges by viewModel.badges.collectAsStateWithLifecycle()
    val section by viewModel.selectedSection.collectAsStateWithLifecycle()
    // The instances state feeds the top bar's picker; picking an instance goes to selectInstance
    // with its id.
    val instancesState by instancesViewModel.instancesState.collectAsStateWithLifecycle()
    // The wanted item whose subtitles are being searched in the providers; null while none is.
    val searchTarget = remember { mutableStateOf<Any?>(null) }

    // The Scaffold's padding is applied to the Column below, so the content starts under the top
    // bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(TabItem.Standard.BAZARR.label()) },
                navigationIcon = {
                    if (onOpenMenu != null) BackButton(onOpenMenu) else if (!screenLabelVisible) NavigationDrawerButton()
                },
                actions = {
                    InstancePicker(
                        type = InstanceType.Bazarr,
                        selected = instancesState.selectedInstance,
                        instances = instancesState.instances,
                        onSelected = { instancesViewModel.selectInstance(it.id) },
                    )
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The branch follows the library's load state; the tab row and sections exist only in
            // the Success branch.
            when (val state = library) {
                // Initial shows the no-instance view for Bazarr.
                BazarrLibrary.Initial -> NoInstanceView(InstanceType.Bazarr, Modifier.fillMaxSize())
                // Loading fills the area with a centred indicator.
                BazarrLibrary.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingIndicator() }
                is BazarrLibrary.Error -> ErrorView(state.type, state.message, onBack = {}, onRetry = viewModel::refresh)
                is BazarrLibrary.Success -> {
                    // The tab index is the section's ordinal, and tabs are built in
                    // BazarrSection.entries order, so both index the same list: the third entry
                    // has ordinal 2 and marks the third tab.
                    PrimaryScrollableTabRow(selectedTabIndex = section.ordinal, edgePadding = 16.dp) {
                        // A click writes straight into _selectedSection, which selectedSection
                        // re-emits. That recomposes both this row and the section picked below.
                        BazarrSection.entries.forEach { entry ->
                            Tab(
                                selected = entry == section,
                                onClick = { viewModel._selectedSection.value = entry },
                                text = { SectionLabel(entry, state, badges) },
                            )
                        }
                    }
                    // Maps a wanted item to a search target. An episode keeps its Sonarr series
                    // and episode ids, and any other item is read as a wanted movie by its Radarr
                    // id. Setting searchTarget recomposes the screen and opens the search sheet at
                    // its end.
                    val onSearch: (Any?) -> Unit = { item ->
                        searchTarget.value = when (item) {
                            is BazarrWantedEpisode -> `BazarrMediaTarget$Episode`(item.sonarrSeriesId, item.sonarrEpisodeId)
                            else -> `BazarrMediaTarget$Movie`((item as BazarrWantedMovie).radarrId)
                        }
                    }
                    // Picks the content by the selected section, and reads its data from the
                    // Success state captured above.
                    when (section) {
                        BazarrSection.WantedEpisodes -> WantedEpisodesContent(state.wantedEpisodes, onSearch)
                        BazarrSection.WantedMovies -> WantedMoviesContent(state.wantedMovies, onSearch)
                        // A series tap passes its serviceId with the Series type to onNavigate,
                        // which opens its details.
                        BazarrSection.Series -> BazarrSeriesList(state.series) { onNavigate(it.serviceId, BazarrMediaType.Series) }
                        // A movie tap does the same with the Movie type.
                        BazarrSection.Movies -> BazarrMoviesList(state.movies) { onNavigate(it.serviceId, BazarrMediaType.Movie) }
                        // The reset button calls the view model's resetProviders directly.
                        BazarrSection.Providers -> ProvidersContent(state.providers, viewModel::resetProviders)
                    }
                }
            }
        }
    }
    (searchTarget.value as BazarrMediaTarget?)?.let { target ->
        BazarrSubtitleSearchSheet(target, onDismissRequest = { BazarrScreenLambda3(searchTarget, 0)() })
    }
}

/**
 * A section's name with its item count, none while it is 0: the service's badges give the wanted
 * and the throttled providers' totals once loaded.
 */
@Composable
private fun SectionLabel(section: BazarrSection, library: BazarrLibrary.Success, badges: BazarrBadges?) {
    val label = when (section) {
        BazarrSection.WantedEpisodes -> mokoString(MR.strings.bazarr_wanted_episodes)
        BazarrSection.WantedMovies -> mokoString(MR.strings.bazarr_wanted_movies)
        BazarrSection.Series -> mokoString(MR.strings.series)
        BazarrSection.Movies -> mokoString(MR.strings.movies)
        BazarrSection.Providers -> mokoString(MR.strings.bazarr_providers)
    }
    // The wanted counts prefer the badges' totals and fall back to the loaded list's size while
    // badges is null. Providers has no list to fall back on, so it counts 0 until badges load.
    // Series and Movies always count their lists.
    val count = when (section) {
        // With badges null and 3 wanted episodes loaded, this gives 3. With badges giving 0, it
        // gives 0 even if the list has items.
        BazarrSection.WantedEpisodes -> badges?.episodes ?: library.wantedEpisodes.size
        BazarrSection.WantedMovies -> badges?.movies ?: library.wantedMovies.size
        BazarrSection.Series -> library.series.size
        BazarrSection.Movies -> library.movies.size
        BazarrSection.Providers -> badges?.providers ?: 0
    }
    // Only a count above 0 is appended, so the label reads "name (3)" for 3, and just the name for
    // 0.
    Text(if (count > 0) "$label ($count)" else label)
}

@Composable
fun WantedEpisodesContent(episodes: List<BazarrWantedEpisode>, onSearch: (Any?) -> Unit) {
    // An empty list shows a centred message in place of an empty LazyColumn.
    if (episodes.isEmpty()) {
        EmptySection(mokoString(MR.strings.bazarr_no_wanted_episodes))
    } else {
        // The key joins series and episode ids with an underscore, so the same episode id under
        // two series still gives distinct keys. Series 7, episode 42 gives "7_42". LazyColumn
        // rejects duplicate keys.
        WantedList(
            items = episodes,
            key = { "${it.sonarrSeriesId}_${it.sonarrEpisodeId}" },
            title = { it.seriesTitle },
            subtitle = { BazarrKeyLambda(0)(it) as String },
            missing = { BazarrKeyLambda(1)(it) as List<BazarrSubtitle> },
            onSearch = onSearch,
        )
    }
}

@Composable
fun WantedMoviesContent(movies: List<BazarrWantedMovie>, onSearch: (Any?) -> Unit) {
    if (movies.isEmpty()) {
        EmptySection(mokoString(MR.strings.bazarr_no_wanted_movies))
    } else {
        // Movies are keyed by Radarr id. A null sceneName becomes "", which WantedList then leaves
        // out.
        WantedList(
            items = movies,
            key = { it.radarrId },
            title = { it.title },
            subtitle = { it.sceneName.orEmpty() },
            missing = { it.missingSubtitles },
            onSearch = onSearch,
        )
    }
}

/** A wanted item per row: its title, a detail line, the languages it misses and a search button. */
@Composable
fun <T : Any> WantedList(
    items: List<T>,
    key: (T) -> Any,
    title: (T) -> String,
    subtitle: (T) -> String,
    missing: (T) -> List<BazarrSubtitle>,
    onSearch: (Any?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each row's key comes from the caller's key lambda, which keeps item identity across
        // reloads and reorders.
        items(items, key = key, contentType = { BazarrKeyLambda(8)(it) }) { item ->
            Card(Modifier.fillMaxWidth()) {
                Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text column all the width the search button leaves, so
                    // long titles wrap without pushing the button off the row.
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(title(item), style = MaterialTheme.typography.titleSmall)
                        // The detail line is drawn only when it is non-empty.
                        subtitle(item).takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        // The missing subtitles are turned into text by languages() and drawn in
                        // the error colour.
                        Text(
                            missing(item).languages(),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                    // The item itself goes to onSearch as Any?; BazarrScreen's onSearch turns it
                    // into a search target.
                    IconButton(onClick = { onSearch(item) }) {
                        Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.bazarr_search_subtitles))
                    }
                }
            }
        }
    }
}

@Composable
fun BazarrSeriesList(series: List<BazarrSeries>, onClick: (BazarrSeries) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The key lambda's result must be non-null, because !! throws on null.
        items(series, key = { BazarrKeyLambda(4)(it)!! }, contentType = { BazarrKeyLambda(5)(it) }) { item ->
            MediaRow(item, onClick = { onClick(item) }) { BazarrSeriesSubtitleCount(item)() }
        }
    }
}

@Composable
fun BazarrMoviesList(movies: List<BazarrMedia>, onClick: (BazarrMedia) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each item must be a BazarrMovie, since the summary casts it. The key, as with series,
        // must be non-null.
        items(movies, key = { BazarrKeyLambda(2)(it)!! }, contentType = { BazarrKeyLambda(3)(it) }) { item ->
            MediaRow(item, onClick = { onClick(item) }) { BazarrMovieSubtitleSummary(item as BazarrMovie)() }
        }
    }
}

@Composable
private fun MediaRow(item: BazarrMedia, onClick: () -> Unit, summary: @Composable () -> Unit) {
    // The whole card is the click target.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(item.title, style = MaterialTheme.typography.titleSmall)
            // The caller's summary slot sits under the title, in the same column and spacing.
            summary()
        }
    }
}

/** The providers with their status, and a button that clears their throttling ([onReset]). */
@Composable
fun ProvidersContent(providers: List<ProviderStatus>, onReset: () -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            // The reset button is the list's first item, so it scrolls with the providers rather
            // than staying fixed.
            Button(onClick = onReset, content = resetProvidersButtonContent)
        }
        // Providers are keyed through BazarrKeyLambda(6), whose result must be non-null because of
        // !!.
        items(providers, key = { BazarrKeyLambda(6)(it)!! }, contentType = { BazarrKeyLambda(7)(it) }) { ProviderRow(it) }
    }
}

@Composable
fun ProviderRow(provider: ProviderStatus) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(provider.name, style = MaterialTheme.typography.titleSmall)
            // Only non-null parts are kept and joined with " · ". Status "A" with retry "B" reads
            // "A · B", one of them alone is shown bare, and with both null the line is left out.
            listOfNotNull(provider.status, provider.retry).takeIf { it.isNotEmpty() }?.let {
                Text(it.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun EmptySection(text: String) {
    // The box fills the section so the message sits in its centre, drawn in the muted
    // onSurfaceVariant colour.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
