/*
 * Compose UI tests that start the app against local services for a music and a comic instance,
 * open one library item's details and pick Edit or Change library path from its overflow menu.
 * Each test fills the service's maps first, then calls withDetailsMenuItem, which launches the
 * app, finds the overflow button and taps the menu item before running the test's block. The block
 * drives the sheet and then checks the service's stored records and request log, reading them
 * under each map's own lock. The last test skips the app and renders EditAudiobookSheet alone in a
 * bare activity, catching the saved book through its callback.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.ComicServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.ui.sheets.EditAudiobookSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A library item's details: the overflow's Edit and Change library path save through the instance's client to the stand-in. */
class EditSheetsTest : StartedAppTest() {
    /**
     * JUnit builds a new test instance for each test, so every test gets freshly started services
     * with empty maps. The result of start() is cast back so that the subclass's maps stay
     * reachable.
     */
    private val music = MusicServiceStub(TEST_API_KEY).start() as MusicServiceStub
    private val comics = ComicServiceStub(TEST_API_KEY).start() as ComicServiceStub

    /**
     * Closes both services after each test, including the one the test never used.
     */
    @After fun tearDown() {
        music.close()
        comics.close()
    }

    /** The edit and path sheets take the item's root folder when they open, so they open once the folders are loaded. */
    private val foldersLoaded = {
        koin.get<InstanceManager>().getArrRepository(1)?.metadataRepository?.rootFolders?.value?.isNotEmpty() == true
    }

    /**
     * Builds an artist record whose folder sits directly under the "/music" root, with quality
     * profile 1. For example, artist(1, "Radiohead") gives the path "/music/Radiohead" and the
     * sortName "radiohead".
     */
    private fun artist(id: Long, name: String) = obj(
        "id" to id, "artistName" to name, "sortName" to name.lowercase(), "monitored" to true, "path" to "/music/$name",
        "rootFolderPath" to "/music", "images" to emptyList<Any>(), "tags" to emptyList<Any>(), "qualityProfileId" to 1,
        "metadataProfileId" to 1, "monitorNewItems" to "all",
    )

