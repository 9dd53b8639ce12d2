package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import org.junit.Assert.assertNull
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.robolectric.shadows.ShadowToast

/** The dashboard tab in the app as ArrMateyApplication starts it (Koin with all its modules), over the series stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    @After fun tearDown() {
        series.close()
        stopKoin()
    }

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    @Test fun theIndexerAndSubtitleCardsCountEachManagersIndexersAndLibraryAndOpenTheirTabs() {
        val indexers = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        val bazarr = BazarrStub("bk").apply { start() }
        try {
            bazarr.movies += BazarrStub.Media(1, "Heat", missing = emptyList())
            bazarr.movies += BazarrStub.Media(2, "Ronin", missing = emptyList())
            bazarr.series[1] = "Show"
            indexers.indexers[1] = obj("id" to 1, "name" to "Books", "enable" to true)
            indexers.indexers[2] = obj("id" to 2, "name" to "Films", "enable" to true)
            indexers.indexers[3] = obj("id" to 3, "name" to "Anime", "enable" to false)
            indexers.indexerStatus += obj("id" to 1, "indexerId" to 2, "disabledTill" to "2026-12-16T12:00:00Z")
            runBlocking(Dispatchers.IO) {
                withTimeout(120_000L) {
                    val store = GlobalContext.get().get<DefaultPreferencesStore>()
                    store.setFirstLaunchCompleted()
                    // Read afresh until the order shows: a collector that starts while a save is being written may miss it.
                    val cards = listOf(DashboardCards.ProwlarrOverview, DashboardCards.BazarrOverview)
                    store.updateDashboardCardsOrder(cards)
                    while (store.dashboardCardsOrder.first() != cards) delay(50)
                    GlobalContext.get().get<InstanceManager>().get()
                    GlobalContext.get().get<InstanceRepository>()
                        .createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = indexers.url, apiKey = TEST_API_KEY))
                    GlobalContext.get().get<InstanceRepository>()
                        .createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = "bk"))
                }
            }
            shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                // The subtitle card counts the manager's movies and series and opens the subtitle tab.
                waitForText("Subtitles")
                val library = "${context.getString(R.string.movies)}: 2 · ${context.getString(R.string.series)}: 1"
                waitForText(library)
                rule.onNodeWithText(library).performClick()
                waitForText("Movies (2)")
                scenario.onActivity { GlobalContext.get().get<NavigationManager>().navigateToTab(TabItem.Standard.DASHBOARD) }
                waitForText("Indexers · 1.20.0.0")
                val counts = "${context.getString(R.string.indexers)}: 3 · ${context.getString(R.string.enabled)}: 2 · " +
                    "${context.getString(R.string.failing_indexers)}: 1"
                waitForText(counts)
                // The card opens the indexer tab, which lists the indexers by health.
                rule.onNodeWithText(counts).performClick()
                waitForText("${context.getString(R.string.failing_indexers)} (1)")
                rule.onNodeWithText("Films").assertExists()
            }
        } finally {
            bazarr.close()
            indexers.close()
        }
    }

    /** The instance dashboard, network, recently added, pending issues and the three discover cards, over two movie instances and a Seerr instance. */
    @Config(qualifiers = "w411dp-h4000dp")
    @Test fun theNewCardsShowTheInstancesTheirNewestItemsTheOpenIssuesAndTheDiscoverFeeds() {
        val films = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        val films4k = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        val seerr = SeerrStub("sk").apply { start() }
        try {
            films.library[1] = obj("id" to 1, "title" to "Dune", "monitored" to true, "added" to "2026-03-01T10:00:00Z")
            films.library[2] = obj("id" to 2, "title" to "Heat", "monitored" to true, "hasFile" to true, "qualityCutoffNotMet" to true, "added" to "2026-03-04T10:00:00Z")
            films4k.library[1] = obj("id" to 1, "title" to "Alien", "monitored" to true, "added" to "2026-03-02T10:00:00Z")
            films4k.library[2] = obj("id" to 2, "title" to "Ronin", "monitored" to true, "hasFile" to true, "qualityCutoffNotMet" to true, "added" to "2026-03-03T10:00:00Z")
            seerr.catalogue += SeerrStub.Title(329865, "movie", "Arrival")
            seerr.catalogue += SeerrStub.Title(70523, "tv", "Dark")
            seerr.media[1] = SeerrStub.Media(1, 329865, "movie")
            seerr.media[2] = SeerrStub.Media(2, 70523, "tv")
            seerr.issues[1] = SeerrStub.Issue(1, 1, 2, 1, mutableListOf("No sound"))
            seerr.issues[2] = SeerrStub.Issue(2, 2, 3, 1, mutableListOf("Wrong subtitles"))
            runBlocking(Dispatchers.IO) {
                withTimeout(120_000L) {
                    val store = GlobalContext.get().get<DefaultPreferencesStore>()
                    store.setFirstLaunchCompleted()
                    val cards = listOf(
                        DashboardCards.InstanceDashboard, DashboardCards.Network, DashboardCards.RecentlyAdded, DashboardCards.PendingIssues,
                        DashboardCards.DiscoverFeed, DashboardCards.DiscoverSpotlight, DashboardCards.DiscoverQuickPick,
                    )
                    store.updateDashboardCardsOrder(cards)
                    while (store.dashboardCardsOrder.first() != cards) delay(50)
                    GlobalContext.get().get<InstanceManager>().get()
                    val instances = GlobalContext.get().get<InstanceRepository>()
                    instances.createInstance(Instance(type = InstanceType.Radarr, label = "Films", url = films.url, apiKey = TEST_API_KEY))
                    instances.createInstance(Instance(type = InstanceType.Radarr, label = "Films 4K", url = films4k.url, apiKey = TEST_API_KEY))
                    instances.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk"))
                }
            }
            shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
            ActivityScenario.launch(MainActivity::class.java).use {
                // The instance dashboard card: each instance's missing and cutoff-unmet counts.
                val counts = "${context.getString(R.string.missing)}: 1 · ${context.getString(R.string.cutoff_unmet)}: 1"
                waitFor { rule.onAllNodesWithText(counts, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
                // The network card: each instance answers.
                waitForText("Films: ${context.getString(R.string.online)}")
                waitForText("Films 4K: ${context.getString(R.string.online)}")
                // The recently added card: the libraries' items, newest first.
                waitForText("Ronin")
                val newest = listOf("Heat", "Ronin", "Alien", "Dune").map { rule.onNodeWithText(it, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top }
                assertEquals(newest.sorted(), newest)
                // The pending issues card: the open issues with their titles.
                waitForText("No sound", substring = true)
                waitForText("Wrong subtitles", substring = true)
                // The discover feed lists the trending titles; the spotlight and the quick pick each offer a request.
                waitForText(context.getString(R.string.trending))
                val request = context.getString(R.string.request)
                waitFor { rule.onAllNodesWithText(request, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
                waitFor { rule.onAllNodesWithText("Dark", useUnmergedTree = true).fetchSemanticsNodes().size >= 2 }
                // An open issue opens its sheet; closed there, it leaves the card.
                rule.onNodeWithText("No sound", substring = true).performClick()
                val close = context.getString(R.string.close)
                waitForText(close)
                rule.onNodeWithText(close).performClick()
                waitFor { rule.onAllNodesWithText("No sound", substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
                assertEquals(2, seerr.issues[1]!!.status)
                rule.onNodeWithText("Wrong subtitles", substring = true).assertExists()
            }
        } finally {
            seerr.close()
            films4k.close()
            films.close()
        }
    }

    /** The first time the dashboard shows, a toast tells of it; it is marked as seen, so the next start shows none. */
    @Test fun theDashboardTellsOfItselfWithAToastOnlyTheFirstTimeItShows() {
        val store = GlobalContext.get().get<DefaultPreferencesStore>()
        runBlocking(Dispatchers.IO) {
            store.setFirstLaunchCompleted()
            store.updateDashboardCardsOrder(listOf(DashboardCards.OnToday))
            while (store.dashboardCardsOrder.first() != listOf(DashboardCards.OnToday)) delay(50)
        }
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
        val toast = context.getString(R.string.dashboard_first_launch)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
            waitFor { runBlocking(Dispatchers.IO) { !store.isDashboardFirstLaunch.first() } }
        }
        ShadowToast.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.nothing_on_today))
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    /** A release on the today card opens its movie's details. */
    @Test fun aReleaseOnTheTodayCardOpensItsDetails() {
        val films = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        try {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            films.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631, "inCinemas" to "${today}T12:00:00Z", "overview" to "Spice must flow.")
            runBlocking(Dispatchers.IO) {
                val store = GlobalContext.get().get<DefaultPreferencesStore>()
                store.setFirstLaunchCompleted()
                store.updateDashboardCardsOrder(listOf(DashboardCards.OnToday))
                while (store.dashboardCardsOrder.first() != listOf(DashboardCards.OnToday)) delay(50)
                GlobalContext.get().get<InstanceManager>().get()
                GlobalContext.get().get<InstanceRepository>()
                    .createInstance(Instance(type = InstanceType.Radarr, label = "Films", url = films.url, apiKey = TEST_API_KEY))
            }
            shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText("$today · Dune")
                rule.onNodeWithText("$today · Dune").performClick()
                waitForText("Spice must flow.")
            }
        } finally {
            films.close()
        }
    }

    /**
     * An instance added while the dashboard shows brings its download queue onto the queue card, also when it is
     * edited (its repository built again, the old one closed) while the card still loads the queue.
     */
    @Test fun anInstanceAddedWhileTheDashboardShowsListsItsQueueOnTheQueueCard() {
        for ((id, title) in listOf(1 to "Harbour.Lights.S01E01.1080p", 2 to "Harbour.Lights.S01E02.1080p")) {
            series.queue[id.toLong()] = obj("id" to id, "title" to title, "size" to 100, "sizeleft" to 40, "protocol" to "torrent", "quality" to LibraryServiceStub.UNKNOWN_QUALITY)
        }
        val store = GlobalContext.get().get<DefaultPreferencesStore>()
        runBlocking(Dispatchers.IO) {
            store.setFirstLaunchCompleted()
            store.updateDashboardCardsOrder(listOf(DashboardCards.ActivityQueue))
            while (store.dashboardCardsOrder.first() != listOf(DashboardCards.ActivityQueue)) delay(50)
        }
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(context.getString(R.string.dashboard_activity_queue_overview))
            // Each answer waits, so the card's load of the added instance is under way when the instance is edited.
            series.delayMillis = 1_000
            val manager = GlobalContext.get().get<InstanceManager>()
            val instances = GlobalContext.get().get<InstanceRepository>()
            runBlocking(Dispatchers.IO) {
                manager.get()
                instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Shows", url = series.url, apiKey = TEST_API_KEY))
                while (manager.instanceRepositories.value.values.none { it.instance.selected }) delay(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking(Dispatchers.IO) {
                val added = manager.instanceRepositories.value.values.single()
                instances.updateInstance(added.instance.copy(label = "Series"))
                while (manager.instanceRepositories.value.values.single() === added) delay(20)
            }
            series.delayMillis = 0
            waitForText("Harbour.Lights.S01E01.1080p")
            waitForText("Harbour.Lights.S01E02.1080p")
        }
    }

    private fun waitForText(text: String, substring: Boolean = false) =
        waitFor { rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

    private fun waitFor(condition: () -> Boolean) = try {
        rule.waitUntil(120_000L, condition)
    } catch (e: Throwable) {
        println(com.ixdavo.arrmatey.run.Screens.dump(rule))
        throw e
    }

    @Test fun theDashboardShowsTheSeriesInstanceWithItsVersionAndDisks() {
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
        series.rootFolders[2] = obj("id" to 2, "path" to "/anime/")
        runBlocking {
            GlobalContext.get().get<InstanceManager>().get()
            val result = GlobalContext.get().get<InstanceRepository>()
                .createInstance(Instance(type = InstanceType.Sonarr, label = "Shows", url = series.url, apiKey = TEST_API_KEY))
            assertTrue(result is InsertResult.Success)
        }
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val skip = context.getString(R.string.onboarding_skip)
            rule.onNodeWithText(skip).performClick()
            rule.waitUntil(120_000L) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
            scenario.onActivity { GlobalContext.get().get<NavigationManager>().navigateToTab(TabItem.Standard.DASHBOARD) }
            // The instances card: the instance with the version its status gives, and each disk's free and total space.
            waitForText("Shows · 4.0.0.0")
            waitForText("/tv/: 1.0 TB / 2.0 TB")
            rule.onNodeWithText("/anime/: 1.0 TB / 2.0 TB").assertExists()
        }
    }
}
