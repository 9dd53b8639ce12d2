/*
 * Drives the started app to an episode's release list, which is served by a Sonarr stub holding
 * three releases. It checks the initial order, a re-sort by file size chosen from the sort menu,
 * and narrowing the list to one indexer through its chip. Positions on screen, measured from node
 * bounds, decide the order. Each step polls the UI, because the data arrives from the stub
 * asynchronously.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The sort and filter menu of an episode's releases in the started app: the releases come in the
 * instance's ranking, a chosen sort key reorders them, and an indexer chosen in the menu keeps its
 * releases alone.
 */
class InteractiveSearchMenuTest : StartedAppTest() {
    /**
     * guid and title are both the title, so each release is distinct and can be found by its text.
     * Only weight, size and indexer vary between the three.
     */
    private fun release(title: String, weight: Int, size: Long, indexer: String) = obj(
        "guid" to title, "title" to title, "seriesId" to 1, "seasonNumber" to 1, "episodeId" to 3, "indexerId" to 1,
        "indexer" to indexer, "size" to size, "releaseWeight" to weight, "protocol" to "torrent", "fullSeason" to false,
        "languageWeight" to 1, "episodeNumbers" to emptyList<Any>(), "absoluteEpisodeNumbers" to emptyList<Any>(),
    )

    /** The release titles from top to bottom. */
    private fun shownOrder(vararg titles: String): List<String> =
        titles.sortedBy { rule.onAllNodesWithText(it).fetchSemanticsNodes().first().boundsInRoot.top }

    @Test fun aSortKeyChosenInTheMenuReordersTheReleasesAndAnIndexerNarrowsThem() {
        // The stub's releases list is filled before the instance is added and the screen opened,
        // so the first fetch already sees all three.
        val shows = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        // Weights 1, 2, 3 and sizes 3, 1, 2 GB are chosen so that the ranking order and the size
        // order differ.
        shows.releases += release("Big.1080p", weight = 1, size = 3_000_000_000L, indexer = "Alpha")
        shows.releases += release("Small.720p", weight = 2, size = 1_000_000_000L, indexer = "Beta")
        shows.releases += release("Middle.1080p", weight = 3, size = 2_000_000_000L, indexer = "Alpha")
        val instanceId = addInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = shows.url, apiKey = TEST_API_KEY))
        val manager = koin.get<NavigationManager>()
        launch().use { scenario ->
            // The subtitle tab registers the media routes: the episode's releases open on its back stack.
            scenario.onActivity {
                // Navigation runs inside onActivity, so it happens on the main thread.
                manager.navigateToTab(TabItem.Standard.BAZARR)
                manager.bazarr.push(MediaScreen.SeriesRelease(1, 1, 3, instanceId))
            }
            // Middle.1080p was added last; once it is shown, the list has loaded.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Middle.1080p").fetchSemanticsNodes().isNotEmpty() }
            val all = arrayOf("Big.1080p", "Small.720p", "Middle.1080p")
            // Initial order Big, Small, Middle, matching releaseWeight 1, 2, 3.
            assertEquals(all.toList(), shownOrder(*all))

            rule.onNodeWithContentDescription(text(R.string.sort)).performClick()
            rule.onNodeWithText(text(R.string.file_size)).performClick()
            // Ascending size is 1 GB Small, 2 GB Middle, 3 GB Big.
            rule.waitUntil(30_000) { shownOrder(*all) == listOf("Small.720p", "Middle.1080p", "Big.1080p") }

            // The indexer's chip in the menu (the release cards name their indexer too).
            rule.onNode(hasText("Beta") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox)).performScrollTo().performClick()
            // Only Small.720p comes from Beta, so both Alpha releases must disappear. The wait
            // covers Big; Middle is then checked directly.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Big.1080p").fetchSemanticsNodes().isEmpty() }
            rule.onAllNodesWithText("Middle.1080p").assertCountEquals(0)
            rule.onNodeWithText("Small.720p").assertExists()
        }
    }
}
