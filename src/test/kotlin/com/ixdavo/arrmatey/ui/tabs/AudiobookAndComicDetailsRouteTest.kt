/*
 * Drives the running app against local comic and audiobook HTTP stubs to check that an item's
 * details route shows only that item's issues or files, and that its search, grab, queue-removal
 * and monitoring actions reach the service. Both stubs are started per test instance and closed in
 * tearDown. Each test seeds the stub's maps (volumes, releases, library, files) before openItem
 * starts the app and opens the named item, so seeding must come first. The test then polls with
 * awaitMain or rule.waitUntil for what the stub recorded (searches, downloads, commands, queue,
 * issue flags), reading those collections only inside synchronized on the collection itself.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.test.espresso.Espresso
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertTrue
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import com.ixdavo.arrmatey.stubs.ComicServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** An audiobook's details list its files, a comic volume's its issues, over their stand-ins. */
class AudiobookAndComicDetailsRouteTest : StartedAppTest() {
    /**
     * Started in field initializers, so each test method's fresh instance gets its own servers,
     * and their url feeds the Instance passed to openItem.
     */
    private val comics = ComicServiceStub(TEST_API_KEY).start() as ComicServiceStub
    private val audiobooks = AudiobookServiceStub(TEST_API_KEY).start() as AudiobookServiceStub

    /**
     * Closes both servers even though each test talks to only one, since both are started for
     * every test.
     */
    @After fun tearDown() {
        comics.close()
        audiobooks.close()
    }

    /**
     * Builds one issue in the JSON shape the comic stub serves; the first test expects an issue
     * with a file to show as downloaded and one with an empty files list as missing.
     */
    private fun issue(id: Long, number: String, title: String, files: List<Any>) = obj(
        "id" to id, "issue_number" to number, "title" to title, "monitored" to true, "date" to "2015-10-07", "files" to files,
    )

    @Test fun aVolumesIssuesShowWhichAreDownloadedAndTheVolumeIsSearched() {
        // Volume 4 has two issues, only the first with a file, so the screen must show both a
        // downloaded and a missing label.
        comics.volumes[4] = obj(
            "id" to 4, "title" to "Paper Girls", "year" to 2015, "monitored" to true, "issue_count" to 2, "issues_downloaded" to 1,
            "issues" to listOf(
                issue(41, "1", "Part One", listOf(obj("id" to 1, "filepath" to "/comics/Paper Girls/01.cbz", "size" to 1024))),
                issue(42, "2", "Part Two", emptyList()),
            ),
        )
        // A second volume whose "#1 Chapter One" must not appear, proving the list is scoped to
        // the opened volume.
        comics.volumes[5] = obj("id" to 5, "title" to "Saga", "year" to 2012, "monitored" to true,
            "issues" to listOf(issue(51, "1", "Chapter One", emptyList())))

        // openItem registers this instance, opens the Comics tab and taps "Paper Girls"; use
        // closes what it returns when the block ends.
        openItem(Instance(type = InstanceType.Kapowarr, label = "Comics", url = comics.url, apiKey = TEST_API_KEY), TabItem.Standard.COMICS, "Paper Girls").use {

            // The volume's issues, the downloaded one and the missing one, not another volume's.
            waitFor("#1 Part One")
            rule.onNodeWithText("#2 Part Two").assertExists()
            // onFirst tolerates the status label appearing on more than one node.
            rule.onAllNodesWithText(text(R.string.downloaded)).onFirst().assertExists()
            rule.onAllNodesWithText(text(R.string.missing)).onFirst().assertExists()
            rule.onNodeWithText("#1 Chapter One").assertDoesNotExist()

            // The volume's automatic search reaches the service.
            rule.onNodeWithText(text(R.string.automatic)).performScrollTo().performClick()
            // Waits for the search request, then requires exactly one, for volume 4; a repeated
            // request or a search for another volume fails the equality.
            awaitMain { synchronized(comics.searches) { comics.searches.isNotEmpty() } }
            assertEquals(listOf(4L), synchronized(comics.searches) { comics.searches.toList() })
        }
    }

