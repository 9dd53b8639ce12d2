/*
 * Exercises the subtitle and indexer tabs with Compose UI tests against local stub servers,
 * checking both the text on screen and what each stub records after a click. Each test starts a
 * stub, seeds it with media, offers, throttled providers or indexers, and registers it as an app
 * instance through the repository. It then either launches the whole app and navigates to the
 * subtitle tab, or hosts the indexer tab alone in a bare activity, and runs its steps while that
 * activity is open. Every started stub goes into one shared list, which the teardown closes after
 * each test.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationContextKt
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.arrmatey.stubs.services.BazarrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The subtitle tab and the indexer tab in the app as ArrMateyApplication starts it (Koin with all
 * its modules), over the Bazarr and indexer stand-ins.
 */
class SubtitleAndIndexerTabsTest : StartedAppTest() {
    /**
     * Holds every stub a test starts, so tearDown can close them whether the test passed or
     * failed.
     */
    private val stubs = mutableListOf<AutoCloseable>()

    @After fun tearDown() = stubs.forEach { it.close() }

    private fun addInstance(type: InstanceType, url: String, apiKey: String) = runBlocking {
        koin.get<InstanceManager>().get()
        // The label is the enum constant's name, and the URL and key point the instance at the
        // given stub.
        val result = koin.get<InstanceRepository>().createInstance(Instance(type = type, label = type.name, url = url, apiKey = apiKey))
        // Stops the test at once if the insert returned any InsertResult other than Success,
        // instead of leaving the UI waits to time out against a missing instance.
        assertTrue(result is InsertResult.Success)
    }

    /**
     * Both episodes miss at least one language, so both are wanted, but only the Pilot (id 11) has
     * provider offers.
     */
    @Test fun theSubtitleTabListsTheWantedEpisodesAndDownloadsASubtitleTheProvidersFound() {
        val bazarr = BazarrStub("bk").also { it.start(); stubs += it }
        bazarr.series[1] = "Show"
        bazarr.episodes += BazarrStub.Media(11, "Pilot", seriesId = 1, season = 1, episode = 1, missing = listOf("en", "de"))
        bazarr.episodes += BazarrStub.Media(12, "Second", seriesId = 1, season = 1, episode = 2, missing = listOf("en"))
        bazarr.episodeOffers[11] = listOf(
            BazarrStub.Offer("opensubtitles", "pilot.en.srt", "en"),
            BazarrStub.Offer("podnapisi", "pilot.de.srt", "de"),
        )
        openSubtitleTab(bazarr) {
            // The wanted episodes, counted on their section's tab.
            waitFor("Bazarr wanted episodes (2)")
            waitFor("1x01 · Pilot")
            rule.onNodeWithText("1x02 · Second").assertExists()

            // The first one's manual search lists what the providers offer; one is downloaded.
            rule.onAllNodesWithContentDescription("Bazarr search subtitles")[0].performClick()
            // Waiting for the second offer ensures the whole list has loaded before the download
            // buttons are indexed.
            waitFor("pilot.de.srt")
            rule.onNodeWithText("pilot.en.srt").assertExists()
            // Index 1 is the second download button, which is the "de" offer in the order seeded
            // above; the stub then moves "de" from missing to subtitles, leaving ["en"].
            rule.onAllNodesWithText("Bazarr download subtitle")[1].performClick()
            // The download's result is checked on the stub's own lists, since that is where the
            // request lands.
            rule.waitUntil(WAIT_MS) { bazarr.episodes[0].subtitles.toList() == listOf("de") }
            assertEquals(listOf("en"), bazarr.episodes[0].missing.toList())
        }
    }

    @Test fun aMoviesDetailsShowItsSubtitlesAndTheAutomaticSearchFetchesTheMissingOnes() {
        val bazarr = BazarrStub("bk").also { it.start(); stubs += it }
        bazarr.movies += BazarrStub.Media(1, "Heat", missing = listOf("en", "de"))
        bazarr.movies += BazarrStub.Media(2, "Ronin", missing = emptyList())
        bazarr.movieOffers[1] = listOf(BazarrStub.Offer("opensubtitles", "heat.en.srt", "en"))
        openSubtitleTab(bazarr) {
            waitFor("Movies (2)")
            rule.onNodeWithText("Movies (2)").performScrollTo().performClick()
            waitFor("Heat")
            rule.onNodeWithText("Heat").performClick()
            // Missing languages appear joined with " · " in the order the stub holds them.
            waitFor("Bazarr missing subtitles: en · de")
            rule.onNodeWithText("Bazarr auto search").performClick()
            // What a provider offered is fetched; the language nobody offers stays missing.
            waitFor("Bazarr subtitles: en")
            rule.onNodeWithText("Bazarr missing subtitles: de").assertExists()
        }
    }

