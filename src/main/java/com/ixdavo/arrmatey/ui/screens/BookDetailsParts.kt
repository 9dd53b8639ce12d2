/*
 * Shows one book's details split into a top bar and a scrolling body that share a single
 * MutableState flag for the delete-files dialog. The bar raises the flag only while the book has
 * files. The body renders the dialog and clears the flag on every way out. The body reads the
 * book, its editions, its files and its history from State holders, so it recomposes as they
 * change. Confirming starts the view model's deleteBook in viewModelScope, so the deletion keeps
 * running after this composition is left.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookEdition
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.viewmodel.BookDetailsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.delete_files
import com.ixdavo.arrmatey.shared.files
import com.ixdavo.arrmatey.shared.format
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.no
import com.ixdavo.arrmatey.shared.no_history
import com.ixdavo.arrmatey.shared.yes
import com.ixdavo.arrmatey.ui.components.navigation.BackButton
import com.ixdavo.arrmatey.utils.bytesAsFileSizeString
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.networking.NetworkResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The book details' bar: back, the book's title, and the delete of its files while it has any
 * (it opens the delete confirmation the content shows).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookDetailsTopBar(
    scrollState: ScrollState,
    onBack: () -> Unit,
    authorViewModel: BookDetailsViewModel,
    book: State<Book>,
    bookFiles: State<List<BookFile>>,
    showDeleteBookDialog: MutableState<Boolean>,
) {
    // A null title shows as empty text rather than failing.
    TopAppBar(
        title = { Text(book.value.title.orEmpty()) },
        navigationIcon = { BackButton(onBack) },
        actions = {
            if (bookFiles.value.isNotEmpty()) {
                // The button only raises the flag. The dialog itself lives in BookDetailsContent,
                // so both composables must be given the same MutableState.
                IconButton(onClick = { showDeleteBookDialog.value = true }) {
                    // No icon shows while the file list is empty, so there is nothing to delete
                    // from the bar.
                    Icon(Icons.Default.Delete, contentDescription = mokoString(MR.strings.delete_files))
                }
            }
        },
    )
}

/**
 * The book: its author (a tap goes to the author), release date, overview and genres, its files,
 * its editions and its history; the delete confirmation clears the flag, then deletes the files.
 */
@Composable
fun BookDetailsContent(
    padding: PaddingValues,
    scrollState: ScrollState,
    authorViewModel: BookDetailsViewModel,
    isFullScreen: Boolean,
    selected: Boolean,
    book: State<Book>,
    onAuthorClick: (Long?) -> Unit,
    bookEdition: State<List<BookEdition>>,
    bookFiles: State<List<BookFile>>,
    history: State<NetworkResult<List<HistoryItem>>>,
    showDeleteBookDialog: MutableState<Boolean>,
) {
    // The book is read once per composition, and the dialog's text uses this same value.
    val shown = book.value
    // Padding goes on in two stages: the scaffold's padding before scrolling, and 16.dp inside it,
    // so the whole body scrolls within the area the scaffold leaves.
    Column(
        modifier = Modifier.padding(padding).fillMaxSize().verticalScroll(scrollState).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The author row below is only shown when a name is found, either from the nested author
        // or from authorTitle. A tap passes authorId, which may be null.
        Text(shown.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
        (shown.author?.title ?: shown.authorTitle)?.let { author ->
            TextButton(onClick = { onAuthorClick(shown.authorId) }) { Text(author) }
        }
        // Keeps the first ten characters of the date's text form, so text such as
        // 2021-03-04T10:00:00Z shows as 2021-03-04.
        shown.releaseDate?.let { Text(it.toString().take(10), style = MaterialTheme.typography.labelLarge) }
        // Genres are joined with commas, for example ["Fantasy", "Horror"] gives "Fantasy,
        // Horror". An empty list shows no line at all.
        if (shown.genres.isNotEmpty()) Text(shown.genres.joinToString(", "), style = MaterialTheme.typography.labelMedium)
        shown.overview?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }

        // The files heading and cards appear only when there is at least one file, the same
        // condition that shows the bar's delete button.
        if (bookFiles.value.isNotEmpty()) {
            Text(mokoString(MR.strings.files), style = MaterialTheme.typography.titleMedium)
            bookFiles.value.forEach { BookFileCard(it) }
        }
        // Each edition is shown as its title over one detail line, under the format heading.
        if (bookEdition.value.isNotEmpty()) {
            Text(mokoString(MR.strings.format), style = MaterialTheme.typography.titleMedium)
            bookEdition.value.forEach { edition ->
                Column {
                    Text(edition.title, style = MaterialTheme.typography.bodyMedium)
                    // Null parts are dropped before joining, and isbn13 wins over asin. Format
                    // "EPUB", publisher null and isbn13 "X" give "EPUB · X". If every part is
                    // null, the line is empty.
                    Text(listOfNotNull(edition.format, edition.publisher, edition.isbn13 ?: edition.asin).joinToString(" · "),
                        style = MaterialTheme.typography.labelSmall)
                }
            }
        }

        // The history heading is always shown, even while the history is still loading or has
        // failed.
        Text(mokoString(MR.strings.history), style = MaterialTheme.typography.titleMedium)
        // Any result other than Success gives an empty list, so only the heading shows.
        val items = (history.value as? NetworkResult.Success)?.data.orEmpty()
        // The no-history text is shown only for a successful, empty result, never while loading or
        // on error.
        if (history.value is NetworkResult.Success && items.isEmpty()) Text(mokoString(MR.strings.no_history))
        items.forEach { item ->
            Column {
                // Uses displayTitle, falling back to sourceTitle, then to empty text.
                Text(item.displayTitle ?: item.sourceTitle.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                Text("${item.eventType} · ${item.date}", style = MaterialTheme.typography.labelSmall)
            }
        }
    }

    // The dialog is shown whenever the shared flag is true, whichever composable set it.
    if (showDeleteBookDialog.value) {
        // Dismissing, No and Yes all clear the flag. Yes clears it before launching the deletion,
        // so the dialog closes without waiting for the result.
        AlertDialog(
            onDismissRequest = { showDeleteBookDialog.value = false },
            title = { Text(mokoString(MR.strings.delete_files)) },
            text = { Text(shown.title.orEmpty()) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteBookDialog.value = false
                    authorViewModel.viewModelScope.launch { authorViewModel.deleteBook() }
                }, content = deleteYesButtonContent)
            },
            dismissButton = { TextButton(onClick = { showDeleteBookDialog.value = false }, content = deleteNoButtonContent) },
        )
    }
}

/** One file of the book: its path, quality and size. */
@Composable
fun BookFileCardContent(file: BookFile) {
    // A single file's row takes the full width, with the path above the details.
    Column(modifier = Modifier.fillMaxWidth()) {
        // A null path shows as empty text.
        Text(file.path.orEmpty(), style = MaterialTheme.typography.bodyMedium)
        // A missing quality label is left out, so only the size remains, without a separator.
        Text(listOfNotNull(file.quality?.qualityLabel, file.size.bytesAsFileSizeString()).joinToString(" · "),
            style = MaterialTheme.typography.labelSmall)
    }
}
