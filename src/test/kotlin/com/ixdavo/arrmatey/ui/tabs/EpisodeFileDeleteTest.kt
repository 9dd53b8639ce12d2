/*
 * Seeds SeriesServiceStub with one series of three episodes, two of them backed by episode files,
 * opens the series' details through openItem with the SHOWS tab, and checks the episode rows and
 * the delete dialog. The stub's maps are the shared state: library, episodes and episodeFiles are
 * filled before the screen opens, and the app's delete is seen only as a key leaving episodeFiles,
 * read under a lock on that map. Cancel is tried before confirm on the same first delete button,
 * and the file count must still be two between them.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.serialization.json.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** An episode with a file shows its quality on its row in a series' details; its file, deleted from the row once the dialog confirms it, is gone from the series stand-in. */
class EpisodeFileDeleteTest : StartedAppTest() {
    /**
     * Started when the test object is built, so each test method gets its own server, closed by
     * closeStub after it; the cast reads start()'s result back as SeriesServiceStub to reach its
     * maps.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    @After fun closeStub() = series.close()

    /**
     * hasFile is derived from fileId: a positive id such as 111 gives hasFile true and
     * episodeFileId 111, while 0 gives hasFile false, which is how episode 13 becomes the one
     * without a file.
     */
    private fun episode(id: Long, number: Int, title: String, fileId: Long) = obj(
        "id" to id, "seriesId" to 1, "seasonNumber" to 1, "episodeNumber" to number, "title" to title,
        "airDate" to "2016-01-0$number", "monitored" to true, "hasFile" to (fileId > 0), "episodeFileId" to fileId,
    )

    @Test fun anEpisodesFileIsDeletedOnTheServiceOnceConfirmed() {
        // Series id 1 is the seriesId every episode and file below points to; the season's
        // statistics count two files of three episodes, matching the two entries put into
        // episodeFiles.
        series.library[1] = obj(
            "id" to 1, "title" to "The Expanse", "sortTitle" to "the expanse", "status" to "continuing", "year" to 2015,
            "tvdbId" to 1, "images" to emptyList<Any>(), "qualityProfileId" to 1, "seasonFolder" to true, "monitored" to true,
            "useSceneNumbering" to false, "runtime" to 45, "seriesType" to "standard", "path" to "/tv/The Expanse",
            "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
        ).with("seasons", JsonArray(listOf(obj(
            "seasonNumber" to 1, "monitored" to true,
            "statistics" to obj("episodeFileCount" to 2, "episodeCount" to 3, "totalEpisodeCount" to 3, "sizeOnDisk" to 0),
        ))))
        series.episodes[11] = episode(11, 1, "Dulcinea", 111)
        series.episodes[12] = episode(12, 2, "The Big Empty", 112)
        series.episodes[13] = episode(13, 3, "Remember the Cant", 0)
        // One quality object shared by both files; its name is the text the rows are later matched
        // on by substring.
        val quality = obj("quality" to obj("id" to 3, "name" to "WEBDL-1080p", "resolution" to 1080), "revision" to obj("version" to 1))
        // File ids 111 and 112 are the keys read back at the end; 112, The Big Empty's, is the one
        // expected to survive.
        listOf(111L, 112L).forEach { series.episodeFiles[it] = obj("id" to it, "seriesId" to 1, "seasonNumber" to 1, "path" to "/tv/The Expanse/$it.mkv", "quality" to quality) }
        // Delete buttons are found by this content description, so the number of nodes carrying it
        // is the number of episodes offering a delete.
        val delete = text(R.string.delete)
        // The block runs inside use, so what openItem returns is closed when it ends, even after a
        // failed assertion.
        openItem(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY), TabItem.Standard.SHOWS, "The Expanse").use {
            waitFor(app.getString(R.string.season_label, 1))
            // The episode rows show only once the season row is clicked; their titles carry the
            // episode number as a prefix, as the wait below shows.
            rule.onNodeWithText(app.getString(R.string.season_label, 1)).performScrollTo().performClick()
            waitFor("3. Remember the Cant")
            // The two episodes with a file show its quality; the third is missing.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("WEBDL-1080p", substring = true).fetchSemanticsNodes().size == 2 }
            // Only the two episodes with a file offer its delete; the first is Dulcinea's.
            assertEquals(2, rule.onAllNodesWithContentDescription(delete).fetchSemanticsNodes().size)

            // Cancelled, the file stays.
            rule.onAllNodesWithContentDescription(delete)[0].performScrollTo().performClick()
            // The dialog's message marks it open; the same text vanishing marks it closed.
            waitFor(text(R.string.episode_delete_message))
            rule.onNodeWithText(text(R.string.cancel)).performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.episode_delete_message)).fetchSemanticsNodes().isEmpty() }
            // Read under a lock on the map itself, as every read of the stub's maps in this test
            // is.
            assertEquals(2, synchronized(series.episodeFiles) { series.episodeFiles.size })

            // Confirmed, Dulcinea's file goes, The Big Empty's stays, and read anew only that one offers a delete.
            rule.onAllNodesWithContentDescription(delete)[0].performScrollTo().performClick()
            waitFor(text(R.string.episode_delete_message))
            // Unlike cancel, confirm must reach the service.
            rule.onNodeWithText(text(R.string.confirm)).performClick()
            // awaitMain polls until only key 112 remains, which proves the first delete button was
            // Dulcinea's file 111.
            awaitMain { synchronized(series.episodeFiles) { series.episodeFiles.keys.toSet() } == setOf(112L) }
            // After the delete the rows are read anew, so only The Big Empty keeps a delete
            // button.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription(delete).fetchSemanticsNodes().size == 1 }
        }
    }
}
