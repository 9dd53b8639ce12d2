/*
 * Turns incoming intents into in-app navigation and hosts the Compose UI. onCreate keeps the
 * splash screen up until the instance manager reports that its initial state is loaded. It starts
 * background work on lifecycleScope, routes the launching intent, and then sets the App content
 * with the current window size class. Later intents arrive through onNewIntent and go into the
 * same handleIntent. handleIntent records a shortcut id with the shortcut manager and drives
 * NavigationManager to a tab, a search screen, a details screen or a person screen. onDestroy
 * cancels the coroutine scopes held by the InstanceManager and ActivityQueueService obtained from
 * Koin.
 */
package com.ixdavo.arrmatey

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager
import com.ixdavo.arrmatey.utils.openLink
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toPersonDetails
import com.ixdavo.arrmatey.utils.toSearch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.get

class MainActivity : ComponentActivity() {
    /**
     * The three managers are resolved lazily through MainActivityInjectLookup by index and then
     * cast. Nothing is looked up until first use, which for tabManager is the splash condition.
     */
    private val shortcutManager by lazy { MainActivityInjectLookup(this, 0).invoke() as AppShortcutManager }
    private val navigationManager by lazy { MainActivityInjectLookup(this, 1).invoke() as NavigationManager }
    private val tabManager by lazy { MainActivityInjectLookup(this, 2).invoke() as TabManager }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate for the splash screen to attach to
        // this activity.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash library re-checks this condition while the first frame is held back. The
        // splash stays visible as long as initialStateLoaded is false.
        splashScreen.setKeepOnScreenCondition {
            // Keep showing splash until initial state is loaded
            !tabManager.instanceManager.state.value.initialStateLoaded
        }


        // Both jobs run on lifecycleScope, so onCreate does not wait for them, and they are
        // cancelled when the activity is destroyed.
        lifecycleScope.launch {
           tabManager.instanceManager.get()
        }
        lifecycleScope.launch { shortcutManager.updateShortcuts() }

        // Intents that start the activity are handled here on first creation only; intents
        // delivered to a running instance arrive through onNewIntent.
        if (savedInstanceState == null) handleIntent(intent)

        enableEdgeToEdge()

