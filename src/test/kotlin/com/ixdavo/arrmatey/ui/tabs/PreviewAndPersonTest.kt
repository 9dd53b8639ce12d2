/*
 * Runs Discover's search against a Seerr stub and library stubs for movies or series, then checks
 * the preview's add sheet and a person's page. Each test fills its stubs first. launch then
 * registers the instances, runs the app once and closes it, selects Discover and starts
 * MainActivity again, and the test drives the UI inside that run. openAddSheet searches, opens a
 * result's preview and finds its add button by position through addButton, because that button has
 * no text or description. Assertions read the JSON each library stub stored.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * Discover's search in the running app: a title that the library service doesn't have opens its
 * preview, whose add sheet adds it there; a person opens their page with their credits. The
 * window is wide, where the tabs pass the preview its add action.
 */
@Config(qualifiers = "w1280dp-h800dp")
class PreviewAndPersonTest : StartedAppTest() {
    /**
     * The key "sk" is the one the Seerr instance in launch carries.
     */
    private val seerr = SeerrStub("sk").also { it.start() }
    /**
     * Every stub that library makes is kept here, so tearDown can close it together with the Seerr
     * stub.
     */
    private val stubs = mutableListOf<ArrServiceStub>()

    @After fun tearDown() {
        seerr.close()
        stubs.forEach { it.close() }
    }

    /** A library service with two root folders and two quality profiles, its lookup finding [titles]. */
    private fun <T : LibraryServiceStub> library(stub: T, vararg titles: JsonObject): T = stub.apply {
        // Added to stubs right after it starts, so tearDown closes it whatever the test does next.
        start()
        stubs += this
        // The entries with id 1, "/media/a" and "Any", are the values the tests expect the sheet
        // to show before pick moves it to the entries with id 2.
        rootFolders[1] = obj("id" to 1, "path" to "/media/a")
        rootFolders[2] = obj("id" to 2, "path" to "/media/b")
        qualityProfiles[1] = obj("id" to 1, "name" to "Any")
        qualityProfiles[2] = obj("id" to 2, "name" to "HD-1080p")
        // The titles are appended, so one search can find several. For "dune", both Dune and Dune
        // Messiah come back.
        catalog += titles
    }

    /** Starts the app with the Seerr stand-in and [others] as instances, past the onboarding, on Discover. */
    private fun launch(vararg others: Instance, block: () -> Unit) {
        // The Seerr instance is always created first, followed by others in the order given. An
        // insert that fails stops the test, and its message is the result's text.
        for (instance in listOf(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")) + others) {
            val created = runBlocking { koin.get<InstanceRepository>().createInstance(instance) }
            check(created is InsertResult.Success) { created.toString() }
        }
        // Per the KDoc, this first run gets the app past the onboarding. It is closed at once, and
        // only the run started below is driven.
        launch().close()
        // The tab is chosen before the activity starts again, so the new run is expected to open
        // on Discover.
        koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DISCOVER)
        // The block runs while the scenario is open. use closes the scenario afterwards, including
        // when an assertion fails.
        ActivityScenario.launch(MainActivity::class.java).use { block() }
    }

