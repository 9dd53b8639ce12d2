/*
 * Shows a filter icon button that opens a modal bottom sheet for choosing how a library list is
 * filtered and sorted. The caller owns every selection, so each chip only reports the picked value
 * through its callback and reads the current value back from the parameters. The sheet's
 * visibility is the one piece of state kept here. Preset filters come from libraryFilterOptions
 * and sort fields from SortBy.typeEntries, both looked up per instance type, while custom filters
 * are narrowed by their type string.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterAlt
import androidx.compose.material.icons.filled.FilterAltOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import com.ixdavo.arrmatey.arr.api.model.CustomFilter
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.label
import com.ixdavo.arrmatey.shared.type

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryFilterMenu(
    type: InstanceType,
    by: FilterBy,
    onFilterBy: (FilterBy) -> Unit,
    customFilters: List<CustomFilter>,
    customFilterId: Long?,
    onCustomFilterSelected: (Long?) -> Unit,
    sortBy: SortBy,
    onSortBy: (SortBy) -> Unit,
    sortOrder: SortOrder,
    onSortOrder: (SortOrder) -> Unit,
    onDismiss: () -> Unit,
) {
    // Local to this composable and kept across recompositions, so the sheet stays open while the
    // caller updates the selections.
    var showSheet by remember { mutableStateOf(false) }
    // Recomputed only when the customFilters argument changes, not on every recomposition; filters
    // whose type is not in the list get no chip.
    val filters = remember(customFilters) {
        customFilters.filter { it.type in listOf("series", "movies", "artist", "books", "seriesIndex", "movieIndex", "artistIndex", "bookIndex", "movie", "book") }
    }
    val filterOptions = remember(type) { libraryFilterOptions(type) }
    val sortOptions = remember(type) { SortBy.typeEntries(type) }
    // Either kind of filter counts as active, e.g. by = All with customFilterId = 5 still shows
    // the filled FilterAlt icon.
    val filtered = by != FilterBy.All || customFilterId != null

    Box(contentAlignment = Alignment.TopStart) {
        IconButton(onClick = { showSheet = true }) {
            Icon(
                imageVector = if (filtered) Icons.Default.FilterAlt else Icons.Default.FilterAltOff,
                contentDescription = null,
            )
        }
        if (showSheet) {
            // Swiping the sheet away or tapping outside it only hides the sheet and does not call
            // onDismiss.
            ModalBottomSheet(
                onDismissRequest = { showSheet = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            ) {
                Column {
                    // onDismiss runs before the sheet is hidden, and only this button reaches it.
                    IconButton(onClick = { onDismiss(); showSheet = false }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                    // Picking a preset filter reports it and closes the sheet right away, unlike
                    // the other chip groups.
                    filterOptions.forEach { option ->
                        FilterChip(
                            selected = by == option,
                            onClick = { onFilterBy(option); showSheet = false },
                            label = { Text(option.name) },
                        )
                    }
                    filters.forEach { filter ->
                        val selected = customFilterId == filter.id
                        // Custom filter chips leave the sheet open, so several can be tried in
                        // turn without reopening it.
                        FilterChip(
                            selected = selected,
                            // Selecting the active custom filter clears it
                            onClick = { onCustomFilterSelected(if (!selected) filter.id else null) },
                            label = { Text(filter.label) },
                        )
                    }
                    // Sort chips never clear a selection; tapping the current sort field just
                    // reports the same value again and the sheet stays open.
                    sortOptions.forEach { option ->
                        FilterChip(
                            selected = sortBy == option,
                            onClick = { onSortBy(option) },
                            label = { Text(option.name) },
                        )
                    }
                    // Every SortOrder entry is offered whatever the instance type.
                    SortOrder.entries.forEach { order ->
                        FilterChip(
                            selected = sortOrder == order,
                            onClick = { onSortOrder(order) },
                            label = { Text(order.name) },
                        )
                    }
                }
            }
        }
    }
}

// Filter options depend on the position of the instance type in its enum
internal fun libraryFilterOptions(type: InstanceType): List<FilterBy> =
    when (type.ordinal) {
        // Ordinal 0 adds the continuing and ended choices to the four shared ones.
        0 -> listOf(
            FilterBy.All, FilterBy.Monitored, FilterBy.Unmonitored, FilterBy.Missing,
            FilterBy.ContinuingOnly, FilterBy.EndedOnly,
        )
        // Ordinal 1 adds wanted and downloaded to the four shared ones.
        1 -> listOf(
            FilterBy.All, FilterBy.Monitored, FilterBy.Unmonitored, FilterBy.Missing,
            FilterBy.Wanted, FilterBy.Downloaded,
        )
        // Ordinals 2 to 5 share only the four base choices; any other ordinal yields no preset
        // chips at all.
        2, 3, 4, 5 -> listOf(
            FilterBy.All, FilterBy.Monitored, FilterBy.Unmonitored, FilterBy.Missing,
        )
        else -> emptyList()
    }
