/*
 * Shows an author's books in two tabs, a flat list and a list by series, with both tabs using one
 * shared row composable. BooksArea holds the tab index and the set of expanded series ids, and
 * builds the display wrappers. It passes everything to BooksAreaContent, whose invoke receives the
 * tab index inside AnimatedContent. Selecting, monitoring and opening are left to the caller's
 * callbacks; rows only decide which callback fires. For Chaptarr authors, filter chips switch the
 * format, and a format with no root folder raises a flag for the notice.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.ReadarrQueueItem
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.books_area_books_tab
import com.ixdavo.arrmatey.shared.books_area_series_tab
import com.ixdavo.arrmatey.shared.books_count
import com.ixdavo.arrmatey.shared.monitored
import com.ixdavo.arrmatey.shared.unmonitored
import com.ixdavo.arrmatey.utils.mokoPlural
import com.ixdavo.arrmatey.utils.mokoString

/** A book of the shown author as the books area lists it. */
data class AuthorBookDisplay(val book: Book)

/** A series of the shown author in the books area; an expanded one lists its books. */
data class BookSeriesDisplay(val series: BookSeries, val expanded: Boolean)

/** What a book's action in the books list does. */
enum class BookActionType { ToggleMonitor }

/**
 * An author's books, as a list (tab 0) or by series (tab 1). A Chaptarr author picks the format
 * (ebooks or audiobooks); a format without a root folder shows its notice, which opens
 * [onConfigureRootFolder]. A tap opens a book (or, while some are selected, selects it), a long
 * press selects it.
 */
@Composable
fun BooksArea(
    author: Author,
    series: List<BookSeries>,
    bookFiles: List<BookFile>,
    books: List<Book>,
    selectedIds: Set<Int>,
    onBookClick: (AuthorBookDisplay) -> Unit,
    onBookLongClick: (AuthorBookDisplay) -> Unit,
    onSelect: (AuthorBookDisplay) -> Unit,
    onAction: (BookActionType, AuthorBookDisplay) -> Unit,
    modifier: Modifier = Modifier,
    queueItems: List<QueueItem>,
    mediaFilter: BookMediaFilterBy,
    onMediaFilterChange: (BookMediaFilterBy) -> Unit,
    onConfigureRootFolder: () -> Unit,
) {
    // rememberSaveable keeps the tab across recreation. expandedSeries uses plain remember, so
    // expanded series collapse when the screen is recreated.
    val tab = rememberSaveable { mutableIntStateOf(0) }
    var expandedSeries by remember { mutableStateOf(emptySet<Long>()) }
    // The wrappers are rebuilt only when books changes.
    val displays = remember(books) { books.map(::AuthorBookDisplay) }
    // Rebuilt on every composition, so each series' expanded flag always follows expandedSeries.
    val seriesDisplays = series.map { BookSeriesDisplay(it, it.id in expandedSeries) }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The format chips appear only for Chaptarr authors.
        if (author.isChaptarr) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each chip counts books.size when its format has a root folder, and 0 otherwise.
                // Both chips use the same books list: with 12 books and only ebooks configured,
                // they show 12 and 0.
                FilterChip(
                    selected = mediaFilter == BookMediaFilterBy.EBook,
                    onClick = { onMediaFilterChange(BookMediaFilterBy.EBook) },
                    label = { BooksAreaLabels(if (author.hasEbookConfigured) books.size else 0, 0)() },
                )
                FilterChip(
                    selected = mediaFilter == BookMediaFilterBy.Audiobook,
                    onClick = { onMediaFilterChange(BookMediaFilterBy.Audiobook) },
                    label = { BooksAreaLabels(if (author.hasAudiobookConfigured) books.size else 0, 1)() },
                )
            }
        }
        // Tab index 0 is the book list and 1 is the series list; the same index is passed to
        // invoke below.
        SecondaryTabRow(selectedTabIndex = tab.intValue, modifier = Modifier.fillMaxWidth()) {
            Tab(selected = tab.intValue == 0, onClick = IntStateSetter(tab, 0), text = { Text(mokoString(MR.strings.books_area_books_tab)) })
            Tab(selected = tab.intValue == 1, onClick = IntStateSetter(tab, 1), text = { Text(mokoString(MR.strings.books_area_series_tab)) })
        }
        // Each warning flag is true only for a Chaptarr author whose selected format has no root
        // folder. mediaFilter matches a single format, so at most one flag is true. A series tap
        // toggles that series' id in or out of expandedSeries.
        val content = BooksAreaContent(
            showAudiobookRootWarning = author.isChaptarr && mediaFilter == BookMediaFilterBy.Audiobook && !author.hasAudiobookConfigured,
            onConfigureRootFolder = onConfigureRootFolder,
            showEbookRootWarning = author.isChaptarr && mediaFilter == BookMediaFilterBy.EBook && !author.hasEbookConfigured,
            author = author,
            books = displays,
            bookFiles = bookFiles,
            selectedIds = selectedIds,
            onBookClick = onBookClick,
            onBookLongClick = onBookLongClick,
            onAction = onAction,
            onSelect = onSelect,
            queueItems = queueItems,
            series = seriesDisplays,
            onSeriesSelect = { selected ->
                expandedSeries = if (selected.id in expandedSeries) expandedSeries - selected.id else expandedSeries + selected.id
            },
        )
        // Changing the tab index animates from the old tab's content to the new one, and each
        // state is drawn by invoking content with its index.
        AnimatedContent(targetState = tab.intValue, label = "books") { target -> with(content) { invoke(target) } }
    }
}

