package com.ixdavo.arrmatey.ui.screens

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An episode's details and its interactive search in the app as it starts (ArrMateyApplication,
 * MainActivity), on the subtitle tab's back stack: the details show the episode, its "Interactive"
 * search lists the releases the series instance offers for that episode alone (narrowed by a typed
 * term), and a rejected release is grabbed only once the user confirms it; the instance then
 * queues it.
 */
class InteractiveSearchScreenTest : StartedAppTest() {
    private fun release(guid: String, title: String, episodeId: Long, rejection: String? = null) = obj(
        "guid" to guid, "title" to title, "seriesId" to 1, "seasonNumber" to 1, "episodeId" to episodeId, "indexerId" to 1,
        "size" to 1_000_000L, "protocol" to "torrent", "fullSeason" to false, "languageWeight" to 1,
        "episodeNumbers" to emptyList<Any>(), "absoluteEpisodeNumbers" to emptyList<Any>(),
        "downloadAllowed" to (rejection == null), "rejected" to (rejection != null), "rejections" to listOfNotNull(rejection),
    )

    @Test fun anEpisodesDetailsOpenItsReleasesAndARejectedOneIsGrabbedOnConfirmation() {
        val shows = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        shows.releases += release("e1-1080p", "The.Expanse.S01E01.1080p", episodeId = 3)
        shows.releases += release("e1-cam", "The.Expanse.S01E01.CAM", episodeId = 3, rejection = "CAM is not wanted")
        shows.releases += release("e2-1080p", "The.Expanse.S01E02.1080p", episodeId = 4)
        val instanceId = addInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = shows.url, apiKey = TEST_API_KEY))
        val manager = koin.get<NavigationManager>()
        launch().use { scenario ->
            // The subtitle tab registers the media routes: the episode opens on its back stack.
            scenario.onActivity {
                manager.navigateToTab(TabItem.Standard.BAZARR)
                manager.bazarr.push(
                    MediaScreen.EpisodeDetails(ArrSeries(id = 1, title = "The Expanse"), Episode(id = 3, seriesId = 1, seasonNumber = 1, episodeNumber = 1, title = "Dulcinea"), instanceId),
                )
            }
            rule.waitUntil(120_000L) { rule.onAllNodesWithText("S01E01 · Dulcinea").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Interactive").performClick()

            rule.waitUntil(120_000L) { rule.onAllNodesWithText("The.Expanse.S01E01.1080p").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("CAM is not wanted").assertExists()
            rule.onAllNodesWithText("The.Expanse.S01E02.1080p").assertCountEquals(0)
            // A typed term narrows the list to the titles that hold it.
            rule.onNode(hasSetTextAction()).performTextInput("cam")
            rule.waitUntil(120_000L) { rule.onAllNodesWithText("The.Expanse.S01E01.1080p").fetchSemanticsNodes().isEmpty() }

            // The rejected release asks first; nothing is grabbed until the user confirms.
            rule.onNodeWithText("The.Expanse.S01E01.CAM").performClick()
            assertEquals(0, shows.queue.size)
            rule.onNodeWithText("Grab").performClick()
            rule.waitUntil(120_000L) { shows.queue.isNotEmpty() }
        }
        assertEquals(listOf("e1-cam"), shows.queue.values.map { it.string("downloadId") })
    }
}
