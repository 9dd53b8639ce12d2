/*
 * Runs the app with a series stub and a movie stub, and checks the calendar tab's list, filters,
 * month view and item navigation, plus the release alarms CalendarService schedules. setUp must
 * run before the activity launches. It fills the stubs with two episodes, two and nine days ahead,
 * and a movie five days ahead; it also installs AndroidKeyStoreStandIn, marks onboarding done and
 * stores the given instances. Every date comes from day offsets added to one today captured in the
 * system zone, so the compared dates share a single base. After each test both stubs are closed
 * and Koin is stopped.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.app.AlarmManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.espresso.Espresso
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calendar tab of the running app (ArrMateyApplication, MainActivity) over a series and a
 * movie instance, and the release alarms that its calendar service sets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp") // the list's movie card is tall: room for the releases of both instances
class CalendarTabTest {
    /**
     * An empty compose rule: the activity is launched inside each test, after setUp has stored its
     * data.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Both stubs are started as the test object is built, so their urls exist when the instances
     * are made.
     */
    private val series = SeriesServiceStub(KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(KEY).start() as MovieServiceStub
    private val zone = TimeZone.currentSystemDefault()
    /**
     * Captured once when the test object is built; a run that crosses midnight still uses the
     * earlier day for every offset.
     */
    private val today = Clock.System.todayIn(zone)
    /**
     * A getter, so each use reads whatever container is current at that moment.
     */
    private val koin get() = GlobalContext.get()

    @After fun tearDown() {
        series.close()
        movies.close()
        stopKoin()
    }

    /**
     * day(2) is two days after today; its ISO toString is also the text the list test expects on
     * screen.
     */
    private fun day(offset: Int): LocalDate = today.plus(offset, DateTimeUnit.DAY)

    /** The onboarding done, and the instances added as the app stores them. */
    private fun setUp(vararg instances: Instance) = runBlocking {
        AndroidKeyStoreStandIn.install()
        // Both episodes belong to series 7. The list shows them as series - SxxEyy - title, which
        // is the text the first test waits for.
        series.episodes[1] = obj(
            "id" to 1, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 1, "title" to "Pilot",
            "airDate" to day(2).toString(), "airDateUtc" to "${day(2)}T20:00:00Z", "monitored" to true,
            "series" to obj("id" to 7, "title" to "Severance"),
        )
        series.episodes[2] = obj(
            "id" to 2, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 2, "title" to "Half Loop",
            "airDate" to day(9).toString(), "airDateUtc" to "${day(9)}T20:00:00Z", "monitored" to true,
            "series" to obj("id" to 7, "title" to "Severance"),
        )
        // The movie's inCinemas is five days ahead at 12:00 UTC, which places it between the two
        // episodes.
        movies.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631, "inCinemas" to "${day(5)}T12:00:00Z")
        koin.get<DefaultPreferencesStore>().setFirstLaunchCompleted()
        for (instance in instances) {
            val result = koin.get<InstanceRepository>().createInstance(instance)
            // check throws with the insert result as its message whenever an instance is not
            // stored.
            check(result is InsertResult.Success) { result }
        }
    }

    /**
     * notificationsEnabled decides whether the calendar service sets alarms for this instance's
     * releases.
     */
    private fun sonarr(notifications: Boolean) =
        Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = KEY, notificationsEnabled = notifications)

    /**
     * The movie instance keeps the default for notificationsEnabled, which the alarm test expects
     * to set no alarms.
     */
    private fun radarr() = Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = KEY)

    /** Waits for [text] on the screen; a timeout tells what the calendar service holds. */
    private fun waitFor(text: String) = try {
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: ComposeTimeoutException) {
        val service = koin.get<CalendarService>()
        throw AssertionError("'$text' not shown; loaded ${service.hasLoaded.value}: ${service.items.value}", e)
    }

    @Test fun theCalendarTabListsTheUpcomingEpisodesAndMoviesByDay() {
        setUp(sonarr(false), radarr())
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Dashboard")
            rule.runOnUiThread { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.CALENDAR) }
            // The texts are waited for one at a time; the two dates show the list places items
            // under their days.
            for (text in listOf("Severance - S01E01 - Pilot", "Severance - S01E02 - Half Loop", "Dune", day(2).toString(), day(5).toString())) {
                waitFor(text)
            }
        }
    }

    @Test fun releaseAlarmsAreSetForTheUpcomingReleasesOfInstancesWithNotificationsOn() {
        setUp(sonarr(true), radarr())
        ActivityScenario.launch(MainActivity::class.java).use {
            val service = koin.get<CalendarService>()
            val alarms = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AlarmManager::class.java))
            // Three items means two episodes and one movie. Alarms are read only after that full
            // load, so none are still pending.
            awaitMain { service.hasLoaded.value && service.items.value.size == 3 }
            // Each episode of the series instance rings at the start of its day; the movie instance has notifications off.
            fun startOf(date: LocalDate) = LocalDateTime(date.year, date.month, date.day, 0, 0).toInstant(zone).toEpochMilliseconds()
            // Sorted, since the order of scheduledAlarms is not what is checked; only the two
            // episode days may appear.
            assertEquals(listOf(startOf(day(2)), startOf(day(9))), alarms.scheduledAlarms.map { it.triggerAtTime }.sorted())

            // An episode gone from the calendar loses its alarm at the next load.
            series.episodes.remove(2)
            // refresh is awaited, so the alarm list below is read after the new load has
            // rescheduled.
            runBlocking { service.refresh() }
            assertEquals(listOf(startOf(day(2))), alarms.scheduledAlarms.map { it.triggerAtTime })
            // The movie instance's load, whichever runs last, leaves the episode's alarm (movie 1 shares its id).
            val movieInstance = runBlocking { koin.get<InstanceRepository>().allInstances.first().first { it.type == InstanceType.Radarr } }
            // distinct drops an item that appears in more than one of the map's lists, so each
            // movie is scheduled once.
            val movieItems = service.items.value.values.flatten().filter { it.instanceId == movieInstance.id }.distinct()
            service.scheduleNotifications(movieItems, movieInstance, movieInstance.type)
            assertEquals(listOf(startOf(day(2))), alarms.scheduledAlarms.map { it.triggerAtTime })

            // Notifications turned off for the series instance: its alarms are cleared.
            runBlocking {
                val instances = koin.get<InstanceRepository>()
                val sonarr = instances.allInstances.first().first { it.type == InstanceType.Sonarr }
                // Only the stored instance changes here; the alarms must clear as a result, which
                // is awaited below.
                instances.updateInstance(sonarr.copy(notificationsEnabled = false))
            }
            awaitMain { alarms.scheduledAlarms.isEmpty() }
        }
    }

    @Test fun theCalendarIsFilteredShownAsAMonthAndAnItemOpensItsDetails() {
        // Series 7 is put in the library, so opening its episode has a series whose details can be
        // shown.
        series.library[7] = show(7, "Severance")
        setUp(sonarr(false), radarr())
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Dashboard")
            rule.runOnUiThread { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.CALENDAR) }
            waitFor("Severance - S01E02 - Half Loop")
            waitFor("Dune")

            // Episodes only, then premieres only: the movie and the second episode leave the list.
            rule.onNodeWithContentDescription("Filter").performClick()
            waitFor("Premiers only")
            // onLast takes the last node labelled All, and later Episodes, since each label
            // appears more than once while the filter is open.
            rule.onAllNodesWithText("All").onLast().performClick()
            waitFor("Episodes")
            rule.onAllNodesWithText("Episodes").onLast().performClick()
            // With the Episodes filter the movie leaves the list.
            rule.waitUntil(WAIT_MS) { !shows("Dune") }
            // Premieres-only is then switched on as well.
            rule.onAllNodesWithText("Premiers only")[0].performClick()
            // pressBack closes the filter before the list is checked.
            Espresso.pressBack()
            // The second episode is not a premiere and the movie is not an episode, so both must
            // be gone, while the first episode stays.
            rule.waitUntil(WAIT_MS) { !shows("Severance - S01E02 - Half Loop") && !shows("Dune") }
            waitFor("Severance - S01E01 - Pilot")

            // The month view, and back to the list.
            rule.onNodeWithContentDescription("Month").performClick()
            // Today appearing shows the month view has been drawn.
            waitFor("Today")
            rule.onNodeWithContentDescription("List view").performClick()

            // The episode opens the details of its series.
            waitFor("Severance - S01E01 - Pilot")
            rule.onAllNodesWithText("Severance - S01E01 - Pilot")[0].performClick()
            val navigator = koin.get<NavigationManager>().calendar
            // The calendar's own navigator is checked: the top of its back stack must be the
            // details screen for id 7, the episode's seriesId.
            rule.waitUntil(WAIT_MS) { (navigator.backStack.lastOrNull() as? MediaScreen.Details)?.id == 7L }
            waitFor("Severance")
        }
    }

    @Test fun theMonthViewShowsTheMarkerOfADayWithReleasesWhole() {
        setUp(sonarr(false))
        // An episode airing today ensures the current month has a marked day, whatever the date.
        series.episodes[3] = obj(
            "id" to 3, "seriesId" to 7, "seasonNumber" to 1, "episodeNumber" to 3, "title" to "Cold Open", "airDate" to today.toString(),
            "airDateUtc" to "${today}T20:00:00Z", "monitored" to true, "series" to obj("id" to 7, "title" to "Severance"),
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Dashboard")
            rule.runOnUiThread { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.CALENDAR) }
            waitFor("Severance - S01E03 - Cold Open")
            rule.onNodeWithContentDescription("Month").performClick()
            waitFor("•")
            // Each day's marker is laid out whole under its number, not cut off by the day's cell.
            for (node in rule.onAllNodesWithText("•").fetchSemanticsNodes()) {
                // GetTextLayoutResult fills the list with the node's text layout; single fails if
                // the node gives none or more than one.
                val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }
                // didOverflowHeight is true when the text's height does not fit the space it was
                // laid out in, so it must be false for every marker.
                assertFalse(layout.single().didOverflowHeight)
            }
        }
    }

    /**
     * True when at least one node shows exactly this text.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private companion object {
        // The key given to both stubs and to the stored instances.
        const val KEY = "calendar-key"
        // 120 000 ms, the limit for every wait in this class.
        const val WAIT_MS = 120_000L
    }
}
