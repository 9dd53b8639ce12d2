package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

    private fun waitForText(text: String) = try {
        rule.waitUntil(120_000L) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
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
