/*
 * Shows one book of an author on a book instance and deletes its files. The book is passed in, and
 * init loads its files, editions and history once. Loading needs a BookshelfClient; without one,
 * only the history state carries the error, and the file and edition lists stay empty.
 * deleteBook() deletes the files listed by the last load, so it has nothing to delete until that
 * load has filled the list.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookEdition
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.usecase.DeleteBookFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookEditionUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.error_deleting_item
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * One book of an author on a book instance ([instanceId]): the book, its files, its editions and
 * its history, and the delete of its files.
 */
class BookDetailsViewModel(
    @JvmField val instanceId: Long,
    book: Book,
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
    private val getBookEditionUseCase: GetBookEditionUseCase,
    private val getBookHistoryUseCase: GetBookHistoryUseCase,
    private val deleteBookFilesUseCase: DeleteBookFilesUseCase,
    private val mokoStrings: MokoStrings,
    private val logger: Logger,
) : ViewModel() {

    /**
     * Given at construction and never replaced here; load() reads its authorId and id.
     */
    private val _book = MutableStateFlow(book)
    val book: StateFlow<Book> = _book.asStateFlow()

    /**
     * Empty until load() fills it; deleteBook() treats an empty list as nothing to delete.
     */
    private val _bookFiles = MutableStateFlow<List<BookFile>>(emptyList())
    val bookFiles: StateFlow<List<BookFile>> = _bookFiles.asStateFlow()

    private val _bookEdition = MutableStateFlow<List<BookEdition>>(emptyList())
    val bookEdition: StateFlow<List<BookEdition>> = _bookEdition.asStateFlow()

    /**
     * The only state that reports a load failure, because it keeps the whole NetworkResult.
     */
    private val _history = MutableStateFlow<NetworkResult<List<HistoryItem>>>(NetworkResult.Loading)
    val history: StateFlow<NetworkResult<List<HistoryItem>>> = _history.asStateFlow()

    /** The status of a change of the book's monitoring; the screen shows its message. */
    private val _monitorStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val monitorStatus: StateFlow<OperationStatus> = _monitorStatus.asStateFlow()

    private val _deleteStatus = MutableStateFlow<OperationStatus>(OperationStatus.Idle)
    val deleteStatus: StateFlow<OperationStatus> = _deleteStatus.asStateFlow()

    init {
        viewModelScope.launch { load() }
    }

    /**
     * A client of another type gives null, the same as a missing instance.
     */
    private fun client(): BookshelfClient? =
        getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instanceId)?.libraryRepository?.client as? BookshelfClient

    private suspend fun load() {
        val client = client()
        if (client == null) {
            // Returns before any request, so the file and edition lists stay empty.
            _history.value = NetworkResult.Error(message = "Instance $instanceId not found")
            return
        }
        val current = _book.value
        // Requests the files of the whole author, then keeps those whose bookId matches. For
        // example, files for books 7 and 9 leave only the book 7 files for book 7. A failed
        // request gives an empty list.
        _bookFiles.value = (client.getAuthorBookFiles(current.authorId) as? NetworkResult.Success)?.data.orEmpty()
            .filter { it.bookId == current.id }
        _bookEdition.value = (getBookEditionUseCase(client, current.id) as? NetworkResult.Success)?.data.orEmpty()
        // Stored as it comes back, so an error here reaches the screen, unlike failures for files
        // or editions.
        _history.value = getBookHistoryUseCase(client, current.authorId, current.id)
    }

    /** Deletes the files of the book from disk; the book stays, without its files. */
    suspend fun deleteBook() {
        val client = client()
        val files = _bookFiles.value
        // Before load() ends, or for a book without files, the generic delete error is reported
        // and no request is sent.
        if (client == null || files.isEmpty()) {
            _deleteStatus.value = OperationStatus.Error(message = mokoStrings.getString(MR.strings.error_deleting_item))
            return
        }
        // Set before the request suspends, so the screen shows progress while it runs.
        _deleteStatus.value = OperationStatus.InProgress
        // Sends the ids of all the loaded files in one call.
        _deleteStatus.value = when (val result = deleteBookFilesUseCase(client, files.map { it.id })) {
            is NetworkResult.Success -> {
                // With the list cleared, a second delete reports the error instead of sending the
                // same ids again.
                _bookFiles.value = emptyList()
                OperationStatus.Success()
            }
            is NetworkResult.Error -> {
                logger.error(result.cause) { "Failed to delete the files of book ${_book.value.id}: ${result.message}" }
                // Keeps the code and cause of the failure; the localized delete error stands in
                // for a missing message.
                OperationStatus.Error(result.code, result.message ?: mokoStrings.getString(MR.strings.error_deleting_item), result.cause)
            }
            NetworkResult.Loading -> OperationStatus.InProgress
        }
    }
}
