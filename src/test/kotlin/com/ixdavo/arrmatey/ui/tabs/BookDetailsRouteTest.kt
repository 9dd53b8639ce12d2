package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.BookServiceStub
import kotlinx.coroutines.runBlocking
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An author's details on the Books tab list the author's books; a book opens its own details over the book stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookDetailsRouteTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val books = BookServiceStub(TEST_API_KEY).start() as BookServiceStub

    @Before fun setUp() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        books.close()
        stopKoin()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun author(id: Long, name: String) = obj(
        "id" to id, "authorName" to name, "sortName" to name.lowercase(), "monitored" to true, "path" to "/books/$name",
        "images" to emptyList<Any>(), "tags" to emptyList<Any>(), "qualityProfileId" to 1, "metadataProfileId" to 1,
    )

    private fun book(id: Long, authorId: Long, title: String, released: String, overview: String) = obj(
        "id" to id, "authorId" to authorId, "title" to title, "releaseDate" to "${released}T00:00:00Z", "overview" to overview,
        "monitored" to true, "images" to emptyList<Any>(), "genres" to emptyList<Any>(),
    )

    @Test fun anAuthorsBookOpensItsDetailsWhoseFileDeleteReachesTheService() {
        books.library[1] = author(1, "Ursula K. Le Guin")
        books.library[2] = author(2, "Octavia E. Butler")
        books.books[11] = book(11, 1, "The Dispossessed", "1974-05-01", "An anarchist physicist crosses to the twin world.")
        books.books[12] = book(12, 1, "The Left Hand of Darkness", "1969-03-01", "An envoy on a winter planet.")
        books.books[21] = book(21, 2, "Kindred", "1979-06-01", "A writer is pulled back in time.")
        books.bookFiles[101] = obj("id" to 101, "authorId" to 1, "bookId" to 11, "path" to "/books/Le Guin/The Dispossessed.epub", "size" to 1024)
        books.bookFiles[102] = obj("id" to 102, "authorId" to 1, "bookId" to 12, "path" to "/books/Le Guin/The Left Hand of Darkness.epub", "size" to 2048)

        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<InstanceRepository>().createInstance(
                Instance(type = InstanceType.Bookshelf, label = "Books", url = books.url, apiKey = TEST_API_KEY),
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.onboarding_skip)).performClick()
            waitForText("Dashboard")
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.BOOKS) }
            waitForText("Ursula K. Le Guin")
            rule.onAllNodesWithText("Ursula K. Le Guin").onFirst().performClick()

            // The author's details list her books, not another author's.
            waitForText("The Left Hand of Darkness")
            waitForText("The Dispossessed")
            rule.onNodeWithText("Kindred").assertDoesNotExist()

            // A book opens its details: its overview and its file, not the other book's.
            rule.onNodeWithText("The Dispossessed").performScrollTo().performClick()
            waitForText("An anarchist physicist crosses to the twin world.")
            waitForText("/books/Le Guin/The Dispossessed.epub")
            rule.onNodeWithText("/books/Le Guin/The Left Hand of Darkness.epub").assertDoesNotExist()

            // Its files deleted, once confirmed: the service loses this book's file only.
            rule.onNodeWithContentDescription(app.getString(R.string.delete_files)).performClick()
            rule.onNodeWithText(app.getString(R.string.yes)).performClick()
            awaitMain { synchronized(books.bookFiles) { 101L !in books.bookFiles } }
            assertEquals(setOf(102L), synchronized(books.bookFiles) { books.bookFiles.keys.toSet() })
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(app.getString(R.string.delete_files)).fetchSemanticsNodes().isEmpty() }
        }
    }
}
