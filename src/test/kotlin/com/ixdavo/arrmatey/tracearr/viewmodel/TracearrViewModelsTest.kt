/*
 * Drives TracearrViewModel and TracearrViolationsViewModel against TracearrStub through an
 * InstanceManager built as in the app. setUp installs AndroidKeyStoreStandIn and starts Koin with
 * the Context. It then starts the stub with two users, opens an in-memory database, builds the
 * manager, calls get() on it and inserts one Tracearr instance. Tests add stub data, build a view
 * model from GetTracearrInstanceRepositoryUseCase(manager), and pump the main looper with
 * awaitMain until its state settles. tearDown cancels the manager's scope and the local scope,
 * closes the database and stub, and stops Koin.
 */
package com.ixdavo.arrmatey.tracearr.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.arrmatey.tracearr.state.TracearrState
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStatsTodayUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStreamsUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrViolationsUseCase
import com.ixdavo.arrmatey.utils.MokoStrings
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Tracearr screens' view models over the selected instance, as the instance manager builds its repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracearrViewModelsTest {
    /**
     * A getter, so every read returns the application Robolectric set up for the running test.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Used by DefaultPreferencesStore and by the paging coroutine of the last test; cancelled in
     * tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One stub per test instance, started in setUp and closed in tearDown.
     */
    private val stub = TracearrStub("key")
    private lateinit var db: ArrMateyDatabase
    private lateinit var manager: InstanceManager

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        startKoin { modules(module { single<Context> { context } }) }
        stub.start()
        stub.users += TracearrStub.User("u1", "alice")
        stub.users += TracearrStub.User("u2", "bob")
        db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
        manager = InstanceManager(
            instanceRepository = InstanceRepository(db.getInstanceDao()),
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), DefaultPreferencesStore(DataStoreFactory(), scope)),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        // get() runs before the instance is inserted; the tests then rely on the manager exposing
        // it as the selected Tracearr instance.
        runBlocking {
            manager.get()
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Tracearr, label = "Tracearr", url = stub.baseUrl, apiKey = "key"))
        }
    }

    @After fun tearDown() {
        // The manager's own scope is cancelled before the database under it is closed.
        manager.scope.cancel()
        scope.cancel()
        db.close()
        stub.close()
        stopKoin()
    }

    /** Runs the main looper (the view models' scope) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        // A deadline 120000 ms ahead; past it, check throws IllegalStateException with "timed
        // out".
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs the tasks queued on the main looper, and the 5 ms sleep lets work on other
            // threads move on before done is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test fun theHomeShowsTheLiveStreamsAndTodaysStatsOfTheSelectedInstance() {
        stub.streams += TracearrStub.Stream("u1", "Show B", "episode")
        stub.history += TracearrStub.Play("h1", "u1", "m1", "Movie A", 60_000)
        val model = TracearrViewModel(
            GetTracearrInstanceRepositoryUseCase(manager), GetTracearrStreamsUseCase(), GetTracearrStatsTodayUseCase(), GetTracearrHistoryUseCase(),
        )
        awaitMain { model.state.value is TracearrState.Success }
        val state = model.state.value as TracearrState.Success
        // One stream and one play were seeded, so today's plays is 1 and recent history is just
        // h1.
        assertEquals(listOf("Show B"), state.streams.map { it.mediaTitle })
        assertEquals(1, state.todayStats?.plays)
        assertEquals(listOf("h1"), state.recentHistory.map { it.id })
    }

    @Test fun violationsLoadAPageAtATimeAndTheSearchFiltersWhatIsLoaded() {
        // it % 3 == 0 assigns v0, v3, ..., v27 to u2, which is ten violations by bob; the other
        // twenty belong to alice.
        repeat(30) { stub.violations += TracearrStub.Violation("v$it", if (it % 3 == 0) "u2" else "u1", "concurrent_streams", "warning") }
        val model = TracearrViolationsViewModel(GetTracearrInstanceRepositoryUseCase(manager), GetTracearrViolationsUseCase())
        // A collector on MainScope keeps model.state subscribed while filtering runs; it is
        // cancelled at the end of the test.
        val collecting = MainScope().launch { model.state.collect {} }
        // _rawState holds the loaded violations before any search filter.
        awaitMain { model._rawState.value is TracearrViolationsState.Success }
        val first = model._rawState.value as TracearrViolationsState.Success
        // The first page holds 25 of the 30, so more remain.
        assertEquals(25, first.violations.size)
        assertTrue(first.hasMore)

        // loadMore gets the current repository and the first page's state and appends v25 to v29,
        // giving all 30 in order. No further page remains, and no page load is still flagged.
        runBlocking { model.loadMore(model.currentRepository.value!!, first) }
        val all = model._rawState.value as TracearrViolationsState.Success
        assertEquals((0 until 30).map { "v$it" }, all.violations.map { it.id })
        assertFalse(all.hasMore)
        assertFalse(model.isLoadingPage)

        // "BOB" in capitals matches the username bob, so the wait expects exactly his ten
        // violations.
        model.onSearchTextChange("BOB")
        awaitMain { (model.state.value as TracearrViolationsState.Success).filteredViolations.size == 10 }
        assertTrue((model.state.value as TracearrViolationsState.Success).filteredViolations.all { it.user?.username == "bob" })
        collecting.cancel()
    }

    @Test fun aPageThatReturnsAfterARefreshLeavesTheRefreshedViolations() {
        repeat(30) { stub.violations += TracearrStub.Violation("v$it", "u1", "concurrent_streams", "warning") }
        val model = TracearrViolationsViewModel(GetTracearrInstanceRepositoryUseCase(manager), GetTracearrViolationsUseCase())
        awaitMain { model._rawState.value is TracearrViolationsState.Success }
        val repository = model.currentRepository.value!!
        // The second page is read at once but answered late; a violation goes and a refresh runs meanwhile.
        stub.delayMillis = 2_000
        // Started on the IO scope so the test can change the stub while this page request is held
        // back.
        val paging = scope.launch { model.loadMore(repository, model._rawState.value as TracearrViolationsState.Success) }
        // Gives the page request time to reach the stub before its delay is reset.
        Thread.sleep(500)
        stub.delayMillis = 0
        stub.violations.removeAt(0)
        // After v0 is removed, the refresh reloads the first page, now v1 to v25.
        runBlocking { model.refresh(repository) }
        runBlocking { paging.join() }
        val shown = model._rawState.value as TracearrViolationsState.Success
        // The late page must not overwrite or extend the refreshed list, so exactly v1 to v25
        // remain.
        assertEquals((1..25).map { "v$it" }, shown.violations.map { it.id })
    }
}
