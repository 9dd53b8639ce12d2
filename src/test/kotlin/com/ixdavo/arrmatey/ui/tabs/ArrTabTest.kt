/*
 * Exercises the Shows tab through StartedAppTest over a series stub. The tests check title order,
 * search filtering, a monitoring update on several selected series, and a root-folder edit that
 * leaves files where they are. show builds each series record that the tests put in the stub's
 * library. openShows stores the instance and opens the tab, and the tests then read the stub's
 * library and folders to see what the app sent. The stub starts with each test object and closes
 * after the test.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A series as the series stand-in serves it. */
internal fun show(id: Long, title: String) = obj(
    "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "continuing", "year" to 2015,
    "tvdbId" to id, "images" to emptyList<Any>(), "seasons" to emptyList<Any>(), "qualityProfileId" to 1,
    "seasonFolder" to true, "monitored" to true, "useSceneNumbering" to false, "runtime" to 45,
    "seriesType" to "standard", "path" to "/tv/$title", "tags" to emptyList<Any>(),
    "added" to "2024-01-01T00:00:00Z", "ratings" to obj("votes" to 10, "value" to 8.5),
)

/** The Shows tab of the running app over the series stand-in. */
class ArrTabTest : StartedAppTest() {
    // Started with the test object, so its url is known when openShows stores the instance.
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    @After fun tearDown() = series.close()

    // Shows is not on the bar by default: it opens over the pager.
    private fun openShows() = openTab(TabItem.Standard.SHOWS, Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))

    @Test fun theShowsTabListsTheInstancesSeriesInTitleOrderAndItsSearchFiltersThem() {
        // Inserted out of title order, so the list has to sort them itself.
        series.library[1] = show(1, "The Expanse")
        series.library[2] = show(2, "Andor")
        openShows().use {
            waitFor("The Expanse")
            waitFor("Andor")
            // Sorted by title: Andor comes first.
            val andor = rule.onAllNodesWithText("Andor").fetchSemanticsNodes().first().boundsInRoot
            val expanse = rule.onAllNodesWithText("The Expanse").fetchSemanticsNodes().first().boundsInRoot
            assertTrue(andor.left < expanse.left || andor.top < expanse.top)
            // The search bar keeps the titles that hold its text.
            rule.onNode(hasSetTextAction()).performTextInput("expanse")
            rule.waitUntil(120_000L) { rule.onAllNodesWithText("Andor").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("The Expanse").assertExists()
        }
    }

    @Test fun twoSeriesSelectedOnTheShowsTabAreUnmonitoredTogether() {
        series.library[1] = show(1, "The Expanse")
        series.library[2] = show(2, "Andor")
        // A third series stays out of the selection, to show that the update touches only the
        // selected ones.
        series.library[3] = show(3, "Severance")
        openShows().use {
            waitFor("Severance")
            // A long press starts the selection, a tap adds to it; the bar counts them.
            rule.onNodeWithText("The Expanse").performTouchInput { longClick() }
            waitFor("1 selected")
            rule.onNodeWithText("Andor").performClick()
            waitFor("2 selected")
            // Labels come from the app's string resources, so the test uses the same text the app
            // shows.
            rule.onNodeWithText(app.getString(R.string.update_monitoring)).performClick()
            waitFor(app.getString(R.string.all_episodes))
            // Choosing None turns monitoring off for every selected series.
            rule.onNodeWithText(app.getString(R.string.none)).performScrollTo().performClick()
            // The stand-in unmonitors both selected series, and only them; the selection ends.
            rule.waitUntil(120_000L) { !monitored(1) && !monitored(2) }
            assertTrue(monitored(3))
            rule.waitUntil(120_000L) { rule.onAllNodesWithText("2 selected").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun aSeriesEditedFromTheShowsSelectionToAnotherRootFolderLeavesItsFilesWhenAskedNotToMoveThem() {
        // One quality profile and two root folders for the edit form to offer.
        series.qualityProfiles[1] = obj("id" to 1, "name" to "HD")
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv")
        series.rootFolders[2] = obj("id" to 2, "path" to "/archive")
        // Only this series carries a rootFolderPath, which is added onto the record show builds.
        series.library[1] = JsonObject(show(1, "The Expanse") + ("rootFolderPath" to JsonPrimitive("/tv")))
        series.library[2] = show(2, "Andor")
        // The series folder holds one file, so a move would show up as a change to the folders
        // map.
        series.folders["/tv/The Expanse"] = listOf("The Expanse S01E01.mkv")
        openShows().use {
            waitFor("Andor")
            rule.onNodeWithText("The Expanse").performTouchInput { longClick() }
            waitFor("1 selected")
            rule.onNodeWithText(app.getString(R.string.edit)).performClick()
            waitFor("/tv")
            // Tapping the current root folder opens the choice, and /archive is picked from it.
            rule.onNodeWithText("/tv").performScrollTo().performClick()
            waitFor("/archive")
            rule.onNodeWithText("/archive").performClick()
            rule.onNodeWithText(app.getString(R.string.save)).performClick()
            // Asked whether the files move to the new root folder: no. The series moves, its files stay.
            waitFor(app.getString(R.string.no))
            rule.onNodeWithText(app.getString(R.string.no)).performClick()
            // The stub now stores the new root folder for the series.
            awaitMain { synchronized(series.library) { series.library.getValue(1).string("rootFolderPath") == "/archive" } }
            // The file stays under the old path, and nothing appears under the new one.
            assertEquals(listOf("The Expanse S01E01.mkv"), series.folders["/tv/The Expanse"])
            assertEquals(null, series.folders["/archive/The Expanse"])
            // Saving ends the selection, so its count leaves the bar.
            rule.waitUntil(120_000L) { rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isEmpty() }
        }
    }

    // Reads the stub's record for id; the !! operators throw if the series or its flag is absent.
    private fun monitored(id: Long) = series.library[id]!!["monitored"]!!.jsonPrimitive.boolean
}
