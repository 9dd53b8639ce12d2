package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The Activity tab in the running app, over a series and a movie instance: queue, history, and a queued download's manual import. */
@RunWith(RobolectricTestRunner::class)
class ActivityTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun tearDown() {
        stopKoin()
        series.close()
        movies.close()
    }

    private fun queued(stub: LibraryServiceStub, id: Long, mediaField: String, title: String) {
        stub.queue[id] = obj(
            "id" to id, mediaField to 1, "title" to title, "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "importPending", "protocol" to "torrent",
            "downloadId" to "dl-$id", "outputPath" to "/downloads/$title/", "quality" to QUALITY,
        )
    }

    private fun waitFor(text: String) =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theQueueAndHistoryOfEveryInstanceShowAndAManualImportSendsItsCommand() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        queued(series, 1, "seriesId", "Andor.S01E01")
        queued(movies, 2, "movieId", "Dune.2021")
        movies.folders["/downloads/Dune.2021/"] = listOf("Dune.2021.mkv")
        series.history += obj("id" to 1, "eventType" to "grabbed", "seriesId" to 1, "episodeId" to 10, "sourceTitle" to "Andor.S01E00.Grab", "date" to "2026-12-01T10:00:00Z", "quality" to QUALITY)
        movies.history += obj("id" to 1, "eventType" to "downloadFolderImported", "movieId" to 1, "sourceTitle" to "Arrival.2016.Import", "date" to "2026-12-02T10:00:00Z", "quality" to QUALITY)
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            val instances = koin.get<InstanceRepository>()
            instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
            instances.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            // The queue of both instances.
            waitFor("Andor.S01E01")
            waitFor("Dune.2021")

            // The history of both instances.
            rule.onAllNodesWithText("History")[0].performClick()
            waitFor("Andor.S01E00.Grab")
            waitFor("Arrival.2016.Import")

            // Back on the queue: the movie download's sheet, its manual import, the file the service found.
            rule.onAllNodesWithText("Activity")[0].performClick()
            waitFor("Dune.2021")
            rule.onAllNodesWithText("Dune.2021")[0].performClick()
            waitFor("Manual import")
            rule.onAllNodesWithText("Manual import")[0].performClick()
            waitFor("Dune.2021.mkv")
            rule.onAllNodesWithText("Import selected")[0].performClick()
            rule.waitUntil(WAIT_MS) { synchronized(movies.commands) { movies.commands.any { it["name"]?.jsonPrimitive?.content == "ManualImport" } } }
            val command = synchronized(movies.commands) { movies.commands.last() }
            assertEquals("/downloads/Dune.2021/Dune.2021.mkv", command["files"]!!.jsonArray.single().jsonObject["path"]!!.jsonPrimitive.content)
        }
    }

    private companion object {
        const val WAIT_MS = 120_000L
        val QUALITY = obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj())
    }
}
