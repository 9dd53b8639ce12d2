/*
 * Checks that the calendar service merges releases from one series instance and one movie instance
 * into a map keyed by date, ordered by date, and limited to a date range that can be widened. Each
 * test instance starts two HTTP stubs and an in-memory Room database. Koin is started with only
 * the Context binding. The helper inserts both instances through the manager's repository and
 * waits until both repositories exist and are selected before it builds the service. The single
 * test seeds releases, then checks the default range, a widened range, a movie server that no
 * longer answers, and an empty instance map.
 */
package com.ixdavo.arrmatey.arr.service

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

/** The calendar over the instance manager's *arr repositories, on the series and movie stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarServiceTest {
    /**
     * A getter, so each access asks ApplicationProvider for the current test's application rather
     * than holding a reference.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    /**
     * In-memory, so every test instance starts with no stored instances; queries run on
     * Dispatchers.IO, and the data is gone once tearDown closes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java)
        .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    /**
     * With SupervisorJob, a failing child does not cancel its siblings; this scope is handed to
     * the preferences store and cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Read once, so every day(n) in a test counts from the same date in the system time zone.
     */
    private val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
    }

    /**
     * stopKoin is needed because startKoin throws if a Koin application is already running when
     * the next test's setUp calls it.
     */
    @After fun tearDown() {
        scope.cancel()
        db.close()
        series.close()
        movies.close()
        stopKoin()
    }

    /**
     * Offsets in whole days from today, for example day(2) is two days after today and day(-1) is
     * yesterday.
     */
    private fun day(offset: Int): LocalDate = today.plus(offset, DateTimeUnit.DAY)

    /** The calendar service as the app builds it, once the two instances' repositories are there. */
    private suspend fun service(manager: InstanceManager): CalendarService {
        manager.get()
        val store = manager.instanceRepository
        // The cast fails the test at once, with ClassCastException, if the insert returns any
        // result other than Success.
        store.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)) as InsertResult.Success
        store.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY)) as InsertResult.Success
        // Waits up to 60 seconds for a map with exactly two repositories, both marked selected, so
        // the service never starts with only one source.
        withTimeout(60_000) { manager.instanceRepositories.first { it.size == 2 && it.values.all { r -> r.instance.selected } } }
        val notifications = NotificationManager(context, MokoStrings())
        return CalendarService(manager, NotificationCleanupUseCase(notifications), ScheduleNotificationUseCase(notifications, MokoStrings()))
    }

    /**
     * An Episode gives its own title; any other item is cast to ArrMovie, and an item of a third
     * type would throw.
     */
    private fun Map<LocalDate, List<CalendarItem>>.titles() = mapValues { (_, items) ->
        items.map { (it as? Episode)?.title ?: (it as ArrMovie).title }
    }

    /**
     * Pilot airs on day 2. Dune is in cinemas on day 5 and digital on day 20. Arrival is digital
     * on day 200. The default range reaches day 20 but not day 200, so Dune shows on two dates and
     * Arrival is absent.
     */
    @Test fun theCalendarListsEachReleaseOnItsDatesWithinTheRange() = runBlocking {
        series.episodes[1] = obj("id" to 1, "seriesId" to 1, "title" to "Pilot", "airDate" to day(2).toString())
        movies.library[1] = obj("id" to 1, "title" to "Dune", "inCinemas" to "${day(5)}T12:00:00Z", "digitalRelease" to "${day(20)}T12:00:00Z")
        movies.library[2] = obj("id" to 2, "title" to "Arrival", "digitalRelease" to "${day(200)}T12:00:00Z")
        val manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = LoggerFactory.create("test", LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        val service = service(manager)

        // The service loads by itself once it follows the manager's repositories.
        withTimeout(60_000) { service.hasLoaded.first { it } }
        service.refresh()
        assertEquals(mapOf(day(2) to listOf("Pilot"), day(5) to listOf("Dune"), day(20) to listOf("Dune")), service.items.value.titles())
        // Checks key order as well as content: dates come out ascending, 2, 5, 20.
        assertEquals(listOf(day(2), day(5), day(20)), service.items.value.keys.toList())

        // Further on, the later release comes in.
        service.loadUntil(day(210))
        // Widening the range to day 210 takes in day 200, so Arrival is added to the items already
        // loaded.
        assertEquals(listOf("Arrival"), service.items.value.titles()[day(200)])

        // An instance that does not answer adds nothing; the other still shows.
        movies.close()
        // With the movie server closed, both Dune dates drop out and Pilot remains, so one failing
        // instance does not fail the whole refresh.
        service.refresh()
        assertEquals(mapOf(day(2) to listOf("Pilot")), service.items.value.titles())

        // Without *arr instances the calendar is empty and not loaded.
        service.reloadJob?.cancel()
        service.scope.cancel()
        service.updateInstances(emptyMap())
        assertEquals(emptyMap<LocalDate, List<CalendarItem>>(), service.items.value)
        assertEquals(false, service.hasLoaded.value)
        manager.scope.cancel()
    }
}
