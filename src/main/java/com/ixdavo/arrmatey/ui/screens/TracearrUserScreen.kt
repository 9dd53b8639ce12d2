/*
 * Shows one Tracearr user from TracearrUserViewModel, looked up under a key built from the user id
 * so that each user gets its own view model. The state picks a spinner, the no-instance view, the
 * error view, or in Success a list. That list holds the profile header, optional statistics and
 * the user's plays, paged through nextPageItem and model.loadMoreHistory. Tapping a play writes a
 * session into model._selectedSession, and a non-null selectedSession draws the details sheet.
 * UserStatsCard puts the statistics content built by TracearrUserScreenLambda17 with kind 1 into a
 * card, while the list uses kind 0.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.shared.trust_score
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserStats
import com.ixdavo.arrmatey.tracearr.state.TracearrUserState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.ui.components.ErrorView
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrHistoryCard
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrStreamDetailsSheet
import io.ktor.util.toStreamSession
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * One Tracearr user's page: name, role and trust score, their statistics (the stats windows and
 * top genres) and their plays, a page at a time. The view model is kept per user id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrUserScreen(
    userId: String,
    onBack: () -> Unit,
    model: TracearrUserViewModel = koinViewModel(key = "tracearr_user_$userId") { TracearrUserScreenLambda2(userId, 0)() as ParametersHolder },
) {
    // Each flow is collected only while the lifecycle is at least started.
    val state by model.state.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val selectedSession by model.selectedSession.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text((state as? TracearrUserState.Success)?.detail?.username.orEmpty()) },
                navigationIcon = { BackButton(onBack) },
            )
        },
        contentWindowInsets = WindowInsets.statusBars,
    ) { padding ->
        val modifier = Modifier.padding(padding).fillMaxSize()
        // The local copy allows smart casts on the delegated state. The title above reads the
        // username only in Success and shows an empty string in every other state.
        when (val state = state) {
            TracearrUserState.Initial, TracearrUserState.Loading -> Box(modifier, contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            TracearrUserState.NoInstance -> NoMonitoringInstanceView(modifier)
            is TracearrUserState.Error -> ErrorView(state.type, state.message, onBack, TracearrUserScreenLambda8(model, 1), modifier)
            is TracearrUserState.Success -> PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = TracearrUserScreenLambda8(model, 0),
                modifier = modifier,
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The header item shows the name, and below it a line of whichever facts
                    // exist.
                    item {
                        val detail = state.detail
                        Column {
                            Text(detail.username, style = MaterialTheme.typography.headlineSmall)
                            // Null entries are dropped. A role with a trust score gives the role,
                            // a bullet, then the trust-score label, a colon and the score. Only a
                            // role gives just the role.
                            val facts = listOfNotNull(
                                detail.role,
                                detail.trustScore?.let { "${mokoString(MR.strings.trust_score)}: $it" },
                            )
                            // When both role and trust score are null, the facts line is left out
                            // entirely.
                            if (facts.isNotEmpty()) {
                                Text(facts.joinToString(" \u2022 "), style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                    // The statistics item appears only when stats is not null.
                    state.stats?.let { stats -> item { TracearrUserScreenLambda17(stats, 0)(this) } }
                    // The History title stays even when there are no plays, with noHistoryItem
                    // below it.
                    item { Text(mokoString(MR.strings.history), style = MaterialTheme.typography.titleMedium) }
                    if (state.history.isEmpty()) {
                        item(content = noHistoryItem)
                    }
                    // Rows are keyed by play id, so ids must be unique across pages or the
                    // LazyColumn throws. A tap converts the play with toStreamSession and stores
                    // it as the selected session.
                    items(state.history, key = { it.id }) { item ->
                        TracearrHistoryCard(item, onClick = { model._selectedSession.value = item.toStreamSession() })
                    }
                    // Keyed on history.size, so each page that arrives restarts loadMoreHistory
                    // while the spinner stays visible and hasMoreHistory is true.
                    if (state.hasMoreHistory) nextPageItem(state.history.size, model::loadMoreHistory)
                }
            }
        }
    }
    // The user of a play here is the page's own user: a tap on them closes the sheet.
    selectedSession?.let { session ->
        TracearrStreamDetailsSheet(session, TracearrUserScreenLambda8(model, 2)) { TracearrUserScreenLambda8(model, 2)() }
    }
}

/** A Tracearr user's statistics in a card: the stats windows and the top genres. */
@Composable
fun UserStatsCard(stats: TracearrUserStats, modifier: Modifier?) {
    // A null modifier falls back to a plain Modifier, and the card always fills the width.
    Card(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        TracearrUserScreenLambda17(stats, 1)(this)
    }
}
