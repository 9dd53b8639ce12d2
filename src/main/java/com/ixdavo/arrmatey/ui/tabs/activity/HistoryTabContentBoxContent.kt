/*
 * Lists history or downloaded QueueItems as a read-only lazy list, or shows one of two empty
 * states when there are none. The caller supplies the LazyListState, so the scroll position is
 * kept outside this composable. Bottom padding comes straight from LocalFloatingBarBottomPadding
 * and is not animated. Card colouring is read from LocalUseColoredCards rather than passed in.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.ui.components.ActivityItem
import com.ixdavo.arrmatey.ui.components.EmptyDownloadedState
import com.ixdavo.arrmatey.ui.components.EmptyHistoryState
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.helpers.LocalUseColoredCards

// variant 0 shows the history empty state, any other value the downloaded one
@Composable
private fun HistoryTabContentBoxContent(
    items: List<QueueItem>,
    listState: LazyListState,
    variant: Byte
) {
    if (items.isEmpty()) {
        // The Byte is widened to Int before the comparison.
        if (variant.toInt() == 0)
            EmptyHistoryState(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            )
        else
            EmptyDownloadedState(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            )
    } else {
        // Passing listState here lets the caller control and keep the scroll position while the
        // items change.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = LocalFloatingBarBottomPadding.current +
                    16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The key has a "history_" prefix but otherwise uses the same three fields as the
            // queue list. Each row's onClick is empty, so taps do nothing.
            items(
                items = items,
                key = { item ->
                    "history_${item.id}_${item.downloadId}_${item.trackedDownloadState}"
                }
            ) { item ->
                ActivityItem(
                    queueItem = item,
                    useColoredCards = LocalUseColoredCards.current,
                    onClick = {}
                )
            }
        }
    }
}
