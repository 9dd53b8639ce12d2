/*
 * Drives MediaServerSettingsViewModel through the Jellyfin sign-in flows against a running
 * JellyfinStub: sign-in by name and password, saving and disconnecting, and Quick Connect. The
 * model is built before each test over a file-backed database with every migration, and the
 * database is closed after each test. The model's work runs on Robolectric's main looper, which
 * awaitMain advances until a condition holds. state reads configState and requires a configuration
 * to be open.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Connecting a media server through its settings sheet's view model, against the Jellyfin stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaServerSettingsViewModelTest {
    private val factory = HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY)
    private lateinit var db: ArrMateyDatabase
    private lateinit var model: MediaServerSettingsViewModel

    @Before fun open() {
        AndroidKeyStoreStandIn.install()
        // File-backed under a fixed name and built with every migration.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java, "media-settings-test.db")
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()
        // The manager and both auth use cases share one client factory.
        model = MediaServerSettingsViewModel(MediaServerManager(db.getMediaServerIntegrationDao(), factory), PlexAuthUseCase(factory), JellyfinQuickConnectUseCase(factory))
    }

    @After fun close() = db.close()

    /** Runs the main looper (the view model's scope), [step] of fake time at a go, until [done] holds. */
    private fun awaitMain(step: Duration = Duration.ZERO, done: () -> Boolean) {
        // Allows 120 seconds of real time, after which the failure message reports the current
        // configState.
        val end = System.currentTimeMillis() + 120_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out at ${model.configState.value}" }
            // idleFor advances fake time by step and runs whatever falls due. With the default
            // zero step, only tasks already due run.
            shadowOf(Looper.getMainLooper()).idleFor(step)
            // A short real sleep gives other threads time between checks.
            Thread.sleep(5)
        }
    }

    /**
     * The !! throws while no configuration is open, so state is read only after openConfiguration
     * has taken effect.
     */
    private val state get() = model.configState.value!!

    @Test fun aJellyfinServerIsSignedInByNameSavedAndDisconnected() {
        JellyfinStub().use { stub ->
            stub.start()
            // configuredServers is collected for the test so its value follows the saved
            // integrations.
            val collecting = MainScope().launch { model.configuredServers.collect {} }
            model.openConfiguration(MediaServerType.Jellyfin)
            // openConfiguration takes effect on the main looper, so configState is awaited before
            // the sheet is filled in.
            awaitMain { model.configState.value != null }
            model.selectAuthMode(MediaServerAuthMode.UsernamePassword)
            model.updateUrl(stub.baseUrl)
            model.updateUsername("alice")
            model.updatePassword("wrong")
            // With no token yet, a save signs in first; a refused password stores nothing.
            model.saveConnection()
            // A refused sign-in sets an error, sets testSuccess to false and leaves token empty.
            awaitMain { state.errorMessage != null }
            assertEquals(false, state.testSuccess)
            assertEquals("", state.token)

            model.updatePassword("secret")
            model.saveConnection()
            awaitMain { state.testSuccess == true }
            // A successful sign-in fills in the token and the user id that the server returned.
            assertTrue(state.token.startsWith("token-"))
            assertEquals(stub.userId, state.userId)

            // Now that a token is held, this save stores the integration instead of signing in
            // again.
            model.saveConnection()
            awaitMain { state.saveCompleted }
            awaitMain { model.configuredServers.value.containsKey(MediaServerType.Jellyfin) }
            val saved = model.configuredServers.value.getValue(MediaServerType.Jellyfin)
            // The saved integration keeps the URL, token and user name from the sheet.
            assertEquals(listOf(stub.baseUrl, state.token, "alice"), listOf(saved.url, saved.token, saved.username))

            model.disconnectServer(MediaServerType.Jellyfin)
            awaitMain { model.configState.value == null }
            // After disconnecting, the DAO's first emission has no rows.
            assertNull(runBlocking { db.getMediaServerIntegrationDao().observeAll().first() }.firstOrNull())
            collecting.cancel()
        }
    }

    @Test fun quickConnectWaitsForTheCodeToBeAllowed() {
        JellyfinStub().use { stub ->
            stub.start()
            model.openConfiguration(MediaServerType.Jellyfin)
            awaitMain { model.configState.value != null }
            // The URL is given with a trailing slash, and the final check expects the state's url
            // without it.
            model.updateUrl(stub.baseUrl + "/")
            // For Jellyfin this starts Quick Connect. The callback is not used in this test.
            model.startOAuthSignIn {}
            awaitMain { state.quickConnectCode != null }
            assertTrue(state.isQuickConnectWaiting)
            // Polls before the user allows the code leave the sheet waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // Real time lets the poll reach the stub and answer, and idle then runs the update
            // that results.
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(state.isQuickConnectWaiting)

            // Allowing the code on the stub lets the next poll report success.
            stub.authorize(state.quickConnectCode!!)
            // Each round advances 2 seconds of fake time so timed polls come due until the wait
            // ends.
            awaitMain(Duration.ofSeconds(2)) { !state.isQuickConnectWaiting }
            assertNull(state.errorMessage)
            assertTrue(state.token.startsWith("token-"))
            assertEquals(stub.baseUrl, state.url)
        }
    }
}