    /**
     * Starts the app with [stub] as its [type] instance, opens [title] from [tab] and, once the details
     * are [ready], the overflow item [item].
     */
    private fun withDetailsMenuItem(
        type: InstanceType, stub: ArrServiceStub, tab: TabItem.Standard, title: String, item: Int,
        ready: () -> Boolean = { true }, block: () -> Unit,
    ) {
        // The instance points at the given service's URL. use closes whatever openItem returns
        // once the block ends, even if an assertion fails.
        openItem(Instance(type = type, label = "Library", url = stub.url, apiKey = TEST_API_KEY), tab, title).use {
            // The overflow menu is the bar's button after the automatic search.
            rule.waitUntil(30_000) {
                // The details are taken as shown once some clickable node's content description
                // contains the automatic search text.
                rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().any {
                    it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text(R.string.automatic)) == true
                }
            }
            // Waits for the caller's extra condition, such as loaded root folders, before the menu
            // opens.
            waitForState(ready)
            val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            // The wait above ensures this node exists, so search is at least 0.
            val search = buttons.indexOfFirst {
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text(R.string.automatic)) == true
            }
            // The overflow button is found by position: it is the clickable node that follows the
            // automatic search button.
            rule.onAllNodes(hasClickAction())[search + 1].performClick()
            rule.onNodeWithText(text(item)).performClick()
            block()
        }
    }

    /**
     * Both artists start on profile 1. Only artist 1 should end on profile 2, which shows that the
     * save targets a single id.
     */
    @Test fun anArtistsEditSheetSavesItsQualityProfileOnTheService() {
        music.qualityProfiles[1] = obj("id" to 1, "name" to "Lossless")
        music.qualityProfiles[2] = obj("id" to 2, "name" to "Standard")
        music.rootFolders[1] = obj("id" to 1, "path" to "/music")
        music.library[1] = artist(1, "Radiohead")
        music.library[2] = artist(2, "Portishead")
        withDetailsMenuItem(InstanceType.Lidarr, music, TabItem.Standard.MUSIC, "Radiohead", R.string.edit) {
            // The sheet shows the artist's profile; another one picked and saved reaches this artist only.
            waitFor("Lossless")
            // Tapping the current profile's label opens the picker, and "Standard" (id 2) is
            // chosen from it.
            rule.onNodeWithText("Lossless").performClick()
            rule.onNodeWithText("Standard").performClick()
            rule.onNodeWithText(text(R.string.save)).performClick()
            awaitMain { synchronized(music.library) { music.library.getValue(1).long("qualityProfileId") == 2L } }
            assertEquals(1L, synchronized(music.library) { music.library.getValue(2).long("qualityProfileId") })
            // The save button disappears once the sheet has closed after the save.
            rule.waitUntil(30_000) { rule.onAllNodesWithText(text(R.string.save)).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun theChangePathSheetMovesAnArtistAndItsFilesToAnotherRootFolder() {
        music.qualityProfiles[1] = obj("id" to 1, "name" to "Lossless")
        music.rootFolders[1] = obj("id" to 1, "path" to "/music")
        music.rootFolders[2] = obj("id" to 2, "path" to "/archive")
        music.library[1] = artist(1, "Radiohead")
        withDetailsMenuItem(InstanceType.Lidarr, music, TabItem.Standard.MUSIC, "Radiohead", R.string.change_library_path, foldersLoaded) {
            // The sheet starts on the artist's root folder; its button waits for another one.
            waitFor("/music")
            // While the selection still equals the artist's current root, the change button stays
            // disabled.
            rule.onNodeWithText(text(R.string.change_path)).assertIsNotEnabled()
            rule.onNodeWithText("/music").performClick()
            rule.onNodeWithText("/archive").performClick()
            rule.onNodeWithText(text(R.string.move_files_to_new_path)).performClick()
            rule.onNodeWithText(text(R.string.change_path)).performClick()
            // The artist keeps its folder under the new root, and the service is told to move its files.
            awaitMain { synchronized(music.library) { music.library.getValue(1).string("path") == "/archive/Radiohead" } }
            assertEquals("/archive", synchronized(music.library) { music.library.getValue(1).string("rootFolderPath") })
            // The move is seen in the request log as a PUT to the artist whose query carries
            // moveFiles=true.
            assertTrue(music.requests.any { it.startsWith("PUT /api/v1/artist/1?") && "moveFiles=true" in it })
        }
    }

    @Test fun anArtistWhoseRootFolderIsGoneMovesWithItsOwnFolderOnly() {
        music.qualityProfiles[1] = obj("id" to 1, "name" to "Lossless")
        music.rootFolders[1] = obj("id" to 1, "path" to "/music")
        music.rootFolders[2] = obj("id" to 2, "path" to "/archive")
        // The artist's root "/old" is not among the service's folders, yet the sheet still shows
        // "/music" as its starting choice.
        music.library[1] = artist(1, "Radiohead").with("path", "/old/Radiohead").with("rootFolderPath", "/old")
        withDetailsMenuItem(InstanceType.Lidarr, music, TabItem.Standard.MUSIC, "Radiohead", R.string.change_library_path, foldersLoaded) {
            waitFor("/music")
            rule.onNodeWithText("/music").performClick()
            rule.onNodeWithText("/archive").performClick()
            rule.onNodeWithText(text(R.string.change_path)).performClick()
            // Move files is left off here. Only the last path segment survives, so
            // "/old/Radiohead" becomes "/archive/Radiohead".
            awaitMain { synchronized(music.library) { music.library.getValue(1).string("rootFolderPath") == "/archive" } }
            assertEquals("/archive/Radiohead", synchronized(music.library) { music.library.getValue(1).string("path") })
        }
    }

    @Test fun aComicVolumesEditSheetSavesItsMonitoringSchemeOnTheService() {
        comics.rootFolders[1] = obj("id" to 1, "folder" to "/comics")
        comics.volumes[1] = obj(
            "id" to 1, "comicvine_id" to 4050, "title" to "Saga", "year" to 2012, "monitored" to true,
            "monitor_new_issues" to true, "monitoring_scheme" to "all", "folder" to "/comics/Saga", "root_folder" to 1,
            "volume_folder" to "Saga", "issue_count" to 2, "issues_downloaded" to 1,
        )
        // A second volume with the same scheme, used to show that the save does not touch it.
        comics.volumes[2] = obj("id" to 2, "comicvine_id" to 4051, "title" to "Monstress", "monitored" to true, "monitoring_scheme" to "all")
        withDetailsMenuItem(InstanceType.Kapowarr, comics, TabItem.Standard.COMICS, "Saga", R.string.edit, foldersLoaded) {
            val all = text(R.string.monitoring_scheme)
            waitFor(all)
            // Several nodes read "all", so the last one is scrolled into view and tapped to open
            // the scheme choices.
            rule.onAllNodesWithText("all").onLast().performScrollTo().performClick()
            rule.onNodeWithText("missing").performClick()
            rule.onNodeWithText(text(R.string.save)).performClick()
            awaitMain { synchronized(comics.volumes) { comics.volumes.getValue(1).string("monitoring_scheme") == "missing" } }
            // Fields the sheet did not edit, such as volume_folder, must survive the save.
            assertEquals("Saga", synchronized(comics.volumes) { comics.volumes.getValue(1).string("volume_folder") })
            assertEquals("all", synchronized(comics.volumes) { comics.volumes.getValue(2).string("monitoring_scheme") })
        }
    }

    // The sheet's save button lies below the default screen's height.
    @Config(qualifiers = "w360dp-h900dp")
    @Test fun anAudiobookOutsideEveryRootFolderKeepsItsBasePathWhenSavedUnchanged() {
        // Registers the bare ComponentActivity with Robolectric's package manager so that
        // ActivityScenario can launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // Filled by the sheet's save callback. It stays null if save is never called.
        var saved: Audiobook? = null
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    // The book's basePath lies under none of the offered roots; "/audiobooks" is
                    // the only one.
                    EditAudiobookSheet(
                        Audiobook(id = 1, title = "Dune", basePath = "/old/Frank Herbert/Dune"), emptyList(),
                        listOf(RootFolder(1, "/audiobooks")), false, { book -> saved = book }, {},
                    )
                }
            }
            waitFor(text(R.string.save))
            rule.onNodeWithText(text(R.string.save)).performClick()
            rule.waitForIdle()
            // Saved without changes, the book keeps "/old/Frank Herbert/Dune" rather than being
            // moved under "/audiobooks".
            assertEquals("/old/Frank Herbert/Dune", saved?.basePath)
        }
    }
}
