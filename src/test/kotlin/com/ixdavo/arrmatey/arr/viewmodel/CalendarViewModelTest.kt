/*
 * Runs one calendar test over a series stub and a movie stub. Four episodes and one movie are
 * seeded at offsets from today, and two instances are created for them before the InstanceManager
 * is started. A CalendarService and a CalendarViewModel are built over the manager and a default
 * preference store. The model is loaded, and after each change, made through loadMore,
 * resetListView and safeSaveFilter, the test waits with awaitMain until the state reflects it.
 * Each change is then checked by mapping every shown date to its titles. The test cancels the
 * model, service and manager scopes and closes both stubs itself, and tearDown closes the rest.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.usecase.GetCalendarUseCase
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.UpdateCalendarFilterPreferenceUseCase
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.utils.MokoStrings
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The calendar tab over the series and movie stand-ins: the stored filter's rules and the list view's pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelTest {
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built when the test class is constructed rather than lazily. It is closed in tearDown.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    /**
     * Every air date is an offset from today in the system zone, so the expected days hold
     * whatever day the test runs.
     */
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
    }

    @After fun tearDown() {
        scope.cancel()
        db.close()
        stopKoin()
    }

    /**
     * day(3) is three days after today. Both the stubs' data and the expected maps are built from
     * it.
     */
    private fun day(offset: Int): LocalDate = today.plus(offset, DateTimeUnit.DAY)

    @Test fun theStoredFilterAndTheListPagesDecideWhatTheCalendarShows() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        // Seeds only the fields the calendar reads. finaleType stays null unless a finale is
        // given.
        fun episode(id: Long, title: String, number: Int, monitored: Boolean, day: Int, finale: String? = null) {
            series.episodes[id] = obj(
                "id" to id, "seriesId" to 1, "seasonNumber" to 1, "episodeNumber" to number, "title" to title,
                "monitored" to monitored, "finaleType" to finale, "airDate" to day(day).toString(),
            )
        }
        // Days 1, 1, 3 and 40. Middle is unmonitored, Finale is marked as a season finale, and day
        // 40 lies past the list view's first page.
        episode(1, "Pilot", 1, monitored = true, day = 1)
        episode(2, "Middle", 5, monitored = false, day = 1)
        episode(3, "Finale", 10, monitored = true, day = 3, finale = "season")
        episode(4, "Later", 2, monitored = true, day = 40)
        // The movie is unmonitored and has its cinema date at noon UTC on day 2.
        movies.library[1] = obj("id" to 1, "title" to "Dune", "monitored" to false, "inCinemas" to "${day(2)}T12:00:00Z")
        val instances = InstanceRepository(db.getInstanceDao())
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        val manager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), store),
            logger = LoggerFactory.create("test", LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        runBlocking {
            instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY))
            instances.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
            // Here the instances exist before the manager is started, so it starts with both
            // instances.
            manager.get()
        }
        val notifications = NotificationManager(context, MokoStrings())
        val service = CalendarService(manager, NotificationCleanupUseCase(notifications), ScheduleNotificationUseCase(notifications, MokoStrings()))
        val model = CalendarViewModel(GetCalendarUseCase(service), UpdateCalendarFilterPreferenceUseCase(store), store, instances)
        // Maps each shown date to its titles. The !! means every listed date must have an entry in
        // items. Entries that are not episodes are cast to movies.
        fun shown() = model.calendarState.value.let { state ->
            state.dates.associateWith { date -> state.items[date]!!.map { (it as? Episode)?.title ?: (it as ArrMovie).title } }
        }

        model.load()
        // items holds four dates while dates, which shown() walks, lists three. The day-40 episode
        // only enters dates through loadMore.
        awaitMain { model.calendarState.value.let { it.hasLoaded && !it.isLoading && it.items.size == 4 } }
        // With no filter, the unmonitored Middle and Dune are both shown.
        assertEquals(mapOf(day(1) to listOf("Pilot", "Middle"), day(2) to listOf("Dune"), day(3) to listOf("Finale")), shown())
        awaitMain { model.contentFilters.value.size == 3 }
        // All, Episodes and Movies are offered with a series instance and a movie instance
        // present.
        assertEquals(listOf(ContentFilter.All, ContentFilter.Episodes, ContentFilter.Movies), model.contentFilters.value)

        // The list view's next page reaches the later episode; back on its first page it leaves again.
        model.loadMore()
        awaitMain { day(40) in model.calendarState.value.dates }
        // Resetting goes back to the first page, which drops day 40 again.
        model.resetListView()
        awaitMain { day(40) !in model.calendarState.value.dates }

        model.safeSaveFilter { it.copy(showMonitoredOnly = true) }
        awaitMain { model.calendarState.value.filterState.showMonitoredOnly }
        // Monitored only removes Middle and Dune, the two unmonitored entries.
        assertEquals(mapOf(day(1) to listOf("Pilot"), day(3) to listOf("Finale")), shown())

        // Each step turns off the previous flag, so the filters are checked one at a time rather
        // than stacked.
        model.safeSaveFilter { it.copy(showMonitoredOnly = false, showPremiersOnly = true) }
        awaitMain { model.calendarState.value.filterState.showPremiersOnly }
        // Premieres only keeps Pilot, the episode numbered 1, and drops the movie too.
        assertEquals(mapOf(day(1) to listOf("Pilot")), shown())

        model.safeSaveFilter { it.copy(showPremiersOnly = false, showFinalesOnly = true) }
        awaitMain { model.calendarState.value.filterState.showFinalesOnly }
        // Finales only keeps the episode whose finaleType is "season".
        assertEquals(mapOf(day(3) to listOf("Finale")), shown())

        model.safeSaveFilter { it.copy(showFinalesOnly = false, contentFilter = ContentFilter.Movies) }
        awaitMain { model.calendarState.value.filterState.contentFilter == ContentFilter.Movies }
        // The Movies content filter leaves only Dune on day 2.
        assertEquals(mapOf(day(2) to listOf("Dune")), shown())

        // The model, the service and the manager each own a scope, and none is cancelled by
        // tearDown.
        model.viewModelScope.cancel()
        service.scope.cancel()
        manager.scope.cancel()
        series.close()
        movies.close()
    }
}
