/*
 * Drives the running app through the media details route against a local series service and, in
 * two tests, a request service, checking both what the screen shows and what reaches the services.
 * Each test seeds the service's library, episodes or episode files before opening the app, acts
 * through compose lookups by text or content description, then polls the service's recorded state
 * until the app's request lands. The service's maps and lists are read under synchronized blocks,
 * since the app's requests change them on other threads. JUnit builds a new instance for each
 * test, so each test gets its own series service, closed in tearDown; the request service is
 * started and closed inside the tests that use it.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.with
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Test

/** The media details route, opened from a card of the Shows tab in the running app over the series stand-in. */
class MediaDetailsRouteTest : StartedAppTest() {
    /**
     * Started as the instance is built, so the url handed to the app's instance already answers;
     * the cast gives the tests its library, episodes, episodeFiles, commands and requests.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    /**
     * Runs after every test, failed ones included, so no service outlives its test.
     */
    @After fun tearDown() = series.close()

    /**
     * A complete series record; id also serves as tvdbId, sortTitle is the lowercased title and
     * path is "/tv/" plus the title, with empty seasons that tests replace through with().
     */
    private fun show(id: Long, title: String, overview: String) = obj(
        "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "continuing", "year" to 2015,
        "tvdbId" to id, "images" to emptyList<Any>(), "seasons" to emptyList<Any>(), "qualityProfileId" to 1,
        "seasonFolder" to true, "monitored" to true, "useSceneNumbering" to false, "runtime" to 45,
        "seriesType" to "standard", "path" to "/tv/$title", "tags" to emptyList<Any>(), "overview" to overview,
        "added" to "2024-01-01T00:00:00Z", "ratings" to obj("votes" to 10, "value" to 8.5),
    )

    /**
     * Icon buttons carry no visible text, so they are awaited by content description, for up to 30
     * seconds.
     */
    private fun waitForDescription(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty() }