    /** Searches [term], opens the result [title] (its preview) and opens the preview's add sheet. */
    private fun openAddSheet(term: String, title: String, service: String) {
        // The search field is the node that accepts text. onNode then requires exactly one such
        // node.
        rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasSetTextAction()).performTextInput(term)
        waitFor(title)
        // The text match is exact, so "Dune Messiah" is not picked up for "Dune".
        rule.onAllNodesWithText(title).onFirst().performClick()
        // The preview shows the title beside the results; its add action is the top bar's last button.
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(title).fetchSemanticsNodes().size >= 2 }
        rule.waitUntil(WAIT_MS) { addButton() != null }
        val add = addButton()
        // The button is matched by its semantics id, which is read again once the wait has found
        // it.
        rule.onNode(SemanticsMatcher("the preview's add") { it.id == add }).performClick()
        // service is the instance's label, for example "Films" in the two-instance test, and it
        // appears in the sheet's title.
        waitFor("Add to $service")
    }

    /** The preview's add: in the right pane's top row, the last button without a text or description. */
    private fun addButton(): Int? {
        // Only buttons whose left edge lies past the middle of the window count, which limits the
        // search to the right pane.
        val width = app.resources.displayMetrics.widthPixels
        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
            it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null &&
                it.boundsInWindow.left > width / 2f
        }
        // With no candidates this returns null, and the waitUntil in the caller keeps polling.
        val top = buttons.minOfOrNull { it.boundsInWindow.top } ?: return null
        // Buttons within 8 px of the highest one count as its row, and the rightmost of them wins.
        // With tops of 40, 44 and 120, the first two are kept.
        return buttons.filter { it.boundsInWindow.top - top < 8f }.maxByOrNull { it.boundsInWindow.right }?.id
    }

    /** Picks [option] in the sheet's picker that shows [current]. */
    private fun pick(current: String, option: String) {
        waitFor(current)
        // Tapping the current value opens the picker. Once the option is tapped, the current text
        // should disappear, which shows the choice took.
        rule.onAllNodesWithText(current).onFirst().performClick()
        waitFor(option)
        rule.onAllNodesWithText(option).onFirst().performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(current).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Gives a primitive's text, so the number 2 reads as "2" and true as "true". A missing key
     * gives null.
     */
    private fun JsonObject.text(key: String) = get(key)?.jsonPrimitive?.content

    /**
     * Dune Messiah gives the search a second result. The chosen profile with id 2 and folder
     * "/media/b" must reach the stored movie, and it is stored monitored.
     */
    @Test fun aMovieFoundBySearchIsPreviewedAndAddedWithTheChosenProfileAndFolder() {
        val movies = library(MovieServiceStub(TEST_API_KEY),
            obj("title" to "Dune", "tmdbId" to 438631, "year" to 2021, "overview" to "A desert planet.", "images" to emptyList<Any>()),
            obj("title" to "Dune Messiah", "tmdbId" to 1170608, "year" to 2026, "images" to emptyList<Any>()))
        launch(Instance(type = InstanceType.Radarr, label = "Radarr", url = movies.url, apiKey = TEST_API_KEY)) {
            openAddSheet("dune", "Dune", "Radarr")
            pick("Any", "HD-1080p")
            pick("/media/a", "/media/b")
            rule.onNode(hasText("Add") and hasClickAction()).performClick()
            // The library map is read under its own lock, as every read of a stub's library here
            // is.
            rule.waitUntil(WAIT_MS) { synchronized(movies.library) { movies.library.isNotEmpty() } }
            // single fails the test if the stub holds no movie or more than one.
            val added = synchronized(movies.library) { movies.library.values.single() }
            assertEquals("Dune", added.text("title"))
            assertEquals("2", added.text("qualityProfileId"))
            assertEquals("/media/b", added.text("rootFolderPath"))
            assertEquals("true", added.text("monitored"))
        }
    }

    /**
     * Two Radarr stubs both find Dune, but "Films UHD" has only folder 3 and profile 7.
     */
    @Test fun aMovieIsAddedToTheInstancePickedInTheSheetWithThatInstancesProfileAndFolder() {
        val dune = obj("title" to "Dune", "tmdbId" to 438631, "year" to 2021, "images" to emptyList<Any>())
        val movies = library(MovieServiceStub(TEST_API_KEY), dune)
        // clear drops the entries with ids 1 and 2 that library put in.
        val uhd = library(MovieServiceStub(TEST_API_KEY), dune).apply {
            rootFolders.clear()
            rootFolders[3] = obj("id" to 3, "path" to "/films/uhd")
            qualityProfiles.clear()
            qualityProfiles[7] = obj("id" to 7, "name" to "Ultra-HD")
        }
        launch(Instance(type = InstanceType.Radarr, label = "Films", url = movies.url, apiKey = TEST_API_KEY),
            Instance(type = InstanceType.Radarr, label = "Films UHD", url = uhd.url, apiKey = TEST_API_KEY)) {
            openAddSheet("dune", "Dune", "Films")
            // The exact match keeps "Films UHD" from counting as "Films", so pick waits until the
            // first label is gone.
            pick("Films", "Films UHD")
            // The picked instance's own profile and folder take the first one's place.
            waitFor("Ultra-HD")
            waitFor("/films/uhd")
            rule.onNode(hasText("Add") and hasClickAction()).performClick()
            rule.waitUntil(WAIT_MS) { synchronized(uhd.library) { uhd.library.isNotEmpty() } }
            val added = synchronized(uhd.library) { uhd.library.values.single() }
            assertEquals("7", added.text("qualityProfileId"))
            assertEquals("/films/uhd", added.text("rootFolderPath"))
            // The instance not picked must receive nothing.
            assertEquals(0, synchronized(movies.library) { movies.library.size })
        }
    }

    /** On a window that isn't wide the preview takes the screen, and still offers its add sheet. */
    @Test @Config(qualifiers = "w600dp-h900dp")
    fun aNarrowWindowsPreviewOffersItsAddSheet() {
        // This test searches inline rather than calling openAddSheet, because that helper waits
        // for the title twice. Here the preview takes the screen, so the overview text shows it
        // has opened.
        val movies = library(MovieServiceStub(TEST_API_KEY), obj("title" to "Dune", "tmdbId" to 438631, "overview" to "A desert planet.", "images" to emptyList<Any>()))
        launch(Instance(type = InstanceType.Radarr, label = "Radarr", url = movies.url, apiKey = TEST_API_KEY)) {
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("dune")
            waitFor("Dune")
            rule.onAllNodesWithText("Dune").onFirst().performClick()
            waitFor("A desert planet.")
            // addButton's right-half filter still finds the button, because the top bar's last
            // button sits on the right of the narrow screen.
            rule.waitUntil(WAIT_MS) { addButton() != null }
            val add = addButton()
            rule.onNode(SemanticsMatcher("the preview's add") { it.id == add }).performClick()
            waitFor("Add to Radarr")
        }
    }

    @Test fun aSeriesIsAddedUnmonitored() {
        val shows = library(SeriesServiceStub(TEST_API_KEY),
            obj("title" to "Andor", "tvdbId" to 393189, "year" to 2022, "images" to emptyList<Any>(), "seasons" to emptyList<Any>()),
            obj("title" to "Andor Extras", "tvdbId" to 393190, "year" to 2023, "images" to emptyList<Any>(), "seasons" to emptyList<Any>()))
        launch(Instance(type = InstanceType.Sonarr, label = "Sonarr", url = shows.url, apiKey = TEST_API_KEY)) {
            openAddSheet("andor", "Andor", "Sonarr")
            waitFor("/media/a")
            // Tapping the first "Monitored" node turns monitoring off, so the series is stored
            // with "false". The folder stays on its first entry, "/media/a".
            rule.onAllNodesWithText("Monitored").onFirst().performClick()
            rule.onNode(hasText("Add") and hasClickAction()).performClick()
            rule.waitUntil(WAIT_MS) { synchronized(shows.library) { shows.library.isNotEmpty() } }
            val added = synchronized(shows.library) { shows.library.values.single() }
            assertEquals("Andor", added.text("title"))
            assertEquals("false", added.text("monitored"))
            assertEquals("/media/a", added.text("rootFolderPath"))
        }
    }

    @Test fun aPersonFoundBySearchShowsTheirCastAndCrewCredits() {
        seerr.catalogue += SeerrStub.Title(1, "person", "Denis Villeneuve")
        seerr.catalogue += SeerrStub.Title(2, "person", "Denis Leary")
        // Only Villeneuve has credits: two directing jobs and one role as "Himself". The test
        // expects them under Crew and Appearances.
        seerr.credits[1] = mutableListOf(
            SeerrStub.Credit(438631, "movie", "Dune", job = "Director"),
            SeerrStub.Credit(329865, "movie", "Arrival", job = "Director"),
            SeerrStub.Credit(1, "tv", "A Talk Show", character = "Himself"),
        )
        // No library instance is passed, so Seerr is the only instance.
        launch {
            waitFor("Trending")
            rule.onNode(hasSetTextAction()).performTextInput("denis")
            // Waiting for the second person confirms both results have arrived before the first
            // one is tapped.
            waitFor("Denis Leary")
            rule.onAllNodesWithText("Denis Villeneuve").onFirst().performClick()
            waitFor("Appearances")
            waitFor("Crew")
            waitFor("Himself")
            waitFor("Arrival")
            waitFor("Dune")
            // Back leaves the person's page for the search.
            rule.onAllNodesWithContentDescription("Back").onFirst().performClick()
            // The person's page has closed once "Appearances" is gone.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Appearances").fetchSemanticsNodes().isEmpty() }
        }
    }
}
