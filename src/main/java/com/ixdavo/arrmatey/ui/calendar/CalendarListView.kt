/*
 * Renders calendar entries as a scrolling list grouped by date, and renders each entry as a row
 * whose look depends on the entry's item type. CalendarListView groups the items by date and walks
 * CalendarState.dates in that order, so headings follow that order and an item whose date is not
 * in that list is not shown. Both this list and CalendarMonthView hand each entry to
 * CalendarEntryRow, which reports a click as an instance id together with the entry.
 */
package com.ixdavo.arrmatey.ui.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import org.koin.compose.koinInject
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.nothing_upcoming
import com.ixdavo.arrmatey.ui.tabs.CalendarEntry
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The calendar as a list: each date of the list view ([CalendarState.dates]) under its heading,
 * with its releases. It opens on its first page.
 */
@Composable
fun CalendarListView(
    calendarState: CalendarState,
    items: List<CalendarEntry>,
    onCalendarEntryClick: (Any?, CalendarEntry) -> Unit,
    onResetListView: () -> Unit,
) {
    // Keyed on Unit, so onResetListView runs once when the view enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { onResetListView() }
    val byDate = items.groupBy { it.date }
    // Keeps only the dates that have at least one entry, so no heading appears without rows. It
    // also guarantees that every remaining date is a key of byDate, which makes getValue below
    // succeed.
    val dates = calendarState.dates.filter { it in byDate }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // When no date is left, a single placeholder line stands in for the whole list.
        if (dates.isEmpty()) {
            item { Text(mokoString(MR.strings.nothing_upcoming), modifier = Modifier.padding(16.dp)) }
        }
        for (date in dates) {
            // The heading's key is the date's text, so each heading keeps its identity while the
            // list changes.
            item(key = date.toString()) {
                Text(
                    date.toString(),
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                )
            }
            items(byDate.getValue(date)) { entry -> CalendarEntryRow(entry, onCalendarEntryClick) }
        }
    }
}

/**
 * A release, opened on a click: a movie, album or audiobook as its card (coloured as Settings >
 * User interface > Calendar cards chooses), another item as what the release alarm says of it
 * (title, or series and episode).
 */
@Composable
internal fun CalendarEntryRow(entry: CalendarEntry, onCalendarEntryClick: (Any?, CalendarEntry) -> Unit) {
    val item = entry.item
    // Only movies, albums and audiobooks are drawn as cards. collectAsStateWithLifecycle starts
    // with false, so cards are drawn uncoloured until the preference store emits a value.
    if (item is ArrMovie || item is ArrAlbum || item is Audiobook) {
        val colored by koinInject<DefaultPreferencesStore>().useColoredCalendarCards.collectAsStateWithLifecycle(false)
        // The card reports an AssociatedId; its instanceId, or null when the card passes none,
        // goes to the click handler with the entry.
        val onClick = { id: AssociatedId? -> onCalendarEntryClick(id?.instanceId, entry) }
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            when (item) {
                is ArrMovie -> MovieCalendarItem(entry.date, item, emptyList(), colored, onClick = onClick)
                is ArrAlbum -> AlbumCalendarItem(item, emptyList<Any>(), colored, onClick)
                is Audiobook -> AudiobookCalendarItem(item, emptyList<Any>(), colored, onClick)
            }
        }
        // Returning here keeps a card item from also getting the plain ListItem below.
        return
    }
    // Any other item shows its notification message, or empty text when that message is null, and
    // reports its own instanceId on a click.
    ListItem(
        headlineContent = { Text(entry.item.notificationMessage.orEmpty()) },
        modifier = Modifier.clickable { onCalendarEntryClick(entry.item.instanceId, entry) },
    )
}
