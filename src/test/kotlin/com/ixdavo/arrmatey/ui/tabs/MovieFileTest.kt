package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.espresso.Espresso
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A movie's details show its file and extra files; the file swiped away and confirmed is deleted on the movie stand-in.
 * Its interactive search lists the movie's releases; one grabbed is queued and shows on the Activity tab.
 */
class MovieFileTest : StartedAppTest() {
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun tearDown() = movies.close()

    private fun openDune() = openItem(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY), TabItem.Standard.MOVIES, "Dune")

    @Test fun aMoviesFileShowsOnItsDetailsAndASwipeDeletesIt() {
        val file = obj(
            "id" to 5, "movieId" to 1, "relativePath" to "Dune.2021.mkv", "size" to 4294967296L,
            "dateAdded" to "2024-01-01T00:00:00Z", "languages" to listOf(obj("id" to 1, "name" to "English")),
        )
        movies.movieFiles[5] = file
        movies.extraFiles[7] = obj("id" to 7, "movieId" to 1, "movieFileId" to 5, "relativePath" to "Dune.2021.en.srt", "extension" to ".srt", "type" to "subtitle")
        movies.library[1] = obj(
            "id" to 1, "title" to "Dune", "sortTitle" to "dune", "status" to "released", "overview" to "Dune overview",
            "year" to 2021, "tmdbId" to 1, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
            "minimumAvailability" to "released", "path" to "/movies/Dune", "rootFolderPath" to "/movies/",
            "genres" to emptyList<Any>(), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
            "hasFile" to true, "movieFileId" to 5, "movieFile" to file,
        )

        openDune().use {
            // The file with its size and language, and the extra file under it.
            waitFor("Dune.2021.mkv")
            rule.onNodeWithText("4.0 GB \u2022 English").assertExists()
            waitFor("Dune.2021.en.srt")

            // Swiped from the end, the file asks before it is deleted.
            rule.onNodeWithText("Dune.2021.mkv").performScrollTo().performTouchInput { swipe(centerRight, Offset(centerRight.x - 1000f, centerRight.y), 300) }
            waitFor("Confirm delete file")
            rule.onNodeWithText("Confirm").performClick()
            rule.waitUntil(WAIT_MS) { movies.movieFiles.isEmpty() && rule.onAllNodesWithText("Dune.2021.mkv").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Dune.2021.en.srt").assertExists()
        }
    }

    private fun movieRelease(guid: String, size: Long, indexer: String) = obj(
        "guid" to guid, "title" to guid, "movieId" to 1, "indexerId" to 1, "indexer" to indexer, "size" to size, "protocol" to "torrent",
    )

    // The releases open in a sheet with a search field: in the start's window (its graphics in touch mode), where such a sheet
    // lets the clock go idle.
    @Config(qualifiers = "w360dp-h780dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aMoviesReleaseGrabbedFromItsDetailsShowsInTheActivityQueue() {
        movies.library[1] = obj("id" to 1, "title" to "Dune", "sortTitle" to "dune", "year" to 2021, "tmdbId" to 1, "monitored" to true, "hasFile" to false)
        movies.releases += movieRelease("Dune.2021.2160p", 40L shl 30, "Tracker")
        movies.releases += movieRelease("Dune.2021.720p", 3L shl 30, "Usenet Hub")
        openDune().use {
            waitFor(text(R.string.interactive))
            rule.onNodeWithText(text(R.string.interactive)).performClick()
            // Both releases of the movie; the sheet's sort menu filters them by indexer, and the one left grabbed goes to the instance's queue.
            waitFor("Dune.2021.2160p")
            rule.onNodeWithContentDescription(text(R.string.sort)).performClick()
            waitFor("Usenet Hub")
            rule.onAllNodesWithText("Usenet Hub").onLast().performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Dune.2021.2160p").fetchSemanticsNodes().isEmpty() }
            Espresso.pressBack()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.any)).fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Dune.2021.720p").performClick()
            awaitMain { synchronized(movies.queue) { movies.queue.values.map { it.string("downloadId") } } == listOf("Dune.2021.720p") }
            // The sheet's back button closes it.
            rule.onAllNodesWithContentDescription(text(R.string.back)).onLast().performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Dune.2021.720p").fetchSemanticsNodes().isEmpty() }
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            waitFor("Dune.2021.720p")
        }
    }
}
