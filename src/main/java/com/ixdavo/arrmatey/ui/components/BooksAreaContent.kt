/*
 * Holds everything an author's book area needs and renders it as the body of an animated content
 * transition, choosing between a missing-root-folder notice, a books view and a series view.
 * Because invoke is an extension on AnimatedContentScope, it can only be called from inside that
 * scope. The books view and the series view receive the same books, book files, selection set,
 * queue items and click, long-click and select handlers, so switching the target state does not
 * change the data either one is given.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_audiobook_root_folder_configured
import com.ixdavo.arrmatey.shared.no_ebook_root_folder_configured
import com.ixdavo.arrmatey.utils.mokoString

class BooksAreaContent(
    private val showAudiobookRootWarning: Boolean,
    private val onConfigureRootFolder: () -> Unit,
    private val showEbookRootWarning: Boolean,
    private val author: Author,
    private val books: List<AuthorBookDisplay>,
    private val bookFiles: List<BookFile>,
    private val selectedIds: Set<Int>,
    private val onBookClick: (AuthorBookDisplay) -> Unit,
    private val onBookLongClick: (AuthorBookDisplay) -> Unit,
    private val onAction: (BookActionType, AuthorBookDisplay) -> Unit,
    private val onSelect: (AuthorBookDisplay) -> Unit,
    private val queueItems: List<QueueItem>,
    private val series: List<BookSeriesDisplay>,
    private val onSeriesSelect: (BookSeries) -> Unit,
) {
    // Animated content body: target state 0 shows the books, anything else shows the series.
    @Composable
    fun AnimatedContentScope.invoke(targetState: Int) {
        // The audiobook flag is checked first, so when both warning flags are true only the
        // audiobook notice appears. While either flag is true, targetState is ignored and neither
        // list is composed.
        if (showAudiobookRootWarning) {
            UnconfiguredTypeNotice(
                message = mokoString(MR.strings.no_audiobook_root_folder_configured),
                modifier = Modifier.padding(vertical = 8.dp),
                onClick = onConfigureRootFolder,
            )
        } else if (showEbookRootWarning) {
            // This uses the same padding and click handler as the audiobook notice, and only the
            // message resource differs.
            UnconfiguredTypeNotice(
                message = mokoString(MR.strings.no_ebook_root_folder_configured),
                modifier = Modifier.padding(vertical = 8.dp),
                onClick = onConfigureRootFolder,
            )
        } else {
            if (targetState == 0) {
                BooksView(
                    author = author,
                    books = books,
                    bookFiles = bookFiles,
                    selectedIds = selectedIds,
                    onBookClick = onBookClick,
                    onBookLongClick = onBookLongClick,
                    onAction = onAction,
                    onSelect = onSelect,
                    queueItems = queueItems,
                )
            } else {
                // SeriesView receives the series list and onSeriesSelect but not author or
                // onAction, while BooksView takes those two and no series data.
                SeriesView(
                    series = series,
                    books = books,
                    bookFiles = bookFiles,
                    selectedIds = selectedIds,
                    onBookClick = onBookClick,
                    onSeriesSelect = onSeriesSelect,
                    onBookLongClick = onBookLongClick,
                    onSelect = onSelect,
                    queueItems = queueItems,
                )
            }
        }
    }
}
