/*
 * Builds a bottom sheet of chip rows that controls how a library is displayed, with one row each
 * for sort key, sort order, filter, view type and grid density. Every row goes through the private
 * Choices helper, which takes a list of options, the stored value and a label function. A tap only
 * calls the matching callback, so the marked chip changes only after the caller passes in an
 * updated InstancePreferences. The sheet keeps no choices of its own, only the sheet and scroll
 * state.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.filter_by
import com.ixdavo.arrmatey.shared.grid_density
import com.ixdavo.arrmatey.shared.grid_view
import com.ixdavo.arrmatey.shared.library_view_customization
import com.ixdavo.arrmatey.shared.list_view
import com.ixdavo.arrmatey.shared.sort_ascending
import com.ixdavo.arrmatey.shared.sort_by
import com.ixdavo.arrmatey.shared.sort_descending
import com.ixdavo.arrmatey.ui.menu.libraryFilterOptions
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.mokoString

/**
 * How a library of [type] is shown: its sort key and order, its filter, grid or list, and the
 * grid's density. [preferences] gives the current choices; each change goes to its callback, and
 * the sheet stays open until dismissed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArrViewCustomizationSheet(
    onDismiss: () -> Unit,
    type: InstanceType,
    preferences: InstancePreferences,
    onSortByChanged: (SortBy) -> Unit,
    onSortOrderChanged: (SortOrder) -> Unit,
    onFilterByChanged: (FilterBy) -> Unit,
    onViewTypeChanged: (ViewType) -> Unit,
    onColumnCountChanged: (GridDensity) -> Unit,
) {
    // skipPartiallyExpanded = true makes the sheet open fully expanded instead of stopping at a
    // half-height state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
    ) {
        // The padding and navigation bar inset come before verticalScroll, so the last row stays
        // clear of the system navigation bar. The whole column scrolls once the rows are taller
        // than the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The heading is bold titleLarge, and the per-row titles drawn by Choices are SemiBold
            // titleMedium.
            Text(mokoString(MR.strings.library_view_customization), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            // The sort keys come from SortBy.typeEntries(type), so they differ by instance type.
            // If preferences.sortBy is not in that list, no chip is marked, because Choices marks
            // a chip only by equality.
            Choices(mokoString(MR.strings.sort_by), SortBy.typeEntries(type), preferences.sortBy, { mokoString(it.resource) }, onSortByChanged)
            // A null title puts the order chips straight under the sort-key chips with no heading.
            // SortOrder.Asc gets the ascending label and every other entry gets the descending
            // one.
            Choices(null, SortOrder.entries, preferences.sortOrder, {
                mokoString(if (it == SortOrder.Asc) MR.strings.sort_ascending else MR.strings.sort_descending)
            }, onSortOrderChanged)
            // The filter options come from libraryFilterOptions(type), so the filters on offer
            // also depend on the instance type.
            Choices(mokoString(MR.strings.filter_by), libraryFilterOptions(type), preferences.filterBy, { mokoString(it.resource) }, onFilterByChanged)
            // The label is two-way: ViewType.Grid gets the grid label and every other entry gets
            // the list label.
            Choices(null, ViewType.entries, preferences.viewType, {
                mokoString(if (it == ViewType.Grid) MR.strings.grid_view else MR.strings.list_view)
            }, onViewTypeChanged)
            // Density chips show the enum constant's name rather than a localized string, and the
            // chosen value goes to onColumnCountChanged.
            Choices(mokoString(MR.strings.grid_density), GridDensity.entries, preferences.gridDensity, { it.name }, onColumnCountChanged)
        }
    }
}

/** A row of chips under an optional [title], the [selected] one marked. */
@Composable
private fun <T> Choices(title: String?, options: List<T>, selected: T, label: @Composable (T) -> String, onSelect: (T) -> Unit) {
    // When title is null the column holds only the chips, so no empty heading line is drawn.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        title?.let { Text(it, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium) }
        // FlowRow wraps the chips onto further lines when they don't fit one row.
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A chip is marked by equality with selected. Tapping the chip that is already marked
            // still calls onSelect with the same value.
            options.forEach { option ->
                FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(label(option)) })
            }
        }
    }
}
