/*
 * Builds the dashboard from CombinedDashboardViewModel: DashboardTab hosts a two-pane
 * master-detail display whose root route draws DashboardMain, and wires its callbacks to this
 * tab's navigator or to NavigationManager for other tabs. DashboardMain collects the view model's
 * state, card order, refresh and edit flags, draws nothing until the state is Success, and lays
 * the cards in a staggered grid. DashboardCard picks each card's body from that state. Edit mode
 * lives in the view model, so the long press, Done and the empty-dashboard button all toggle one
 * flag, and while it is on the cards' own taps are off.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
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
import com.ixdavo.arrmatey.shared.wake
import com.ixdavo.arrmatey.shared.wake_packet_sent
import com.ixdavo.arrmatey.wol.model.WolDevice
import android.widget.Toast
import com.ixdavo.arrmatey.shared.continue_watching
import com.ixdavo.arrmatey.shared.nothing_to_continue_watching
import androidx.compose.material3.LinearProgressIndicator
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalHapticFeedback
import com.ixdavo.arrmatey.shared.active_streams
import com.ixdavo.arrmatey.shared.add_dashboard_cards
import com.ixdavo.arrmatey.shared.dashboard_pending_requests
import com.ixdavo.arrmatey.shared.dashboard_playback_overview
import com.ixdavo.arrmatey.shared.dashboard_seerr_overview
import com.ixdavo.arrmatey.shared.dashboard_tracearr_active_streams
import com.ixdavo.arrmatey.shared.done
import com.ixdavo.arrmatey.shared.no_active_streams
import com.ixdavo.arrmatey.shared.no_pending_requests
import com.ixdavo.arrmatey.shared.open_issues
import com.ixdavo.arrmatey.shared.pending_requests
import com.ixdavo.arrmatey.ui.screens.dashboard.MoveCardDownAction
import com.ixdavo.arrmatey.ui.screens.dashboard.MoveCardUpAction
import com.ixdavo.arrmatey.ui.screens.dashboard.ToggleEditingAction
import dev.icerock.moko.resources.StringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.compose.koinInject
import androidx.compose.foundation.clickable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation3.runtime.entryProvider
import coil3.util.navigateToMediaServerItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.navigation.DashboardScreen
import com.ixdavo.arrmatey.navigation.DashboardTabNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.shared.dashboard_prowlarr_overview
import com.ixdavo.arrmatey.shared.dashboard_bazarr_overview
import com.ixdavo.arrmatey.shared.movies
import com.ixdavo.arrmatey.shared.series
import com.ixdavo.arrmatey.shared.couldnt_connect
import com.ixdavo.arrmatey.shared.enabled
import com.ixdavo.arrmatey.shared.failing_indexers
import com.ixdavo.arrmatey.shared.indexers
import com.ixdavo.arrmatey.ui.components.navigation.TwoPaneMasterDetailNavDisplay
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.cutoff_unmet
import com.ixdavo.arrmatey.shared.dashboard_discover_feed
import com.ixdavo.arrmatey.shared.dashboard_discover_quick_pick
import com.ixdavo.arrmatey.shared.dashboard_discover_spotlight
import com.ixdavo.arrmatey.shared.dashboard_instance_dashboards
import com.ixdavo.arrmatey.shared.dashboard_network_monitor
import com.ixdavo.arrmatey.shared.dashboard_pending_issues
import com.ixdavo.arrmatey.shared.dashboard_recently_added
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.no_pending_issues
import com.ixdavo.arrmatey.shared.nothing_recently_added
import com.ixdavo.arrmatey.ui.screens.dashboard.CompactIssueCard
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverFeedSection
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverQuickPickSection
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardDiscoverSpotlightSection
import com.ixdavo.arrmatey.ui.screens.dashboard.DashboardNetworkSection
import com.ixdavo.arrmatey.ui.sheets.MediaRequestOrAddSheet
import com.ixdavo.arrmatey.utils.toDetails
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.ui.screens.requests.IssueDetailsSheet
import kotlinx.coroutines.launch
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.ui.screens.dashboard.firstLaunchToast
import com.ixdavo.arrmatey.ui.screens.dashboard.CombinedDashboardCalendarAction
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * The dashboard tab: the user's cards, in their order, over [CombinedDashboardViewModel]; a pull
 * loads them again. Only the cards whose data the view model's state holds are drawn (the
 * instances with their disks, the download queue, today's and the coming releases, the download
 * clients, the Seerr instances' requests and issues, the playback monitors' streams, the media
 * servers' items to continue watching, the indexer managers' indexers, the subtitle managers' libraries, the Wake-on-LAN devices (each woken from its button),
 * the instances' missing and cutoff-unmet counts, whether each instance answers, the libraries' newest items, the
 * open issues and the discover feed, spotlight and quick pick). A long press on a card
 * edits them: each card moves backwards or forwards or goes, and the cards not shown can be added.
 * The cards sit at the root of the tab's back stack, under the media routes: an item to continue
 * watching opens the details of the server's item, a discover title its details (or its request
 * sheet), an instance of the instance dashboard card that instance's dashboard, an open issue its sheet.
 */
