/*
 * Renders one title's play history from a TracearrMediaUiState as a titled column: a placeholder
 * line when there are no items, one list row per item, and a paging control at the end. The caller
 * owns the state. This code only reads historyItems, nextCursor and isLoadingMore, and hands the
 * load-more tap back through onLoadMore. The caller must therefore append the next page and update
 * the cursor and the loading flag.
 */
package com.ixdavo.arrmatey.ui.components.tracearr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.TracearrMediaUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.load_more_history
import com.ixdavo.arrmatey.shared.no_stream_history
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The title's plays on the monitoring instances, oldest first: who watched it, when and on what;
 * while a next page follows, a button (or its progress) to load it.
 */
@Composable
fun TracearrHistorySection(state: TracearrMediaUiState, onLoadMore: () -> Unit, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(mokoString(MR.strings.history), style = MaterialTheme.typography.titleMedium)
        // The heading is always shown. The placeholder and the rows never appear together only
        // because an empty list yields no rows below.
        if (state.historyItems.isEmpty()) {
            Text(mokoString(MR.strings.no_stream_history), style = MaterialTheme.typography.bodyMedium)
        }
        // A row's headline falls back to primaryTitle when the username is empty. Its supporting
        // line joins the start time (skipped when empty) and the player (or the platform when
        // player is null) with a bullet, leaving out whichever part is missing.
        state.historyItems.forEach { item ->
            ListItem(
                headlineContent = { Text(item.user.username.ifEmpty { item.primaryTitle }) },
                supportingContent = {
                    Text(listOfNotNull(item.startedAt.ifEmpty { null }, item.player ?: item.platform).joinToString(" \u2022 "))
                },
            )
        }
        // A null nextCursor means no further page, so no control is drawn. Otherwise the spinner
        // replaces the button while isLoadingMore, so the button can't be tapped again until that
        // flag clears.
        if (state.nextCursor != null) {
            if (state.isLoadingMore) {
                CircularProgressIndicator()
            } else {
                TextButton(onClick = onLoadMore) { Text(mokoString(MR.strings.load_more_history)) }
            }
        }
    }
}
