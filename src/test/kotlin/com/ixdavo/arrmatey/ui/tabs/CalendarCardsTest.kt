/*
 * Runs the whole app under Robolectric with native graphics, so the activity's window can be drawn
 * into a bitmap and its pixels counted. Each test puts one release a few days after today into a
 * stub service, marks onboarding done and stores an instance pointing at the stub through Koin,
 * and only then launches MainActivity. The colour test measures what share of the calendar card's
 * pixels equal the Radarr colour, before and after turning coloured cards on. It then rebuilds
 * Koin over the same DataStoreFactory and measures again, to check the choice is read back from
 * storage. The album test checks only the card's texts.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.ArrMateyApplication
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.loadArrMateyModules
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.MusicServiceStub
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Settings > User interface > Calendar cards in the running app: the choice colours the calendar's
 * movie cards (the card filled with the movie service's colour, not only its side bar), and the
 * app starts with it next time.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
class CalendarCardsTest {
    /**
     * An empty compose rule: each test launches the activity itself through ActivityScenario after
     * its data is stored, and the rule finds whatever that activity shows.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Both stubs start for every test, although each test uses only one of them; tearDown closes
     * both.
     */
    private val movies = MovieServiceStub(KEY).start() as MovieServiceStub
    private val music = MusicServiceStub(KEY).start() as MusicServiceStub
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @After fun tearDown() {
        movies.close()
        music.close()
        // Koin's container is global, so it is stopped here to keep one test's objects from
        // reaching the next.
        stopKoin()
    }

    private fun waitFor(text: String) =
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The calendar tab, and the share of the movie card's pixels (the window as drawn) in the movie service's colour. */
    private fun calendarCardColourShare(scenario: ActivityScenario<MainActivity>): Double {
        // Navigates through the NavigationManager held by Koin, on the UI thread, rather than by
        // tapping the tab.
        rule.runOnUiThread { GlobalContext.get().get<NavigationManager>().navigateToTab(TabItem.Standard.CALENDAR) }
        // The card is matched by its in-cinemas label together with a click action, so a bare text
        // node with the same label does not match.
        val card = hasText(app.getString(R.string.in_cinemas)) and hasClickAction()
        rule.waitUntil(WAIT_MS) { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        // Waiting for idle lets composition and layout settle before the bounds are read.
        rule.waitForIdle()
        // boundsInWindow uses the same coordinates as the decor view bitmap, which covers the
        // whole window.
        val bounds = rule.onNode(card).fetchSemanticsNode().boundsInWindow
        var share = 0.0
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // ARGB_8888 keeps full colour values, so getPixel can be compared exactly with toArgb
            // of the service colour.
            val window = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(window))
            val radarr = InstanceType.Radarr.associatedColor.toArgb()
            // until leaves out the right and bottom edges. For a 100 by 40 pixel card that gives
            // 4000 pixels, and 600 matching pixels give a share of 0.15. Zero-size bounds give 0.0
            // divided by 0, which is NaN; NaN passes neither threshold, so awaitShare keeps
            // waiting.
            val xs = bounds.left.toInt() until bounds.right.toInt()
            val ys = bounds.top.toInt() until bounds.bottom.toInt()
            // Only exact colour matches count, so blended edge pixels are left out; this is why
            // the tests compare against loose thresholds rather than exact shares.
            val hits = xs.sumOf { x -> ys.count { y -> window.getPixel(x, y) == radarr } }
            share = hits.toDouble() / (xs.count() * ys.count())
        }
        // onActivity runs its block on the main thread and returns after it, so share holds the
        // measured value here.
        return share
    }

    /** Waits until the card's colour share passes [test] (the calendar may still be loading or drawing). */
    private fun ActivityScenario<MainActivity>.awaitShare(test: (Double) -> Boolean) {
        // Polls against a wall-clock deadline of WAIT_MS and measures again every 50 ms. Once the
        // deadline passes, check throws IllegalStateException carrying the last share.
        val end = System.currentTimeMillis() + WAIT_MS
        var share = calendarCardColourShare(this)
        while (!test(share)) {
            check(System.currentTimeMillis() < end) { "the card's colour share stayed $share" }
            Thread.sleep(50)
            share = calendarCardColourShare(this)
        }
    }

    @Test fun theColouredCalendarCardsChoiceColoursTheCalendarAndIsKeptAfterARestart() {
        AndroidKeyStoreStandIn.install()
        val zone = TimeZone.currentSystemDefault()
        val release = Clock.System.todayIn(zone).plus(3, DateTimeUnit.DAY)
        movies.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631, "inCinemas" to "${release}T12:00:00Z")
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Dashboard")
            // Plain cards: the service's colour is only the card's side bar.
            scenario.awaitShare { it > 0.0 && it < 0.2 }

            // The swipe and the taps below reach the Calendar cards setting through Settings and
            // User interface. onFirst takes the first node with the settings label, since more
            // than one node may carry it.
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onAllNodesWithText(app.getString(R.string.settings)).onFirst().performClick()
            rule.onNodeWithText(app.getString(R.string.user_interface)).performClick()
            rule.onNodeWithText(app.getString(R.string.calendar_cards)).performScrollTo().performClick()
            rule.onNodeWithText(app.getString(R.string.use_colored_calendar_cards)).performClick()
            val store = GlobalContext.get().get<DefaultPreferencesStore>()
            // Waits until the stored preference reads true, so the measuring loop below starts
            // only after the choice is saved.
            rule.waitUntil(WAIT_MS) { runBlocking { store.useColoredCalendarCards.first() } }

            // A filled card has more than half its pixels in the colour, whereas the plain card
            // stayed under 0.2.
            scenario.awaitShare { it > 0.5 }
        }

        // The restart: the app's objects built again over the same stored files.
        val files = GlobalContext.get().get<DataStoreFactory>()
        // The old container is dropped and the app's modules are loaded again, so every object is
        // built anew.
        stopKoin()
        startKoin {
            loadArrMateyModules(app as ArrMateyApplication)
            // Hands the new container the earlier DataStoreFactory instance, so the preferences
            // written before the restart are read from the same files.
            modules(module { single { files } })
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor("Dashboard")
            // A share above 0.5 on a newly launched activity shows the choice came back from
            // storage, not from memory.
            scenario.awaitShare { it > 0.5 }
        }
    }

    /**
     * Checks that the calendar shows an album as one clickable card that holds both the album
     * title and the artist name.
     */
    @Test fun theCalendarDrawsAnAlbumAsItsCard() {
        AndroidKeyStoreStandIn.install()
        // The release is computed from today in the system zone, so the test never depends on a
        // fixed date.
        val release = Clock.System.todayIn(TimeZone.currentSystemDefault()).plus(4, DateTimeUnit.DAY)
        music.albums[3] = obj("id" to 3, "artistId" to 1, "title" to "In Rainbows", "monitored" to true,
            "releaseDate" to "${release}T00:00:00Z", "artist" to obj("id" to 1, "artistName" to "Radiohead"))
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
            koin.get<InstanceRepository>().createInstance(Instance(type = InstanceType.Lidarr, label = "Music", url = music.url, apiKey = KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Dashboard")
            rule.runOnUiThread { GlobalContext.get().get<NavigationManager>().navigateToTab(TabItem.Standard.CALENDAR) }
            // The card: the album's title over its artist (the plain row showed "Radiohead - In Rainbows").
            val card = hasText("In Rainbows") and hasClickAction()
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
            // The assertion runs on the merged card node, so the artist's text must sit inside the
            // same clickable card as the title.
            rule.onNode(card).assert(hasText("Radiohead"))
        }
    }

    private companion object {
        /**
         * The same key is given to the stubs and to the stored instances, so the app's requests
         * carry the key the stubs were started with.
         */
        const val KEY = "calendar-cards-key"
        /**
         * 120 000 ms, the limit for every wait in this class, including awaitShare's deadline.
         */
        const val WAIT_MS = 120_000L
    }
}
