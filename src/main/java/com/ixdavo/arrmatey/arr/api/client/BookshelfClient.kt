/*
 * Adapts the base client to the book services, where the library item is an author and books,
 * series, editions and book files are fetched by an author or book id. Every author that comes
 * back from the library, detail, lookup, add or update call is copied with this instance's id by
 * tagged. The instance type picks how a release search reply is read. Wanted books are reshaped
 * into author-shaped items so they fit the shared wanted list. Calls on several books send their
 * ids as Ints inside a command or request body.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.AuthorBulkEditBody
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookEdition
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookMonitorBody
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.BookshelfWantedPage
import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.HistoryItem
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.WantedMediaItem
import com.ixdavo.arrmatey.arr.api.model.WantedPage
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.http.HttpMethod
import kotlinx.datetime.LocalDate

/**
 * Client of the book services' v1 API (the bookshelf service and Chaptarr): authors, their books,
 * series, editions and book files. Chaptarr answers a release search with an object holding the
 * releases; the bookshelf service with the plain list.
 */
class BookshelfClient(
    override val instance: Instance,
    client: HttpClient,
) : BaseArrClient(client) {

    /**
     * The base fetchActivityTasks adds these flags to every queue page request, so each record
     * comes back with its author and book.
     */
    override val queueIncludes: Map<String, Any?>
        get() = mapOf("includeAuthor" to true, "includeBook" to true)

    /**
     * Returns a copy with only instanceId set from this client's instance; every other field of
     * the author is kept.
     */
    private fun Author.tagged() = copy(instanceId = instance.id)

    /**
     * The list and the single-author call both go through BookshelfDetailCall, pointed at the
     * collection URL or at the author's own URL, and each author in the result is then tagged.
     */
    override suspend fun getLibrary(): NetworkResult<List<ArrMedia>> =
        BookshelfDetailCall(this, httpClient, endpointUrl("author")).fetchAuthors()
            .map { authors -> authors.map { it.tagged() } }

    override suspend fun getDetail(id: Long): NetworkResult<ArrMedia> =
        BookshelfDetailCall(this, httpClient, endpointUrl("author/$id")).fetchAuthor().map { it.tagged() }

    /**
     * Searches by free text sent as the term parameter; the authors found are tagged the same way
     * as library items.
     */
    override suspend fun lookup(params: LookupParams): NetworkResult<List<ArrMedia>> =
        httpClient.lookup(this, endpointUrl("author/lookup"), mapOf("term" to params.query))
            .map { authors -> authors.map { it.tagged() } }

    /**
     * The cast requires an Author; any other ArrMedia throws a ClassCastException before a request
     * is sent.
     */
    override suspend fun addItemToLibrary(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<Author, Author>("author", item as Author) { method = HttpMethod.Post }.map { it.tagged() }

    override suspend fun update(item: ArrMedia): NetworkResult<ArrMedia> =
        sendBody<Author, Author>("author/${item.id}", item as Author) { method = HttpMethod.Put }.map { it.tagged() }

    /**
     * Sends the same PUT as update, with moveFiles as a query parameter, and drops the reply body.
     */
    override suspend fun edit(item: ArrMedia, moveFiles: Boolean): NetworkResult<Unit> =
        sendBodyWithParams<Author, Unit>("author/${item.id}", item as Author, mapOf("moveFiles" to moveFiles)) {
            method = HttpMethod.Put
        }

    /**
     * Both flags go as query parameters on the DELETE of the author, for example
     * deleteFiles=true&addImportListExclusion=false.
     */
    override suspend fun delete(
        id: Long,
        deleteFiles: Boolean,
        addImportListExclusion: Boolean,
    ): NetworkResult<Unit> = httpClient.delete(
        this,
        endpointUrl("author/$id"),
        mapOf("deleteFiles" to deleteFiles, "addImportListExclusion" to addImportListExclusion),
    )

    /**
     * Asks for unmonitored entries as well and for each entry's author; the mapper's result is
     * cast unchecked to a list.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getCalendar(start: LocalDate, end: LocalDate): NetworkResult<List<Any>> =
        httpClient.getCalendar(this, endpointUrl("calendar"), mapOf("start" to start, "end" to end, "unmonitored" to true, "includeAuthor" to true))
            .map { BookshelfClientMapper(this, 1).invoke(it) as List<Any> }

    /**
     * Starts a command for the whole author; searchBooks below searches only chosen books.
     */
    override suspend fun performAutomaticSearch(id: Long): NetworkResult<Unit> =
        command(CommandPayload.Author(id))

    override suspend fun getReleases(params: ReleaseParams): NetworkResult<List<ArrRelease>> {
        // Only Book params are accepted; any other kind returns an Error without sending a
        // request.
        if (params !is ReleaseParams.Book) return NetworkResult.Error(message = "Non-book params type: $params")
        val query = mapOf<String, Any?>("bookId" to params.mediaId)
        // Chaptarr wraps its releases in an object, so its reply's releases field is taken; every
        // other type reads a plain list.
        return if (instance.type == InstanceType.Chaptarr) {
            httpClient.getReleases(this, endpointUrl("release"), query).map { it.releases }
        } else {
            httpClient.getReleaseList(this, endpointUrl("release"), query)
        }
    }

    /**
     * Asks for each history record's author and book.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getHistory(page: Int, pageSize: Int): NetworkResult<List<HistoryItem>> =
        httpClient.getHistory(this, endpointUrl("history"), mapOf("page" to page, "pageSize" to pageSize, "includeAuthor" to true, "includeBook" to true))
            .map { BookshelfClientMapper(this, 2).invoke(it) as List<HistoryItem> }

    /**
     * itemId is sent as the authorId filter, and each record carries its book.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getItemHistory(
        page: Int,
        pageSize: Int,
        itemId: Long,
        filterId: Long?,
    ): NetworkResult<List<HistoryItem>> = httpClient.getHistory(
        this,
        endpointUrl("history"),
        mapOf("page" to page, "pageSize" to pageSize, "authorId" to itemId, "includeBook" to true),
    ).map { BookshelfClientMapper(this, 2).invoke(it) as List<HistoryItem> }

    /**
     * Both wanted lists go through getWanted; only the endpoint differs.
     */
    override suspend fun getWantedMissing(page: Int, pageSize: Int): NetworkResult<WantedPage> = getWanted("wanted/missing", page, pageSize)

    override suspend fun getWantedCutoff(page: Int, pageSize: Int): NetworkResult<WantedPage> = getWanted("wanted/cutoff", page, pageSize)

    /** A wanted book stands as its author with the book's id, titled "author - book", as a wanted episode stands as its series. */
    private suspend fun getWanted(endpoint: String, page: Int, pageSize: Int): NetworkResult<WantedPage> =
        sendGet<BookshelfWantedPage>(endpoint, mapOf("page" to page, "pageSize" to pageSize, "monitored" to true, "includeAuthor" to true)).map { found ->
            WantedPage(found.page, found.pageSize, found.totalRecords, found.records.map { book ->
                val title = listOfNotNull(book.author?.title ?: book.authorTitle, book.title).joinToString(" - ")
                // Example: author "Le Guin" and book "Earthsea" give the title "Le Guin -
                // Earthsea"; with no author object, authorTitle is used, and with neither only
                // "Earthsea" remains. The id is the book's.
                WantedMediaItem(Author(id = book.id, title = title, monitored = book.monitored, instanceId = instance.id), book = book,
                    instanceId = instance.id, instanceName = instance.label, instanceType = instance.type)
            })
        }

    /**
     * The author id is sent as a string in a mutable map.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getBooks(authorId: Long): NetworkResult<List<Book>> =
        getBooksRequest(endpointUrl("book"), mutableMapOf("authorId" to authorId.toString()))
            .map { BookshelfClientMapper(this, 1).invoke(it) as List<Book> }

    /**
     * Returns the files of every book by one author.
     */
    suspend fun getAuthorBookFiles(authorId: Long): NetworkResult<List<BookFile>> =
        GetAuthorBookFilesInlinedGet(httpClient, endpointUrl("bookfile"), mapOf("authorId" to authorId), this)()

    suspend fun getAuthorSeries(authorId: Long): NetworkResult<List<BookSeries>> =
        GetAuthorSeriesInlinedGet(httpClient, endpointUrl("series"), mapOf("authorId" to authorId), this)()

    suspend fun getBookEditions(bookId: Long): NetworkResult<List<BookEdition>> =
        GetBookEditionsInlinedGet(httpClient, endpointUrl("edition"), mapOf("bookId" to bookId), this)()

    /**
     * Each Long id is narrowed with toInt, which keeps only the low 32 bits, so 4294967297 becomes
     * 1.
     */
    suspend fun searchBooks(bookIds: List<Long>): NetworkResult<Unit> =
        command(CommandPayload.Book(bookIds.map { it.toInt() }))

    /**
     * One PUT sets the same monitored flag on all the given books; ids are narrowed to Int as in
     * searchBooks.
     */
    suspend fun monitorBooks(bookIds: List<Long>, monitored: Boolean): NetworkResult<Unit> =
        sendBody<BookMonitorBody, Unit>("book/monitor", BookMonitorBody(bookIds.map { it.toInt() }, monitored)) {
            method = HttpMethod.Put
        }

    /**
     * A DELETE of one book file, sent with no query parameters.
     */
    suspend fun deleteBookFile(bookFileId: Long): NetworkResult<Unit> =
        httpClient.delete(this, endpointUrl("bookfile/$bookFileId"), emptyMap())

    /**
     * One PUT to the author editor applies the body's changes to several authors.
     */
    suspend fun bulkEditAuthors(body: AuthorBulkEditBody): NetworkResult<Unit> =
        sendBody<AuthorBulkEditBody, Unit>("author/editor", body) { method = HttpMethod.Put }
}
