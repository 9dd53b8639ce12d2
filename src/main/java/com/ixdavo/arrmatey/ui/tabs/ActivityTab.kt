/*
 * Hosts the activity tab's navigation stack and its home screen, which turns many view-model flows
 * and one preference flow into Compose state and passes them to a top bar and a content
 * composable. ActivityTab shows the navigator's back stack with horizontal slide transitions. It
 * maps the home key to ActivityHomeScreen and hands the remaining keys to the shared media
 * entries. In the home screen, the dialog, sheet and cutoff-toggle flags are local remembered
 * state, while items, loading flags, filters and selection come from the view model. Callbacks
 * passed down to the content write those local flags back, and effects reset scroll positions,
 * forward search text and close the remove dialog after a successful removal.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.activity.compose.BackHandler
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay

import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.ActivityScreen
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.ui.components.navigation.mediaNavEntries

import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import com.ixdavo.arrmatey.shared.instances

/**
 * Gathers every segment's items, loading and loaded flags, the filter state and the selection into
 * one snapshot per recomposition. It passes them all downward, so the content and top bar only
 * read values and report changes through callbacks or direct view-model calls.
 */
@Composable
fun ActivityHomeScreen(
    isActive: Boolean,
    navigate: (Any) -> Unit,
    onBack: (() -> Unit)?,
    viewModel: ActivityQueueViewModel = koinViewModel(),
    prefs: DefaultPreferencesStore = koinInject(),
) {
    // Selection is read from the view model's selection holder, so entering and leaving selection
    // mode is driven by the view model, not by state local to this composable.
    val selectionState = viewModel.selectionState

    val queueItems by viewModel.queueItems.collectAsStateWithLifecycle()
    val historyItems by viewModel.historyItems.collectAsStateWithLifecycle()
    val downloadedItems by viewModel.downloadedItems.collectAsStateWithLifecycle()
    val blocklistItems by viewModel.blocklistItems.collectAsStateWithLifecycle()
    val instances by viewModel.instances.collectAsStateWithLifecycle()
    val uiState by viewModel.activityQueueUiState.collectAsStateWithLifecycle()
    val removeItemState by viewModel.removeItemState.collectAsStateWithLifecycle()
    val isPolling by viewModel.isPolling.collectAsStateWithLifecycle()
    val hasLoaded by viewModel.hasLoaded.collectAsStateWithLifecycle()
    val isHistoryLoading by viewModel.isHistoryLoading.collectAsStateWithLifecycle()
    val hasHistoryLoaded by viewModel.hasHistoryLoaded.collectAsStateWithLifecycle()
    val isDownloadedLoading by viewModel.isDownloadedLoading.collectAsStateWithLifecycle()
    val hasDownloadedLoaded by viewModel.hasDownloadedLoaded.collectAsStateWithLifecycle()
    val isBlocklistLoading by viewModel.isBlocklistLoading.collectAsStateWithLifecycle()
    val hasBlocklistLoaded by viewModel.hasBlocklistLoaded.collectAsStateWithLifecycle()
    val missingItems by viewModel.missingItems.collectAsStateWithLifecycle()
    val cutoffUnmetItems by viewModel.cutoffUnmetItems.collectAsStateWithLifecycle()
    val isMissingLoading by viewModel.isMissingLoading.collectAsStateWithLifecycle()
    val hasMissingLoaded by viewModel.hasMissingLoaded.collectAsStateWithLifecycle()
    val isCutoffLoading by viewModel.isCutoffLoading.collectAsStateWithLifecycle()
    val hasCutoffLoaded by viewModel.hasCutoffLoaded.collectAsStateWithLifecycle()
    // The preference flow has no current value in Compose, so false is used until the store emits.
    val useColoredActivityCards by prefs.useColoredActivityCards.collectAsStateWithLifecycle(false)
    val isSelectionMode by selectionState.isSelectionMode.collectAsStateWithLifecycle()
    val selectedIds by selectionState.selectedIds.collectAsStateWithLifecycle()
    // Rebuilt on each recomposition from the queue only, so selected ids that match no queue item
    // are dropped: with ids {a, c} and queue keys a and b, the result holds just item a.
    val selectedItems = queueItems.filter { it.selectionKey in selectedIds }

    // Back leaves selection mode only while the activity segment is shown
    BackHandler(isSelectionMode && uiState.selectedTab == ActivityTabSegment.Activity) {
        viewModel.exitSelectionMode()
    }

    // These list states are created at this level, so the keyed effects below can reset them from
    // changes in the view-model filter state.
    val historyListState = rememberLazyListState()
    val downloadedListState = rememberLazyListState()
    val blocklistListState = rememberLazyListState()
    val missingListState = rememberLazyListState()
    val cutoffListState = rememberLazyListState()

    // Jump back to the top whenever a list's filter or instance changes
    LaunchedEffect(uiState.historyStateFilter, uiState.historyInstanceId) {
        // A LaunchedEffect also runs on first composition, so the list starts at the top on entry,
        // and a key change cancels any scroll still in progress before restarting.
        historyListState.scrollToItem(0)
    }
    // History is keyed on both its state filter and its instance, while each of the other lists
    // resets only when its instance changes.
    LaunchedEffect(uiState.downloadedInstanceId) {
        downloadedListState.scrollToItem(0)
    }
    LaunchedEffect(uiState.blocklistInstanceId) {
        blocklistListState.scrollToItem(0)
    }
    LaunchedEffect(uiState.missingInstanceId) {
        missingListState.scrollToItem(0)
    }
    LaunchedEffect(uiState.cutoffInstanceId) {
        cutoffListState.scrollToItem(0)
    }

    // The dialog flag and the pending item are kept as a pair: both are set by onRemoveItem and
    // both are cleared on dismiss or on success.
    var showRemoveDialog by remember { mutableStateOf(false) }
    // Typed as Any? because the remove callback accepts whatever item the content passes in.
    var itemToRemove by remember { mutableStateOf<Any?>(null) }
    var showFilterSheet by remember { mutableStateOf(false) }
    // Held locally rather than in the view model, so the cutoff-unmet toggle returns to false
    // whenever this screen leaves composition.
    var showCutoffUnmet by remember { mutableStateOf(false) }

    val density = LocalDensity.current
    // Measured in pixels by the content and converted here through the current density, so the
    // content gets a Dp it can use as padding.
    var selectionBarHeight by remember { mutableStateOf(Dp(0f)) }

    // Clears the stored height once selection mode ends, so no space is kept for a bar that is no
    // longer shown; on first composition outside selection mode this just writes 0 again.
    LaunchedEffect(isSelectionMode) {
        if (!isSelectionMode) {
            selectionBarHeight = 0.dp
        }
    }

    val searchState = rememberTextFieldState()
    // Keyed on the text itself, so each edit restarts the effect and sends the whole current
    // string. Typing "ab" sends "a" and then "ab", provided a recomposition happens between the
    // keystrokes.
    LaunchedEffect(searchState.text) {
        viewModel.updateSearchQuery(searchState.text.toString())
    }

    // Only Success closes the dialog. Any other status leaves it open with the same item, so the
    // dialog can show progress or an error.
    LaunchedEffect(removeItemState) {
        if (removeItemState is OperationStatus.Success) {
            itemToRemove = null
            showRemoveDialog = false
        }
    }

    // Only status-bar insets are given to the content; other system insets are left to the
    // children.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ActivityTopBar(
                viewModel = viewModel,
                searchState = searchState,
                isSelectionMode = isSelectionMode,
                uiState = uiState,
                selectedIds = selectedIds,
                onBack = onBack,
                isActive = isActive,
                instances = instances,
                onShowFilters = { showFilterSheet = true },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        ActivityHomeContent(
            paddingValues = paddingValues,
            viewModel = viewModel,
            uiState = uiState,
            historyListState = historyListState,
            downloadedListState = downloadedListState,
            blocklistListState = blocklistListState,
            missingListState = missingListState,
            cutoffListState = cutoffListState,
            navigate = navigate,
            isSelectionMode = isSelectionMode,
            prefs = prefs,
            queueItems = queueItems,
            instances = instances,
            isPolling = isPolling,
            hasLoaded = hasLoaded,
            useColoredActivityCards = useColoredActivityCards,
            selectedItems = selectedItems,
            selectedIds = selectedIds,
            selectionBarHeight = selectionBarHeight,
            onSelectionBarHeightChanged = { heightPx ->
                selectionBarHeight = with(density) { heightPx.toDp() }
            },
            itemToRemove = itemToRemove,
            historyItems = historyItems,
            isHistoryLoading = isHistoryLoading,
            hasHistoryLoaded = hasHistoryLoaded,
            downloadedItems = downloadedItems,
            isDownloadedLoading = isDownloadedLoading,
            hasDownloadedLoaded = hasDownloadedLoaded,
            blocklistItems = blocklistItems,
            isBlocklistLoading = isBlocklistLoading,
            hasBlocklistLoaded = hasBlocklistLoaded,
            missingItems = missingItems,
            isMissingLoading = isMissingLoading,
            hasMissingLoaded = hasMissingLoaded,
            showCutoffUnmet = showCutoffUnmet,
            onShowCutoffUnmetChange = { showCutoffUnmet = it },
            cutoffUnmetItems = cutoffUnmetItems,
            isCutoffLoading = isCutoffLoading,
            hasCutoffLoaded = hasCutoffLoaded,
            showRemoveDialog = showRemoveDialog,
            onRemoveItem = { item ->
                itemToRemove = item
                showRemoveDialog = true
            },
            onDismissRemoveDialog = {
                showRemoveDialog = false
                itemToRemove = null
            },
            removeItemState = removeItemState,
            showFilterSheet = showFilterSheet,
            onDismissFilterSheet = { showFilterSheet = false },
        )
    }
}

