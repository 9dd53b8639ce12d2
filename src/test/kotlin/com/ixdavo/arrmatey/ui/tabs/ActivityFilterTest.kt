/*
 * Checks that the Activity tab's filter sheet narrows the queue to one instance. The test puts one
 * queued download on a series stub and one on a movie stub, stores both instances in Koin's
 * repository and launches MainActivity. It then opens the filter sheet, picks the movie instance's
 * chip and waits for the series download to disappear. The stubs start with the test object. Koin
 * stops and both stubs close after the test. A wait that times out dumps the screen before it
 * fails.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.run.Screens
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Activity tab's filter sheet in the running app, over a series and a movie instance. */
@RunWith(RobolectricTestRunner::class)
class ActivityFilterTest {
    /**
     * The rule is empty because the test launches the activity itself, and it must do so only
     * after both instances are stored.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Each stub starts when the test object is built, so its url already exists when the instance
     * pointing at it is created.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun tearDown() {
        // Stopping Koin lets the next test's application start its graph again from scratch.
        stopKoin()
        series.close()
        movies.close()
    }

    /**
     * Puts one downloading queue record under id into the stub's queue. mediaField is the
     * service's own item key, and it always points at item 1. A size of 100 with 50 left makes a
     * half-finished download.
     */
    private fun queued(stub: LibraryServiceStub, id: Long, mediaField: String, title: String) {
        stub.queue[id] = obj(
            "id" to id, mediaField to 1, "title" to title, "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-$id", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
    }

    /**
     * True while at least one node shows exactly this text; no match gives an empty list, not an
     * error.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [condition]; on a timeout the screen goes to the log. */
    private fun waitFor(condition: () -> Boolean) = try {
        // WAIT_MS bounds the wait. On a timeout waitUntil throws, and the catch below handles it.
        rule.waitUntil(WAIT_MS, condition)
    } catch (e: Throwable) {
        println(Screens.dump(rule))
        // The exception is rethrown, so the test still fails after the screen dump.
        throw e
    }

    @Test fun theQueueFilterShowsOnlyTheChosenInstancesDownloads() {
        // This runs before anything in the test reads the instance repository.
        AndroidKeyStoreStandIn.install()
        queued(series, 1, "seriesId", "Andor.S01E01")
        queued(movies, 2, "movieId", "Dune.2021")
        // Koin is already running with the test application here, so its graph can be read before
        // the activity starts.
        val koin = GlobalContext.get()
        // Blocking, so the onboarding flag and both instances are stored before MainActivity
        // launches and reads them.
        runBlocking {
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            val instances = koin.get<InstanceRepository>()
            instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
            instances.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            // Both downloads must show first; otherwise the later check for the series download's
            // absence would pass with no filtering at all.
            waitFor { shows("Andor.S01E01") && shows("Dune.2021") }
            // The filter button stands just before the refresh button in the bar.
            val labelsBefore = rule.onAllNodesWithText("Movies").fetchSemanticsNodes().size
            val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            // Finds the refresh button's position among the clickable nodes. The filter button is
            // the entry right before it: with refresh at 5, node 4 is clicked.
            val refresh = buttons.indexOfFirst { hasContentDescription("Refresh").matches(it) }
            rule.onAllNodes(hasClickAction())[refresh - 1].performClick()
            // The sheet's chip of the movie instance (a card may name the instance too).
            waitFor { rule.onAllNodesWithText("Movies").fetchSemanticsNodes().size > labelsBefore }
            // The last node with the instance label is taken to be the sheet's chip.
            rule.onAllNodesWithText("Movies").onLast().performClick()
            // The series download leaving the list shows the filter took effect; the movie
            // download must still be present.
            waitFor { !shows("Andor.S01E01") }
            rule.onAllNodesWithText("Dune.2021")[0].assertExists()
        }
    }

    private companion object {
        /**
         * Thirty seconds for each wait.
         */
        const val WAIT_MS = 30_000L
    }
}
