/*
 * Drives manual import in the running app, launching MainActivity itself with an empty compose
 * rule instead of using StartedAppTest. Each test installs AndroidKeyStoreStandIn, fetches the
 * application context, marks the first launch complete and creates a Sonarr instance over a
 * SeriesServiceStub through Koin, all before the activity starts. The first test browses the
 * stub's folders map, scans a folder, maps a file to a series and an episode, and checks the
 * ManualImport command the stub receives, then tries an empty folder; the second opens the dialog
 * from the Shows and Library tabs.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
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
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The manual import of a folder from the Activity tab, in the running app over a series instance. */
@RunWith(RobolectricTestRunner::class)
class ManualImportFolderTest {
    /**
     * Empty because each test launches the activity through ActivityScenario; the rule only finds
     * and drives nodes.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Started with the test object, so each test method gets its own server.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    /**
     * Koin is stopped after each test so the next test's app can start it again; the server is
     * closed after that.
     */
    @After fun tearDown() {
        stopKoin()
        series.close()
    }

    /**
     * Polls up to WAIT_MS until at least one node shows the text, even if several do.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun aBrowsedFoldersFilesAreScannedMappedAndImported() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        series.library[2] = show(2, "Andor")
        series.episodes[11] = obj("id" to 11, "seriesId" to 2, "seasonNumber" to 1, "episodeNumber" to 1, "title" to "Kassa")
        series.episodes[12] = obj("id" to 12, "seriesId" to 2, "seasonNumber" to 1, "episodeNumber" to 2, "title" to "That Would Be Me")
        // The folders map gives each path's listing: /downloads/ holds one subfolder, marked by
        // its trailing slash, and a text file, and /downloads/Empty/ lists nothing.
        series.folders[""] = listOf("/downloads/")
        series.folders["/downloads/"] = listOf("Andor.S01/", "notes.txt")
        series.folders["/downloads/Empty/"] = emptyList()
        series.folders["/downloads/Andor.S01/"] = listOf("Andor.S01E01.mkv", "Andor.S01E02.mkv")
        // Read only after the app has started Koin, and used for setup before the activity
        // launches.
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            waitFor("Missing")
            // The first of the nodes showing Missing is taken, since more than one may match.
            rule.onAllNodesWithText("Missing")[0].performScrollTo().performClick()
            waitFor("Manual import")
            rule.onAllNodesWithText("Manual import")[0].performClick()

            // Browse the service's host down to the download folder and take it.
            waitFor("Folder path")
            rule.onNodeWithContentDescription("Browse folder").performClick()
            waitFor("/downloads")
            rule.onAllNodesWithText("/downloads")[0].performClick()
            waitFor("Andor.S01")
            rule.onAllNodesWithText("Andor.S01")[0].performClick()
            waitFor("/downloads/Andor.S01/")
            // The parent row goes back up one level (the folder lists no folder, so from its path).
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Andor.S01").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Parent folder").performClick()
            waitFor("/downloads")
            waitFor("Andor.S01")
            rule.onAllNodesWithText("Andor.S01")[0].performClick()
            waitFor("/downloads/Andor.S01/")
            rule.onAllNodesWithText("Select folder")[0].performClick()

            // Scan it: its two files are listed.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Select folder").fetchSemanticsNodes().isEmpty() }
            // Only clickable nodes with that text, so a label with the same words isn't hit.
            rule.onAllNodes(hasText("Interactive import") and hasClickAction())[0].performClick()
            waitFor("Andor.S01E01.mkv")
            waitFor("Andor.S01E02.mkv")

            // Map the first file to the series, choose both and import them.
            rule.onAllNodesWithContentDescription("Select media")[0].performClick()
            waitFor("Andor")
            rule.onAllNodesWithText("Andor")[0].performClick()
            // Its episode is chosen from the series' episodes that the service lists.
            rule.onAllNodesWithContentDescription("Select episode")[0].performClick()
            waitFor("1x2 That Would Be Me")
            rule.onNodeWithText("1x2 That Would Be Me").performClick()
            rule.onNodeWithText("Done").performClick()
            // The picker row vanishing means Done closed the picker before Select all is pressed.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("1x2 That Would Be Me").fetchSemanticsNodes().isEmpty() }
            // Select all chooses both files, though only the first was mapped.
            rule.onNodeWithContentDescription("Select all").performClick()
            rule.onAllNodes(hasText("Interactive import") and hasClickAction())[0].performClick()

            // Waits for a command named ManualImport, then reads the last command recorded; it
            // must move both files in listing order, with the first carrying seriesId 2 and
            // episodeIds [12].
            rule.waitUntil(WAIT_MS) { synchronized(series.commands) { series.commands.any { it["name"]?.jsonPrimitive?.content == "ManualImport" } } }
            val command = synchronized(series.commands) { series.commands.last() }
            assertEquals("move", command["importMode"]!!.jsonPrimitive.content)
            val files = command["files"]!!.jsonArray.map { it.jsonObject }
            assertEquals(
                listOf("/downloads/Andor.S01/Andor.S01E01.mkv", "/downloads/Andor.S01/Andor.S01E02.mkv"),
                files.map { it["path"]!!.jsonPrimitive.content },
            )
            assertEquals(2L, files[0]["seriesId"]!!.jsonPrimitive.longOrNull)
            assertEquals(listOf(12L), files[0]["episodeIds"]!!.jsonArray.map { it.jsonPrimitive.longOrNull })

            // A folder without files, typed: the scan says so, and nothing opens.
            waitFor("Manual import")
            rule.onAllNodesWithText("Manual import")[0].performClick()
            waitFor("Folder path")
            // Typed rather than browsed; the empty listing must give the no-files message and open
            // no list.
            rule.onNode(hasSetTextAction() and hasText("Folder path")).performTextInput("/downloads/Empty/")
            rule.onAllNodes(hasText("Interactive import") and hasClickAction())[0].performClick()
            waitFor("No importable files found in directory")
        }
    }

    @Test fun theLibrariesOpenTheManualImportOfTheirInstance() {
        AndroidKeyStoreStandIn.install()
        ApplicationProvider.getApplicationContext<Context>()
        series.library[2] = show(2, "Andor")
        val koin = GlobalContext.get()
        runBlocking {
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            for (tab in listOf(TabItem.Standard.SHOWS, TabItem.Standard.LIBRARY)) {
                scenario.onActivity { koin.get<NavigationManager>().navigateToTab(tab) }
                waitFor("Andor")
                rule.onNodeWithContentDescription("Manual import").performClick()
                waitFor("Folder path")
                rule.onAllNodesWithText("Cancel")[0].performClick()
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Folder path").fetchSemanticsNodes().isEmpty() }
            }
        }
    }

    private companion object {
        /**
         * Two minutes in milliseconds, used by every wait in this class.
         */
        const val WAIT_MS = 120_000L
    }
}
