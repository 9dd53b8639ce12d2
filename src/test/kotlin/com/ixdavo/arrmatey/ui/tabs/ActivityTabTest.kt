/*
 * Drives the launched app's Activity tab against four stub services: series, movies, books and
 * music. The first test covers each instance's queue and history and a manual import. The second
 * covers queue polling and removal, the blocklist, and the search commands of the Missing and
 * Cutoff unmet lists. The third opens a wanted item's releases. Each test fills the stubs' maps,
 * stores the instances through Koin and launches MainActivity. It then acts in the UI and checks
 * what reached the stubs: their queues, blocklists and recorded commands. Stub collections are
 * read under their own locks. After each test Koin stops and all four stubs close.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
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
import com.ixdavo.arrmatey.run.Screens
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The Activity tab in the running app, over a series and a movie instance (and a book and a music
 * instance for a wanted book and album): queue, history, a queued download's manual import; the queue's poll and removal, the
 * blocklist, the wanted lists' searches, a wanted item's releases.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityTabTest {
    /**
     * Empty, so each test can launch MainActivity itself once its data and instances are in place.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * All four stubs start with the test object; only the third test stores the book and music
     * instances, yet tearDown closes every stub.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    private val books = BookServiceStub(TEST_API_KEY).start() as BookServiceStub
    private val music = MusicServiceStub(TEST_API_KEY).start() as MusicServiceStub

    @After fun tearDown() {
        stopKoin()
        series.close()
        movies.close()
        books.close()
        music.close()
    }

    /**
     * Queues a download in importPending state whose outputPath is a folder named after the title.
     * For example, the movie title gives the folder key that the manual import lists through the
     * stub's folders map.
     */
    private fun queued(stub: LibraryServiceStub, id: Long, mediaField: String, title: String) {
        stub.queue[id] = obj(
            "id" to id, mediaField to 1, "title" to title, "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "importPending", "protocol" to "torrent",
            "downloadId" to "dl-$id", "outputPath" to "/downloads/$title/", "quality" to QUALITY,
        )
    }

    /** The onboarding done, and the series and movie instances added as the app stores them. */
    private fun addInstances() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
        val instances = koin.get<InstanceRepository>()
        // Only the series and movie instances are added here; the third test adds the book and
        // music ones itself after calling this.
        instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
        instances.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
    }

    /**
     * Waits until some node shows exactly text; on a timeout it dumps the screen and rethrows.
     */
    private fun waitFor(text: String) = try {
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(Screens.dump(rule))
        throw e
    }

    @Test fun theQueueAndHistoryOfEveryInstanceShowAndAManualImportSendsItsCommand() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        queued(series, 1, "seriesId", "Andor.S01E01")
        queued(movies, 2, "movieId", "Dune.2021")
        // Movie 1 is the item that the queued movie download's movieId points at.
        movies.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631)
        // The service knows the first file; the second holds no title of its library, so it rejects it.
        movies.folders["/downloads/Dune.2021/"] = listOf("Dune.2021.mkv", "Trailer.Extra.mkv")
        // One history event for each instance, so the History view has to show records from both
        // services.
        series.history += obj("id" to 1, "eventType" to "grabbed", "seriesId" to 1, "episodeId" to 10, "sourceTitle" to "Andor.S01E00.Grab", "date" to "2026-12-01T10:00:00Z", "quality" to QUALITY)
        movies.history += obj("id" to 1, "eventType" to "downloadFolderImported", "movieId" to 1, "sourceTitle" to "Arrival.2016.Import", "date" to "2026-12-02T10:00:00Z", "quality" to QUALITY)
        val koin = GlobalContext.get()
        // The instances are stored after the stubs are filled, so the app's first requests already
        // see this data.
        addInstances()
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
            // The known file appears among those the stub lists for the download's outputPath.
            waitFor("Dune.2021.mkv")
            // The rejected file shows the service's reason and can't be chosen.
            waitFor("Unknown Movie")
            // Exactly one toggle is disabled, the rejected file's, and it starts unchecked. The
            // known file's enabled toggle is not counted.
            rule.onAllNodes(isToggleable() and isNotEnabled()).assertCountEquals(1)[0].assertIsOff()
            rule.onAllNodesWithText("Import selected")[0].performClick()
            // The stub records the commands it receives; this waits for one named ManualImport on
            // the movie stub.
            rule.waitUntil(WAIT_MS) { synchronized(movies.commands) { movies.commands.any { it["name"]?.jsonPrimitive?.content == "ManualImport" } } }
            val command = synchronized(movies.commands) { movies.commands.last() }
            // Only the selected file is sent, under its full path: the outputPath joined with the
            // file name.
            assertEquals("/downloads/Dune.2021/Dune.2021.mkv", command["files"]!!.jsonArray.single().jsonObject["path"]!!.jsonPrimitive.content)
        }
    }

    /** Waits, with the main looper run (the view model's next request resumes on it), for [name] to reach [stub]. */
    private fun commandSent(stub: LibraryServiceStub, name: String, idsField: String? = null, ids: List<Long> = emptyList()) =
        awaitMain {
            // The stub's command list is read under its own lock.
            synchronized(stub.commands) {
                // A command matches on its name alone or, when idsField is given, also on that
                // array equalling ids in order. For example, episodeIds [1] matches listOf(1) but
                // not [1, 2].
                stub.commands.any { command ->
                    command["name"]?.jsonPrimitive?.content == name &&
                        (idsField == null || command[idsField]!!.jsonArray.map { it.jsonPrimitive.long } == ids)
                }
            }
        }

    @Test fun theQueueIsPolledAndRemovedTheBlocklistClearedAndTheWantedListsSearched() {
        AndroidKeyStoreStandIn.install()
        // Series 7 has episode 1 without a file and episode 2 with a file below its cutoff, so
        // each episode lands in a different wanted list.
        series.library[7] = show(7, "Severance")
        series.episodes[1] = obj("id" to 1, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 1, "title" to "Pilot", "monitored" to true, "hasFile" to false)
        series.episodes[2] = obj("id" to 2, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 2, "title" to "Half Loop", "monitored" to true, "hasFile" to true, "qualityCutoffNotMet" to true)
        // A monitored movie without a file, which shows under Missing beside the series episode.
        movies.library[3] = obj("id" to 3, "title" to "Arrival", "tmdbId" to 329865, "monitored" to true, "hasFile" to false)
        queued(series, 1, "seriesId", "Andor.S01E01")
        queued(movies, 2, "movieId", "Dune.2021")
        val koin = GlobalContext.get()
        addInstances()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            waitFor("Andor.S01E01")

            // A download added while the screen is open shows at the next poll.
            queued(movies, 4, "movieId", "Heat.1995")
            waitFor("Heat.1995")

            // One download removed and blocklisted.
            rule.onAllNodesWithText("Andor.S01E01")[0].performTouchInput { longClick() }
            waitFor("Delete")
            rule.onAllNodesWithText("Delete")[0].performClick()
            waitFor("Add release to blocklist")
            rule.onAllNodesWithText("Add release to blocklist")[0].performClick()
            // The last Delete node is the confirmation's button; the first one opened the dialog.
            rule.onAllNodesWithText("Delete").onLast().performClick()
            // The stub drops the download from its queue, and with the blocklist option ticked it
            // records exactly one blocklist entry.
            rule.waitUntil(WAIT_MS) { synchronized(series.queue) { series.queue.isEmpty() } }
            assertEquals(1, synchronized(series.blocklist) { series.blocklist.size })

            // Two downloads removed at once, without the blocklist (once the first removal has left the selection).
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Delete").fetchSemanticsNodes().isEmpty() }
            waitFor("Dune.2021")
            // The long press selects one download and the tap on the other adds it, so both go in
            // a single removal.
            rule.onAllNodesWithText("Dune.2021")[0].performTouchInput { longClick() }
            waitFor("Delete")
            rule.onAllNodesWithText("Heat.1995")[0].performClick()
            rule.onAllNodesWithText("Delete")[0].performClick()
            waitFor("Add release to blocklist")
            // The blocklist option is left unticked this time, so the movie stub's blocklist must
            // stay empty.
            rule.onAllNodesWithText("Delete").onLast().performClick()
            rule.waitUntil(WAIT_MS) { synchronized(movies.queue) { movies.queue.isEmpty() } }
            assertEquals(0, synchronized(movies.blocklist) { movies.blocklist.size })

            // The blocklisted release is listed and removed from the blocklist.
            rule.onAllNodesWithText("Blocklist")[0].performScrollTo().performClick()
            // The blocklist entry keeps the removed download's title.
            waitFor("Andor.S01E01")
            rule.onAllNodesWithText("Andor.S01E01")[0].performClick()
            waitFor("Remove from blocklist")
            // The match is exact, so "Remove" skips the "Remove from blocklist" title and hits the
            // button.
            rule.onAllNodesWithText("Remove")[0].performClick()
            rule.waitUntil(WAIT_MS) { synchronized(series.blocklist) { series.blocklist.isEmpty() } }

            // Missing: one episode searched, then everything missing of both instances.
            rule.onAllNodesWithText("Missing")[0].performScrollTo().performClick()
            // The wanted episode is labelled as series title, then SxxEyy, then episode title, all
            // built from the stub's series and episode records.
            waitFor("Severance - S01E01 - Pilot")
            waitFor("Arrival")
            rule.onNodeWithContentDescription("Search Severance - S01E01 - Pilot").performClick()
            // Searching a single episode sends EpisodeSearch with that one id.
            commandSent(series, "EpisodeSearch", "episodeIds", listOf(1))
            // Search all sends one command to each instance: the series stub's missing-episode
            // search and the movie stub's missing-movie search.
            rule.onAllNodesWithText("Search all")[0].performClick()
            commandSent(series, "MissingEpisodeSearch")
            commandSent(movies, "MissingMoviesSearch")

            // Cutoff unmet: the episode below the cutoff, searched with the whole list.
            rule.onAllNodesWithText("Cutoff unmet")[0].performScrollTo().performClick()
            // Only episode 2 belongs here: it has a file, but that file is below the cutoff.
            waitFor("Severance - S01E02 - Half Loop")
            rule.onAllNodesWithText("Search all")[0].performClick()
            // On this list, Search all sends EpisodeSearch with the listed ids, [2], rather than a
            // missing-search command.
            commandSent(series, "EpisodeSearch", "episodeIds", listOf(2))
        }
    }

    @Test fun aWantedItemOpensItsReleases() {
        AndroidKeyStoreStandIn.install()
        series.library[7] = show(7, "Severance")
        series.episodes[1] = obj("id" to 1, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 1, "title" to "Pilot", "monitored" to true, "hasFile" to false)
        series.episodes[2] = obj("id" to 2, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 2, "title" to "Half Loop", "monitored" to true, "hasFile" to false)
        movies.library[3] = obj("id" to 3, "title" to "Arrival", "tmdbId" to 329865, "monitored" to true, "hasFile" to false)
        // Adds a series or movie release; ids carries the fields that tie it to its item, which
        // lets each wanted item's release list filter by them.
        fun release(stub: LibraryServiceStub, title: String, vararg ids: Pair<String, Long>) {
            stub.releases += obj(
                "guid" to title, "title" to title, *ids, "indexerId" to 1, "size" to 1_000_000L, "protocol" to "torrent",
                "episodeNumbers" to emptyList<Any>(), "absoluteEpisodeNumbers" to emptyList<Any>(), "downloadAllowed" to true,
                "languageWeight" to 1, "fullSeason" to false,
            )
        }
        // One release for each episode, so the first episode's list must leave out the second
        // episode's release.
        release(series, "Severance.S01E01.1080p", "seriesId" to 7L, "seasonNumber" to 1L, "episodeId" to 1L)
        release(series, "Severance.S01E02.1080p", "seriesId" to 7L, "seasonNumber" to 1L, "episodeId" to 2L)
        release(movies, "Arrival.2016.1080p", "movieId" to 3L)
        // A book missing, with its release and another book's.
        books.library[1] = obj("id" to 1, "authorName" to "Vera Quill", "monitored" to true)
        books.books[5] = obj("id" to 5, "authorId" to 1, "title" to "The Lathe", "monitored" to true)
        books.releases += obj("guid" to "lathe-epub", "title" to "The.Lathe.EPUB", "bookId" to 5, "indexerId" to 1, "size" to 1_000_000, "protocol" to "usenet")
        books.releases += obj("guid" to "other-epub", "title" to "Other.EPUB", "bookId" to 6, "indexerId" to 1, "size" to 1_000_000, "protocol" to "usenet")
        // An album missing, with its release and another album's.
        music.library[1] = obj("id" to 1, "artistName" to "Wren Hollow", "monitored" to true)
        music.albums[8] = obj("id" to 8, "artistId" to 1, "title" to "Slow Tides", "monitored" to true)
        music.releases += obj("guid" to "tides-flac", "title" to "Slow.Tides.FLAC", "albumId" to 8, "artistId" to 1, "indexerId" to 1, "size" to 1_000_000, "protocol" to "usenet")
        music.releases += obj("guid" to "other-flac", "title" to "Other.FLAC", "albumId" to 9, "artistId" to 1, "indexerId" to 1, "size" to 1_000_000, "protocol" to "usenet")
        val koin = GlobalContext.get()
        addInstances()
        // The book and music instances are added after the two from addInstances, and before
        // launch.
        runBlocking { koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Bookshelf, label = "Books", url = books.url, apiKey = TEST_API_KEY)) }
        runBlocking { koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Lidarr, label = "Music", url = music.url, apiKey = TEST_API_KEY)) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            // Waits for the Missing entry to show before switching to it.
            waitFor("Missing")
            rule.onAllNodesWithText("Missing")[0].performScrollTo().performClick()
            // The episode: the releases of that episode alone.
            waitFor("Severance - S01E01 - Pilot")
            rule.onAllNodesWithText("Severance - S01E01 - Pilot")[0].performClick()
            waitFor("Severance.S01E01.1080p")
            // The other episode's release is absent, so the list is filtered down to the tapped
            // episode.
            rule.onAllNodesWithText("Severance.S01E02.1080p").assertCountEquals(0)
            // Back returns to the Missing list, which is confirmed by waiting for a title on it.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The movie: its releases.
            waitFor("Arrival")
            rule.onAllNodesWithText("Arrival")[0].performClick()
            waitFor("Arrival.2016.1080p")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The book, titled with its author and found by the list's search: its releases alone, the one tapped grabbed to the queue.
            waitFor("Arrival")
            // Typing into the list's search narrows it to the book.
            rule.onNodeWithContentDescription("Search").performTextInput("Lathe")
            waitFor("Vera Quill - The Lathe")
            rule.onAllNodesWithText("Vera Quill - The Lathe")[0].performClick()
            waitFor("The.Lathe.EPUB")
            rule.onAllNodesWithText("Other.EPUB").assertCountEquals(0)
            rule.onAllNodesWithText("The.Lathe.EPUB")[0].performClick()
            // Tapping a release grabs it: the book stub's queue must then hold exactly one
            // download, whose downloadId is that release's guid.
            awaitMain { synchronized(books.queue) { books.queue.values.map { it.string("downloadId") } } == listOf("lathe-epub") }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The album, titled with its artist: that album's releases alone.
            waitFor("Vera Quill - The Lathe")
            // Replaces the earlier search text instead of adding to it, so the list switches to
            // the album.
            rule.onNodeWithContentDescription("Search").performTextReplacement("Tides")
            waitFor("Wren Hollow - Slow Tides")
            rule.onAllNodesWithText("Wren Hollow - Slow Tides")[0].performClick()
            waitFor("Slow.Tides.FLAC")
            // The other album's release must not be listed.
            rule.onAllNodesWithText("Other.FLAC").assertCountEquals(0)
        }
    }

    private companion object {
        /**
         * Two minutes for each wait.
         */
        const val WAIT_MS = 120_000L
        /**
         * A shared quality object that names an unknown quality, used by both the queue and the
         * history records.
         */
        val QUALITY = obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj())
    }
}
