package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.espresso.Espresso
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * The indexer tab as a user reaches it in the started app (the drawer), over the indexer stand-in:
 * its sort, and the search across the indexers whose result is grabbed.
 */
// Tall enough for the drawer's rows down to the indexer tab.
@Config(qualifiers = "w360dp-h1000dp")
class IndexerSearchTest : StartedAppTest() {
    private val service = IndexerServiceStub(TEST_API_KEY)

    @After fun tearDown() = service.close()

    private fun shown(label: String) = waitForState { rule.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }

    private fun top(name: String) = rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top

    @Test fun theDrawerOpensTheIndexerTabWhoseSortOrdersTheIndexersAndWhoseSearchGrabsAResult() {
        service.start()
        service.indexers[1] = obj("id" to 1, "name" to "Orion", "enable" to true, "priority" to 30)
        service.indexers[2] = obj("id" to 2, "name" to "Zephyr", "enable" to true, "priority" to 10)
        service.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune Novel EPUB", "size" to 1_000, "categories" to JsonArray(emptyList()))
        service.results += obj("guid" to "g2", "indexerId" to 2, "title" to "Dune 2021 1080p", "size" to 2_000, "categories" to JsonArray(emptyList()))
        service.results += obj("guid" to "g3", "indexerId" to 2, "title" to "Heat 1995", "size" to 3_000, "categories" to JsonArray(emptyList()))
        runBlocking {
            koin.get<InstanceManager>().get()
            val result = koin.get<InstanceRepository>()
                .createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = service.url, apiKey = TEST_API_KEY))
            assertTrue(result is InsertResult.Success)
        }
        launch().use {
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onAllNodesWithText(text(R.string.prowlarr)).onFirst().performScrollTo().performClick()
            shown("${text(R.string.healthy_indexers)} (2)")
            assertTrue(top("Orion") < top("Zephyr"))

            // The sort menu: by priority, the lower number first.
            rule.onNodeWithContentDescription(text(R.string.sort_content_description)).performClick()
            shown(text(R.string.priority))
            rule.onNodeWithText(text(R.string.priority)).performClick()
            rule.waitUntil(WAIT_MS) { top("Zephyr") < top("Orion") }
            Espresso.pressBack()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.priority)).fetchSemanticsNodes().isEmpty() }

            // The search across the indexers: what matches the term on any indexer is listed.
            // The search field expands the bar once it has focus.
            rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("dune")
            shown("Dune 2021 1080p")
            rule.onNodeWithText("Dune Novel EPUB").assertExists()
            assertTrue(rule.onAllNodesWithText("Heat 1995").fetchSemanticsNodes().isEmpty())

            // The filter narrows the search to the indexers chosen.
            rule.onNode(hasText("Zephyr") and hasClickAction()).performClick()
            // (The list empties while the narrowed search runs: wait for its result.)
            rule.waitUntil(WAIT_MS) {
                rule.onAllNodesWithText("Dune Novel EPUB").fetchSemanticsNodes().isEmpty() &&
                    rule.onAllNodesWithText("Dune 2021 1080p").fetchSemanticsNodes().isNotEmpty()
            }

            // One is grabbed: the service receives it.
            rule.onNodeWithText("Dune 2021 1080p").performClick()
            rule.onNodeWithText(text(R.string.confirm)).performClick()
            waitForState { synchronized(service.grabbed) { service.grabbed.isNotEmpty() } }
            assertEquals(listOf("g2"), synchronized(service.grabbed) { service.grabbed.map { it["guid"].toString().trim('"') } })

            // An empty term searches nothing: the hint is back.
            rule.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Dune Novel EPUB").fetchSemanticsNodes().isEmpty() }
        }
    }
}
