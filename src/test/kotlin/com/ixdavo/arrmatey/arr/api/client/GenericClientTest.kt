/*
 * Checks the HTTP logging path under Robolectric: DynamicLogger reads its level from
 * DefaultPreferencesStore and forwards lines to an app Logger. Before each test, Koin is started
 * with only the application Context bound; after each test, Koin is stopped and the IO scope used
 * by the store is cancelled. The first test stores the body level, waits for the logger to pick it
 * up, then runs GenericClient.test against a good key, a wrong key and a closed address while
 * capturing log lines. The second loads the app's logging module and checks that a line passed to
 * DynamicLogger ends up in the log file.
 */
package com.ixdavo.arrmatey.arr.api.client

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.HTTP_LOG_LEVEL
import com.ixdavo.arrmatey.di.logging
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.utils.getLogFilePath
import dev.shivathapaa.logger.api.LogLevel
import dev.shivathapaa.logger.api.Logger
import dev.shivathapaa.logger.api.LoggerConfig
import dev.shivathapaa.logger.api.LoggerFactory
import dev.shivathapaa.logger.sink.LogSink
import io.ktor.client.plugins.logging.LogLevel as HttpLogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.Collections

/** Testing a new instance's connection, logged through the HTTP logger at the level the settings hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericClientTest {
    /**
     * With SupervisorJob, one failed child does not cancel the others; stop cancels the scope, so
     * no store work outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Binds the application Context into Koin for code that resolves it there; stopKoin in stop
     * lets the next test start Koin again, which a second startKoin would otherwise refuse.
     */
    @Before fun koin() {
        startKoin { modules(module { single<Context> { ApplicationProvider.getApplicationContext<Application>() } }) }
    }

    @After fun stop() {
        scope.cancel()
        stopKoin()
    }

    @Test fun aNewInstanceIsTestedWithItsKeyAndLoggedAtTheChosenLevel() = runBlocking {
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        // The level is stored under its enum name, and DynamicLogger reads it back asynchronously.
        store.dataStore.edit { it[HTTP_LOG_LEVEL] = LoggerLevel.Body.name }
        // The list is synchronized because the sink may be called from the client's threads while
        // the test reads it.
        val lines = Collections.synchronizedList(mutableListOf<String>())
        val sink = object : LogSink {
            override fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
                lines += message
            }
        }
        // VERBOSE lets every message through to the sink, so only the HTTP log level decides what
        // gets logged.
        val appLogger = LoggerFactory.create("http", LoggerConfig.Builder().apply { minLevel = LogLevel.VERBOSE }.addSink(sink).build())
        val logger = DynamicLogger(store, appLogger)
        // The stored level reaches the logger asynchronously, so the test polls every 10 ms, for
        // up to 60 s, until currentLogLevel is BODY; without this wait, the first requests could
        // be logged at the old level.
        withTimeout(60_000) { while (logger.currentLogLevel != HttpLogLevel.BODY) delay(10) }
        val client = GenericClient(HttpClientFactory(appJson, logger))

        MovieServiceStub(TEST_API_KEY).start().use { service ->
            assertTrue(client.test(service.url, TEST_API_KEY, InstanceType.Radarr, emptyList(), false, ""))
            assertFalse(client.test(service.url, "wrong", InstanceType.Radarr, emptyList(), false, ""))
        }
        assertFalse(client.test("http://127.0.0.1:1", TEST_API_KEY, InstanceType.Radarr, emptyList(), false, ""))
        // At the body level the service's answer is in the log, not only its headers.
        assertTrue(lines.any { it.contains("\"osName\"") })
    }

    @Test fun theHttpLinesReachTheAppLogThroughTheAppsLogger() {
        // The app's logger as its Koin module builds it (its level and its file sink).
        loadKoinModules(logging)
        val appLogger = GlobalContext.get().get<Logger>()
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        DynamicLogger(store, appLogger).log("REQUEST: http://127.0.0.1:7878/api/v3/system/status")
        // the logger's level read has opened the settings' file before Koin stops (else it fails in a later test)
        runBlocking { store.httpLogLevel.first() }
        // The line is read back from the arrmatey.log file at getLogFilePath, which shows that the
        // Koin-built Logger's file sink received it.
        assertTrue(File(getLogFilePath("arrmatey.log")).readText().contains("REQUEST: http://127.0.0.1:7878/api/v3/system/status"))
    }
}
