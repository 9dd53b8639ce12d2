/*
 * Starts the app through StartedAppTest and drives the dashboard tab. Each test stores which cards
 * to show, adds instances through InstanceRepository or devices through WolDeviceRepository,
 * launches MainActivity and waits for the cards' texts. The stubs' maps supply what the cards
 * count and list, and several are read back afterwards, such as a Seerr issue's status or the
 * bytes a UDP socket received. Store and repository work runs under runBlocking on Dispatchers.IO.
 * Every stub or socket a test opens for itself is closed in a finally block, and the series stub
 * in tearDown.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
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
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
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
import com.ixdavo.arrmatey.wol.model.WolDevice
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/** The dashboard tab in the app as ArrMateyApplication starts it (Koin with all its modules), over the series stand-in. */
class DashboardTabTest : StartedAppTest() {
    /**
     * Started as the test object is built and shared by the tests that need a series instance.
     */
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    /**
     * Closes the series stub after each test.
     */
    @After fun tearDown() = series.close()

    /** Past the onboarding, with [cards] on the dashboard. */
    private fun showCards(vararg cards: DashboardCards) = runBlocking(Dispatchers.IO) {
        withTimeout(WAIT_MS) {
            val store = koin.get<DefaultPreferencesStore>()
            store.setFirstLaunchCompleted()
            // Read afresh until the order shows: a collector that starts while a save is being written may miss it.
            store.updateDashboardCardsOrder(cards.toList())
            while (store.dashboardCardsOrder.first() != cards.toList()) delay(50)
        }
    }