    @Test fun aVolumesAndAnIssuesReleasesAreFoundAndGrabbedForThem() {
        comics.volumes[4] = obj(
            "id" to 4, "title" to "Paper Girls", "year" to 2015, "monitored" to true,
            "issues" to listOf(issue(41, "1", "Part One", emptyList()), issue(42, "2", "Part Two", emptyList())),
        )
        comics.volumes[5] = obj("id" to 5, "title" to "Saga", "year" to 2012, "monitored" to true, "issues" to emptyList<Any>())
        // volume_id assigns a release to a volume and issues lists the issue numbers it covers.
        // The volume 5 release must never show, and issue 2's search must keep only "Paper Girls
        // 1-2".
        fun release(volumeId: Long, title: String, vararg issues: Int) =
            obj("volume_id" to volumeId, "title" to title, "link" to "https://files.test/$title", "source" to "GetComics", "size" to 4096, "issues" to issues.toList(), "match" to true)
        comics.releases += listOf(release(4, "Paper Girls 1-2", 1, 2), release(4, "Paper Girls 1", 1), release(5, "Saga 1", 1))
        // Each recorded download becomes a (title, issue_id) pair, with null when issue_id is
        // absent, so a volume grab reads ("Paper Girls 1-2", null) and an issue grab reads ("Paper
        // Girls 1-2", 42).
        fun downloads() = synchronized(comics.downloads) { comics.downloads.map { it["title"]!!.jsonPrimitive.content to it["issue_id"]?.jsonPrimitive?.long } }

        openItem(Instance(type = InstanceType.Kapowarr, label = "Comics", url = comics.url, apiKey = TEST_API_KEY), TabItem.Standard.COMICS, "Paper Girls").use {
            // The volume's manual search lists its results, not another volume's; the one tapped is downloaded for the volume.
            waitFor("#2 Part Two")
            rule.onNodeWithText(text(R.string.interactive)).performScrollTo().performClick()
            waitFor("Paper Girls 1")
            rule.onNodeWithText("Paper Girls 1-2").assertExists()
            rule.onNodeWithText("Saga 1").assertDoesNotExist()
            rule.onNodeWithText("Paper Girls 1-2").performClick()
            awaitMain { downloads().isNotEmpty() }
            assertEquals(listOf("Paper Girls 1-2" to null), downloads())
            // single() also fails if more than one download was recorded.
            assertEquals(4L, synchronized(comics.downloads) { comics.downloads.single()["volume_id"]!!.jsonPrimitive.long })

            // An issue's manual search lists the results that hold its number, downloaded for that issue.
            Espresso.pressBack()
            // Waits until the release list is gone, meaning the details screen is back.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Paper Girls 1-2").fetchSemanticsNodes().isEmpty() }
            // Finds the row's buttons: clickable nodes whose centre y lies from the row's top to
            // its bottom plus half its height. For a row spanning 100..140, the band is 100..160.
            // The leftmost of them is the manual search.
            val row = rule.onNodeWithText("#2 Part Two").performScrollTo().fetchSemanticsNode().boundsInRoot
            val manualSearch = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.center.y in row.top..row.bottom + row.height / 2 }.minBy { it.boundsInRoot.left }
            // The button has no text to match, so it is addressed by its semantics node id.
            rule.onNode(SemanticsMatcher("node ${manualSearch.id}") { it.id == manualSearch.id }).performClick()
            waitFor("Paper Girls 1-2")
            // "Paper Girls 1" covers issue 1 only, so issue 2's search must drop it.
            rule.onNodeWithText("Paper Girls 1").assertDoesNotExist()
            rule.onNodeWithText("Paper Girls 1-2").performClick()
            awaitMain { downloads().size == 2 }
            // The download carries the issue's id 42, not its number 2.
            assertEquals("Paper Girls 1-2" to 42L, downloads().last())

            // Both downloads are in the Activity tab's queue; one removed there leaves the service's queue.
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.ACTIVITY) }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("#2 Part Two").fetchSemanticsNodes().isEmpty() }
            // Both grabs, the volume one and the issue one, share a title, so the queue must show
            // it twice.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Paper Girls 1-2").fetchSemanticsNodes().size == 2 }
            // A long press on the first entry opens its menu; its Delete opens a dialog with the
            // blocklist option, whose own Delete button is the last node with that text.
            rule.onAllNodesWithText("Paper Girls 1-2")[0].performTouchInput { longClick() }
            waitFor("Delete")
            rule.onAllNodesWithText("Delete")[0].performClick()
            waitFor("Add release to blocklist")
            rule.onAllNodesWithText("Delete").onLast().performClick()
            awaitMain { downloads().size == 1 }
        }
    }

    @Test fun anIssuesMonitoringIsSwitchedOnTheServiceAndTheScreenFollowsIt() {
        comics.volumes[4] = obj(
            "id" to 4, "title" to "Paper Girls", "year" to 2015, "monitored" to true,
            "issues" to listOf(issue(41, "1", "Part One", emptyList()), issue(42, "2", "Part Two", emptyList())),
        )
        // Reads issue issueId's monitored flag from the stub's stored volume 4. single fails if
        // the id is missing or repeated, and !! fails if the flag is missing.
        fun monitored(issueId: Long) = synchronized(comics.volumes) {
            (comics.volumes.getValue(4)["issues"] as JsonArray).map { it.jsonObject }
                .single { it["id"]!!.jsonPrimitive.long == issueId }["monitored"]!!.jsonPrimitive.boolean
        }
        /** The buttons on the row of the issue [heading], left to right: manual search, automatic search, monitor toggle. */
        fun buttons(heading: String): List<SemanticsNode> {
            // The same row band as the manual-search lookup above, here sorted so first() is
            // manual search and last() the monitor toggle.
            val title = rule.onNodeWithText(heading).performScrollTo().fetchSemanticsNode().boundsInRoot
            return rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.center.y in title.top..title.bottom + title.height / 2 }
                .sortedBy { it.boundsInRoot.left }
        }
        // Taps a node by its semantics id, since these icon buttons have no text to match.
        fun tap(node: SemanticsNode) = rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()

        openItem(Instance(type = InstanceType.Kapowarr, label = "Comics", url = comics.url, apiKey = TEST_API_KEY), TabItem.Standard.COMICS, "Paper Girls").use {
            waitFor("#2 Part Two")
            // Unmonitors issue 42, then checks that issue 41 on the stub kept its flag.
            tap(buttons("#2 Part Two").last())
            awaitMain { !monitored(42) }
            assertTrue(monitored(41))

            // The screen reads the saved issue back (an unmonitored issue's searches are off), and
            // its toggle then monitors it again.
            rule.waitUntil(30_000) { SemanticsProperties.Disabled in buttons("#2 Part Two").first().config }
            tap(buttons("#2 Part Two").last())
            awaitMain { monitored(42) }
        }
    }

    @Test fun anAudiobooksFilesShowAndItIsSearched() {
        // Book 2 and its file 21 and "Dune M4B" release are decoys that must stay off book 1's
        // screen.
        audiobooks.library[1] = obj("id" to 1, "title" to "Project Hail Mary", "monitored" to true, "authors" to listOf("Andy Weir"))
        audiobooks.library[2] = obj("id" to 2, "title" to "Dune", "monitored" to true, "authors" to listOf("Frank Herbert"))
        audiobooks.files[11] = obj("id" to 11, "audiobookId" to 1, "path" to "/audiobooks/Project Hail Mary/Part 1.m4b", "size" to 1024)
        audiobooks.files[12] = obj("id" to 12, "audiobookId" to 1, "path" to "/audiobooks/Project Hail Mary/Part 2.m4b", "size" to 1024)
        audiobooks.releases += obj("guid" to "phm", "title" to "Project Hail Mary M4B", "size" to 4096, "protocol" to "torrent")
        audiobooks.releases += obj("guid" to "dune", "title" to "Dune M4B", "size" to 4096, "protocol" to "torrent")
        audiobooks.files[21] = obj("id" to 21, "audiobookId" to 2, "path" to "/audiobooks/Dune/Dune.m4b", "size" to 2048)

        openItem(Instance(type = InstanceType.Listenarr, label = "Audiobooks", url = audiobooks.url, apiKey = TEST_API_KEY), TabItem.Standard.AUDIOBOOKS, "Project Hail Mary").use {
            // The audiobook's own files, not another audiobook's.
            waitFor("/audiobooks/Project Hail Mary/Part 1.m4b")
            rule.onNodeWithText("/audiobooks/Project Hail Mary/Part 2.m4b").assertExists()
            rule.onNodeWithText("/audiobooks/Dune/Dune.m4b").assertDoesNotExist()

            // Its automatic search reaches the service.
            rule.onNodeWithText(text(R.string.automatic)).performScrollTo().performClick()
            // Any command recorded counts as the automatic search arriving; its content is not
            // checked.
            awaitMain { synchronized(audiobooks.commands) { audiobooks.commands.isNotEmpty() } }

            // Its interactive search finds the releases of its title; the one tapped is grabbed to the queue for this audiobook.
            rule.onNodeWithText(text(R.string.interactive)).performScrollTo().performClick()
            waitFor("Project Hail Mary M4B")
            rule.onNodeWithText("Dune M4B").assertDoesNotExist()
            rule.onNodeWithText("Project Hail Mary M4B").performClick()
            awaitMain { synchronized(audiobooks.queue) { audiobooks.queue.isNotEmpty() } }
            // The only queued grab must belong to audiobook 1.
            assertEquals(1L, synchronized(audiobooks.queue) { audiobooks.queue.single()["audiobookId"]!!.jsonPrimitive.long })
        }
    }
}
