/*
 * Runs the app's home shell and a custom web page screen in Robolectric activities over a fresh
 * in-memory database. The first test serves one queued download from a Sonarr stub and builds the
 * instance manager, queue view model and tab manager. It registers these with Koin for the
 * activity tab, then waits on the main thread until the queue and the tabs are ready. Only then
 * does it check the tab labels, the badge and tab switching. The second test stores a web page
 * with a header and finds the WebView in the view tree. Through Robolectric's WebView shadow it
 * checks the loaded URL and headers, first at the stored address and again after an address
 * change.
 */
package com.ixdavo.arrmatey.ui.screens

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.navigation.AppState
import com.ixdavo.arrmatey.navigation.NavigationContextKt
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.awaitMain
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.webpage.usecase.GetCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home shell over a series instance (its tabs on the bar, the instance's queue on the activity
 * tab), and a custom web page's tab (loaded with its headers, and again at a new address).
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Backs the preferences store in the web page test. SupervisorJob keeps one failing child from
     * cancelling the rest, and tearDown cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A new database is built before each test and closed after it.
     */
    private lateinit var db: ArrMateyDatabase

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        // Koin as ArrMateyApplication starts it: the dashboard tab takes its view model from there.
        db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver()).setQueryCoroutineContext(Dispatchers.IO).build()
    }

    /**
     * The scope is cancelled before the database closes and Koin stops, so its work ends first.
     */
    @After fun tearDown() {
        scope.cancel()
        db.close()
        stopKoin()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test fun theTabsOnTheBarShowWithTheQueueCountAndSwitchOnClick() {
        // The stub serves the queue entry below; id 1 is both its key and its id.
        val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        series.queue[1] = obj(
            "id" to 1, "seriesId" to 1, "title" to "Show.S01E01", "size" to 100, "sizeleft" to 50, "status" to "downloading",
            "trackedDownloadStatus" to "ok", "trackedDownloadState" to "downloading", "protocol" to "torrent",
            "downloadId" to "dl-1", "quality" to obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj()),
        )
        val instances = InstanceRepository(db.getInstanceDao())
        // Taken from the running global Koin context, so Koin must already be started when this
        // line runs.
        val store = org.koin.core.context.GlobalContext.get().get<DefaultPreferencesStore>()
        val instanceManager = InstanceManager(
            instanceRepository = instances,
            httpClientFactory = HttpClientFactory(appJson, Logger.EMPTY),
            migration = CredentialMigrationUseCase(db.getInstanceDao(), db.getDownloadClientDao(), store),
            logger = dev.shivathapaa.logger.api.LoggerFactory.create("test", dev.shivathapaa.logger.api.LoggerConfig.Builder().build()),
            mokoStrings = MokoStrings(),
        )
        // The instance points at the stub's url with the key the stub accepts, so the queue
        // service can fetch from it.
        runBlocking { instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Series", url = series.url, apiKey = TEST_API_KEY)) }
        val queueService = ActivityQueueService(instanceManager)
        val activityModel = ActivityQueueViewModel(
            queueService, GetActivityTasksUseCase(queueService), instances, DeleteQueueItemUseCase(instanceManager), instanceManager,
            ExecuteArrCommandUseCase(GetArrInstanceRepositoryUseCase(instanceManager)),
        )
        val tabManager = TabManager(store, CustomWebpageRepository(db.getCustomWebpageDao()))
        val appState = AppState()
        val navigationManager = navigationManagerOf(context, tabManager, instances, appState)
        // The activity tab (drawn once selected) takes these from Koin.
        org.koin.core.context.loadKoinModules(module { single { navigationManager }; single { store }; viewModel { activityModel } })
        // Waits before any UI is set, so the badge and label checks do not race the first queue
        // fetch or the tab configuration load.
        awaitMain { activityModel.queueItems.value.size == 1 && tabManager.tabConfiguration.value.visibleTabs.isNotEmpty() }

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    HomeScreen(
                        WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)),
                        navigationManager, store, activityModel, tabManager,
                    )
                }
            }
            for (label in listOf("Dashboard", "Library", "Discover", "Activity", "Schedule")) {
                rule.onNodeWithText(label).assertExists()
            }
            // The series instance's one queued download badges the activity tab.
            rule.onNodeWithText("1").assertExists()
            // The first tab on the bar is selected at the start; a click selects another.
            assertEquals(TabItem.Standard.DASHBOARD, appState.selectedTab.value)
            rule.onNodeWithText("Activity").performClick()
            rule.waitForIdle()
        }
        // Checked after the scenario has closed; the selected tab stays in appState, which
        // outlives the activity.
        assertEquals(TabItem.Standard.ACTIVITY, appState.selectedTab.value)
        // Stops the view model's work before tearDown closes the database.
        activityModel.viewModelScope.cancel()
        // Its migration and instance sync end before the database closes.
        instanceManager.scope.cancel()
    }

    /**
     * Depth-first search of the view tree: it returns the first WebView found in child order, or
     * null when there is none.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findWebView() }
        else -> null
    }

    @Test fun thePageLoadsWithItsHeadersAndAgainAtItsNewAddress() {
        val repository = CustomWebpageRepository(db.getCustomWebpageDao())
        // The cast throws if the insert did not succeed, which fails the test at once; id is the
        // stored page's key.
        val id = runBlocking {
            repository.addWebpage(
                CustomWebpage(name = "Router", url = "http://127.0.0.1:8080/", headers = listOf(InstanceHeader("X-Token", "abc"))),
            ) as InsertResult.Success
        }.id
        val model = CustomWebpageViewerViewModel(id, GetCustomWebpageUseCase(repository), UpdateCustomWebpageUseCase(repository))
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        // Only provided as LocalNavigationManager for the viewer screen; the page's tab
        // configuration comes from the same repository.
        val navigationManager = navigationManagerOf(context, TabManager(store, repository), InstanceRepository(db.getInstanceDao()), AppState())

        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            var webView: WebView? = null
            scenario.onActivity {
                it.setContent {
                    CompositionLocalProvider(NavigationContextKt.LocalNavigationManager provides navigationManager) {
                        CustomWebpageViewerScreen(id, model)
                    }
                }
            }
            // Searches for the WebView again on every poll, because it may not be attached yet.
            // lastLoadedUrl is what Robolectric recorded for the last load.
            rule.waitUntil(10_000) {
                scenario.onActivity { webView = it.window.decorView.findWebView() }
                webView?.let { shadowOf(it).lastLoadedUrl } == "http://127.0.0.1:8080/"
            }
            rule.onNodeWithText("Router").assertExists()
            // The stored header reaches the WebView as extra HTTP headers on the load.
            assertEquals(mapOf("X-Token" to "abc"), shadowOf(webView!!).lastAdditionalHttpHeaders)

            // The update runs on the main thread inside onActivity.
            scenario.onActivity { model.updateUrl("http://127.0.0.1:9090/") }
            rule.waitUntil(10_000) {
                // Runs the main-looper tasks the update posts, so the new load can happen before
                // the next check.
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(webView!!).lastLoadedUrl == "http://127.0.0.1:9090/"
            }
        }
        // Stops the view model's work before tearDown closes the database.
        model.viewModelScope.cancel()
    }
}