    @Test fun theIndexerAndSubtitleCardsCountEachManagersIndexersAndLibraryAndOpenTheirTabs() {
        // Started for this test only and closed in the finally block below.
        val indexers = IndexerServiceStub(TEST_API_KEY).start() as IndexerServiceStub
        // Started with its own key "bk", which the Bazarr instance below must carry.
        val bazarr = BazarrStub("bk").apply { start() }
        try {
            // Two movies and one series give the subtitle card its counts of 2 and 1.
            bazarr.movies += BazarrStub.Media(1, "Heat", missing = emptyList())
            bazarr.movies += BazarrStub.Media(2, "Ronin", missing = emptyList())
            bazarr.series[1] = "Show"
            // Three indexers, two of them enabled; indexer 3 is disabled.
            indexers.indexers[1] = obj("id" to 1, "name" to "Books", "enable" to true)
            indexers.indexers[2] = obj("id" to 2, "name" to "Films", "enable" to true)
            indexers.indexers[3] = obj("id" to 3, "name" to "Anime", "enable" to false)
            // The status entry names indexerId 2 with a disabledTill time, which makes indexer 2
            // the one failing indexer.
            indexers.indexerStatus += obj("id" to 1, "indexerId" to 2, "disabledTill" to "2026-12-16T12:00:00Z")
            showCards(DashboardCards.ProwlarrOverview, DashboardCards.BazarrOverview)
            runBlocking(Dispatchers.IO) {
                withTimeout(WAIT_MS) {
                    // The manager is resolved before the instances are created, so it already
                    // exists when they are stored.
                    koin.get<InstanceManager>().get()
                    koin.get<InstanceRepository>()
                        .createInstance(Instance(type = InstanceType.Prowlarr, label = "Indexers", url = indexers.url, apiKey = TEST_API_KEY))
                    koin.get<InstanceRepository>()
                        .createInstance(Instance(type = InstanceType.Bazarr, label = "Subtitles", url = bazarr.baseUrl, apiKey = "bk"))
                }
            }
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                // The subtitle card counts the manager's movies and series and opens the subtitle tab.
                waitFor("Subtitles")
                // Built from the app's strings, so the expected text follows the resources; the
                // numbers are 2 movies and 1 series.
                val library = "${text(R.string.movies)}: 2 · ${text(R.string.series)}: 1"
                waitFor(library)
                rule.onNodeWithText(library).performClick()
                // The subtitle tab heads its movies with their count, here 2.
                waitFor("Movies (2)")
                // Returns to the dashboard on the main thread through the Koin-held
                // NavigationManager.
                scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DASHBOARD) }
                waitFor("Indexers · 1.20.0.0")
                // 3 indexers, 2 enabled (ids 1 and 2) and 1 failing (id 2, from the status list).
                val counts = "${text(R.string.indexers)}: 3 · ${text(R.string.enabled)}: 2 · " +
                    "${text(R.string.failing_indexers)}: 1"
                waitFor(counts)
                // The card opens the indexer tab, which lists the indexers by health.
                rule.onNodeWithText(counts).performClick()
                // The failing group on the indexer tab holds one entry, and the name checked next
                // is indexer 2's.
                waitFor("${text(R.string.failing_indexers)} (1)")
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
        // Two movie stubs started separately, so each instance has its own url and library.
        val films = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        val films4k = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        val seerr = SeerrStub("sk").apply { start() }
        try {
            // In each library the item without a file is the missing one and the item with a file
            // below cutoff is the cutoff-unmet one, so each instance counts 1 and 1. The added
            // times set the newest-first order checked below.
            films.library[1] = obj("id" to 1, "title" to "Dune", "monitored" to true, "added" to "2026-03-01T10:00:00Z")
            films.library[2] = obj("id" to 2, "title" to "Heat", "monitored" to true, "hasFile" to true, "qualityCutoffNotMet" to true, "added" to "2026-03-04T10:00:00Z")
            films4k.library[1] = obj("id" to 1, "title" to "Alien", "monitored" to true, "added" to "2026-03-02T10:00:00Z")
            films4k.library[2] = obj("id" to 2, "title" to "Ronin", "monitored" to true, "hasFile" to true, "qualityCutoffNotMet" to true, "added" to "2026-03-03T10:00:00Z")
            // Two catalogue titles, one movie and one tv, and a media entry for each.
            seerr.catalogue += SeerrStub.Title(329865, "movie", "Arrival")
            seerr.catalogue += SeerrStub.Title(70523, "tv", "Dark")
            seerr.media[1] = SeerrStub.Media(1, 329865, "movie")
            seerr.media[2] = SeerrStub.Media(2, 70523, "tv")
            // Two open issues, each with one comment; issue 1's status is read back after it is
            // closed.
            seerr.issues[1] = SeerrStub.Issue(1, 1, 2, 1, mutableListOf("No sound"))
            seerr.issues[2] = SeerrStub.Issue(2, 2, 3, 1, mutableListOf("Wrong subtitles"))
            // Seven cards, all shown at once on the tall window.
            showCards(
                DashboardCards.InstanceDashboard, DashboardCards.Network, DashboardCards.RecentlyAdded, DashboardCards.PendingIssues,
                DashboardCards.DiscoverFeed, DashboardCards.DiscoverSpotlight, DashboardCards.DiscoverQuickPick,
            )
            runBlocking(Dispatchers.IO) {
                withTimeout(WAIT_MS) {
                    koin.get<InstanceManager>().get()
                    val instances = koin.get<InstanceRepository>()
                    instances.createInstance(Instance(type = InstanceType.Radarr, label = "Films", url = films.url, apiKey = TEST_API_KEY))
                    instances.createInstance(Instance(type = InstanceType.Radarr, label = "Films 4K", url = films4k.url, apiKey = TEST_API_KEY))
                    // The Seerr instance carries "sk", the key its stub was started with.
                    instances.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk"))
                }
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                // The instance dashboard card: each instance's missing and cutoff-unmet counts.
                val counts = "${text(R.string.missing)}: 1 · ${text(R.string.cutoff_unmet)}: 1"
                // Exactly two nodes show the counts, one per movie instance; useUnmergedTree finds
                // the text even where a card merges its children's semantics.
                waitFor { rule.onAllNodesWithText(counts, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
                // The network card: each instance answers.
                waitFor("Films: ${text(R.string.online)}")
                waitFor("Films 4K: ${text(R.string.online)}")
                // The recently added card: the libraries' items, newest first.
                waitFor("Ronin")
                // Reads each title's top edge in newest-first order of their added times across
                // both libraries; the tops must already be ascending, so the card lists newest
                // first.
                val newest = listOf("Heat", "Ronin", "Alien", "Dune").map { rule.onNodeWithText(it, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.top }
                assertEquals(newest.sorted(), newest)
                // The pending issues card: the open issues with their titles.
                waitFor("No sound", substring = true)
                waitFor("Wrong subtitles", substring = true)
                // The discover feed lists the trending titles; the spotlight and the quick pick each offer a request.
                waitFor(text(R.string.trending))
                val request = text(R.string.request)
                // Exactly two request buttons: one on the spotlight and one on the quick pick.
                waitFor { rule.onAllNodesWithText(request, useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
                // At least two nodes show the tv title, as it can appear on more than one discover
                // card.
                waitFor { rule.onAllNodesWithText("Dark", useUnmergedTree = true).fetchSemanticsNodes().size >= 2 }
                // An open issue opens its sheet; closed there, it leaves the card.
                rule.onNodeWithText("No sound", substring = true).performClick()
                val close = text(R.string.close)
                waitFor(close)
                rule.onNodeWithText(close).performClick()
                // Waits until no node, merged or not, shows the closed issue's comment.
                waitFor { rule.onAllNodesWithText("No sound", substring = true, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
                // Status 2 on the stub's issue 1 shows the close reached the service; the other
                // issue stays on the card.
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
        // Only the today card is shown; the toast comes from the dashboard's first show, not from
        // any card's data.
        showCards(DashboardCards.OnToday)
        val store = koin.get<DefaultPreferencesStore>()
        val toast = text(R.string.dashboard_first_launch)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor { ShadowToast.getTextOfLatestToast() == toast }
            // Waits until the stored first-launch flag reads false, so the second launch starts
            // from the saved state.
            waitFor { runBlocking(Dispatchers.IO) { !store.isDashboardFirstLaunch.first() } }
        }
        // Clears the recorded toasts, so the null check below sees only what the second launch
        // shows.
        ShadowToast.reset()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.nothing_on_today))
            assertNull(ShadowToast.getTextOfLatestToast())
        }
    }

    /** A release on the today card opens its movie's details. */
    @Test fun aReleaseOnTheTodayCardOpensItsDetails() {
        val films = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        try {
            val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
            // Released today in the system zone, at 12:00 UTC, with an overview that only the
            // details screen shows.
            films.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631, "inCinemas" to "${today}T12:00:00Z", "overview" to "Spice must flow.")
            showCards(DashboardCards.OnToday)
            runBlocking(Dispatchers.IO) {
                koin.get<InstanceManager>().get()
                koin.get<InstanceRepository>()
                    .createInstance(Instance(type = InstanceType.Radarr, label = "Films", url = films.url, apiKey = TEST_API_KEY))
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                // The today card shows the release as the date, a middle dot, then the title.
                waitFor("$today · Dune")
                rule.onNodeWithText("$today · Dune").performClick()
                // The overview appearing shows the movie's details opened.
                waitFor("Spice must flow.")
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
        // Two queue entries, each of size 100 with 40 left, put in the stub before the instance
        // exists.
        for ((id, title) in listOf(1 to "Harbour.Lights.S01E01.1080p", 2 to "Harbour.Lights.S01E02.1080p")) {
            series.queue[id.toLong()] = obj("id" to id, "title" to title, "size" to 100, "sizeleft" to 40, "protocol" to "torrent", "quality" to LibraryServiceStub.UNKNOWN_QUALITY)
        }
        showCards(DashboardCards.ActivityQueue)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.dashboard_activity_queue_overview))
            // Each answer waits, so the card's load of the added instance is under way when the instance is edited.
            series.delayMillis = 1_000
            // The stub's answers are delayed as the test's comment below explains, so the later
            // wait happens while the card is still loading.
            val manager = koin.get<InstanceManager>()
            val instances = koin.get<InstanceRepository>()
            runBlocking(Dispatchers.IO) {
                // The manager is resolved first, so it exists when the instance is created.
                manager.get()
                instances.createInstance(Instance(type = InstanceType.Sonarr, label = "Shows", url = series.url, apiKey = TEST_API_KEY))
                // Polls every 20 ms until the manager holds a repository whose instance is
                // selected, i.e. the added one.
                withTimeout(WAIT_MS) { while (manager.instanceRepositories.value.values.none { it.instance.selected }) delay(20) }
            }
            // Runs the pending main-looper work, so the dashboard starts loading the new instance
            // before it is edited.
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking(Dispatchers.IO) {
                // single fails unless exactly one repository is held.
                val added = manager.instanceRepositories.value.values.single()
                instances.updateInstance(added.instance.copy(label = "Series"))
                // An identity check: the wait ends once the manager holds a different repository
                // object, built for the edited instance.
                withTimeout(WAIT_MS) { while (manager.instanceRepositories.value.values.single() === added) delay(20) }
            }
            // Answers are immediate again, so the queue loaded after the edit arrives within the
            // wait.
            series.delayMillis = 0
            // Both entries must appear, so the load after the edit, and not only one begun
            // earlier, reaches the card.
            waitFor("Harbour.Lights.S01E01.1080p")
            waitFor("Harbour.Lights.S01E02.1080p")
        }
    }

    /**
     * Waits for any condition on the screen, for checks that are not a single text.
     */
    private fun waitFor(condition: () -> Boolean) = rule.waitForScreen(condition)

    @Test fun theDashboardShowsTheSeriesInstanceWithItsVersionAndDisks() {
        // Two root folders, so the card shows one disk line for each path.
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
        series.rootFolders[2] = obj("id" to 2, "path" to "/anime/")
        runBlocking {
            koin.get<InstanceManager>().get()
            val result = koin.get<InstanceRepository>()
                .createInstance(Instance(type = InstanceType.Sonarr, label = "Shows", url = series.url, apiKey = TEST_API_KEY))
            // The instance must be stored before launch, or the card would have nothing to show.
            assertTrue(result is InsertResult.Success)
        }
        launch().use { scenario ->
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DASHBOARD) }
            // The instances card: the instance with the version its status gives, and each disk's free and total space.
            waitFor("Shows · 4.0.0.0")
            // Each disk line shows the path, then free space over total space.
            waitFor("/tv/: 1.0 TB / 2.0 TB")
            rule.onNodeWithText("/anime/: 1.0 TB / 2.0 TB").assertExists()
        }
    }

