package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A request-service title's details: the admin removes its file from its service (once confirmed), marks it available, then clears Seerr's data of it (once confirmed);
 * a library movie's details keep their own actions in the bar and name the movie service in the request service's menu.
 */
class SeerrMediaActionsTest : StartedAppTest() {
    /**
     * The key matches the apiKey of every Seerr instance these tests create.
     */
    private val seerr = SeerrStub("sk").also { it.start() }

    @After fun closeStub() = seerr.close()

    /**
     * The bar's Seerr button may not exist yet, so pick waits for it; clicking it by description
     * before then would fail.
     */
    private fun waitForSeerrMenu() =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription(text(R.string.seerr)).fetchSemanticsNodes().isNotEmpty() }

    /** Opens the bar's request-service menu and picks [item] there. */
    private fun pick(item: String) {
        waitForSeerrMenu()
        rule.onNodeWithContentDescription(text(R.string.seerr)).performClick()
        // The item only exists once the click above has opened the menu.
        waitFor(item)
        rule.onNodeWithText(item).performClick()
    }

    @Test fun theTitlesFileIsRemovedFromItsServiceAndItsDataCleared() {
        seerr.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        seerr.media[7] = SeerrStub.Media(7, 603, "movie", status = 5)
        runBlocking { koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")) }
        launch().use {
            waitFor("Dashboard")
            rule.runOnIdle { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DISCOVER) }
            waitFor("The Matrix")
            rule.onAllNodesWithText("The Matrix").onFirst().performClick()
            // The label names "Radarr", and the confirm prompt below is built with the same
            // argument, so both match what the screen shows.
            val remove = app.getString(R.string.remove_from_service, "Radarr")

            // Declined, the file stays; confirmed, the service no longer has it.
            pick(remove)
            waitFor(app.getString(R.string.remove_from_service_confirm, "Radarr"))
            rule.onNodeWithText(text(R.string.no)).performClick()
            // The prompt must be gone before the status is read, so the check below sees the state
            // after the decline.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(app.getString(R.string.remove_from_service_confirm, "Radarr")).fetchSemanticsNodes().isEmpty() }
            // Still 5 as seeded: declining sent nothing to the stub.
            assertEquals(5, seerr.media.getValue(7).status)
            pick(remove)
            rule.onNodeWithText(text(R.string.yes)).performClick()
            // Confirming moves the stub's record from 5 to 1.
            awaitMain { seerr.media.getValue(7).status == 1 }

            // Read anew, the title is requestable again; marked, it is available; cleared, Seerr holds no record of it.
            waitFor(text(R.string.request))
            pick(text(R.string.mark_as_available))
            awaitMain { seerr.media.getValue(7).status == 5 }
            // Waiting for Request to vanish shows the screen has read the new status before the
            // next menu pick.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text(R.string.request)).fetchSemanticsNodes().isEmpty() }
            pick(text(R.string.clear_data))
            waitFor(text(R.string.clear_data_confirm))
            rule.onNodeWithText(text(R.string.yes)).performClick()
            // The map is locked while it is read, and the test passes only once the record is
            // removed.
            awaitMain { synchronized(seerr.media) { seerr.media.isEmpty() } }
        }
    }

    @Test fun aLibraryMoviesBarKeepsItsOwnActionsAndItsRequestServiceMenuNamesTheMovieService() {
        // Local to this test, so the finally block below closes it; the @After method closes only
        // the Seerr stub.
        val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        try {
            movies.library[1] = obj("id" to 1, "title" to "The Matrix", "sortTitle" to "the matrix", "year" to 1999, "tmdbId" to 603, "monitored" to true)
            seerr.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
            seerr.media[7] = SeerrStub.Media(7, 603, "movie", status = 5)
            openItem(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY), TabItem.Standard.MOVIES, "The Matrix",
                Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")).use {
                // The monitor, search and overflow buttons stay on the screen beside the request service's menu.
                waitForSeerrMenu()
                val buttons = rule.onAllNodes(hasClickAction())
                // Finds the first clickable node whose description holds the automatic-search
                // text. If none matches, the index is -1 and the lookups below fail.
                val search = buttons.fetchSemanticsNodes().indexOfFirst { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text(R.string.automatic)) == true }
                // The nodes just before and after the search button in semantics order are
                // expected to be the monitor and overflow buttons.
                listOf(search - 1, search, search + 1).forEach { buttons[it].assertIsDisplayed() }
                // Passing means the Seerr menu holds an item naming the movie service.
                pick(app.getString(R.string.remove_from_service, "Radarr"))
            }
        } finally {
            movies.close()
        }
    }
}
