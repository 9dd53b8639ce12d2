/*
 * Requests another page when the last visible item is within pageSize times columns items of the
 * end of items, calling onLoadMore once each time that condition turns true.
 */
package com.ixdavo.arrmatey.ui.screens.requests

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import kotlin.math.max

@Composable
internal fun IssuesListLoadMoreEffect(
    items: List<Any>,
    pageSize: Int,
    onLoadMore: () -> Unit,
    listState: LazyListState,
    columns: Int,
) {
    // The keys rebuild the derived state when the list, scroll state or column count changes.
    val shouldLoadMore by remember(items, listState, columns) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val total = items.size
            // With nothing visible, last is -1, so remaining equals total; an empty list gives 0
            // and triggers loading.
            val last = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

            val remainingItems = total - last - 1
            val columnsMultiplier = max(columns, 1)
            // Example: pageSize 20, columns 3 gives 60; total 100 with last index 45 leaves 54
            // remaining, so loading triggers.
            val triggerDistance = pageSize * columnsMultiplier

            remainingItems <= triggerDistance
        }
    }

    // Keyed on the flag, so onLoadMore runs when it becomes true, not on every scroll while true.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) onLoadMore()
    }
}
