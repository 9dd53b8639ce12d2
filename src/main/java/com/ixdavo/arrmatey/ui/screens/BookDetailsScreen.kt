/*
 * Shows the details of one book. It gets a view model keyed by author, book and instance, collects
 * the view model's flows as lifecycle-aware state, and passes them to a top bar and a content
 * composable inside a Scaffold. Results of monitor and delete operations appear as short toasts,
 * and a single delete-dialog flag is shared by the bar and the content.
 */
package com.ixdavo.arrmatey.ui.screens

import android.widget.Toast
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.viewmodel.BookDetailsViewModel
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.ui.components.ContainerCard
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model key joins author id, book id and instanceId, so author 3, book 7 and a
 * null instance give "3_7_null". Each distinct combination gets its own view model. The view model
 * is created with instanceId and book as parameters.
 */
@Composable
fun BookDetailsScreen(
    book: Book,
    author: Author,
    instanceId: Long?,
    isFullScreen: Boolean,
    selected: Boolean,
    onBack: () -> Unit,
    onAuthorClick: (Long?) -> Unit,
    authorViewModel: BookDetailsViewModel = koinViewModel(
        key = "${author.id}_${book.id}_$instanceId",
        parameters = { parametersOf(instanceId, book) }
    )
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()
    // These four stay as State objects and are passed down whole, so the child composables read
    // the current value themselves.
    val item = authorViewModel.book.collectAsStateWithLifecycle()
    val bookFiles = authorViewModel.bookFiles.collectAsStateWithLifecycle()
    val bookEdition = authorViewModel.bookEdition.collectAsStateWithLifecycle()
    val history = authorViewModel.history.collectAsStateWithLifecycle()
    val monitorStatus by authorViewModel.monitorStatus.collectAsStateWithLifecycle()
    val deleteStatus by authorViewModel.deleteStatus.collectAsStateWithLifecycle()

    // This one mutable flag goes to both the top bar and the content, so both read and write the
    // same dialog state.
    val showDeleteBookDialog = remember { mutableStateOf(false) }

    // The effect restarts only when monitorStatus changes. A success or error with a null message
    // shows no toast.
    LaunchedEffect(monitorStatus) {
        when (val result = monitorStatus) {
            is OperationStatus.Success -> result.message?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }

            is OperationStatus.Error -> result.message?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }

            else -> Unit
        }
    }
    // A delete success always toasts and falls back to "Deleted" when its message is null. An
    // error toasts only when it has a message.
    LaunchedEffect(deleteStatus) {
        when (val result = deleteStatus) {
            is OperationStatus.Success -> {
                Toast.makeText(context, result.message ?: "Deleted", Toast.LENGTH_SHORT).show()
            }

            is OperationStatus.Error -> result.message?.let {
                Toast.makeText(
                    context,
                    it,
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> Unit
        }
    }

    // The same scrollState goes to the top bar and the content.
    Scaffold(
        topBar = {
            BookDetailsTopBar(
                scrollState = scrollState,
                onBack = onBack,
                authorViewModel = authorViewModel,
                book = item,
                bookFiles = bookFiles,
                showDeleteBookDialog = showDeleteBookDialog
            )
        },
        content = { padding ->
            BookDetailsContent(
                padding = padding,
                scrollState = scrollState,
                authorViewModel = authorViewModel,
                isFullScreen = isFullScreen,
                selected = selected,
                book = item,
                onAuthorClick = onAuthorClick,
                bookEdition = bookEdition,
                bookFiles = bookFiles,
                history = history,
                showDeleteBookDialog = showDeleteBookDialog
            )
        }
    )
}

/**
 * Wraps one file's content in a ContainerCard.
 */
@Composable
fun BookFileCard(file: BookFile) {
    ContainerCard {
        BookFileCardContent(file = file)
    }
}
