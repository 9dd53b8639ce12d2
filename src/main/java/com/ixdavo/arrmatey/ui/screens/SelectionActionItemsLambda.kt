/*
 * Lays out the action items for a multi-selection inside a FlowRow scope. invoke emits
 * SelectionActionItem entries in a fixed order: edit, monitor, refresh, search, optional subtitle
 * search, optional update monitoring and delete. It derives each item's enabled state from
 * selectionCount. Which optional items appear depends on showSubtitleSearch and instanceType, so
 * Sonarr with subtitle search shows seven items, Radarr without it shows five, and any other type
 * shows six.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bazarr_search_subtitles
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.edit
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.refresh
import com.ixdavo.arrmatey.shared.search_monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.shared.update_monitoring
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Callbacks and selection state are captured as read-only values at construction and read on each
 * invoke, so a different selection needs a new instance to take effect.
 */
internal class SelectionActionItemsLambda(
    private val onEdit: () -> Unit,
    private val selectionCount: Int,
    private val isMonitored: Boolean,
    private val onMonitor: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val showSubtitleSearch: Boolean,
    private val instanceType: InstanceType,
    private val onSearchSubtitles: () -> Unit,
    private val onUpdateMonitoring: () -> Unit,
    private val onDelete: () -> Unit
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        val strings = MR.strings
        // Edit acts on a single item: a count of 1 enables it, while 0 or 2 disable it.
        SelectionActionItem(
            icon = Icons.Default.Edit,
            label = mokoString(strings.edit),
            onClick = onEdit,
            enabled = selectionCount == 1,
        )
        // Icon and label both follow isMonitored: a filled Bookmark with the monitored label when
        // true, and a BookmarkBorder with the unmonitored label otherwise. Like edit, it needs
        // exactly one selected item.
        SelectionActionItem(
            icon = if (isMonitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
            label = if (isMonitored) {
                mokoString(strings.monitored)
            } else {
                mokoString(strings.unmonitored)
            },
            onClick = onMonitor,
            enabled = selectionCount == 1
        )
        // The bulk actions from here on need any positive count, so 0 disables them and 3 enables
        // them.
        SelectionActionItem(
            icon = Icons.Default.Refresh,
            label = mokoString(strings.refresh),
            onClick = onRefresh,
            enabled = selectionCount > 0
        )
        SelectionActionItem(
            icon = Icons.Default.Search,
            label = mokoString(strings.search_monitored),
            onClick = onSearch,
            enabled = selectionCount > 0
        )
        // Subtitle search appears only when enabled and the instance is Sonarr or Radarr.
        if (showSubtitleSearch && (instanceType == InstanceType.Sonarr || instanceType == InstanceType.Radarr)) {
            // This item reuses the Search icon of the previous item; only the label tells them
            // apart.
            SelectionActionItem(
                icon = Icons.Default.Search,
                label = mokoString(strings.bazarr_search_subtitles),
                onClick = onSearchSubtitles,
                enabled = selectionCount > 0
            )
        }
        // Update monitoring is offered for every instance type but Radarr.
        if (instanceType != InstanceType.Radarr) {
            SelectionActionItem(
                icon = Icons.Default.Bookmark,
                label = mokoString(strings.update_monitoring),
                onClick = onUpdateMonitoring,
                enabled = selectionCount > 0
            )
        }
        // Delete is the only item drawn as an error.
        SelectionActionItem(
            icon = Icons.Default.Delete,
            label = mokoString(strings.delete),
            onClick = onDelete,
            enabled = selectionCount > 0,
            isError = true
        )
    }
}
