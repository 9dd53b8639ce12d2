/*
 * Drives the Library tab of the running app over a SeriesServiceStub and a MovieServiceStub, both
 * started with the test object and closed in tearDown. Each test fills the stubs' maps first, then
 * opens the tab through openTab with one or both instances, and checks what the screen shows and,
 * for the edit, what the series stub holds afterward. The top helper turns a node's position into
 * one number so screen order can be compared with less-than, and the search test picks its button
 * by bounds because several nodes share the same description.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The Library tab of the running app over a series and a movie stand-in: one tab per instance, each with its items. */
class LibraryTabTest : StartedAppTest() {
    /**
     * Both servers start when the test object is built, before any test body fills them, so their
     * url is ready for seriesHome and movieHome.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    /**
     * Closes both servers after every test, whichever of them the test used.
     */
    @After fun tearDown() {
        series.close()
        movies.close()
    }

    /**
     * Getters build a fresh Instance on each read from the server's url; the label is the tab
     * title the tests wait for, such as Movie home.
     */
    private val seriesHome get() = Instance(type = InstanceType.Sonarr, label = "Series home", url = series.url, apiKey = TEST_API_KEY)
    private val movieHome get() = Instance(type = InstanceType.Radarr, label = "Movie home", url = movies.url, apiKey = TEST_API_KEY)

    /**
     * Orders nodes top to bottom, then left to right, as one number: top times 10,000 plus left,
     * so a node at top 100, left 50 scores 1,000,050 and comes before one at top 100, left 200
     * (1,000,200), while a node lower down scores higher still as long as left stays under 10,000.
     * Only the first node with the text is measured.
     */
    private fun top(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot.let { it.top * 10_000 + it.left }

    @Test fun theLibraryTabShowsEachInstancesItemsOnItsOwnTabAndTheViewSheetReordersThem() {
        series.library[1] = show(1, "The Expanse")
        series.library[2] = show(2, "Andor")
        movies.library[1] = obj("id" to 1, "title" to "Dune", "sortTitle" to "dune", "tmdbId" to 438631)
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "sortTitle" to "arrival", "tmdbId" to 329865)
        openTab(TabItem.Standard.LIBRARY, seriesHome, movieHome).use {
            // The series instance's tab comes first and is shown.
            waitFor("Movie home")
            waitFor("The Expanse")
            waitFor("Andor")
            rule.onNodeWithText("Movie home").performClick()
            waitFor("Dune")
            waitFor("Arrival")
            // Andor vanishing confirms the series page was left, so the titles compared next
            // belong to the movie page.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Andor").fetchSemanticsNodes().isEmpty() }
            // By title: Arrival first; the view sheet's descending order puts Dune first.
            assertTrue(top("Arrival") < top("Dune"))
            // The view sheet opens by its content description; the descending order is awaited
            // rather than asserted at once, since the reorder may show a frame later.
            rule.onNodeWithContentDescription(app.getString(R.string.library_view_customization)).performClick()
            rule.onNodeWithText(app.getString(R.string.sort_descending)).performClick()
            rule.waitUntil(30_000) { top("Dune") < top("Arrival") }
        }
    }

    @Test fun theViewSheetsListViewShowsTheItemsAsRowsWithTheirYearAndALongPressSelectsOne() {
        series.library[1] = show(1, "The Expanse")
        openTab(TabItem.Standard.LIBRARY, seriesHome).use {
            waitFor("The Expanse")
            // The grid's posters show no year; the list's rows do.
            rule.onNodeWithText("2015").assertDoesNotExist()
            rule.onNodeWithContentDescription(app.getString(R.string.library_view_customization)).performClick()
            rule.onNodeWithText(app.getString(R.string.list_view)).performScrollTo().performClick()
            waitFor("2015")
            // Back closes the view sheet so the long press reaches the row beneath it.
            Espresso.pressBack()
            // A long press, not a click, starts selection; the count label confirms one item.
            rule.onNodeWithText("The Expanse").performTouchInput { longClick() }
            waitFor("1 selected")
        }
    }

