/*
 * Builds the calendar's filter control: an icon button whose badge and tint show how many filters
 * are on, which opens a dropdown that edits them. The open flag is the only state kept here. Every
 * filter value comes from filterState and every change leaves through a callback, so the parent
 * must update filterState for the picker and the switches to change.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Tune
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.filter
import com.ixdavo.arrmatey.shared.calendar_cards
import com.ixdavo.arrmatey.shared.finales_only
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.premiers_only
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The calendar's filter button, with a badge that counts the filters in force, and its menu: the
 * kind of release, the monitored, premiere and finale toggles, and the calendar cards' settings.
 */
@Composable
fun CalendarFilterMenu(
    filterState: CalendarFilterState,
    contentFilters: List<ContentFilter>,
    onContentFilterChange: (ContentFilter) -> Unit,
    onToggleMonitored: () -> Unit,
    onTogglePremieres: () -> Unit,
    onToggleFinales: () -> Unit,
    onCustomizeCards: () -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    // Counts four conditions: a content filter other than All, plus each of the three
    // only-toggles. For example, a content filter set together with finales only gives a badge of
    // 2.
    val activeCount = listOf(
        filterState.contentFilter != ContentFilter.All,
        filterState.showMonitoredOnly,
        filterState.showPremiersOnly,
        filterState.showFinalesOnly,
    ).count { it }

    Box {
        IconButton(onClick = { expanded.value = true }) {
            // With no active filters the badge is left out and the icon keeps the ambient content
            // colour. Any active filter turns the icon primary.
            BadgedBox(badge = { if (activeCount > 0) Badge { Text(activeCount.toString()) } }) {
                Icon(
                    Icons.Rounded.Tune,
                    contentDescription = mokoString(MR.strings.filter),
                    tint = if (activeCount > 0) MaterialTheme.colorScheme.primary else LocalContentColor.current,
                )
            }
        }
        // Picking a filter or flipping a switch leaves the menu open, so several can be changed in
        // one visit. Only dismissal and the cards entry set the flag back to false.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // The fixed 280dp width keeps the menu from sizing itself to whichever picker label or
            // switch text is widest.
            Column(modifier = Modifier.width(280.dp).padding(horizontal = 12.dp)) {
                // The picker lists contentFilters in the order given and labels each by its
                // resource string. Its selection comes from filterState, so it only changes once
                // the parent applies onContentFilterChange.
                DropdownPicker(
                    items = contentFilters,
                    selected = filterState.contentFilter,
                    onItemSelected = onContentFilterChange,
                    modifier = Modifier.fillMaxWidth(),
                    itemLabel = { mokoString(it.resource) },
                    showClear = true,
                )
                // Each switch reads its flag from filterState and ignores the value it is handed.
                // It calls the toggle instead, leaving the parent to flip the flag.
                LabelledSwitch(mokoString(MR.strings.monitored), filterState.showMonitoredOnly, { onToggleMonitored() })
                LabelledSwitch(mokoString(MR.strings.premiers_only), filterState.showPremiersOnly, { onTogglePremieres() })
                LabelledSwitch(mokoString(MR.strings.finales_only), filterState.showFinalesOnly, { onToggleFinales() })
            }
            HorizontalDivider()
            // The open flag is cleared before onCustomizeCards runs, so the menu is not left
            // expanded when the caller moves on to the card settings.
            DropdownMenuItem(
                text = { Text(mokoString(MR.strings.calendar_cards)) },
                onClick = {
                    expanded.value = false
                    onCustomizeCards()
                },
            )
        }
    }
}