@Composable
fun DashboardTab(
    windowSizeClass: WindowSizeClass,
    isMainContent: Boolean,
    navigator: DashboardTabNavigator = koinInject(),
    resolveSonarrEpisodeUseCase: ResolveSonarrEpisodeUseCase = koinInject(),
    navigationManager: NavigationManager = koinInject(),
) {
    // Only the Expanded width counts; the flag goes both to the two-pane display and to the media
    // routes.
    val expanded = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded
    // A scope that Compose cancels when the tab leaves composition; opening an item to continue
    // watching hands it to navigateToMediaServerItem with the episode resolver.
    val scope = rememberCoroutineScope()
    TwoPaneMasterDetailNavDisplay(
        navigator = navigator,
        expanded = expanded,
        zoomProgress = isMainContent,
        entries = entryProvider {
            entry<DashboardScreen.Main> {
                // The indexer and subtitle cards switch tabs through the NavigationManager, as
                // does an instance's dashboard; discover titles and calendar releases push on this
                // tab's own navigator.
                DashboardMain(
                    windowSizeClass,
                    onOpenItem = { navigator.navigateToMediaServerItem(it, scope, resolveSonarrEpisodeUseCase) },
                    onNavigateToProwlarrTab = { navigationManager.navigateToTab(TabItem.Standard.PROWLARR) },
                    onNavigateToBazarrTab = { navigationManager.navigateToTab(TabItem.Standard.BAZARR) },
                    onOpenDiscoverItem = { id, type -> navigator.toDetails(id, type) },
                    onOpenArrDashboard = { navigationManager.openArrDashboard(it) },
                    onOpenCalendarEntry = { id, entry -> navigator.navigateToDetails(id, entry) },
                )
            }
            // The media routes get the same expanded flag and isMainContent, with no instance
            // type.
            mediaNavEntries(navigator, expanded, isMainContent, null)
        },
    )
}

/**
 * The cards at the root of the tab's back stack; an item to continue watching opens through
 * [onOpenItem], the indexer card the indexer tab, the subtitle card the subtitle tab.
 */