    /** The overflow menu is the bar's button after the automatic search. */
    private fun openOverflowMenu(app: Context) {
        // The overflow button has no label of its own here, so it is found by position: the
        // clickable node right after the automatic search button in tree order.
        val buttons = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val search = buttons.indexOfFirst {
            // Matches by containment, so a description holding the automatic label within longer
            // text still counts.
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(R.string.automatic)) == true
        }
        // Fetched again; the index is only right if the tree order has not changed since the list
        // above was read.
        rule.onAllNodes(hasClickAction())[search + 1].performClick()
    }

    /** Starts the app with the series stand-in as its instance and opens The Expanse's details from the Shows tab. */
    private fun openExpanse() =
        openItem(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY), TabItem.Standard.SHOWS, "The Expanse")

    /**
     * Two series are seeded so that the second's overview being absent proves the details belong
     * to the tapped card.
     */
    @Test fun aSeriesCardOpensItsDetailsWhoseMonitorToggleAndAutomaticSearchReachTheService() {
        series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
        series.library[2] = show(2, "Andor", "A thief becomes a rebel.")
        // use closes the started app when the block ends, even when an assertion fails.
        openExpanse().use {
            // The details of the tapped series, not of the other one.
            waitFor("A detective and a ship's officer uncover a conspiracy.")
            rule.onNodeWithText("A thief becomes a rebel.").assertDoesNotExist()

            // Monitoring off: the service stores it, and the bar shows the saved state.
            waitForDescription(app.getString(R.string.monitored))
            rule.onNodeWithContentDescription(app.getString(R.string.monitored)).performClick()
            // Waits on the service's stored flag, not the screen, so a toggle that only changed
            // local state would time out here.
            rule.waitUntil(30_000) { (series.library.getValue(1)["monitored"] as JsonPrimitive).boolean.not() }
            // The description flips only after that, showing the bar reflects the saved state.
            waitForDescription(app.getString(R.string.unmonitored))

            // The automatic search is a series search command for this series.
            rule.onNodeWithContentDescription(app.getString(R.string.automatic)).performClick()
            rule.waitUntil(30_000) {
                synchronized(series.commands) {
                    // toString gives the JSON text, so a numeric seriesId 1 matches "1" while a
                    // string "1" would print with quotes and fail.
                    series.commands.any { it.string("name") == "SeriesSearch" && it["seriesId"].toString() == "1" }
                }
            }
        }
    }

    /**
     * A season with its statistics; totalEpisodeCount repeats episodeCount and sizeOnDisk stays 0.
     */
    private fun season(number: Int, monitored: Boolean, files: Int, episodes: Int) = obj(
        "seasonNumber" to number, "monitored" to monitored,
        "statistics" to obj("episodeFileCount" to files, "episodeCount" to episodes, "totalEpisodeCount" to episodes, "sizeOnDisk" to 0),
    )

    /**
     * airDate is built by padding one digit, so season 1 episode 2 gives "2016-01-02"; the date is
     * only well formed for single-digit numbers.
     */
    private fun episode(id: Long, season: Int, number: Int, title: String) = obj(
        "id" to id, "seriesId" to 1, "seasonNumber" to season, "episodeNumber" to number, "title" to title,
        "airDate" to "2016-0$season-0$number", "monitored" to true, "hasFile" to false, "episodeFileId" to 0,
    )

    @Test fun aSeriesDetailsListItsSeasonsWhoseMonitoringAndSearchReachTheServiceAndOpenAnEpisode() {
        series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
            .with("seasons", JsonArray(listOf(season(1, true, 1, 2), season(2, false, 0, 1))))
        // Episode ids are keyed as season then number: 11 and 12 in season 1, 21 in season 2.
        series.episodes[11] = episode(11, 1, 1, "Dulcinea")
        series.episodes[12] = episode(12, 1, 2, "The Big Empty")
        series.episodes[21] = episode(21, 2, 1, "Safe")
        // Reads the service's stored seasons array for the season whose number prints as the given
        // one; first throws if that season is missing.
        fun seasonMonitored(number: Int) = (series.library.getValue(1)["seasons"] as JsonArray)
            .map { it.jsonObject }.first { it["seasonNumber"].toString() == "$number" }["monitored"]!!.jsonPrimitive.boolean
        openExpanse().use {
            waitFor(app.getString(R.string.season_label, 1))
            waitFor(app.getString(R.string.season_label, 2))

            // Season 2 is the one unmonitored: its toggle monitors it on the service, season 1 stays.
            rule.onNodeWithContentDescription(app.getString(R.string.unmonitored)).performScrollTo().performClick()
            // Season 2 was the only unmonitored one, so this is the toggle that was tapped
            // reaching the service.
            rule.waitUntil(30_000) { seasonMonitored(2) }
            // The update must leave season 1 as it was.
            assertTrue(seasonMonitored(1))
            // With no unmonitored description left, the screen agrees with the service.
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(app.getString(R.string.unmonitored)).fetchSemanticsNodes().isEmpty() }

            // Opened, season 1 shows its episodes and its head's automatic search searches that season.
            rule.onNodeWithText(app.getString(R.string.season_label, 1)).performScrollTo().performClick()
            // Episode rows appear only once the season is opened, as number, dot and title.
            waitFor("2. The Big Empty")
            // The season head's automatic search is found by visible text, unlike the bar's
            // button, which carries a description.
            rule.onNodeWithText(app.getString(R.string.automatic)).performScrollTo().performClick()
            rule.waitUntil(30_000) {
                synchronized(series.commands) {
                    // The command must name both the series and season 1, so a series-wide search
                    // would not satisfy it.
                    series.commands.any { it.string("name") == "SeasonSearch" && it["seriesId"].toString() == "1" && it["seasonNumber"].toString() == "1" }
                }
            }

            // An episode's details button opens the episode's own screen.
            rule.onAllNodesWithContentDescription(app.getString(R.string.details))[1].performScrollTo().performClick()
            // Index 1 is the second episode's details button; season 2's label leaving shows the
            // route moved away from the series.
            rule.waitUntil(30_000) { rule.onAllNodesWithText(app.getString(R.string.season_label, 2)).fetchSemanticsNodes().isEmpty() }
            // The episode screen titles itself with a season and episode code, here season 1
            // episode 2.
            waitFor("S01E02 \u00b7 The Big Empty")
        }
    }

    /**
     * Season 1 has two files for its two episodes and season 2 one for one, so deleting season 1
     * must leave exactly one file.
     */
    @Test fun aSeasonsFilesAreDeletedOnTheServiceOnceConfirmed() {
        series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
            .with("seasons", JsonArray(listOf(season(1, true, 2, 2), season(2, true, 1, 1))))
        // with() switches the episode to having a file and points it at file 111.
        series.episodes[11] = episode(11, 1, 1, "Dulcinea").with("hasFile", true).with("episodeFileId", 111)
        series.episodes[12] = episode(12, 1, 2, "The Big Empty").with("hasFile", true).with("episodeFileId", 112)
        series.episodes[21] = episode(21, 2, 1, "Safe").with("hasFile", true).with("episodeFileId", 121)
        // Files are keyed by their id and tied to their season, matching the episodes'
        // episodeFileId values.
        listOf(111L to 1, 112L to 1, 121L to 2).forEach { (id, season) ->
            series.episodeFiles[id] = obj("id" to id, "seriesId" to 1, "seasonNumber" to season, "path" to "/tv/The Expanse/$id.mkv")
        }
        openExpanse().use {
            // Each season with files has its delete; season 1's is the first.
            waitFor(app.getString(R.string.season_label, 1) + " \u00b7 2")
            // Season 1's label shows its file count of 2; its delete button is the first of two.
            rule.onAllNodesWithContentDescription(app.getString(R.string.delete_files))[0].performScrollTo().performClick()
            // Declined, nothing is deleted; confirmed, season 1's files go and season 2's stay.
            rule.onNodeWithText(app.getString(R.string.delete_season, 1)).assertExists()
            // Declining first proves the dialog alone sends no deletion.
            rule.onNodeWithText(app.getString(R.string.no)).performClick()
            rule.waitUntil(30_000) { rule.onAllNodesWithText(app.getString(R.string.delete_season, 1)).fetchSemanticsNodes().isEmpty() }
            // All three files still exist after the refusal.
            assertEquals(3, synchronized(series.episodeFiles) { series.episodeFiles.size })
            rule.onAllNodesWithContentDescription(app.getString(R.string.delete_files))[0].performScrollTo().performClick()
            rule.onNodeWithText(app.getString(R.string.yes)).performClick()
            // Only season 2's file 121 may remain once confirmed.
            awaitMain { synchronized(series.episodeFiles) { series.episodeFiles.keys.toSet() } == setOf(121L) }
            // Read anew, season 1 has no files left to delete.
            rule.waitUntil(30_000) { rule.onAllNodesWithContentDescription(app.getString(R.string.delete_files)).fetchSemanticsNodes().size == 1 }
            // Season 2 keeps its count of 1, and only its delete button is left.
            waitFor(app.getString(R.string.season_label, 2) + " \u00b7 1")
        }
    }

    /**
     * A second series is seeded so the test can check that the deletion touches series 1 alone.
     */
    @Test fun theDeleteSheetRemovesTheSeriesWithItsFilesAndLeavesTheDetails() {
        series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
        series.library[2] = show(2, "Andor", "A thief becomes a rebel.")
        openExpanse().use {
            // The monitored toggle showing means the bar is loaded, so the overflow button can be
            // found next to the search.
            waitForDescription(app.getString(R.string.monitored))
            openOverflowMenu(app)
            rule.onNodeWithText(app.getString(R.string.delete)).performClick()

            // The sheet names the instance; with "delete files" on, the service drops the series and its files.
            waitFor(app.getString(R.string.instances) + ": Series")
            rule.onNode(isToggleable() and hasText(app.getString(R.string.delete_files))).performClick()
            // onNodeWithText fails on several matches, so at this point only the sheet's button
            // may carry the delete label.
            rule.onNodeWithText(app.getString(R.string.delete)).performClick()
            awaitMain { synchronized(series.library) { 1L !in series.library } }
            // The request log must hold the DELETE for series 1 with deleteFiles=true in its
            // query, set by the toggle above.
            assertTrue(synchronized(series.requests) { series.requests.any { it.startsWith("DELETE /api/v3/series/1?") && "deleteFiles=true" in it } })
            // Series 2 must survive.
            assertTrue(2L in series.library)
            // Once the series is gone, the details leave the screen.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("A detective and a ship's officer uncover a conspiracy.").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun theEditSheetSavesTheSeriesMonitoringOnTheService() {
        series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
        openExpanse().use {
            waitForDescription(app.getString(R.string.monitored))
            openOverflowMenu(app)
            rule.onNodeWithText(app.getString(R.string.edit)).performClick()

            // The sheet's monitoring switch off, saved: the service's series is unmonitored and the sheet closes.
            rule.waitUntil(30_000) { rule.onAllNodes(isToggleable() and hasText(app.getString(R.string.monitored))).fetchSemanticsNodes().isNotEmpty() }
            // The sheet's switch is matched as toggleable so that a plain label with the same text
            // is not tapped instead.
            rule.onNode(isToggleable() and hasText(app.getString(R.string.monitored))).performClick()
            rule.onNodeWithText(app.getString(R.string.save)).performClick()
            // The service's stored flag turning false shows the sheet sent its monitoring state.
            rule.waitUntil(30_000) { (series.library.getValue(1)["monitored"] as JsonPrimitive).boolean.not() }
            // Save disappearing means the sheet closed after saving.
            rule.waitUntil(30_000) { rule.onAllNodesWithText(app.getString(R.string.save)).fetchSemanticsNodes().isEmpty() }
            // The bar then shows the series as unmonitored.
            waitForDescription(app.getString(R.string.unmonitored))
        }
    }

    /**
     * Only the request service is configured here, so the details can come from nowhere else.
     */
    @Test fun aDiscoverPosterOpensTheRequestServiceTitlesDetails() {
        val seerr = SeerrStub("sk").also { it.start() }
        // This service is local to the test, so finally closes it even when the test fails.
        try {
            seerr.catalogue += SeerrStub.Title(1396, "tv", "Breaking Bad")
            openTab(TabItem.Standard.DISCOVER, Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")).use {
                waitFor("Trending")
                waitFor("Breaking Bad")
                // The title may appear in more than one feed, so the first match is tapped.
                rule.onAllNodesWithText("Breaking Bad").onFirst().performClick()
                // The feeds leave; the details show the title the request service holds.
                rule.waitUntil(30_000) { rule.onAllNodesWithText("Trending").fetchSemanticsNodes().isEmpty() }
                // With the feeds gone, the title still showing is the details screen's.
                waitFor("Breaking Bad")
            }
        } finally {
            seerr.close()
        }
    }

    /**
     * The library's tmdbId matches the request catalogue's id and the link's path, tying all three
     * to one series.
     */
    @Test fun aLibraryTitleFoundByTheDiscoverSearchOrOpenedByALinkShowsTheLibrarysItem() {
        val seerr = SeerrStub("sk").also { it.start() }
        try {
            series.library[1] = show(1, "The Expanse", "A detective and a ship's officer uncover a conspiracy.")
                .with("tmdbId", 63639).with("seasons", JsonArray(listOf(season(1, true, 0, 1))))
            // The catalogue titles it differently, so a result titled as the library has it can
            // only come from the library.
            seerr.catalogue += SeerrStub.Title(63639, "tv", "Expanse")
            openTab(TabItem.Standard.DISCOVER, Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY),
                Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")).use { scenario ->
                // The search finds the series in the library (the request service has no "The Exp"): it opens with its seasons.
                waitForDescription(text(R.string.search))
                rule.onAllNodesWithContentDescription(text(R.string.search)).onFirst().performClick()
                rule.onNode(hasSetTextAction()).performTextInput("The Exp")
                waitFor("The Expanse")
                rule.onAllNodesWithText("The Expanse").onFirst().performClick()
                waitFor(app.getString(R.string.season_label, 1))
                // Pops the Discover tab's back stack directly so the next step starts from the
                // feeds, not the details.
                rule.runOnIdle { koin.get<NavigationManager>().navigatorFor(TabItem.Standard.DISCOVER).popBackStack() }
                rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(app.getString(R.string.season_label, 1)).fetchSemanticsNodes().isEmpty() }

                // A link by its TMDB id opens the library's item too.
                scenario.onActivity { it.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.themoviedb.org/tv/63639"))) }
                // The intent is handled by the running activity, and the seasons show that the
                // link opened the library's item.
                waitFor(app.getString(R.string.season_label, 1))
                // The monitored toggle is the library item's, which confirms the same screen as
                // the search opened.
                waitForDescription(app.getString(R.string.monitored))
            }
        } finally {
            // Closed in finally whatever the outcome; the series service closes in tearDown.
            seerr.close()
        }
    }
}
