/*
 * Runs the app against a book stub set up as a Chaptarr service, with one author and their books,
 * and checks the author's details screen. The checks cover the list and series views of the books
 * area, the series ordered by position, a book opening its own details, and the notice for a
 * format with no root folder opening the author's edit. They also cover the edit sheet saving
 * ebook monitoring and a book's bookmark switching its monitoring. Each test seeds the stub's maps
 * before openAuthor starts the app, then polls the stub's stored JSON, under synchronized, for
 * what the app saved.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A Chaptarr author's details: the edit sheet saves the ebook monitoring to the service, and a book's bookmark switches its monitoring;
 * the books area lists the books, or by series in the series' order, and a book opens its details.
 */
class AuthorDetailsTest : StartedAppTest() {
    /**
     * chaptarr = true sets the stub up as the Chaptarr variant of the book service.
     */
    private val books = BookServiceStub(TEST_API_KEY, chaptarr = true).start() as BookServiceStub

    @After fun tearDown() = books.close()

    /**
     * Builds a book for author 1; the release date gets a midnight UTC time appended.
     */
    private fun book(id: Long, title: String, released: String, monitored: Boolean) = obj(
        "id" to id, "authorId" to 1, "title" to title, "releaseDate" to "${released}T00:00:00Z", "monitored" to monitored,
        "images" to emptyList<Any>(), "genres" to emptyList<Any>(),
    )

    /**
     * The author has ebook profiles and an ebook root folder but no audiobook root folder, which
     * the notice test relies on. ebookMonitorExisting 1 and ebookMonitorFuture false are the
     * values the edit test changes.
     */
    private fun author() = obj(
        "id" to 1, "authorName" to "Ursula K. Le Guin", "sortName" to "le guin, ursula k.", "monitored" to true,
        "path" to "/books/Ursula K. Le Guin", "rootFolderPath" to "/books", "images" to emptyList<Any>(), "tags" to emptyList<Any>(),
        "qualityProfileId" to 1, "metadataProfileId" to 1, "isChaptarr" to true, "hasEbookConfigured" to true,
        "ebookMonitorExisting" to 1, "ebookMonitorFuture" to false, "ebookQualityProfileId" to 1, "ebookMetadataProfileId" to 1,
        "ebookRootFolderPath" to "/books",
    )

    /** Starts the app with the stand-in as a Chaptarr instance and opens the author from the Books tab. */
    private fun openAuthor() =
        openItem(Instance(type = InstanceType.Chaptarr, label = "Books", url = books.url, apiKey = TEST_API_KEY), TabItem.Standard.BOOKS, "Ursula K. Le Guin")

    /**
     * The vertical position of the single node with this text, used to compare list order;
     * fetchSemanticsNode fails unless exactly one node matches.
     */
    private fun top(text: String) = rule.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test fun anAuthorsBooksShowAsAListAndBySeriesInTheSeriesOrder() {
        books.library[1] = author()
        books.books[11] = book(11, "A Wizard of Earthsea", "1968-11-01", monitored = true)
        // obj merged with another map gives a plain Map, so it is wrapped back into a JsonObject.
        // The added overview is what the book's details must show.
        books.books[12] = JsonObject(book(12, "The Tombs of Atuan", "1971-01-01", monitored = true) + obj("overview" to "A priestess of the Nameless Ones."))
        books.books[13] = book(13, "The Farthest Shore", "1972-09-01", monitored = true)
        books.books[14] = book(14, "The Dispossessed", "1974-05-01", monitored = false)
        // The service lists the series' books out of their order.
        books.series[1] = obj(
            "id" to 1, "authorId" to 1, "title" to "Earthsea",
            "links" to listOf(
                obj("id" to 3, "position" to "3", "seriesId" to 1, "bookId" to 13),
                obj("id" to 1, "position" to "1", "seriesId" to 1, "bookId" to 11),
                obj("id" to 2, "position" to "2", "seriesId" to 1, "bookId" to 12),
            ),
        )

        openAuthor().use {
            // The list: every book, the one outside a series too.
            waitFor("The Dispossessed")
            waitFor("A Wizard of Earthsea")

            // By series: the series, whose books, once it is opened, follow their places in it.
            rule.onNodeWithText(app.getString(R.string.books_area_series_tab)).performScrollTo().performClick()
            // The unshelved book vanishing shows that the series view has replaced the list.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("The Dispossessed").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Earthsea").performScrollTo().performClick()
            // The third book's line, with its position and year, appears once the series is
            // expanded.
            waitFor("#3 \u00b7 1972")
            // A smaller y is higher on screen, so positions 1, 2, 3 must stack in that order.
            assertTrue(top("A Wizard of Earthsea") < top("The Tombs of Atuan"))
            assertTrue(top("The Tombs of Atuan") < top("The Farthest Shore"))

            // A book of the series opens its details.
            rule.onNodeWithText("The Tombs of Atuan").performScrollTo().performClick()
            waitFor("A priestess of the Nameless Ones.")
        }
    }