/**
 * The navigator defaults to the manager's activity navigator, so this tab pushes and pops on its
 * own back stack, separate from other tabs.
 */
@Composable
fun ActivityTab(
    isActive: Boolean,
    onBack: (() -> Unit)? = null,
    manager: NavigationManager = koinInject(),
    navigator: BaseNavigator = manager.activity,
) {
    val backStack = navigator.backStack

    // A push slides the new entry in from the right edge by its full width while the old one
    // leaves to the left. Both a normal pop and a predictive back gesture run the mirror-image
    // animation.
    NavDisplay(
        backStack = backStack,
        onBack = { navigator.pop() },
        transitionSpec = {
            slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
        },
        popTransitionSpec = {
            slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
        },
        predictivePopTransitionSpec = { _ ->
            slideInHorizontally { -it } togetherWith slideOutHorizontally { it }
        },
        entryProvider = entryProvider {
            entry<ActivityScreen.Home> {
                // navigate casts its argument to NavKey, so callers must pass a NavKey; any other
                // value fails the cast when pushed.
                ActivityHomeScreen(
                    isActive = isActive,
                    navigate = { navigator.push(it as NavKey) },
                    onBack = onBack,
                )
            }

            // Keys other than the home key are resolved by mediaNavEntries, which receives this
            // same navigator, so screens opened from the activity list stay on this tab's stack.
            mediaNavEntries(navigator, isActive, isActive, null)
        },
    )
}
