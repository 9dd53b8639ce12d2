/*
 * Seeds the book service stub with two authors, three books and two book files, opens the first
 * author on the Books tab, and follows one book from the author's list into its details and its
 * file deletion. The stub's maps serve two roles: they are the data the app reads, and they are
 * the state the test inspects afterwards. So the final assertions on bookFiles see exactly what
 * the app's delete request removed.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** An author's details on the Books tab list the author's books; a book opens its own details over the book stand-in. */
class BookDetailsRouteTest : StartedAppTest() {
    /**
     * Started as the test object is built, so its url exists before the instance pointing at it is
     * made. JUnit builds a new test object for each test, so each test gets a fresh stub.
     */
    private val books = BookServiceStub(TEST_API_KEY).start() as BookServiceStub

    /**
     * Closes the stub after each test.
     */
    @After fun tearDown() = books.close()

    /**
     * Builds an author's JSON object whose sortName is the lowercased name and whose path follows
     * the name, so two authors differ only in id and name.
     */
    private fun author(id: Long, name: String) = obj(
        "id" to id, "authorName" to name, "sortName" to name.lowercase(), "monitored" to true, "path" to "/books/$name",
        "images" to emptyList<Any>(), "tags" to emptyList<Any>(), "qualityProfileId" to 1, "metadataProfileId" to 1,
    )

    /**
     * A midnight UTC time is appended to the plain date, so a value like the ones given below
     * becomes a full timestamp for releaseDate.
     */
    private fun book(id: Long, authorId: Long, title: String, released: String, overview: String) = obj(
        "id" to id, "authorId" to authorId, "title" to title, "releaseDate" to "${released}T00:00:00Z", "overview" to overview,
        "monitored" to true, "images" to emptyList<Any>(), "genres" to emptyList<Any>(),
    )

    @Test fun anAuthorsBookOpensItsDetailsWhoseFileDeleteReachesTheService() {
        books.library[1] = author(1, "Ursula K. Le Guin")
        books.library[2] = author(2, "Octavia E. Butler")
        // Books 11 and 12 carry authorId 1 and book 21 carries authorId 2; these ids are what the
        // author filter below must respect.
        books.books[11] = book(11, 1, "The Dispossessed", "1974-05-01", "An anarchist physicist crosses to the twin world.")
        books.books[12] = book(12, 1, "The Left Hand of Darkness", "1969-03-01", "An envoy on a winter planet.")
        books.books[21] = book(21, 2, "Kindred", "1979-06-01", "A writer is pulled back in time.")
        // Each file names its book through bookId: file 101 belongs to book 11 and file 102 to
        // book 12, which lets the later checks tell the two books' files apart.
        books.bookFiles[101] = obj("id" to 101, "authorId" to 1, "bookId" to 11, "path" to "/books/Le Guin/The Dispossessed.epub", "size" to 1024)
        books.bookFiles[102] = obj("id" to 102, "authorId" to 1, "bookId" to 12, "path" to "/books/Le Guin/The Left Hand of Darkness.epub", "size" to 2048)

        // use closes whatever openItem returns once the block ends, also when a check inside it
        // fails.
        openItem(Instance(type = InstanceType.Bookshelf, label = "Books", url = books.url, apiKey = TEST_API_KEY), TabItem.Standard.BOOKS, "Ursula K. Le Guin").use {
            // The author's details list her books, not another author's.
            waitFor("The Left Hand of Darkness")
            waitFor("The Dispossessed")
            // Book 21 belongs to author 2, so its absence shows the list is narrowed by the opened
            // author's id.
            rule.onNodeWithText("Kindred").assertDoesNotExist()

            // A book opens its details: its overview and its file, not the other book's.
            rule.onNodeWithText("The Dispossessed").performScrollTo().performClick()
            waitFor("An anarchist physicist crosses to the twin world.")
            waitFor("/books/Le Guin/The Dispossessed.epub")
            // File 102 belongs to book 12, so its absence shows the file list is narrowed to the
            // opened book.
            rule.onNodeWithText("/books/Le Guin/The Left Hand of Darkness.epub").assertDoesNotExist()

            // Its files deleted, once confirmed: the service loses this book's file only.
            rule.onNodeWithContentDescription(text(R.string.delete_files)).performClick()
            // The delete needs the yes confirmation; without this tap no request would reach the
            // service.
            rule.onNodeWithText(text(R.string.yes)).performClick()
            // The map is read while holding its own lock, as everywhere in this test, and polled
            // until file 101 is gone.
            awaitMain { synchronized(books.bookFiles) { 101L !in books.bookFiles } }
            // Only 102 may remain: deleting the opened book's files must leave the other book's
            // file in place.
            assertEquals(setOf(102L), synchronized(books.bookFiles) { books.bookFiles.keys.toSet() })
            // The delete button's disappearance is waited for rather than asserted at once, since
            // the screen can change only after the request completes.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription(text(R.string.delete_files)).fetchSemanticsNodes().isEmpty() }
        }
    }
}
