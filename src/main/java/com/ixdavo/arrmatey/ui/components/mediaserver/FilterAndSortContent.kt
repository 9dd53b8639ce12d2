/*
 * Lists three groups of single-choice rows: the watched filter, the sort key and the sort order.
 * The caller owns all three values, and each row calls its callback with its own option. Each row
 * is a `ChoiceRow`, in which the whole row is the clickable radio target.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.filter as filterLabel
import com.ixdavo.arrmatey.shared.sort_ascending
import com.ixdavo.arrmatey.shared.sort_by
import com.ixdavo.arrmatey.shared.sort_descending
import com.ixdavo.arrmatey.shared.unwatched
import com.ixdavo.arrmatey.shared.watched
import com.ixdavo.arrmatey.utils.mokoString

/** The watched filter, the sort key (of [sortByOptions]) and the sort order, one choice each. */
@Composable
fun FilterAndSortContent(
    filter: WatchedFilter,
    onFilterChanged: (WatchedFilter) -> Unit,
    sortOrder: SortOrder,
    onSortOrderChanged: (SortOrder) -> Unit,
    sortBy: SortBy,
    onSortByChanged: (SortBy) -> Unit,
    sortByOptions: List<SortBy>,
) {
    Column {
        Text(mokoString(MR.strings.filterLabel), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(8.dp))
        // Rows follow the order of `WatchedFilter.entries`. The `when` has no `else`, so a new
        // filter value will not compile until it gets a label.
        WatchedFilter.entries.forEach { option ->
            val label = when (option) {
                WatchedFilter.ALL -> MR.strings.all
                WatchedFilter.UNWATCHED -> MR.strings.unwatched
                WatchedFilter.WATCHED -> MR.strings.watched
            }
            // A row is marked selected when its option equals `filter`, so exactly one filter row
            // is on.
            ChoiceRow(mokoString(label), option == filter) { onFilterChanged(option) }
        }
        Text(mokoString(MR.strings.sort_by), style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(8.dp))
        // Rows follow the caller's list. If `sortBy` is not in `sortByOptions`, no sort-key row
        // shows as selected.
        sortByOptions.forEach { option -> ChoiceRow(mokoString(option.resource), option == sortBy) { onSortByChanged(option) } }
        // The order is not a list: always these two rows, ascending first.
        ChoiceRow(mokoString(MR.strings.sort_ascending), sortOrder == SortOrder.Asc) { onSortOrderChanged(SortOrder.Asc) }
        ChoiceRow(mokoString(MR.strings.sort_descending), sortOrder == SortOrder.Desc) { onSortOrderChanged(SortOrder.Desc) }
    }
}

/**
 * A radio row whose whole area is clickable, with the click handled by the row.
 */
@Composable
private fun ChoiceRow(label: String, selected: Boolean, onClick: () -> Unit) {
    // `selectable` with `Role.RadioButton` makes the row one accessible radio target. Padding
    // comes after it, so the padded edge is clickable too.
    Row(
        modifier = Modifier.selectable(selected = selected, role = Role.RadioButton, onClick = onClick).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null `onClick` leaves clicks to the row, so the button is only a selection indicator.
        RadioButton(selected = selected, onClick = null)
        Text(label)
    }
}