@Composable
private fun DashboardMain(
    windowSizeClass: WindowSizeClass,
    onOpenItem: (UnifiedMediaItem) -> Unit,
    onNavigateToProwlarrTab: () -> Unit,
    onNavigateToBazarrTab: () -> Unit,
    onOpenDiscoverItem: (Long, RequestType) -> Unit,
    onOpenArrDashboard: (Long) -> Unit,
    onOpenCalendarEntry: (Any?, CalendarEntry) -> Unit,
    viewModel: CombinedDashboardViewModel = koinViewModel(),
) {
    // Four flows are collected here: the loaded data, the user's card order, the pull-refresh flag
    // and edit mode.
    val state by viewModel.state.collectAsState()
    val cards by viewModel.cards.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isEditing by viewModel.isEditing.collectAsState()
    // The first time the dashboard shows, a toast tells of it and the dashboard is marked as seen.
    val context = LocalContext.current
    val moko = koinInject<MokoStrings>()
    // Starts as false until the preferences store emits, so the effect below runs once with false
    // and again if a true value arrives.
    val firstLaunch by viewModel.defaultPreferencesStore.isDashboardFirstLaunch.collectAsState(false)
    // One remembered holder whose value is overwritten with firstLaunch on every composition, so
    // firstLaunchToast always reads the latest flag through the same object.
    val showFirstLaunchToast = remember { mutableStateOf(false) }.apply { value = firstLaunch }
    // Keyed on firstLaunch: the effect restarts whenever the flag changes.
    LaunchedEffect(firstLaunch) { firstLaunchToast(context, moko, viewModel, showFirstLaunchToast) }
    // The early return comes after the toast effect, so the first-launch handling runs whatever
    // the state is; nothing else is drawn until the state is Success.
    val success = state as? CombinedDashboardState.Success ?: return
    // SHOWN_CARDS holds every entry, so this keeps the whole card list in the user's order; the
    // add list further down reads the same set.
    val shown = cards.filter { it in SHOWN_CARDS }
    // The cards as the move actions read them: the ones the tab draws, in their order.
    val shownState = remember { mutableStateOf(shown) }.apply { value = shown }
    val haptics = LocalHapticFeedback.current
    // The discover title whose request sheet shows.
    val selectedDiscover = remember { mutableStateOf<DiscoverResult?>(null) }
    // The request sheet shows while a discover result is held; its dismiss callback clears it.
    selectedDiscover.value?.let { MediaRequestOrAddSheet(it, { selectedDiscover.value = null }) }
    // The open issue whose sheet shows; one closed there leaves the pending issues card.
    val selectedIssue = remember { mutableStateOf<MediaIssuePackage?>(null) }
    selectedIssue.value?.let {
        // The third callback closes the sheet and reloads Seerr data for the current card set in
        // viewModelScope, so the reload keeps running after the sheet leaves composition.
        IssueDetailsSheet(it, { selectedIssue.value = null }, {
            selectedIssue.value = null
            viewModel.viewModelScope.launch { viewModel.refreshSeerrData(viewModel.cards.value.toSet()) }
        })
    }
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = { viewModel.refresh() }, modifier = Modifier.fillMaxSize()) {
        // With no cards and not editing, only the empty message and a button that turns edit mode
        // on are drawn, and the return skips the grid; with no cards while editing, the grid is
        // still built so its add list shows.
        if (shown.isEmpty() && !isEditing) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(mokoString(MR.strings.empty_dashboard_message))
                TextButton(onClick = ToggleEditingAction(viewModel)) { Text(mokoString(MR.strings.add_dashboard_cards)) }
            }
            return@PullToRefreshBox
        }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 1 else 2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each card is keyed by its enum name, which is unique, so a moved card keeps its item
            // state; index is its place in shown and drives the move buttons.
            itemsIndexed(shown, key = { _, card -> card.name }) { index, card ->
                val onClick = when (card) {
                    DashboardCards.ProwlarrOverview -> onNavigateToProwlarrTab
                    DashboardCards.BazarrOverview -> onNavigateToBazarrTab
                    else -> ({})
                }
                DashboardCard(
                    card, success, isEditing, onClick = onClick, onLongClick = ToggleEditingAction(viewModel), onOpenItem = onOpenItem,
                    onOpenDiscoverItem = onOpenDiscoverItem, onRequest = { selectedDiscover.value = it },
                    onLoadMoreDiscover = viewModel::loadMoreDiscover, onOpenArrDashboard = onOpenArrDashboard,
                    onOpenIssue = { selectedIssue.value = it }, onOpenCalendarEntry = onOpenCalendarEntry,
                    onWolDeviceWake = { device -> viewModel.viewModelScope.launch { viewModel.wolService.launchWake(device) } },
                ) {
                    // The first card cannot move backwards and the last cannot move forwards: with
                    // three cards, card 0 has only forward and remove enabled, card 2 only back
                    // and remove.
                    IconButton(onClick = MoveCardUpAction(index, viewModel, haptics, shownState), enabled = index > 0) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Move card backwards")
                    }
                    IconButton(onClick = MoveCardDownAction(index, viewModel, haptics, shownState), enabled = index < shown.lastIndex) {
                        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = "Move card forwards")
                    }
                    // Removing goes straight to the view model, with no confirmation.
                    IconButton(onClick = { viewModel.removeCard(card) }) {
                        Icon(Icons.Default.Cancel, contentDescription = "Remove card")
                    }
                }
            }
            // The add list shows only in edit mode, one button per card missing from the user's
            // list; a tap appends the card at the end, so with cards [A, B] adding C gives [A, B,
            // C].
            if (isEditing) {
                item(key = "add_cards", span = StaggeredGridItemSpan.FullLine) {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(mokoString(MR.strings.add_dashboard_cards), style = MaterialTheme.typography.titleMedium)
                        SHOWN_CARDS.filter { it !in cards }.forEach { card ->
                            TextButton(onClick = { viewModel.updateCardsOrder(cards + card) }) { Text(mokoString(card.title)) }
                        }
                        // Done turns edit mode off through the same action the long press uses.
                        Button(onClick = ToggleEditingAction(viewModel)) { Text(mokoString(MR.strings.done)) }
                    }
                }
            }
        }
    }
}

