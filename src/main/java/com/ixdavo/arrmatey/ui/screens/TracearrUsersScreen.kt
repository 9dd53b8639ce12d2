/*
 * Shows a searchable list of monitored users, each drawn as a card with the username and, when
 * stats exist, all-time plays and watch time. The screen collects the state and refresh flag from
 * the view model and sends every change of the top bar search text back to it. It then switches on
 * the state to show a spinner, a no-instance view, an error view with retry, or a pull-to-refresh
 * list. Tapping a card passes that user's id to onItemSelected. Back navigation goes through
 * onBack, from both the top bar and the error view.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.state.TracearrUsersState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUsersViewModel
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import org.koin.compose.viewmodel.koinViewModel

/**
 * OptIn is needed because TopAppBar is marked experimental in Material 3. The model defaults to
 * the Koin-provided view model, so a caller can pass its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrUsersScreen(
    onBack: () -> Unit,
    onItemSelected: (String) -> Unit,
    model: TracearrUsersViewModel = koinViewModel(),
) {
    // Both flows are collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the screen.
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    // Holds the search text, which the TextField in the top bar edits directly.
    val searchState = rememberTextFieldState()

    // Keyed on the text, so the effect is cancelled and relaunched on each change and also runs
    // once on first composition. The view model receives every intermediate value, since nothing
    // here debounces it.
    LaunchedEffect(searchState.text) { model.onSearchTermUpdated(searchState.text) }

    // Only the status bar inset is given as content insets, so paddingValues covers the top bar
    // but adds no bottom inset for the navigation bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    TextField(
                        state = searchState,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
                navigationIcon = {
                    BackButton(onBack)
                },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { paddingValues ->
        when (val state = state) {
            // Pull-to-refresh exists only in the Success branch, so loading and error states cannot
            // be refreshed by pulling.
            TracearrUsersState.Initial, TracearrUsersState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // The NoInstance and Error views are padded by paddingValues to sit below the top bar.
            // The error view's retry is TracearrUsersScreenLambda4 with classId 0, which calls
            // model.refresh.
            TracearrUsersState.NoInstance -> NoMonitoringInstanceView(Modifier.padding(paddingValues))
            is TracearrUsersState.Error ->
                ErrorView(state.type, state.message, onBack, TracearrUsersScreenLambda4(model, 0), Modifier.padding(paddingValues))
            is TracearrUsersState.Success ->
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = model::refresh,
                    modifier = Modifier.padding(paddingValues),
                ) {
                    // Stats are looked up per user id. A user with no entry in userStats gets null
                    // stats, and its card shows only the username.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        contentPadding = PaddingValues(8.dp),
                    ) {
                        // Rows are keyed by user id so they keep their state across reorders;
                        // duplicate ids make LazyColumn throw.
                        items(state.users, { it.id }) { user ->
                            TracearrUserCard(
                                detail = user,
                                stats = state.userStats[user.id],
                                onClick = { onItemSelected(user.id) },
                            )
                        }
                    }
                }
        }
    }
}

/**
 * The caller's modifier comes first in the chain, followed by full width and a click handler that
 * covers the whole card.
 */
@Composable
fun TracearrUserCard(
    detail: TracearrUserDetail,
    stats: TracearrUserStats?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = detail.username,
                style = MaterialTheme.typography.titleMedium,
            )
            // The user's plays and watch time over all time, where the stats could be read.
            stats?.windows?.allTime?.let { window ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // classId 0 draws the plays count and 1 draws the formatted watch time. Both
                    // instances are built and invoked inline as composable calls inside the row.
                    TracearrUsersScreenLambda13(window, 0)()
                    TracearrUsersScreenLambda13(window, 1)()
                }
            }
        }
    }
}
