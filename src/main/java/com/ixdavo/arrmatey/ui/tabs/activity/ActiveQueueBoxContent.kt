/*
 * Shows active queue items as a padded lazy list, or an empty state when the list is empty. The
 * caller owns selection: it passes selectedItemKeys and isInSelectionMode and gets events back
 * through the three callbacks. In selection mode a tap toggles the item, and outside it a tap
 * selects it. A long press always goes to onLongClickItem. The list's bottom padding is animated
 * between two targets as selection mode turns on and off.
 */
package com.ixdavo.arrmatey.ui.tabs.activity

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.ui.components.ActivityItem
import com.ixdavo.arrmatey.ui.components.EmptyActivityState
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding

@Composable
fun ActiveQueueBoxContent(
    items: List<QueueItem>,
    floatingBarClearance: Dp,
    selectedItemKeys: Set<Any>,
    isInSelectionMode: Boolean,
    useColoredCards: Boolean,
    onLongClickItem: (QueueItem) -> Unit,
    onToggleSelection: (QueueItem) -> Unit,
    onSelectItem: (QueueItem) -> Unit
) {
    // The empty state fills the space and is made vertically scrollable even though it has no list
    // to scroll.
    if (items.isEmpty()) {
        EmptyActivityState(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        )
    } else {
        // A clearance of zero or less falls back to 100.dp, so 0.dp becomes 100.dp while 60.dp
        // stays 60.dp.
        val safeClearance = if (floatingBarClearance > 0.dp) floatingBarClearance else 100.dp
        // While selecting, keep at least the given clearance below the list
        val targetBottomPadding = if (isInSelectionMode) {
            // For example, a floating bar padding of 80.dp and a clearance of 120.dp give 120.dp.
            maxOf(LocalFloatingBarBottomPadding.current, safeClearance)
        } else {
            LocalFloatingBarBottomPadding.current
        }
        // Animating the target makes the padding slide into its new value when selection mode
        // changes, rather than jumping.
        val animatedBottomPadding by animateDpAsState(
            targetValue = targetBottomPadding,
            label = "active_queue_bottom_padding"
        )

        // The bottom padding adds 16.dp to the animated value, so it matches the 16.dp used on the
        // other sides.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = animatedBottomPadding + 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The key includes trackedDownloadState, so when an item's state changes it gets a new
            // key and Compose treats it as a different row.
            items(
                items = items,
                key = { item ->
                    "queue_${item.id}_${item.downloadId}_${item.trackedDownloadState}"
                }
            ) { item ->
                val isSelected = item.selectionKey in selectedItemKeys
                // Selection is checked by item.selectionKey, which is separate from the list key
                // built above.
                ActivityItem(
                    item = item,
                    useTypeColor = useColoredCards,
                    selected = isSelected,
                    onLongClick = { onLongClickItem(item) },
                    onClick = {
                        if (isInSelectionMode) {
                            onToggleSelection(item)
                        } else {
                            onSelectItem(item)
                        }
                    }
                )
            }
        }
    }
}