    @Test fun theWantedMoviesAreListedAndASeriesEpisodeIsSearchedInTheProviders() {
        val bazarr = BazarrStub("bk").also { it.start(); stubs += it }
        bazarr.movies += BazarrStub.Media(1, "Heat", missing = listOf("en"))
        bazarr.movies += BazarrStub.Media(2, "Ronin", missing = emptyList())
        bazarr.series[1] = "Show"
        bazarr.episodes += BazarrStub.Media(11, "Pilot", seriesId = 1, season = 1, episode = 1, missing = emptyList())
        bazarr.episodes += BazarrStub.Media(12, "Second", seriesId = 1, season = 1, episode = 2, missing = listOf("fr"))
        bazarr.episodeOffers[12] = listOf(BazarrStub.Offer("opensubtitles", "second.fr.srt", "fr"))
        openSubtitleTab(bazarr) {
            // Only the movie that misses a language is wanted.
            waitFor("Bazarr wanted movies (1)")
            rule.onNodeWithText("Bazarr wanted movies (1)").performClick()
            waitFor("Heat")
            // Ronin misses no language, so it must not appear in the wanted list at all.
            assertTrue(rule.onAllNodesWithText("Ronin").fetchSemanticsNodes().isEmpty())

            // A series' details list its episodes; the second one's manual search downloads what a provider offers.
            rule.onNodeWithText("Series (1)").performScrollTo().performClick()
            waitFor("Show")
            // Its episode files and those missing a language, counted as the first commit adds them up.
            waitFor("2 of 3 episodes with subtitles")
            rule.onNodeWithText("Show").performClick()
            waitFor("1x02 · Second")
            // Index 1 is the search button of the second episode row, "Second", which is the only
            // episode missing a language.
            rule.onAllNodesWithContentDescription("Bazarr search subtitles")[1].performClick()
            waitFor("second.fr.srt")
            rule.onNodeWithText("Bazarr download subtitle").performClick()
            rule.waitUntil(WAIT_MS) { bazarr.episodes[1].subtitles.toList() == listOf("fr") }
            // The Pilot missed nothing and must stay untouched by the download.
            assertTrue(bazarr.episodes[0].subtitles.isEmpty())
        }
    }

    @Test fun theProvidersResetClearsTheirThrottling() {
        val bazarr = BazarrStub("bk").also { it.start(); stubs += it }
        // Two throttled providers give the badge count of 2 awaited below.
        bazarr.throttledProviders += listOf("opensubtitles", "podnapisi")
        openSubtitleTab(bazarr) {
            // The service's badge counts the throttled providers on their section's tab.
            waitFor("Bazarr providers (2)")
            // The last section's tab lies past the screen's edge until the row scrolls.
            rule.onNodeWithText("Bazarr providers (2)").performScrollTo().performClick()
            waitFor("podnapisi")
            rule.onNodeWithText("opensubtitles").assertExists()
            rule.onNodeWithText("Bazarr reset providers").performClick()
            // Waits until the list on screen is empty, then checks that the stub really cleared
            // its throttled set.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("opensubtitles").fetchSemanticsNodes().isEmpty() }
            assertTrue(bazarr.throttledProviders.isEmpty())
            // Once nothing is throttled, the section's tab is shown without a count.
            waitFor("Bazarr providers")
        }
    }

    /** The indexer tab alone in an activity of the started app. */
    private fun showIndexerTab(steps: () -> Unit) {
        // Robolectric can only launch an activity that its shadow package manager knows, so
        // ComponentActivity is registered first.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    // The tab reads its navigation manager from this composition local, so the
                    // instance Koin provides is supplied here.
                    CompositionLocalProvider(NavigationContextKt.LocalNavigationManager provides koin.get()) {
                        ProwlarrTab(screenLabelVisible = true)
                    }
                }
            }
            // The steps run inside use, so the activity stays open while they run and is closed
            // afterwards.
            steps()
        }
    }

    /** Starts the app over [bazarr] (as its one subtitle instance), skips the onboarding and opens the subtitle tab. */
    private fun openSubtitleTab(bazarr: BazarrStub, steps: () -> Unit) {
        // The instance is added before launch(), so the app finds it when it starts.
        addInstance(InstanceType.Bazarr, bazarr.baseUrl, "bk")
        launch().use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.BAZARR) }
            steps()
        }
    }

    @Test fun theIndexerTabShowsTheIndexersWithTheFailingOnesApart() {
        // start() is typed as returning the base type, so the result is cast back to reach the
        // indexers and status collections.
        val service = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        stubs += service
        service.indexers[1] = obj("id" to 1, "name" to "Books", "enable" to true)
        service.indexers[2] = obj("id" to 2, "name" to "Films", "enable" to true)
        service.indexers[3] = obj("id" to 3, "name" to "Anime", "enable" to true)
        // A status entry with disabledTill for indexer 2 puts Films among the failing indexers,
        // giving the counts of 2 healthy and 1 failing.
        service.indexerStatus += obj("id" to 1, "indexerId" to 2, "disabledTill" to "2026-12-16T12:00:00Z")
        addInstance(InstanceType.Prowlarr, service.url, TEST_API_KEY)
        showIndexerTab {
            waitFor("Healthy indexers (2)")
            waitFor("Failing indexers (1)")
            // By name within each group: Anime before Books; Films among the failing ones.
            val top = listOf("Anime", "Books", "Films").map { name ->
                rule.onNodeWithText(name).fetchSemanticsNode().boundsInRoot.top
            }
            // The tops are in ascending order only if Anime is above Books and Books is above
            // Films, that is, the healthy group is sorted by name and the failing group comes
            // below it.
            assertEquals(top.sorted(), top)
        }
    }
}
