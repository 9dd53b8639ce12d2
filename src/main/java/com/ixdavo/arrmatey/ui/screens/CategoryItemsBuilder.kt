/*
 * Builds the lazy content for one discover category as a callable that takes an untyped scope.
 * Kind 0 treats the scope as a LazyGridScope and any other kind as a LazyListScope. Both branches
 * emit one row per list item and draw only DiscoverReference entries, through DiscoverScreenItem.
 * They then append at most one trailing row from the paged state: a spinner while more is loading,
 * otherwise a retry button once the last load failed.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel

/**
 * The scope passed to invoke must match kind, a LazyGridScope for 0 and a LazyListScope otherwise,
 * or the cast throws ClassCastException.
 */
internal class CategoryItemsBuilder(
    private val list: List<DiscoverItem>,
    private val function: (DiscoverItem) -> Unit,
    private val state: State<PagedData<DiscoverItem>>,
    private val model: DiscoverViewModel,
    private val category: DiscoverCategory,
    private val kind: Byte,
) : (Any) -> Unit {
    override fun invoke(scope: Any) {
        when (kind.toInt()) {
            0 -> {
                val gridScope = scope as LazyGridScope
                // References are keyed by tmdbId so their rows keep state as pages are appended;
                // every other item falls back to the key "category", and contentType keeps
                // compositions from being reused across the two item types.
                gridScope.items(
                    items = list,
                    key = { item -> (item as? DiscoverReference)?.tmdbId ?: "category" },
                    contentType = { item ->
                        when (item) {
                            is DiscoverReference -> "reference"
                            is DiscoverCategory -> "category"
                        }
                    },
                ) { item ->
                    when (item) {
                        is DiscoverReference -> {
                            DiscoverScreenItem(reference = item, onClick = function, modifier = Modifier.padding(4.dp))
                        }
                        is DiscoverCategory -> {}
                    }
                }
                // Loading and retry rows take the full width of the grid
                if (state.value.isLoadingMore) {
                    // maxLineSpan stretches the row across every column, so the spinner sits
                    // centered below the last grid line instead of in one cell.
                    gridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (state.value.loadMoreFailed) {
                    // The retry row appears only while no load is running, because the loading
                    // check above wins when both flags are set.
                    gridScope.item(span = { GridItemSpan(maxLineSpan) }) {
                        LoadMoreItemContent(model, category, 1)
                    }
                }
            }
            else -> {
                // Mirrors the grid branch, except items get no extra padding and the trailing rows
                // need no span, since a list has one column.
                val listScope = scope as LazyListScope
                listScope.items(
                    items = list,
                    key = { item -> (item as? DiscoverReference)?.tmdbId ?: "category" },
                    contentType = { item ->
                        when (item) {
                            is DiscoverReference -> "reference"
                            is DiscoverCategory -> "category"
                        }
                    },
                ) { item ->
                    when (item) {
                        is DiscoverReference -> {
                            DiscoverScreenItem(reference = item, onClick = function, modifier = Modifier)
                        }
                        is DiscoverCategory -> {}
                    }
                }
                if (state.value.isLoadingMore) {
                    listScope.item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (state.value.loadMoreFailed) {
                    listScope.item {
                        LoadMoreItemContent(model, category, 0)
                    }
                }
            }
        }
    }
}