/** The author's books in the order given, each with its monitoring bookmark. */
@Composable
fun BooksView(
    author: Author,
    books: List<AuthorBookDisplay>,
    bookFiles: List<BookFile>,
    selectedIds: Set<Int>,
    onBookClick: (AuthorBookDisplay) -> Unit,
    onBookLongClick: (AuthorBookDisplay) -> Unit,
    onAction: (BookActionType, AuthorBookDisplay) -> Unit,
    onSelect: (AuthorBookDisplay) -> Unit,
    queueItems: List<QueueItem>,
) {
    Column(Modifier.fillMaxWidth()) {
        // Rows keep the order of the given list, and each row gets a bookmark button as its
        // trailing content.
        books.forEach { display ->
            BookRow(display, bookFiles, queueItems, selectedIds, onBookClick, onBookLongClick, onSelect, position = null) {
                val monitored = display.book.monitored
                // The button only reports ToggleMonitor with the book. The icon changes once the
                // caller passes books with the new monitored value.
                IconButton(onClick = { onAction(BookActionType.ToggleMonitor, display) }) {
                    Icon(
                        if (monitored) Icons.Default.Bookmark else Icons.Default.BookmarkBorder,
                        contentDescription = mokoString(if (monitored) MR.strings.monitored else MR.strings.unmonitored),
                    )
                }
            }
        }
    }
}

/** The author's series; a tap on one expands it to its books in series order ([BooksAreaComparator]). */
@Composable
fun SeriesView(
    series: List<BookSeriesDisplay>,
    books: List<AuthorBookDisplay>,
    bookFiles: List<BookFile>,
    selectedIds: Set<Int>,
    onBookClick: (AuthorBookDisplay) -> Unit,
    onSeriesSelect: (BookSeries) -> Unit,
    onBookLongClick: (AuthorBookDisplay) -> Unit,
    onSelect: (AuthorBookDisplay) -> Unit,
    queueItems: List<QueueItem>,
) {
    Column(Modifier.fillMaxWidth()) {
        series.forEach { display ->
            ListItem(
                headlineContent = { Text(display.series.title, style = MaterialTheme.typography.titleMedium) },
                supportingContent = { Text(mokoPlural(MR.plurals.books_count, display.series.links.size, display.series.links.size)) },
                trailingContent = { Icon(if (display.expanded) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null) },
                modifier = Modifier.clickable { onSeriesSelect(display.series) },
            )
            // Only an expanded series lists its books, sorted by BooksAreaComparator(0).
            if (display.expanded) {
                // A link whose book the author doesn't list gets no row.
                for (link in display.series.links.sortedWith(BooksAreaComparator(0))) {
                    // Each link searches the author's books one by one for its bookId.
                    val book = books.firstOrNull { it.book.id == link.bookId } ?: continue
                    // Series rows get the link's position and no trailing button.
                    BookRow(book, bookFiles, queueItems, selectedIds, onBookClick, onBookLongClick, onSelect, link.position, trailing = null)
                }
            }
        }
    }
}

/** One book: its title, its place in a series, year, file's quality and download's progress; a check box while books are selected. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BookRow(
    display: AuthorBookDisplay,
    bookFiles: List<BookFile>,
    queueItems: List<QueueItem>,
    selectedIds: Set<Int>,
    onBookClick: (AuthorBookDisplay) -> Unit,
    onBookLongClick: (AuthorBookDisplay) -> Unit,
    onSelect: (AuthorBookDisplay) -> Unit,
    position: String?,
    trailing: (@Composable () -> Unit)?,
) {
    val book = display.book
    // Only ReadarrQueueItem entries are considered. One matches either by its bookId or by its
    // nested book's id, and the first match wins.
    val queueItem = queueItems.filterIsInstance<ReadarrQueueItem>().firstOrNull { it.bookId == book.id || it.book?.id == book.id }
    // Null parts are dropped. Example: position "3", a release date whose text starts with 2015, a
    // quality label and progress 0.42 give "#3 · 2015 · <label> · 42%". The progress is truncated,
    // so 0.999 shows as 99%.
    val details = listOfNotNull(
        position?.let { "#$it" },
        book.releaseDate?.toString()?.take(4),
        bookFiles.firstOrNull { it.bookId == book.id }?.quality?.qualityLabel,
        queueItem?.let { "${(it.progress * 100).toInt()}%" },
    )
    // With no details the supporting slot is null, so the row shows only its title.
    ListItem(
        headlineContent = { Text(book.title.orEmpty()) },
        supportingContent = details.takeIf { it.isNotEmpty() }?.let { { Text(it.joinToString(" \u00b7 ")) } },
        leadingContent = if (selectedIds.isNotEmpty()) {
            { Checkbox(checked = book.id.toInt() in selectedIds, onCheckedChange = { onSelect(display) }) }
        } else null,
        trailingContent = trailing,
        modifier = Modifier.combinedClickable(
            onClick = { if (selectedIds.isNotEmpty()) onSelect(display) else onBookClick(display) },
            onLongClick = { onBookLongClick(display) },
        ),
    )
}

/** A format the author has no root folder for; a tap opens where it is configured. */
@Composable
fun UnconfiguredTypeNotice(message: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The whole card is clickable, and it spans the full width whatever modifier the caller
    // passes.
    OutlinedCard(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(message, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
    }
}