        setContent {
            // The size class is calculated inside composition from this activity's window, so App
            // receives the value that matches the current window.
            App(calculateWindowSizeClass(this))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Cancelling a scope stops all coroutines launched in it. pollingJob is set to null after it
     * is cancelled, so any code that later checks it sees that no job is present.
     */
    override fun onDestroy() {
        super.onDestroy()
        val instanceManager = get<InstanceManager>()
        instanceManager.scope.cancel()

        val activityQueueService = get<ActivityQueueService>()
        activityQueueService.pollingJob?.cancel()
        activityQueueService.pollingJob = null
        activityQueueService.scope.cancel()
    }

    /**
     * Works in two passes. The first pass pushes a shortcut id: an explicit extra_shortcut_id
     * wins, and otherwise the id is mapped from the action. The second pass switches on the action
     * to navigate, and it runs even when an explicit shortcut id was pushed. ACTION_OPEN_DASHBOARD
     * only gets the shortcut push, because the second pass has no branch for it.
     */
    fun handleIntent(intent: Intent?) {
        val shortcutId = intent?.getStringExtra("extra_shortcut_id")
        val action = intent?.action
        if (shortcutId != null) {
            shortcutManager.pushShortcut(shortcutId)
        } else if (action != null) {
            val instanceTypeStr = intent?.getStringExtra("instance_type")
            val shortcutIdToPush = when (action) {
                ACTION_OPEN_DASHBOARD -> "dashboard"
                ACTION_OPEN_ACTIVITY -> "activity"
                ACTION_OPEN_SCHEDULE -> "calendar"
                // For example, an instance_type of "Foo" gives "search_foo". If the extra is
                // missing, the result is null and nothing is pushed for this action.
                ACTION_OPEN_SEARCH -> instanceTypeStr?.let { "search_${it.lowercase()}" }
                ACTION_OPEN_LIBRARY -> instanceTypeStr?.let { "library_${it.lowercase()}" }
                ACTION_OPEN_REQUESTS -> "requests"
                ACTION_OPEN_DOWNLOADS -> "downloads"
                else -> null
            }
            // Unknown actions, and search or library actions without instance_type, produce null
            // here.
            if (shortcutIdToPush != null) {
                shortcutManager.pushShortcut(shortcutIdToPush)
            }
        }

        when (action) {
            ACTION_OPEN_ACTIVITY -> {
                navigationManager.navigateToTab(TabItem.Standard.ACTIVITY)
            }
            ACTION_OPEN_REQUESTS -> {
                navigationManager.navigateToTab(TabItem.Standard.REQUESTS)
            }
            ACTION_OPEN_DOWNLOADS -> {
                navigationManager.navigateToTab(TabItem.Standard.DOWNLOADS)
            }
            ACTION_OPEN_LIBRARY -> {
                val instanceTypeName = intent?.getStringExtra("instance_type")
                // instance_type must equal an enum name exactly, including case. If it does not
                // match, the let block is skipped and nothing navigates.
                val instanceType = InstanceType.entries.firstOrNull { it.name == instanceTypeName }
                instanceType?.let {
                    val navigator = navigationManager.navigatorFor(NavigationManager.tabFor(it))
                    // The tab's stack is reset before the tab is shown, so the tab opens at its
                    // root instead of on a screen pushed earlier.
                    navigator.popToRoot()
                    navigationManager.navigateToTab(NavigationManager.tabFor(it))
                }
            }
            ACTION_OPEN_SEARCH -> {
                val instanceTypeName = intent?.getStringExtra("instance_type")
                val instanceType = InstanceType.entries.firstOrNull { it.name == instanceTypeName }
                instanceType?.let {
                    val navigator = navigationManager.navigatorFor(NavigationManager.tabFor(it))
                    navigator.popToRoot()
                    // An empty search screen is pushed onto the cleared stack before the tab
                    // becomes visible, so the tab shows search straight away.
                    navigator.toSearch("", null, null)
                    navigationManager.navigateToTab(NavigationManager.tabFor(it))
                }
            }
            ACTION_OPEN_SCHEDULE -> {
                navigationManager.navigateToTab(TabItem.Standard.CALENDAR)
                // A missing or non-numeric id becomes -1, which the checks below treat as absent.
                // For example, an item_id of "abc" gives -1.
                val itemId = intent?.getStringExtra("item_id")?.toLongOrNull() ?: -1
                val instanceId = intent?.getStringExtra("instance_id")?.toLongOrNull() ?: -1
                val instanceTypeName = intent?.getStringExtra("instance_type")
                val instanceType = InstanceType.entries.firstOrNull { it.name == instanceTypeName }

                // Details open only when both an item id and a matching instance type are present.
                // Otherwise only the calendar tab is shown.
                if (itemId != -1L && instanceType != null) {
                    val tmdbId = intent?.getStringExtra("tmdb_id")?.toLongOrNull()
                    val episodeId = intent?.getStringExtra("episode_id")?.toLongOrNull()

                    // The calendar stack is cleared first, so the details screen sits directly
                    // above the calendar root.
                    navigationManager.calendar.popToRoot()

                    navigationManager.calendar.toDetails(
                        itemId = itemId,
                        tmdbId = tmdbId,
                        instanceType = instanceType,
                        instanceId = if (instanceId != -1L) instanceId else null,
                        episodeId = episodeId,
                    )
                }
            }
            Intent.ACTION_VIEW -> {
                // A VIEW intent without data ends handleIntent here, and so do the other early
                // returns in this branch.
                val uri = intent?.data ?: return

                // Keeps the text before the first hyphen. For example, "603-some-title" gives
                // "603".
                fun normalizeKey(value: String?): String? {
                    return value?.split("-")?.firstOrNull()
                }

                fun mediaTypeForService(value: String?): RequestType? {
                    return when (value) {
                        "movie" -> RequestType.Movie
                        "tv" -> RequestType.Tv
                        else -> null
                    }
                }

                val pathSegments = uri.pathSegments
                // A path needs both a kind and a slug. A path such as "/movie" with only one
                // segment is ignored.
                if (pathSegments.size < 2) return

                val kind = pathSegments[0]
                val slug = pathSegments[1]
                // If the text before the hyphen is not a number, for example "abc-title", handling
                // stops.
                val itemKey = normalizeKey(slug)?.toLongOrNull() ?: return

                when (kind) {
                    "person" -> {
                        val navManager = navigationManager
                        val discover = navManager.discover
                        // Person details open in-app only when discovery is available, otherwise on TMDB
                        val canOpenInApp = runBlocking { navManager.hasSeerrInstance() }
                        if (canOpenInApp) {
                            navManager.navigateToTab(TabItem.Standard.DISCOVER)
                            discover.toPersonDetails(itemKey)
                            return
                        }
                        // Without a Seerr instance, the person's page on The Movie Database is
                        // handed to openLink.
                        navManager.context.openLink("https://www.themoviedb.org/person/$itemKey")
                    }

                    "movie",
                    "tv",
                        -> {
                        // Only "movie" and "tv" reach this branch, so mediaType is always Movie or
                        // Tv here.
                        val mediaType = mediaTypeForService(kind) ?: return
                        val navManager = navigationManager
                        // This reads a single snapshot of the current tab configuration.
                        val linkOpenMode = navManager.tabManager.tabConfiguration.value

                        val visibleTabs = linkOpenMode.visibleTabs
                        val drawerTabs = linkOpenMode.drawerTabs

                        // Tabs visible on the bar are preferred over tabs in the drawer, and
                        // Discover is the last resort. For example, for a movie where visibleTabs
                        // lacks Library but has Movies, the target is Movies. If neither Library
                        // nor Movies appears anywhere, the target is Discover.
                        val targetTab = when (mediaType) {
                            RequestType.Movie -> {
                                when {
                                    TabItem.Standard.LIBRARY in visibleTabs -> TabItem.Standard.LIBRARY
                                    TabItem.Standard.MOVIES in visibleTabs -> TabItem.Standard.MOVIES
                                    TabItem.Standard.DISCOVER in visibleTabs -> TabItem.Standard.DISCOVER
                                    TabItem.Standard.LIBRARY in drawerTabs -> TabItem.Standard.LIBRARY
                                    TabItem.Standard.MOVIES in drawerTabs -> TabItem.Standard.MOVIES
                                    else -> TabItem.Standard.DISCOVER
                                }
                            }

                            RequestType.Tv -> {
                                when {
                                    TabItem.Standard.LIBRARY in visibleTabs -> TabItem.Standard.LIBRARY
                                    TabItem.Standard.SHOWS in visibleTabs -> TabItem.Standard.SHOWS
                                    TabItem.Standard.DISCOVER in visibleTabs -> TabItem.Standard.DISCOVER
                                    TabItem.Standard.LIBRARY in drawerTabs -> TabItem.Standard.LIBRARY
                                    TabItem.Standard.SHOWS in drawerTabs -> TabItem.Standard.SHOWS
                                    else -> TabItem.Standard.DISCOVER
                                }
                            }

                            else -> {
                                when {
                                    TabItem.Standard.LIBRARY in visibleTabs -> TabItem.Standard.LIBRARY
                                    TabItem.Standard.DISCOVER in visibleTabs -> TabItem.Standard.DISCOVER
                                    TabItem.Standard.LIBRARY in drawerTabs -> TabItem.Standard.LIBRARY
                                    else -> TabItem.Standard.DISCOVER
                                }
                            }
                        }

                        // The tab is switched first, and then details are pushed onto that tab's
                        // own navigator, so the screen opens in the tab the user sees.
                        navManager.navigateToTab(targetTab)
                        val navigator = navManager.navigatorFor(targetTab)
                        navigator.toDetails(
                            tmdbId = itemKey,
                            requestType = mediaType,
                        )
                    }
                }
            }
        }
    }

    /**
     * These strings must match the action set on incoming intents exactly, because handleIntent
     * compares them with equality.
     */
    companion object {
        const val ACTION_OPEN_DASHBOARD = "com.ixdavo.arrmatey.ACTION_OPEN_DASHBOARD"
        const val ACTION_OPEN_ACTIVITY = "com.ixdavo.arrmatey.ACTION_OPEN_ACTIVITY"
        const val ACTION_OPEN_SCHEDULE = "com.ixdavo.arrmatey.ACTION_OPEN_SCHEDULE"
        const val ACTION_OPEN_SEARCH = "com.ixdavo.arrmatey.ACTION_OPEN_SEARCH"
        const val ACTION_OPEN_LIBRARY = "com.ixdavo.arrmatey.ACTION_OPEN_LIBRARY"
        const val ACTION_OPEN_REQUESTS = "com.ixdavo.arrmatey.ACTION_OPEN_REQUESTS"
        const val ACTION_OPEN_DOWNLOADS = "com.ixdavo.arrmatey.ACTION_OPEN_DOWNLOADS"
    }
}
