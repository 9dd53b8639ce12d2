/*
 * Shows a wanted list in one of three states: a lone loading indicator, the empty activity note,
 * or a scrolling list of cards. Everything except the indicator sits under an optional search-all
 * row and inside a pull-to-refresh box driven by isRefreshing and onRefresh. Each card sends a tap
 * to onItemClick, and its search icon uses the handler that WantedTabContentAutomaticSearch builds
 * from onAutomaticSearch and the item.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.shared.search_all
import com.ixdavo.arrmatey.ui.components.EmptyActivityState
import com.ixdavo.arrmatey.ui.components.WantedMediaItemView
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.utils.mokoString

/**
 * A wanted list (missing or cutoff unmet): with [showHeader], a button that searches the whole
 * list ([onSearch]); each item with its automatic search ([onAutomaticSearch]). A blocking spinner
 * shows only for a first load of [selectedItems].
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun WantedTabContent(
    items: List<WantedMediaItem>,
    selectedItems: List<WantedMediaItem>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    state: LazyListState,
    onRefresh: () -> Unit,
    onSearch: () -> Unit,
    onClear: () -> Unit,
    onItemClick: (WantedMediaItem) -> Unit,
    onAutomaticSearch: (WantedMediaItem) -> Unit,
    modifier: Modifier = Modifier,
    showHeader: Boolean = true,
) {
    // The gate checks selectedItems, not items, and a refresh keeps the list on screen. With
    // selectedItems empty, isLoading true and isRefreshing false, the indicator replaces
    // everything. The same state with isRefreshing true falls through to the list.
    if (selectedItems.isEmpty() && isLoading && !isRefreshing) {
        LoadingIndicator(Modifier.size(96.dp))
        return
    }
    // modifier reaches only this column; the early indicator ignores it.
    Column(modifier.fillMaxSize()) {
        // The search-all row appears only when showHeader is true and items is non-empty, so an
        // empty list offers no button.
        if (showHeader && items.isNotEmpty()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onSearch) { Text(mokoString(MR.strings.search_all)) }
            }
        }
        // The empty note also sits inside the refresh box, so the refresh indicator can still show
        // over it.
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (items.isEmpty()) {
                EmptyActivityState(Modifier.fillMaxSize())
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = state,
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = LocalFloatingBarBottomPadding.current + 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(items) { item ->
                        Card(onClick = { onItemClick(item) }, modifier = Modifier.fillMaxWidth()) {
                            // Only the start side is padded, because the search icon button sits
                            // at the end edge.
                            Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                                // weight(1f) gives the item view whatever width the icon button
                                // leaves.
                                WantedMediaItemView(item, Modifier.weight(1f))
                                IconButton(onClick = WantedTabContentAutomaticSearch(onAutomaticSearch, item)) {
                                    // The description is the search label, a space and the title.
                                    // A null title leaves the label with a trailing space.
                                    Icon(Icons.Default.Search, contentDescription = mokoString(MR.strings.search) + " " + item.title.orEmpty())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