/**
 * Every card entry is eligible; both the drawn list and the add list are filtered against this.
 */
private val SHOWN_CARDS = DashboardCards.entries

/**
 * An expression when over the enum, so a new card entry does not compile until it gets a title
 * here; the card header and the add list both read it.
 */
private val DashboardCards.title: StringResource
    get() = when (this) {
        DashboardCards.ArrOverview -> MR.strings.dashboard_arr_overview
        DashboardCards.ActivityQueue -> MR.strings.dashboard_activity_queue_overview
        DashboardCards.OnToday -> MR.strings.dashboard_todays_releases
        DashboardCards.UpcomingReleases -> MR.strings.dashboard_upcoming_releases
        DashboardCards.SeerrOverview -> MR.strings.dashboard_seerr_overview
        DashboardCards.PendingRequests -> MR.strings.dashboard_pending_requests
        DashboardCards.PlaybackOverview -> MR.strings.dashboard_playback_overview
        DashboardCards.ActiveStreams -> MR.strings.dashboard_tracearr_active_streams
        DashboardCards.DownloadClients -> MR.strings.dashboard_download_clients_overview
        DashboardCards.ContinueWatching -> MR.strings.continue_watching
        DashboardCards.ProwlarrOverview -> MR.strings.dashboard_prowlarr_overview
        DashboardCards.BazarrOverview -> MR.strings.dashboard_bazarr_overview
        DashboardCards.InstanceDashboard -> MR.strings.dashboard_instance_dashboards
        DashboardCards.Network -> MR.strings.dashboard_network_monitor
        DashboardCards.RecentlyAdded -> MR.strings.dashboard_recently_added
        DashboardCards.PendingIssues -> MR.strings.dashboard_pending_issues
        DashboardCards.DiscoverFeed -> MR.strings.dashboard_discover_feed
        DashboardCards.DiscoverSpotlight -> MR.strings.dashboard_discover_spotlight
        DashboardCards.DiscoverQuickPick -> MR.strings.dashboard_discover_quick_pick
        DashboardCards.WakeDevice -> MR.strings.wake_on_lan
    }