    @Test fun theGlobalSearchListsTheTitlesOfBothInstancesAndOpensOne() {
        // The overview is added to this series only; after it is opened from the search, that text
        // is what proves its details page opened.
        series.library[1] = JsonObject(show(1, "The Expanse") + ("overview" to JsonPrimitive("A detective and a ship's officer uncover a conspiracy.")))
        series.library[2] = show(2, "Andor")
        movies.library[1] = obj("id" to 1, "title" to "Expanse Protocol", "sortTitle" to "expanse protocol", "tmdbId" to 438631)
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "sortTitle" to "arrival", "tmdbId" to 329865)
        openTab(TabItem.Standard.LIBRARY, seriesHome, movieHome).use {
            waitFor("Andor")
            // The library's search action (the floating button, under the search bar that is
            // labelled so too; the pager keeps other tabs' pages composed beside this one) opens
            // the search across all instances.
            val searchActions = rule.onAllNodesWithContentDescription(app.getString(R.string.search))
            // Only nodes lying within the screen width belong to the visible page, since the pager
            // keeps neighbouring pages composed beside it; of those, the lowest is the floating
            // button, below the search bar with the same label. maxBy fails if no node lies within
            // the screen.
            val width = app.resources.displayMetrics.widthPixels
            val nodes = searchActions.fetchSemanticsNodes()
            val button = nodes.filter { it.boundsInRoot.left >= 0f && it.boundsInRoot.right <= width }.maxBy { it.boundsInRoot.bottom }
            // The button's index in the fetched list picks the same node from searchActions.
            searchActions[nodes.indexOf(button)].performClick()
            // Andor vanishing shows the search screen has replaced the library page.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Andor").fetchSemanticsNodes().isEmpty() }
            // expanse matches The Expanse from the series instance and Expanse Protocol from the
            // movie one, but not Arrival.
            rule.onNode(hasSetTextAction()).performTextInput("expanse")
            // A series of one instance and a movie of the other, and nothing that doesn't match.
            waitFor("Expanse Protocol")
            waitFor("The Expanse")
            rule.onNodeWithText("Arrival").assertDoesNotExist()
            rule.onNodeWithText("The Expanse").performClick()
            waitFor("A detective and a ship's officer uncover a conspiracy.")
        }
    }

    @Test fun theSelectionsEditSavesOneSeriesProfileAndRootFolderAndMovesItsFiles() {
        // Two profiles and two root folders, so that each setting can be changed from its first
        // value to its second.
        series.qualityProfiles[1] = obj("id" to 1, "name" to "HD")
        series.qualityProfiles[2] = obj("id" to 2, "name" to "Ultra HD")
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv")
        series.rootFolders[2] = obj("id" to 2, "path" to "/archive")
        series.library[1] = JsonObject(show(1, "The Expanse") + ("rootFolderPath" to JsonPrimitive("/tv")))
        series.library[2] = JsonObject(show(2, "Andor") + ("rootFolderPath" to JsonPrimitive("/tv")))
        // Only The Expanse has a folder with a file; after the move the same listing must sit
        // under /archive/The Expanse, which is how the moving of files is checked.
        series.folders["/tv/The Expanse"] = listOf("The Expanse S01E01.mkv")
        openTab(TabItem.Standard.LIBRARY, seriesHome).use {
            waitFor("Andor")
            // Two selected: Edit takes one item only.
            rule.onNodeWithText("The Expanse").performTouchInput { longClick() }
            waitFor("1 selected")
            rule.onNodeWithText("Andor").performClick()
            waitFor("2 selected")
            // With two selected, Edit is disabled; clicking Andor again drops the selection back
            // to one so that Edit can open.
            rule.onNodeWithText(app.getString(R.string.edit)).assertIsNotEnabled()
            rule.onNodeWithText("Andor").performClick()
            waitFor("1 selected")
            rule.onNodeWithText(app.getString(R.string.edit)).performClick()
            // The sheet shows the series' profile and root folder; both changed and saved.
            waitFor("HD")
            // Each choice is opened by clicking its current value and changed by clicking the
            // other option; /tv is scrolled to because it may lie below the visible part of the
            // sheet.
            rule.onNodeWithText("HD").performClick()
            rule.onNodeWithText("Ultra HD").performClick()
            waitFor("/tv")
            rule.onNodeWithText("/tv").performScrollTo().performClick()
            waitFor("/archive")
            rule.onNodeWithText("/archive").performClick()
            rule.onNodeWithText(app.getString(R.string.save)).performClick()
            // The new root folder asks whether the files move along: yes.
            waitFor(app.getString(R.string.yes))
            rule.onNodeWithText(app.getString(R.string.yes)).performClick()
            // Waits until the stored path is the new root folder plus the series folder name, e.g.
            // /archive and The Expanse give /archive/The Expanse; the other fields are then read
            // from that same entry.
            awaitMain { synchronized(series.library) { series.library.getValue(1).string("path") == "/archive/The Expanse" } }
            val edited = synchronized(series.library) { series.library.getValue(1) }
            assertEquals(2L, edited.long("qualityProfileId"))
            assertEquals("/archive", edited.string("rootFolderPath"))
            assertEquals(listOf("The Expanse S01E01.mkv"), series.folders["/archive/The Expanse"])
            // Andor must keep profile 1, so the edit touched only the one series left selected.
            assertEquals(1L, synchronized(series.library) { series.library.getValue(2).long("qualityProfileId") })
            // The sheet closes and the selection ends.
            rule.waitUntil(30_000) {
                rule.onAllNodesWithText("1 selected").fetchSemanticsNodes().isEmpty() &&
                    rule.onAllNodesWithText(app.getString(R.string.save)).fetchSemanticsNodes().isEmpty()
            }
        }
    }
}
