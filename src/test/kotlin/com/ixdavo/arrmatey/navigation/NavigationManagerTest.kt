/*
 * Exercises the tab manager and the navigation manager under Robolectric. It covers tab order
 * saved to preferences and restored by a fresh manager, where a navigated tab opens (selected on
 * the bar or as an overlay), the settings stack that the instance screens build, the empty-state
 * button and back presses at the root. setUp starts Koin with a Context and MokoStrings and builds
 * an in-memory Room database, and tearDown closes the database, cancels the shared IO scope and
 * stops Koin. newManager waits for the tab manager's first configuration with visible tabs before
 * building the NavigationManager.
 */
package com.ixdavo.arrmatey.navigation

import android.app.Application
import android.content.ComponentName
import android.content.Context
import androidx.activity.BackEventCompat
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabItem.Standard.ACTIVITY
import com.ixdavo.arrmatey.compose.TabItem.Standard.CALENDAR
import com.ixdavo.arrmatey.compose.TabItem.Standard.DASHBOARD
import com.ixdavo.arrmatey.compose.TabItem.Standard.DISCOVER
import com.ixdavo.arrmatey.compose.TabItem.Standard.LIBRARY
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.components.NoInstanceView
import com.ixdavo.arrmatey.ui.components.navigation.handleBackPress
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationManagerTest {
    /**
     * An empty compose rule, because the tests launch their own activity and set its content
     * themselves.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Runs the preference stores' work, and tearDown cancels it. SupervisorJob keeps one failed
     * child from cancelling the rest.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val context: Application get() = ApplicationProvider.getApplicationContext()
    private lateinit var db: ArrMateyDatabase

    @Before fun setUp() {
        // Installed before anything reads the database, since the app encrypts stored API keys
        // with a platform key-store key that Robolectric lacks.
        AndroidKeyStoreStandIn.install()
        // Code under test gets its Context and MokoStrings through Koin, and stopKoin in tearDown
        // lets the next test start Koin again.
        startKoin { modules(module { single<Context> { context }; single { MokoStrings() } }) }
        // Held in memory, so each test starts with no instances and no web pages. Queries run on
        // the IO dispatcher.
        db = Room.inMemoryDatabaseBuilder(context, ArrMateyDatabase::class.java)
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .build()
    }

    @After fun tearDown() {
        db.close()
        scope.cancel()
        stopKoin()
    }

    /**
     * Blocks until the tab configuration flow emits a value that passes check, and fails after 60
     * seconds.
     */
    private fun TabManager.await(check: (TabManager.TabConfiguration) -> Boolean) = runBlocking {
        withTimeout(60_000) { tabConfiguration.first(check) }
    }

    @Test fun hiddenTabIsSavedAndAFreshManagerRestoresTheOrder() = runBlocking {
        // Both managers below read this one store, which is what lets the second manager see what
        // the first saved.
        val store = DefaultPreferencesStore(DataStoreFactory(), scope)
        val webpages = CustomWebpageRepository(db.getCustomWebpageDao())
        // A stored web page: with no saved list naming it, it ends up among the drawer tabs.
        webpages.addWebpage(CustomWebpage(name = "Router", url = "http://127.0.0.1:8080"))
        val manager = TabManager(store, webpages)
        // A web page that no list names yet goes to the drawer.
        val initial = manager.await { config -> config.drawerTabs.any { it is TabItem.CustomWebpage } }
        // The default bar order, before anything is hidden.
        assertEquals(listOf(DASHBOARD, LIBRARY, DISCOVER, ACTIVITY, CALENDAR), initial.visibleTabs)

        manager.hideTab(DISCOVER)
        // Waits for the hide to show in the flow before a second manager reads the store.
        manager.await { DISCOVER in it.hiddenTabs }

        // A fresh manager over the same store and web pages, waited on until DISCOVER is hidden
        // again.
        val restored = TabManager(store, webpages).await { DISCOVER in it.hiddenTabs }
        assertEquals(listOf(DASHBOARD, LIBRARY, ACTIVITY, CALENDAR), restored.visibleTabs)
        assertEquals(listOf(DISCOVER), restored.hiddenTabs)
        // The drawer, web page included, comes back with the same keys in the same order.
        assertEquals(initial.drawerTabs.map { it.key }, restored.drawerTabs.map { it.key })
    }

    /**
     * Gives the navigators the tests do not inspect their start screens.
     */
    private fun newManager(tabGraphs: Map<TabItem, BaseNavigator>, settings: SettingsTabNavigator, appState: AppState): NavigationManager {
        val tabManager = TabManager(DefaultPreferencesStore(DataStoreFactory(), scope), CustomWebpageRepository(db.getCustomWebpageDao()))
        // Waits for a loaded bar, because navigateToTab selects a tab that is on the bar but opens
        // any other tab as an overlay.
        tabManager.await { it.visibleTabs.isNotEmpty() }
        return NavigationManager(
            tabGraphs = tabGraphs,
            settingsNavigator = settings,
            requestsNavigator = RequestsTabNavigator(SeerrScreen.Home),
            discoverNavigator = DiscoverTabNavigator(DiscoverScreen.Home),
            calendarNavigator = CalendarTabNavigator(CalendarScreen.Home),
            activityNavigator = ActivityTabNavigator(ActivityScreen.Home),
            dashboardNavigator = DashboardTabNavigator(DashboardScreen.Main),
            bazarrNavigator = BazarrTabNavigator(BazarrScreen.Library),
            monitoringNavigator = TracearrTabNavigator(TracearrScreen.Main),
            appState = appState,
            tabManager = tabManager,
            repository = InstanceRepository(db.getInstanceDao()),
            context = context,
        )
    }

    @Test fun tabsOnTheBarAreSelectedOthersOpenOverTheShellAndSettingsScreensKeepServicesBelow() {
        val settings = SettingsTabNavigator(SettingsScreen.Landing)
        val movies = MoviesTabNavigator(ArrScreen.Library)
        val appState = AppState()
        val manager = newManager(mapOf(TabItem.Standard.MOVIES to movies, TabItem.Settings to settings), settings, appState)
        manager.openOverlay(TabItem.Standard.MUSIC)
        // Selecting a bar tab clears the overlay opened just before.
        manager.navigateToTab(CALENDAR)
        assertEquals(CALENDAR, appState.selectedTab.value)
        assertNull(appState.overlayTab.value)

        // MOVIES is in the drawer by default, so it opens over the pager with its own stack.
        manager.navigateToTab(TabItem.Standard.MOVIES)
        assertEquals(TabItem.Standard.MOVIES, appState.overlayTab.value)
        assertEquals(CALENDAR, appState.selectedTab.value)
        // navigatorFor hands back the navigator given for the tab in tabGraphs.
        assertEquals(movies, manager.navigatorFor(TabItem.Standard.MOVIES))

        manager.openNewInstanceScreen(InstanceType.Sonarr)
        // Each instance screen pushes Services and then itself onto the settings stack. After both
        // calls the stack holds Landing, Services, AddInstance(Sonarr), Services, EditInstance(4),
        // and Settings is the overlay.
        manager.openEditInstanceScreen(4)
        assertEquals(TabItem.Settings, appState.overlayTab.value)
        assertEquals(
            listOf(SettingsScreen.Landing, SettingsScreen.Services, SettingsScreen.AddInstance(InstanceType.Sonarr), SettingsScreen.Services, SettingsScreen.EditInstance(4)),
            settings.backStack.toList(),
        )
        // The in-memory database holds no instances, so there is no Seerr instance either.
        assertEquals(false, runBlocking { manager.hasSeerrInstance() })
    }

    @Test fun emptyStateOffersToAddAnInstanceOfItsType() {
        val settings = SettingsTabNavigator(SettingsScreen.Landing)
        val appState = AppState()
        val manager = newManager(mapOf(TabItem.Settings to settings), settings, appState)
        // Registers ComponentActivity with the package manager so ActivityScenario can resolve and
        // launch it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    // NoInstanceView reaches the manager through this composition local.
                    CompositionLocalProvider(NavigationContextKt.LocalNavigationManager provides manager) {
                        NoInstanceView(InstanceType.Radarr)
                    }
                }
            }
            // The empty state's button. waitForIdle lets the click's navigation run before the
            // scenario closes.
            rule.onNodeWithText("Add instance").performClick()
            rule.waitForIdle()
        }
        assertEquals(TabItem.Settings, appState.overlayTab.value)
        // The click opened Settings with AddInstance on top, for Radarr, the type given to
        // NoInstanceView.
        assertEquals(SettingsScreen.AddInstance(InstanceType.Radarr), settings.backStack.last())
    }

    @Test fun backAtTheRootOpensTheDrawerClosesTheOverlayOrLeavesOnASecondPress() = runBlocking {
        val settings = SettingsTabNavigator(SettingsScreen.Landing)
        val appState = AppState()
        val manager = newManager(mapOf(TabItem.Settings to settings), settings, appState)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Holds the time of the previous root back press, which handleBackPress reads and updates
        // from one call to the next.
        val lastPress = mutableLongStateOf(0L)
        // One back press. The empty flow carries no gesture progress, and the two flags say
        // whether the drawer may open or an overlay may close.
        val back = { openDrawer: Boolean, closeOverlay: Boolean ->
            runBlocking { emptyFlow<BackEventCompat>().handleBackPress(openDrawer, manager, closeOverlay, lastPress, activity, MokoStrings()) }
        }

        // At the root with openDrawer set, back expands the drawer.
        back(true, false)
        assertEquals(true, appState.drawerExpanded.value)
        manager.openOverlay(TabItem.Settings)
        // With closeOverlay set, back clears the overlay opened just before.
        back(false, true)
        assertNull(appState.overlayTab.value)

        back(false, false)
        // The first plain press at the root leaves the activity open.
        assertEquals(false, activity.isFinishing)
        back(false, false)
        // A second plain press finishes the activity.
        assertEquals(true, activity.isFinishing)
    }
}
