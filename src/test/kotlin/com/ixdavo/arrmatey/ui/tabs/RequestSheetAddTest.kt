/*
 * Runs the app with a Seerr stub and a Radarr stub that both know Dune, and checks the request
 * sheet opened from Dune's page on Discover. In add mode the sheet stores the movie in the Radarr
 * library with the chosen profile and folder. Its mode switch instead sends a Seerr request.
 * openDunesRequestSheet fills both stubs, registers the two instances, runs the app once and
 * closes it, selects Discover, starts MainActivity again and opens the sheet before each test's
 * block runs.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The request sheet's add mode in the running app: with a movie library instance beside the
 * request service, a Seerr title's request sheet adds the title straight to the library.
 */
class RequestSheetAddTest : StartedAppTest() {
    private val seerr = SeerrStub("sk").also { it.start() }
    private val movies = MovieServiceStub(TEST_API_KEY).also { it.start() }

    @After fun tearDown() {
        seerr.close()
        movies.close()
    }

    private companion object {
        /**
         * This is the limit, in milliseconds (one minute), that awaitText and the other waits in
         * this class pass to waitUntil.
         */
        const val WAIT_MS = 60_000L
    }

    /**
     * Returns once at least one node with exactly this text exists, and fails after WAIT_MS.
     */
    private fun ComposeTestRule.awaitText(text: String) =
        waitUntil(WAIT_MS) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Picks [option] in the sheet's picker that shows [current]. */
    private fun pick(current: String, option: String) {
        rule.awaitText(current)
        // The picker is scrolled into view before it is tapped, as it may sit below the visible
        // part of the sheet.
        rule.onAllNodesWithText(current).onFirst().performScrollTo().performClick()
        rule.awaitText(option)
        rule.onAllNodesWithText(option).onFirst().performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(current).fetchSemanticsNodes().isEmpty() }
    }

    /** Adds Seerr and Radarr, both holding Dune, opens Dune from Discover and taps Request, then runs [inSheet]. */
    private fun openDunesRequestSheet(inSheet: () -> Unit) {
        // Both stubs use tmdbId 438631, so the Seerr title and the library lookup refer to the
        // same movie.
        seerr.catalogue += SeerrStub.Title(438631, "movie", "Dune")
        movies.catalog += obj("title" to "Dune", "tmdbId" to 438631, "year" to 2021, "images" to emptyList<Any>())
        for (instance in listOf(
            Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk"),
            Instance(type = InstanceType.Radarr, label = "Radarr", url = movies.url, apiKey = TEST_API_KEY),
        )) {
            val created = runBlocking { koin.get<InstanceRepository>().createInstance(instance) }
            check(created is InsertResult.Success) { created.toString() }
        }
        launch().close()
        koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DISCOVER)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.awaitText("Dune")
            rule.onAllNodesWithText("Dune").onFirst().performClick()
            // Once "Trending" is gone, Discover's list has given way to Dune's page.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Trending").fetchSemanticsNodes().isEmpty() }
            rule.awaitText("Request")
            // On the title page, the first "Request" node is the button that opens the sheet.
            rule.onAllNodesWithText("Request").onFirst().performClick()
            inSheet()
        }
    }

    @Test fun aTitlesRequestSheetAddsItToTheLibraryWithTheChosenProfileAndFolder() {
        movies.rootFolders[1] = obj("id" to 1, "path" to "/media/a")
        movies.rootFolders[2] = obj("id" to 2, "path" to "/media/b")
        movies.qualityProfiles[1] = obj("id" to 1, "name" to "Any")
        movies.qualityProfiles[2] = obj("id" to 2, "name" to "HD-1080p")
        // A second folder and profile exist so that pick has something to change from the first
        // entries.
        openDunesRequestSheet {
            // With a library instance the sheet opens in add mode, on the instance's first profile and folder.
            rule.awaitText("Instances")
            pick("Any", "HD-1080p")
            pick("/media/a", "/media/b")
            rule.onNode(hasText("Add") and hasClickAction()).performClick()

            awaitMain { synchronized(movies.library) { movies.library.isNotEmpty() } }
            val added = synchronized(movies.library) { movies.library.values.single() }
            assertEquals("Dune", added["title"]?.jsonPrimitive?.content)
            assertEquals("438631", added["tmdbId"]?.jsonPrimitive?.content)
            assertEquals("2", added["qualityProfileId"]?.jsonPrimitive?.content)
            assertEquals("/media/b", added["rootFolderPath"]?.jsonPrimitive?.content)
            // Adding to the library sends nothing to Seerr.
            assertTrue(seerr.requests.isEmpty())
            // Added, the sheet closes.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Instances").fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * The library here has a profile but no root folder, which add mode would need.
     */
    @Test fun theSheetsSwitchToRequestModeSendsTheRequestThoughTheLibraryInstanceHasNoRootFolder() {
        movies.qualityProfiles[1] = obj("id" to 1, "name" to "Any")
        openDunesRequestSheet {
            // The sheet opens in add mode; its switch picks the request, which needs no root folder.
            rule.awaitText("Instances")
            // The selectable "Request" node is the mode switch's option, not a button that sends
            // anything.
            rule.onNode(hasText("Request") and isSelectable()).performClick()
            // The send button is a clickable "Request" that is not selectable and sits under an
            // ancestor holding the selectable "Instances". That excludes the title page's own
            // Request button.
            val send = hasText("Request") and hasClickAction() and !isSelectable() and
                hasAnyAncestor(hasAnyDescendant(hasText("Instances") and isSelectable()))
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(send).fetchSemanticsNodes().isNotEmpty() }
            // assertIsEnabled shows that the missing root folder does not block a request.
            rule.onNode(send).performScrollTo().assertIsEnabled().performClick()

            awaitMain { synchronized(seerr.requests) { seerr.requests.isNotEmpty() } }
            // The single request carries type "movie", and the library stays empty.
            assertEquals("movie", synchronized(seerr.requests) { seerr.requests.values.single().type })
            assertTrue(synchronized(movies.library) { movies.library.isEmpty() })
        }
    }
}