    /** Each device on the Wake-on-LAN card wakes from its button: its address and port get the magic packet with its MAC. */
    @Test fun theWakeOnLanCardSendsEachDeviceItsMagicPacket() {
        // Two UDP sockets bound to loopback on ports the system picks (port 0), each with a 120 s
        // receive timeout so that receive cannot block without end.
        val sockets = List(2) { DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = 120_000 } }
        // One MAC written with colons and one with dashes; the split below accepts either.
        val macs = listOf("00:11:22:33:44:55", "AA-BB-CC-DD-EE-0F")
        try {
            showCards(DashboardCards.WakeDevice)
            runBlocking(Dispatchers.IO) {
                val devices = koin.get<WolDeviceRepository>()
                // Each device is added with id 0 and points at its own socket's port on 127.0.0.1.
                devices.addWolDevice(WolDevice(0, "NAS", macs[0], "127.0.0.1", sockets[0].localPort))
                devices.addWolDevice(WolDevice(0, "Media box", macs[1], "127.0.0.1", sockets[1].localPort))
            }
            ActivityScenario.launch(MainActivity::class.java).use {
                waitFor("Media box")
                val wake = text(R.string.wake)
                // The Wake buttons are tapped in the devices' order, and each is matched to the
                // socket with the same index.
                listOf("NAS", "Media box").forEachIndexed { index, name ->
                    rule.onAllNodesWithText(wake)[index].performClick()
                    // 102 bytes, the magic packet's size: six 0xFF bytes, then the 6-byte MAC
                    // repeated 16 times, so 6 + 16 × 6 = 102.
                    val packet = DatagramPacket(ByteArray(102), 102)
                    sockets[index].receive(packet)
                    // Each pair is parsed as hex, so "AA" gives 0xAA and "0F" gives 15, stored as
                    // a signed byte.
                    val mac = macs[index].split(':', '-').map { it.toInt(16).toByte() }
                    // take(packet.length) keeps only the bytes received, and compares them with
                    // the expected synchronisation bytes and MAC repeats.
                    assertEquals(List(6) { 0xFF.toByte() } + List(16) { mac }.flatten(), packet.data.take(packet.length))
                    // The toast names the device just woken.
                    waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.wake_packet_sent, name) }
                }
            }
        } finally {
            // Closes both sockets even when an assertion or a timeout failed.
            sockets.forEach { it.close() }
        }
    }
}