/** One card: its title and its data; in edit mode [editControls] sit over its top end. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DashboardCard(
    card: DashboardCards,
    state: CombinedDashboardState.Success,
    isEditing: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onOpenItem: (UnifiedMediaItem) -> Unit,
    onOpenDiscoverItem: (Long, RequestType) -> Unit,
    onRequest: (DiscoverResult) -> Unit,
    onLoadMoreDiscover: (DiscoverCategory) -> Unit,
    onOpenArrDashboard: (Long) -> Unit,
    onOpenIssue: (MediaIssuePackage) -> Unit,
    onOpenCalendarEntry: (Any?, CalendarEntry) -> Unit,
    onWolDeviceWake: (WolDevice) -> Unit,
    editControls: @Composable RowScope.() -> Unit,
) {
    // While editing, the card's tap and long press are disabled, so edit mode is left through
    // Done; the links inside each card are disabled too.
    ElevatedCard(
        modifier = Modifier.fillMaxWidth().combinedClickable(enabled = !isEditing, onClick = onClick, onLongClick = onLongClick),
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The edit controls take a row aligned to the card's end, above the title.
            if (isEditing) Row(modifier = Modifier.align(Alignment.End), content = editControls)
            Text(mokoString(card.title), style = MaterialTheme.typography.titleMedium)
            when (card) {
                // Per instance, the label and version are joined by " · " with a missing version
                // dropped, so label L with no version prints just L; then one line per disk
                // follows.
                DashboardCards.ArrOverview -> state.arrDashboardStates.forEach { arr ->
                    Text(listOfNotNull(arr.instance.label, arr.status?.version).joinToString(" · "), style = MaterialTheme.typography.bodyLarge)
                    // A disk is named by its subtitle, else its title, else an empty string,
                    // followed by free and total space as file sizes.
                    arr.storage.forEach { disk ->
                        Text(
                            "${disk.subtitle ?: disk.title.orEmpty()}: ${disk.freeSpace.bytesAsFileSizeString()} / ${disk.totalSpace.bytesAsFileSizeString()}",
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                DashboardCards.ActivityQueue -> state.queue.forEach { Text(it.titleLabel, style = MaterialTheme.typography.bodyMedium) }
                // Today's and the coming releases share CalendarLines, each with its own empty
                // text.
                DashboardCards.OnToday -> CalendarLines(state.calendarItems, mokoString(MR.strings.nothing_on_today), isEditing, onOpenCalendarEntry)
                DashboardCards.UpcomingReleases -> CalendarLines(state.calendarUpcomingItems, mokoString(MR.strings.nothing_upcoming), isEditing, onOpenCalendarEntry)
                DashboardCards.SeerrOverview -> state.seerrInstances.forEach {
                    Text(it.instance.label, style = MaterialTheme.typography.bodyLarge)
                    Text(
                        "${mokoString(MR.strings.pending_requests)}: ${it.pendingRequests} · ${mokoString(MR.strings.open_issues)}: ${it.openIssues}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                DashboardCards.PendingRequests -> {
                    // Only Seerr instances with at least one pending request are listed; if none
                    // has any, the empty message shows instead.
                    val pending = state.seerrInstances.filter { it.pendingRequests > 0 }
                    if (pending.isEmpty()) Text(mokoString(MR.strings.no_pending_requests), style = MaterialTheme.typography.bodyMedium)
                    pending.forEach { Text("${it.instance.label}: ${it.pendingRequests}", style = MaterialTheme.typography.bodyMedium) }
                }
                DashboardCards.PlaybackOverview -> {
                    // The total count comes first, then one line per instance label, in the order
                    // each label first appears: sessions labelled A, B, A give "A: 2" then "B: 1".
                    Text("${mokoString(MR.strings.active_streams)}: ${state.playbackSessions.size}", style = MaterialTheme.typography.bodyLarge)
                    state.playbackSessions.groupBy { it.instanceLabel }.forEach { (label, sessions) ->
                        Text("$label: ${sessions.size}", style = MaterialTheme.typography.bodySmall)
                    }
                }
                DashboardCards.ActiveStreams -> {
                    if (state.playbackSessions.isEmpty()) Text(mokoString(MR.strings.no_active_streams), style = MaterialTheme.typography.bodyMedium)
                    state.playbackSessions.forEach {
                        // Each stream shows its full title and the friendly name, or the user when
                        // that is null.
                        Text("${it.fullTitle} · ${it.friendlyName ?: it.user}", style = MaterialTheme.typography.bodyMedium)
                    }
                }
                DashboardCards.DownloadClients -> {
                    // First each client's download speed per second, then every active download
                    // with its progress times 100, truncated: 0.456 shows as 45%.
                    state.downloads.forEach { Text("${it.client.label}: ${it.downloadSpeed.bytesAsFileSizeString()}/s", style = MaterialTheme.typography.bodyMedium) }
                    state.activeDownloads.forEach { Text("${it.title} · ${(it.progress * 100).toInt()}%", style = MaterialTheme.typography.bodySmall) }
                }
                DashboardCards.ContinueWatching -> {
                    if (state.continueWatchingItems.isEmpty()) Text(mokoString(MR.strings.nothing_to_continue_watching), style = MaterialTheme.typography.bodyMedium)
                    state.continueWatchingItems.forEach { item ->
                        Text(
                            listOfNotNull(item.seriesTitle, item.title).joinToString(" · "),
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = Modifier.clickable(enabled = !isEditing) { onOpenItem(item) },
                        )
                        // A progress bar follows only when the item reports a percentage.
                        item.getProgressPercentage()?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
                    }
                }
                DashboardCards.ProwlarrOverview -> state.prowlarrDashboardState.forEach {
                    Text(listOfNotNull(it.instance.label, it.status?.version).joinToString(" · "), style = MaterialTheme.typography.bodyLarge)
                    // Each indexer manager shows its indexer count, how many are enabled and how
                    // many are failing.
                    Text(
                        "${mokoString(MR.strings.indexers)}: ${it.indexerCount} · ${mokoString(MR.strings.enabled)}: ${it.enabledIndexers} · " +
                            "${mokoString(MR.strings.failing_indexers)}: ${it.failingIndexers}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                DashboardCards.BazarrOverview -> state.bazarrDashboardState.forEach {
                    Text(it.instance.label, style = MaterialTheme.typography.bodyLarge)
                    Text(
                        "${mokoString(MR.strings.movies)}: ${it.movieCount} · ${mokoString(MR.strings.series)}: ${it.seriesCount}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // An instance that is not healthy gets an error-coloured line under its
                    // counts.
                    if (!it.isHealthy) Text(mokoString(MR.strings.couldnt_connect), color = MaterialTheme.colorScheme.error)
                }
                // The instance label opens that instance's dashboard by id, except while editing;
                // the counts below come from the same state as the overview card.
                DashboardCards.InstanceDashboard -> state.arrDashboardStates.forEach { arr ->
                    Text(
                        arr.instance.label,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.clickable(enabled = !isEditing) { onOpenArrDashboard(arr.instance.id) },
                    )
                    Text(
                        "${mokoString(MR.strings.missing)}: ${arr.missingResults} · ${mokoString(MR.strings.cutoff_unmet)}: ${arr.cutoffUnmetResults}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The network section and the three discover sections get !isEditing, so their own
                // taps stop during editing.
                DashboardCards.Network -> DashboardNetworkSection(state, enabled = !isEditing)
                DashboardCards.RecentlyAdded -> {
                    if (state.recentlyAdded.isEmpty()) Text(mokoString(MR.strings.nothing_recently_added), style = MaterialTheme.typography.bodyMedium)
                    state.recentlyAdded.forEach { Text(it.title, style = MaterialTheme.typography.bodyMedium) }
                }
                DashboardCards.PendingIssues -> {
                    if (state.pendingIssues.isEmpty()) Text(mokoString(MR.strings.no_pending_issues), style = MaterialTheme.typography.bodyMedium)
                    // The issue's click is checked against isEditing here, so in edit mode a tap
                    // does nothing.
                    state.pendingIssues.forEach { CompactIssueCard(it, onClick = { if (!isEditing) onOpenIssue(it) }) }
                }
                DashboardCards.DiscoverFeed ->
                    DashboardDiscoverFeedSection(state, onOpenDiscoverItem, showTrailers = false, enabled = !isEditing, onSelect = onLoadMoreDiscover)
                DashboardCards.DiscoverSpotlight ->
                    DashboardDiscoverSpotlightSection(
                        state, onOpenDiscoverItem, onRequest, onDetails = { onOpenDiscoverItem(it.id, it.mediaType) },
                        enabled = !isEditing, autoScroll = !isEditing,
                    )
                DashboardCards.DiscoverQuickPick -> DashboardDiscoverQuickPickSection(state, !isEditing, onOpenDiscoverItem, onRequest)
                // Each device wakes from its button, and a toast tells its packet was sent.
                DashboardCards.WakeDevice -> state.wolDevices.forEach { device ->
                    val context = LocalContext.current
                    val moko = koinInject<MokoStrings>()
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) lets the name take the width the wake button leaves.
                        Text(device.name, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.weight(1f))
                        // onWolDeviceWake launches the wake in the view model's scope and returns
                        // at once, and the toast follows straight away with the device name as the
                        // string's argument.
                        TextButton(enabled = !isEditing, onClick = {
                            onWolDeviceWake(device)
                            Toast.makeText(context, moko.getString(MR.strings.wake_packet_sent, listOf(device.name)), Toast.LENGTH_SHORT).show()
                        }) { Text(mokoString(MR.strings.wake)) }
                    }
                }
            }
        }
    }
}

/**
 * Draws dashboard releases as tappable lines of date and notification message, or emptyText when
 * there are none.
 */
@Composable
private fun CalendarLines(items: List<DashboardCalendarItem>, emptyText: String, isEditing: Boolean, onOpen: (Any?, CalendarEntry) -> Unit) {
    if (items.isEmpty()) Text(emptyText, style = MaterialTheme.typography.bodyMedium)
    // A release opens its item's details, as on the calendar tab; while the cards are edited it opens nothing.
    items.forEach { line ->
        val open = CombinedDashboardCalendarAction(isEditing, true, { id: Long?, item: CalendarItem -> onOpen(id, CalendarEntry(line.downloadDate, item)) }, 0)
        // The click stays enabled here because the action built above holds isEditing; it calls
        // back with an instance id and the item, and the entry takes the line's download date, so
        // a null id makes navigateToDetails fall back to the item's own instance.
        Text(
            "${line.downloadDate} · ${line.item.notificationMessage.orEmpty()}",
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.clickable { open(line.item) },
        )
    }
}
