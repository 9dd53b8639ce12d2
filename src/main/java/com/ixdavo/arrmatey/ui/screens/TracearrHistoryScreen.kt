/*
 * Shows a Tracearr instance's play history beneath the streams playing now, driven by three flows
 * of TracearrHistoryViewModel: the screen state, the refresh flag and the selected session. The
 * state picks one body: a spinner, the no-instance view, the error view, or the list under a pull
 * to refresh. Rows are built by `TracearrHistoryScreenKt$HistoryItemContent` from a list, the
 * model and a kind number. A non-null selected session adds the stream details sheet over the
 * screen. Paging runs through nextPageItem, which asks the view model for more each time the
 * spinner at the list's end is composed.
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.shared.now_playing
import com.ixdavo.arrmatey.tracearr.state.TracearrHistoryState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamDetailsSheet
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel

/**
 * The play history of the selected Tracearr instance under the streams playing now, a page at a
 * time: the next page loads when the list's end comes into view; a pull reloads the first page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrHistoryScreen(
    onBack: () -> Unit,
    onDetailsClick: (String, String) -> Unit,
    onUserClick: (String) -> Unit,
    isFullScreen: Boolean,
    model: TracearrHistoryViewModel = koinViewModel(),
) {
    // Each flow is collected only while the lifecycle is at least started, so the screen stops
    // reading them in the background.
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
        val modifier = Modifier.padding(padding).fillMaxSize()
        // A delegated `by` property cannot be smart-cast, so the local copy is what lets the `is`
        // branches read fields such as type, message and items. In the error view, onBack fills
        // the slot that the home screen gives to its settings action.
        when (val state = state) {
            // Initial and Loading look the same, so the frame before the first load already shows
            // the spinner.
            TracearrHistoryState.Initial, TracearrHistoryState.Loading -> Box(modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            TracearrHistoryState.NoInstance -> NoMonitoringInstanceView(modifier)
            is TracearrHistoryState.Error ->
                ErrorView(state.type, state.message, onBack, `TracearrHistoryScreenKt$ViewModelAction`(model, 1)::invoke, modifier)
            is TracearrHistoryState.Success -> PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = `TracearrHistoryScreenKt$ViewModelAction`(model, 0)::invoke,
                modifier = modifier,
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The now-playing header and rows appear only when there are streams. Unlike
                    // the home screen, no empty message stands in for them.
                    if (state.streams.isNotEmpty()) {
                        item {
                            Text("${mokoString(MR.strings.now_playing)} (${state.streams.size})", style = MaterialTheme.typography.titleMedium)
                        }
                        // These rows carry no key, so Compose tracks them by position.
                        items(state.streams.size) { index ->
                            `TracearrHistoryScreenKt$HistoryItemContent`(state.streams, model, 0).invoke(this, index, currentComposer, 0)
                        }
                    }
                    if (state.items.isEmpty()) {
                        // The empty message can still be followed by the paging spinner when the
                        // history is empty but hasMore is true.
                        item(content = noHistoryItem)
                    }
                    // Keys are the history ids and must be unique across the whole list. A
                    // LazyColumn throws if the same id arrives twice, for example on two pages.
                    items(state.items.size, key = { state.items[it].id }) { index ->
                        `TracearrHistoryScreenKt$HistoryItemContent`(state.items, model, 1).invoke(this, index, currentComposer, 0)
                    }
                    // Passing items.size as the key means each page that arrives restarts the
                    // request if the spinner is still in view, until hasMore turns false.
                    if (state.hasMore) nextPageItem(state.items.size, model::loadMore)
                }
            }
        }
    }
    // The sheet sits outside the Scaffold and shows whenever a session is selected. On a user tap,
    // the close action runs first and navigation to the user follows.
    selectedSession?.let { session ->
        val close = `TracearrHistoryScreenKt$ViewModelAction`(model, 2)
        TracearrStreamDetailsSheet(session, close::invoke) { userId ->
            close.invoke()
            onUserClick(userId)
        }
    }
}

/**
 * The spinner at the end of a paged list; composed only once scrolled into view, it then asks for
 * the next page (again whenever [loaded], the number of rows in, changes).
 */
internal fun LazyListScope.nextPageItem(loaded: Int, onLoadMore: () -> Unit) = item {
    // The effect runs when the item enters composition and again when loaded changes. With 20 rows
    // loaded, the spinner scrolling in calls onLoadMore once. When the list grows to 40 while the
    // spinner is still visible, the key changes and it calls again. An unchanged count does not
    // trigger a repeat until the item leaves and re-enters composition.
    LaunchedEffect(loaded) { onLoadMore() }
    Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
