/*
 * Runs the onboarding screen in a bare ComponentActivity over an in-memory Room database, test
 * data stores and a Koin graph holding only the strings and the add-instance view model. Each test
 * starts one or more service stubs, steps through the pages inside onboarding(), adds instances
 * through addInstance(), then reads the stored rows straight from the DAO. setUp must run before
 * any screen is shown. tearDown cancels the preference scope, stops Koin and closes the database,
 * so the next test can start Koin again.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import android.app.Application
import android.content.ComponentName
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase
import com.ixdavo.arrmatey.backup.usecase.ImportDataUseCase
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.CreateInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DismissInfoCardUseCase
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.TestInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A fresh start: the setup pages lead to the instances page, where a first instance is added. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the whole add-instance sheet fits without scrolling.
@Config(application = Application::class, qualifiers = "w411dp-h1400dp")
class OnboardingScreenTest {
    /**
     * An empty compose rule launches no activity itself; onboarding() launches ComponentActivity
     * and sets the content, and the rule then finds its nodes.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Scope for DefaultPreferencesStore; SupervisorJob keeps one failed child from cancelling the
     * rest, and tearDown cancels the scope after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use from the application; being in memory, it holds nothing from one test to
     * the next, and tearDown's close opens it if nothing else has.
     */
    private val db by lazy {
        Room.inMemoryDatabaseBuilder(app, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }
    /**
     * One HTTP client factory, with ktor's no-op logger, serves every client built here, including
     * those of the add-instance view model.
     */
    private val factory = HttpClientFactory(appJson, Logger.EMPTY)
    private val store by lazy { DataStoreFactory() }
    private val preferences by lazy { DefaultPreferencesStore(store, scope) }
    private val instancePreferences by lazy { InstancePreferenceStoreRepository(store) }
    /**
     * The repository the add-instance view model saves through wraps the same DAO the tests read
     * back, so a saved instance shows up in getAllInstances.
     */
    private val instances by lazy { InstanceRepository(db.getInstanceDao()) }

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // The welcome page shows the app's own icon; Robolectric's package manager holds none until one is set.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        // Registers ComponentActivity with Robolectric's package manager so that
        // ActivityScenario.launch in onboarding() can resolve it under the plain Application
        // configuration.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        // Koin holds only MokoStrings and AddInstanceViewModel; the other view models are built in
        // onboarding() and passed to OnboardingScreen as arguments.
        startKoin {
            androidContext(app)
            modules(module {
                single { MokoStrings() }
                viewModel {
                    // Built over the same repository, preferences and HTTP factory as the rest of
                    // the test, so the sheet's connection test reaches the stubs and its save
                    // lands in the test database.
                    AddInstanceViewModel(
                        TestNewInstanceConnectionUseCase(GenericClient(factory)),
                        CreateInstanceUseCase(instances, UpdateAllPreferencesUseCase(instances, instancePreferences, null)),
                        DismissInfoCardUseCase(preferences),
                        SeerrAuthUseCase(factory),
                        PlexAuthUseCase(factory),
                        preferences,
                    )
                }
            })
        }
    }

    /**
     * The preference scope is cancelled first so its writes stop, then stopKoin lets the next
     * test's startKoin succeed, since Koin refuses a second start while one is running.
     */
    @After fun tearDown() {
        scope.cancel()
        stopKoin()
        db.close()
    }

    @Test fun aFirstInstanceIsAddedFromTheInstancesPage() {
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        onboarding {
            // Three Next clicks reach the page offering the fresh-start choice, which leads on to
            // the instances page.
            repeat(3) { rule.onNodeWithText("Onboarding next").performClick() }
            rule.onNodeWithText("Onboarding choice fresh title").performClick()
            // No type chip is picked, so the sheet's default type is saved; the assertion below
            // shows that default is Sonarr.
            addInstance("My series", series.url)
        }
        // single() fails unless exactly one instance row exists, so a duplicate save would fail
        // here too.
        val stored = runBlocking { db.getInstanceDao().getAllInstances() }.single()
        assertEquals(listOf(InstanceType.Sonarr, "My series", series.url), listOf(stored.type, stored.label, stored.url))
        series.close()
    }

    // The start's window: back, the dots, skip and next share 360dp, so the header stays one short bar at the top.
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn, so long labels wrap
    @Test fun nextAloneLeadsFromTheWelcomePageToTheReadyPageOnANarrowScreen() = onboarding {
        // A top under 120dp shows that no header wrapped onto several rows and pushed the welcome
        // title down.
        val top = rule.onNodeWithText("Onboarding welcome title").getUnclippedBoundsInRoot().top
        assertTrue("the page starts at $top", top < 120.dp)
        // Seven Next clicks, with no choice made on the way, carry the welcome page through to the
        // ready page.
        repeat(7) { rule.onNodeWithText("Onboarding next").performClick() }
        rule.onNodeWithText("Onboarding ready title").assertExists()
    }

    // The sheet's view model outlives it: opened again after a save, the sheet stays for a second instance.
    @Test fun theAddInstanceSheetOpenedAgainAfterASaveStays() {
        // Two stubs, each with its own URL, one per instance.
        val series = List(2) { SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub }
        onboarding {
            repeat(3) { rule.onNodeWithText("Onboarding next").performClick() }
            rule.onNodeWithText("Onboarding choice fresh title").performClick()
            addInstance("One", series[0].url)
            addInstance("Two", series[1].url)
        }
        // Sorted because the DAO's row order is not part of what is checked.
        assertEquals(listOf("One", "Two"), runBlocking { db.getInstanceDao().getAllInstances() }.map { it.label }.sorted())
        series.forEach { it.close() }
    }

    // The start's window: after a connection test, the sheet's Save is still within reach and stores the instance.
    @Config(qualifiers = "w360dp-h780dp-large-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun aMovieInstanceIsSavedAfterItsConnectionTestOnANarrowScreen() {
        val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        onboarding {
            repeat(3) { rule.onNodeWithText("Onboarding next").performClick() }
            rule.onNodeWithText("Onboarding choice fresh title").performClick()
            // "Radarr" is the chip text that addInstance clicks before filling in the fields.
            addInstance("My movies", movies.url, "Radarr")
        }
        // single() again requires exactly one stored row, and its type must match the chip that
        // was picked.
        assertEquals(InstanceType.Radarr, runBlocking { db.getInstanceDao().getAllInstances() }.single().type)
        movies.close()
    }

    /** Opens the add-instance sheet, fills it in for [url] and [label] (a [type] chip picked), tests the connection and saves. */
    private fun addInstance(label: String, url: String, type: String? = null) {
        rule.onNodeWithText("Onboarding add instance").performClick()
        // Label and address are required, so their labels carry a star.
        awaitUi { rule.onAllNodes(androidx.compose.ui.test.hasText("Label *")).fetchSemanticsNodes().isNotEmpty() }
        // The chip is clicked before any field is typed into, and only when type is given.
        type?.let { rule.onNodeWithText(it).performClick() }
        // Replaced rather than typed into, so any text the field already holds is dropped; URL and
        // API key are appended to with performTextInput.
        rule.onNodeWithText("Label *").performTextReplacement(label)
        rule.onNodeWithText("URL *").performTextInput(url)
        rule.onNodeWithText("API key").performTextInput(TEST_API_KEY)
        rule.onNodeWithText("Test connection").performClick()
        // Save is pressed only after the connection test has reported success.
        awaitUi { rule.onAllNodes(androidx.compose.ui.test.hasText("Connection success")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Save").performClick()
        // The sheet closes once the instance is stored, and the page lists it.
        awaitUi {
            // Both conditions must hold: the sheet's Label field has gone, and some node shows the
            // new label.
            rule.onAllNodes(androidx.compose.ui.test.hasText("Label *")).fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodes(androidx.compose.ui.test.hasText(label)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Shows the onboarding over the test's database and stand-in view models, runs [steps] on it. */
    private fun onboarding(steps: () -> Unit) {
        // InstanceManager wraps the same repository and HTTP factory, so
        // TestInstanceConnectionUseCase in the more view model works on the instances the sheet
        // stores.
        val manager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = factory,
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), preferences),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        val clients = DownloadClientRepository(db.getDownloadClientDao())
        val webpages = CustomWebpageRepository(db.getCustomWebpageDao())
        // The more, backup and media-server view models are built by hand rather than through a
        // ViewModelStore, so nothing clears them on its own.
        val more = MoreScreenViewModel(
            instances, clients, webpages, WolDeviceRepository(db.getWolDeviceDao()),
            TestInstanceConnectionUseCase(manager), TestDownloadClientConnectionUseCase(DownloadClientManager(clients, factory)),
            preferences, instancePreferences, UpdateInstancePreferencesUseCase(instancePreferences),
            UpdateAllPreferencesUseCase(instances, instancePreferences, null),
        )
        val backup = BackupViewModel(
            ExportDataUseCase(db.getInstanceDao(), db.getDownloadClientDao(), db.getCustomWebpageDao(), instancePreferences, preferences, AesTransportEncryptor(), null),
            ImportDataUseCase(db.getInstanceDao(), db.getDownloadClientDao(), db.getCustomWebpageDao(), instancePreferences, preferences, AesTransportEncryptor(), null, Json),
            instances, clients, webpages, null, MokoStrings(),
        )
        val mediaServers = MediaServerSettingsViewModel(
            MediaServerManager(db.getMediaServerIntegrationDao(), factory), PlexAuthUseCase(factory), JellyfinQuickConnectUseCase(factory),
        )
        // use closes the scenario, and with it the activity, once steps() returns or throws.
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    OnboardingScreen(
                        onComplete = {}, store = preferences, model = more, backupModel = backup,
                        mediaServerModel = mediaServers, strings = MokoStrings(),
                    )
                }
            }
            // Runs on the test thread while the activity is alive; the rule and awaitUi drive the
            // main looper.
            steps()
        }
        // Their viewModelScope is cancelled here because no onCleared will run for these
        // hand-built view models; the scenario has already closed.
        listOf(more, backup, mediaServers).forEach { it.viewModelScope.cancel() }
        // The manager's own scope is cancelled as well, so its coroutines do not run on into the
        // next test.
        manager.scope.cancel()
    }

    /**
     * Polls done for up to 120 seconds. Each round runs the main looper's queued work, waits for
     * compose to go idle and sleeps 20ms so work on IO threads (database, HTTP) can move on. On
     * timeout, check throws with the semantics tree, printed to depth 100, in its message.
     */
    private fun awaitUi(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 120_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: " + rule.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(100) }
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
