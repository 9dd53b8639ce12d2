/*
 * Provides the pieces of the violations screen: a top bar whose field edits a TextFieldState owned
 * by the caller, and a list drawn from TracearrViolationsState. The list shows
 * state.filteredViolations rather than every loaded violation, while paging is keyed on the full
 * state.violations count. Refresh, retry and loading more are all callbacks, so the calling screen
 * decides what each one runs. Each violation gets one card summing up its rule and details.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.acknowledged
import com.ixdavo.arrmatey.shared.no_violations_found
import com.ixdavo.arrmatey.shared.retry
import com.ixdavo.arrmatey.shared.violations
import com.ixdavo.arrmatey.tracearr.api.model.TracearrViolation
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.ui.components.NoMonitoringInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.mokoString

/** The violations screen's bar: back and the search field over the loaded violations. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrViolationsTopBar(searchState: TextFieldState, onBack: () -> Unit) {
    // The state-based TextField writes typed text straight into searchState with no onValueChange,
    // so the caller reads the query from searchState. Input is kept to one line.
    TopAppBar(
        title = {
            TextField(
                state = searchState,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(mokoString(MR.strings.violations)) },
                lineLimits = androidx.compose.foundation.text.input.TextFieldLineLimits.SingleLine,
            )
        },
        navigationIcon = { BackButton(onBack) },
    )
}

/**
 * The violations that match the search, under a pull to refresh; the next page is asked for when
 * the list's end comes into view, and shows a spinner while it loads.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TracearrViolationsList(
    modifier: Modifier,
    state: TracearrViolationsState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
) {
    // Initial and Loading share one spinner, and each other state has its own body.
    when (state) {
        TracearrViolationsState.Initial, TracearrViolationsState.Loading ->
            Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        TracearrViolationsState.NoInstance -> NoMonitoringInstanceView(modifier)
        is TracearrViolationsState.Error -> Column(
            modifier = modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the message is shown here, and retry calls the same onRefresh as the pull.
            Text(state.message)
            Button(onClick = onRefresh) { Text(mokoString(MR.strings.retry)) }
        }
        is TracearrViolationsState.Success -> PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier.fillMaxSize(),
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The empty message can be followed by the paging spinner when more pages remain.
                if (state.filteredViolations.isEmpty()) {
                    item { Text(mokoString(MR.strings.no_violations_found), modifier = Modifier.padding(vertical = 16.dp)) }
                }
                // Cards are keyed by violation id, which must be unique among the filtered rows.
                items(state.filteredViolations, key = { it.id }) { TracearrViolationCard(it) }
                // The spinner stays while a page is loading as well as while more exist. Its key
                // is the full loaded count, not the filtered one. With 50 loaded and 3 matching, a
                // new page changes the key even if the search hides all its rows, so a
                // still-visible spinner asks for the next page in turn.
                if (state.hasMore || state.isLoadingMore) nextPageItem(state.violations.size, onLoadMore)
            }
        }
    }
}

/** One violation: its rule, the user, the severity and when it was raised. */
@Composable
private fun TracearrViolationCard(violation: TracearrViolation) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The title uses the rule's name, falls back to its type, and is an empty string when
            // the rule is null.
            Text(violation.rule?.name ?: violation.rule?.type.orEmpty(), style = MaterialTheme.typography.titleSmall)
            // Null parts are dropped and "acknowledged" is added only when true. With no user, a
            // severity and a createdAt, the line reads severity • createdAt.
            Text(
                listOfNotNull(
                    violation.user?.username,
                    violation.severity,
                    violation.createdAt,
                    if (violation.acknowledged) mokoString(MR.strings.acknowledged) else null,
                ).joinToString(" \u2022 "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}