    /** The author with the service's ebook profiles and root folder, and one book unmonitored. */
    private fun authorWithProfiles() {
        // Ids 1 match the author's profile and folder ids, so the edit sheet can name them.
        books.qualityProfiles[1] = obj("id" to 1, "name" to "eBook")
        books.metadataProfiles[1] = obj("id" to 1, "name" to "Standard")
        books.rootFolders[1] = obj("id" to 1, "path" to "/books")
        books.library[1] = author()
        books.books[11] = book(11, "The Dispossessed", "1974-05-01", monitored = false)
    }

    @Test fun aFormatWithoutRootFolderShowsItsNoticeWhichOpensTheAuthorsEdit() {
        authorWithProfiles()
        openAuthor().use {
            waitFor("The Dispossessed")
            // The author has no audiobook root folder: its format shows the notice instead of the books.
            rule.onNodeWithText("${app.getString(R.string.audiobooks)} (0)").performScrollTo().performClick()
            waitFor(app.getString(R.string.no_audiobook_root_folder_configured))
            rule.waitUntil(30_000) { rule.onAllNodesWithText("The Dispossessed").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText(app.getString(R.string.no_audiobook_root_folder_configured)).performScrollTo().performClick()
            // The edit sheet's ebook option appearing shows the notice opened the author's edit.
            waitFor(app.getString(R.string.monitor_new_ebooks))
        }
    }

    /**
     * Reads a boolean field of author 1 as stored on the stub; null when it is absent, not a
     * primitive, or not a boolean.
     */
    private fun flag(key: String) = synchronized(books.library) { (books.library.getValue(1)[key] as? JsonPrimitive)?.booleanOrNull }

    @Test fun anAuthorsEbookMonitoringIsSavedAndABooksMonitoringSwitched() {
        authorWithProfiles()
        books.books[12] = book(12, "The Left Hand of Darkness", "1969-03-01", monitored = true)

        openAuthor().use {
            waitFor("The Dispossessed")
            waitFor("The Left Hand of Darkness")

            // The overflow's Edit: the ebook section, the author's only format, monitors missing and new ebooks.
            val automatic = app.getString(R.string.automatic)
            val isSearch = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(automatic) == true }
            // Waits for the automatic-search button first, because the overflow button is found as
            // the clickable node after it.
            rule.waitUntil(30_000) { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().any(isSearch) }
            val search = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().indexOfFirst(isSearch)
            rule.onAllNodes(hasClickAction())[search + 1].performClick()
            rule.onNodeWithText(app.getString(R.string.edit)).performClick()
            waitFor(app.getString(R.string.monitor_new_ebooks))
            // The last "All books" node is taken as the ebook dropdown's current value; choosing
            // "Missing books" in it must be saved as 3.
            rule.onAllNodesWithText(app.getString(R.string.all_books)).onLast().performScrollTo().performClick()
            rule.onNodeWithText(app.getString(R.string.missing_books)).performClick()
            rule.onNodeWithText(app.getString(R.string.monitor_new_ebooks)).performScrollTo().performClick()
            rule.onNodeWithText(app.getString(R.string.save)).performClick()
            awaitMain { synchronized(books.library) { books.library.getValue(1).long("ebookMonitorExisting") == 3L } }
            assertEquals(true, flag("ebookMonitorFuture"))
            // The author's own monitored flag must survive the save.
            assertEquals(true, flag("monitored"))
            // The sheet is closed once its save button is gone.
            rule.waitUntil(30_000) { rule.onAllNodesWithText(app.getString(R.string.save)).fetchSemanticsNodes().isEmpty() }

            // The unmonitored book's bookmark monitors it on the service; the list shows it monitored.
            rule.onNodeWithContentDescription(app.getString(R.string.unmonitored)).performScrollTo().performClick()
            awaitMain { synchronized(books.books) { (books.books.getValue(11)["monitored"] as JsonPrimitive).booleanOrNull == true } }
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(app.getString(R.string.unmonitored)).fetchSemanticsNodes().isEmpty() }
            // Book 12, already monitored, must be left unchanged.
            assertEquals(true, synchronized(books.books) { (books.books.getValue(12)["monitored"] as JsonPrimitive).booleanOrNull })
        }
    }
}
