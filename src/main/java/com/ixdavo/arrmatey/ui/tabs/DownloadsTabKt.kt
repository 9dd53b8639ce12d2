/*
 * Renders the downloads tab by collecting queue, filter, sort, command, refresh, error and
 * selection flows from the queue view model, the client list from the clients view model and the
 * swipe sensitivity from preferences. From these it picks one of four bodies: a no-clients view,
 * an error screen, an empty screen or the refreshable downloads list. Search text goes from the
 * app bar's text field state into the model, and each pending command goes back to the model
 * together with the snackbar host and the local selection values. The tab keeps its own selectedId
 * and isSelecting state beside the model's selection, and the list callbacks update both.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientsViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionTopBar
import com.ixdavo.arrmatey.ui.components.downloads.NoDownloadClientsView
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.desc.desc
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import com.ixdavo.arrmatey.shared.error
import com.ixdavo.arrmatey.shared.no_results
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.shared.search_downloads
import com.ixdavo.arrmatey.shared.settings

/**
 * The view models, navigation manager and preferences store default to Koin lookups, so callers
 * normally pass only isActive and the drawer callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsTab(
    isActive: Boolean,
    onOpenDrawer: (() -> Unit)? = null,
    model: DownloadQueueViewModel = koinViewModel(),
    clientsModel: DownloadClientsViewModel = koinViewModel(),
    manager: NavigationManager = koinInject(),
    store: DefaultPreferencesStore = koinInject()
) {

    // Each flow is collected with the lifecycle, so collection pauses while the lifecycle is below
    // its active state, and each emission recomposes the tab.
    val queueState by model.downloadQueueState.collectAsStateWithLifecycle()
    val filterState by model.filterState.collectAsStateWithLifecycle()
    val commandState by model.commandState.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val hasLoadedQueue by model.hasLoaded.collectAsStateWithLifecycle()
    val sortState by model.sortState.collectAsStateWithLifecycle()
    val errorMessage by model.errorMessage.collectAsStateWithLifecycle()
    // Until the store emits its first value, list swipes use a threshold of 0.6.
    val swipeSensitivity by store.swipeSensitivity.collectAsStateWithLifecycle(0.6f)
    val clientsState by clientsModel.downloadClientsState.collectAsStateWithLifecycle()
    // body holds the model's selection-mode flag and method holds the selected ids; both flags
    // drive the top bar and the list below.
    val body by model.selectionState.isSelectionMode.collectAsStateWithLifecycle()
    val method by model.selectionState.selectedIds.collectAsStateWithLifecycle()
    // The number of selected ids is the count shown in the selection bar; with three ids selected
    // it shows three.
    val executionContext = method.size

    // selectedId and isSelecting are plain remember state, so they last across recompositions but
    // reset when the tab leaves composition.
    var selectedId by remember { mutableStateOf<String?>(null) }
    var isSelecting by remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // The error string is resolved here during composition because handleCommand runs inside a
    // coroutine, where composable lookups are not allowed.
    val errorText = mokoString(MR.strings.error)

    val textFieldState = rememberTextFieldState()

    // Tags are recomputed only when the queue list changes, merged without duplicates and sorted;
    // items tagged [b, a] and [a] give [a, b].
    val allAvailableTags = remember(queueState.queueItems) {
        queueState.queueItems.flatMap { it.tags }.toSet().sorted()
    }

    // Each text change restarts the effect and cancels the previous one, so only the latest full
    // query reaches model.search.
    LaunchedEffect(textFieldState.text) {
        model.search(text = textFieldState.text.toString())
    }

    // The effect reruns whenever commandState changes and skips null. isSelecting and selectedId
    // are passed as they stand at launch, not as later updates.
    LaunchedEffect(commandState) {
        commandState?.let {
            model.handleCommand(it, snackbarHostState, errorText, isSelecting, selectedId)
        }
    }

    val listState = rememberLazyListState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            if (body) {
                // Selection Mode App Bar
                DownloadSelectionTopBar(
                    count = executionContext,
                    onClose = model::clearSelection,
                    onSelectAll = model::selectAll,
                    allSelected = model.areAllItemsSelected(),
                )
            } else {
                // Standard Navigation Bar
                ArrAppBarWithSearch(
                    state = textFieldState,
                    placeholder = mokoPlural(MR.plurals.search_downloads, queueState.queueItems.size),
                    leadingContent = {
                        if (isActive) {
                            // The menu button appears only while the tab is active and a drawer
                            // callback is given; the icon has no content description.
                            onOpenDrawer?.let { onClick ->
                                IconButton(onClick = onClick) {
                                    Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                                }
                            }
                        }
                    },
                    trailingContent = {
                        SortAndFilterRow(
                            sortState = sortState,
                            filterState = filterState,
                            onSortChange = model::setSort,
                            onFilterChange = model::setFilter,
                            onResetClick = model::clearFiltersAndSortWithNotify,
                            allAvailableTags = allAvailableTags
                        )
                    }
                )
            }
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
        contentWindowInsets = WindowInsets.statusBars
    ) { innerPadding ->

        when {
            // The branches are checked in order, so a missing client hides any error or empty
            // state, and an error takes priority over an empty list.
            clientsState.isEmpty() -> {
                NoDownloadClientsView(
                    modifier = Modifier.padding(innerPadding),
                    onClick = remember(manager) { DownloadsTabKtExternalSyntheticLambda4(manager, 0) },
                )
            }
            // Retrying from the error screen fetches again with the progress indicator shown.
            model.shouldShowErrorScreen(hasLoadedQueue) -> {
                ErrorScreen(
                    modifier = Modifier.padding(innerPadding),
                    onAction = { model.fetchItems(showProgress = true) }
                )
            }
            // The secondary action clears filters and sort first, so the list is unfiltered when
            // the user returns from settings.
            model.listIsEmpty(hasLoadedQueue, queueState.queueItems) -> {
                EmptyScreen(
                    title = MR.strings.no_results.desc(),
                    secondaryActionText = MR.strings.settings.desc(),
                    onSecondaryAction = {
                        model.clearFiltersAndSort()
                        manager.navigateToSettings()
                    },
                    modifier = Modifier.padding(innerPadding)
                )
            }
            else -> {
                // The Column takes the scaffold padding so content stays clear of the top bar and
                // the status bar inset.
                Column(
                    modifier = Modifier.padding(innerPadding)
                ) {
                    // weight(1f) lets the refresh box fill the column height left over, which
                    // gives the list a bounded height.
                    PullToRefreshBox(
                        modifier = Modifier.weight(1f),
                        isRefreshing = isRefreshing,
                        onRefresh = { model.onRefresh() }
                    ) {
                        // A new DownloadsSelectionState is built on each recomposition from the
                        // collected ids and flag, so the list always matches the model's
                        // selection.
                        DownloadsList(
                            downloadsState = queueState,
                            listState = listState,
                            selectionState = DownloadsSelectionState(
                                selectedIds = method,
                                isSelectionMode = body
                            ),
                            swipeSensitivityThreshold = swipeSensitivity,
                            onViewDetailsClick = { item ->
                                manager.navigateToDownloadDetailsScreen(item.hash, item.downloadClient.id)
                            },
                            onCommandClick = { command, items ->
                                model.onCommandClick(command, items)
                            },
                            commandState = commandState,
                            filterState = filterState,
                            onSearch = model::search,
                            onSortChange = model::setSort,
                            onFilterChange = model::setFilter,
                            onResetClick = model::clearFiltersAndSortWithNotify,
                            errorMessage = errorMessage,
                            selectedId = selectedId,
                            isSelecting = isSelecting,
                            onVisible = {
                                isSelecting = false
                                model.setSelectedItem(it)
                                selectedId = it
                            },
                            onLongPress = { item ->
                                selectedId = item
                                isSelecting = true
                                model.setSelectedItem(item)
                            },
                            onItemClick = { item ->
                                if (isSelecting && body) {
                                    // A click toggles the item only when both the local
                                    // isSelecting flag and the model's selection mode are on.
                                    // onVisible resets isSelecting, which turns taps back into
                                    // navigation even while the model is still in selection mode.
                                    selectedId = null
                                    // Clearing selectedId before toggling stops the long-pressed
                                    // item from staying marked as the single focused item.
                                    model.toggleSelectionForItem(item)
                                } else {
                                    // Outside selection, a tap opens details with the same hash
                                    // and client id used by onViewDetailsClick.
                                    manager.navigateToDownloadDetailsScreen(item.hash, item.downloadClient.id)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
