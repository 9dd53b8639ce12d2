/*
 * Renders one activity list. An empty list shows EmptyActivityState and returns. Otherwise a
 * LazyColumn draws each element by its runtime type: history entries as plain views and blocklist
 * entries as clickable views.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.ui.components.BlocklistItemView
import com.ixdavo.arrmatey.ui.components.EmptyActivityState
import com.ixdavo.arrmatey.ui.components.HistoryItemView
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding

/** The entries of one activity list (history or blocklist, whose entry a tap hands to [onBlocklistItemClick]), or a note that there are none. */
@Composable
fun HistoryItems(history: List<Any>, state: LazyListState, onBlocklistItemClick: (BlocklistItem) -> Unit = {}) {
    if (history.isEmpty()) {
        EmptyActivityState(Modifier.fillMaxSize())
        return
    }
    // Bottom padding is the floating-bar inset plus 16dp, so an inset of 72dp gives 88dp below the
    // last item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The when has no else branch, so elements of any other type draw nothing.
        items(history) { item ->
            when (item) {
                is HistoryItem -> HistoryItemView(item)
                is BlocklistItem -> BlocklistItemView(item, onClick = { onBlocklistItemClick(item) })
            }
        }
    }
}
