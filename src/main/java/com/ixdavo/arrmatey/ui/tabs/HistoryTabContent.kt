package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.BlocklistItem
import com.ixdavo.arrmatey.ui.tabs.activity.HistoryItems

@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun HistoryTabContent(
    history: List<Any>,
    pending: List<Any>,
    refreshing: Boolean,
    loaded: Boolean,
    state: LazyListState,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    onBlocklistItemClick: (BlocklistItem) -> Unit = {},
) {
    // A blocking spinner is shown only for a first load with pending items. Every other state uses
    // the pull-to-refresh container.
    if (pending.isNotEmpty() && !loaded && refreshing) {
        LoadingIndicator(
            modifier = modifier.size(96.dp)
        )
    } else {
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = onRefresh,
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            content = { HistoryItems(history, state, onBlocklistItemClick) }
        )
    }
}
