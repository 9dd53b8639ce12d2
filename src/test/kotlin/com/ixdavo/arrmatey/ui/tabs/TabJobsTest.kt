/*
 * Drives the launched MainActivity through the media library, monitoring and dashboard tabs, with
 * JellyfinStub, TautulliStub, TracearrStub and SeerrStub servers filled before each run. Each test
 * fills its stubs first, then writes preferences, instances or integrations through objects taken
 * from Koin's global context, and only then launches the activity, so the first screen already
 * reads that state. Set-up runs in prepare, on the IO dispatcher under a timeout, while screen
 * checks poll through waitFor, which prints the screen before rethrowing a timeout. Each stub a
 * test starts goes into stubs, and tearDown closes them all and stops Koin.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.run.Screens
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthRequest
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The tabs of the media servers, the playback monitors and the dashboard, in the app as the manifest starts it. */
@RunWith(RobolectricTestRunner::class)
class TabJobsTest {
    /**
     * An empty rule hosts no content of its own: the activity each test launches with
     * ActivityScenario supplies the composition that the rule's finders search.
     */
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Filled by the tests that start a stub, right after start(), so tearDown closes it even when
     * the test fails.
     */
    private val stubs = mutableListOf<AutoCloseable>()

    /**
     * Runs before each test body, so it is in place before any set-up or activity launch.
     */
    @Before fun installKeyStore() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        // Each close sits in its own runCatching, so a stub that fails to close neither skips the
        // others nor stops stopKoin from running.
        stubs.forEach { runCatching { it.close() } }
        // Clears the global Koin context, so the next test's app start can start it again.
        stopKoin()
    }

    /**
     * Resolves T from the global Koin context; reified keeps T's type at the call site, e.g.
     * koin<InstanceRepository>(). It fails when Koin is not started or T is not declared.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Past the onboarding, with [tabs] on the bar (the first one open). */
    private fun homeWith(vararg tabs: TabItem.Standard) = prepare {
        val store = koin<DefaultPreferencesStore>()
        store.setFirstLaunchCompleted()
        // The keys keep the vararg order, so homeWith(MEDIA_LIBRARY, DASHBOARD) puts the media
        // library first on the bar and opens it.
        val preferences = TabPreferences(orderedVisibleKeys = tabs.map { it.key })
        // The polling loop below has no bound of its own: prepare's withTimeout ends it after
        // WAIT_MS if the saved value never reads back equal.
        store.saveTabPreferences(preferences)
        // Read afresh until it shows: a collector that starts while the save is being written may miss it.
        while (store.tabPreferences.first() != preferences) delay(50)
    }

    /** Set-up work off the main thread, bounded in time. */
    private fun prepare(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { withTimeout(WAIT_MS) { block() } }

    /** Waits for [condition]; on a timeout the screen goes to the log. */
    private fun waitFor(condition: () -> Boolean) = try {
        // Polls condition until it returns true, or throws once WAIT_MS has passed.
        rule.waitUntil(WAIT_MS, condition)
    } catch (e: Throwable) {
        // The dump is printed before the error is rethrown, so the test still fails with the
        // original timeout and the log shows what the screen held.
        println(Screens.dump(rule))
        throw e
    }

    /**
     * Succeeds once at least one node matches, so a text shown more than once still passes; with
     * substring set, a node whose text only contains text also counts.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        waitFor { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Same as waitForText, but it matches the content description, for controls that show no text.
     */
    private fun waitForDescription(description: String) =
        waitFor { rule.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    @Test fun theMediaLibraryListsTheServersLibrariesAndTheChosenLibrarysItems() {
        // apply starts the stub, and also records it for tearDown, in that order.
        val jellyfin = JellyfinStub().apply { start() }.also { stubs += it }
        // Two libraries with one item each, so choosing a library can be told apart by which item
        // shows.
        jellyfin.views += JellyfinStub.View("v1", "Cinema", "movies")
        jellyfin.views += JellyfinStub.View("v2", "Television", "tvshows")
        jellyfin.items += JellyfinStub.Item("m1", "v1", "The Matrix", "Movie", 1999)
        jellyfin.items += JellyfinStub.Item("s1", "v2", "Severance", "Series", 2022)
        // The media library comes first, so the app opens on it.
        homeWith(TabItem.Standard.MEDIA_LIBRARY, TabItem.Standard.DASHBOARD)
        prepare {
            // Signed in as the server's settings sign in, then saved.
            val bare = MediaServerIntegration(serverType = MediaServerType.Jellyfin, label = "Jellyfin", url = jellyfin.baseUrl, clientIdentifier = "device-1")
            // Built on the integration without a token yet, with the HTTP client that
            // HttpClientFactory makes for it.
            val client = EmbyClient(bare, koin<HttpClientFactory>().create(bare))
            // Posts the stub's user name and the password "secret" as JSON, with the client's auth
            // headers, and reads the reply as a MediaBrowserAuthResult.
            val auth = client.httpClient.post("${client.baseUrl}/Users/AuthenticateByName") {
                client.applyAuthHeaders(this)
                contentType(ContentType.Application.Json)
                setBody(MediaBrowserAuthRequest(jellyfin.userName, "secret"))
            }.body<MediaBrowserAuthResult>()
            // The saved copy keeps the label, URL and clientIdentifier and adds the token, user id
            // and server id from the sign-in reply.
            koin<MediaServerManager>().saveIntegration(bare.copy(token = auth.accessToken, userId = auth.user.id, serverId = auth.serverId))
        }
        // use closes the scenario, and with it the activity, when the block ends, even on failure.
        ActivityScenario.launch(MainActivity::class.java).use {
            // Both libraries, the first one open.
            waitForText("The Matrix")
            // assertExists does not wait: the library list must already be on screen once The
            // Matrix shows.
            rule.onNodeWithText("Cinema").assertExists()
            rule.onNodeWithText("Television").performClick()
            waitForText("Severance")
            // Checked once Severance shows: by then, no node may still carry the first library's
            // item.
            rule.onAllNodesWithText("The Matrix").fetchSemanticsNodes().let { check(it.isEmpty()) { "the first library's items still show" } }
        }
    }

    @Test fun theMonitoringTabShowsTheTautulliStreamsPlayingNow() {
        val tautulli = TautulliStub(KEY).apply { start() }.also { stubs += it }
        // Two sessions by different users, so each stream's title must show on its own row.
        tautulli.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Movie A", "movie")
        tautulli.sessions["s2"] = TautulliStub.Session("s2", "bob", 2, "Movie B", "movie")
        // The instance is set up before the launch, since the app reads its state at start.
        monitoringOn(InstanceType.Tautulli, tautulli.baseUrl, KEY)
        ActivityScenario.launch(MainActivity::class.java).use {
            // On this small window the streams are below the statistics header.
            rule.scrollTo("Movie A")
            rule.scrollTo("Movie B")
        }
    }

    @Test fun theMonitoringTabShowsATracearrInstancesStreamsAndLatestPlays() {
        val tracearr = TracearrStub(KEY).apply { start() }.also { stubs += it }
        tracearr.users += TracearrStub.User("u1", "alice")
        // Both streams belong to u1, the only user, and the one play sits in history.
        tracearr.streams += TracearrStub.Stream("u1", "Movie A", "movie")
        tracearr.streams += TracearrStub.Stream("u1", "Movie B", "movie")
        tracearr.history += TracearrStub.Play("p1", "u1", "m1", "Film Seen Yesterday", 3_600_000)
        monitoringOn(InstanceType.Tracearr, tracearr.baseUrl, KEY)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie A")
            // assertExists does not wait: Movie B must already be shown once Movie A is. Below,
            // the last matching scrollable node that holds Movie A is scrolled until a node with
            // the play's title appears, and the step fails if none does.
            rule.onNodeWithText("Movie B").assertExists()
            // The latest plays, below the streams.
            rule.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Movie A"))).onLast()
                .performScrollToNode(hasText("Film Seen Yesterday"))
        }
    }

    /** [cards] as the dashboard's saved order. */
    private fun dashboardCards(vararg cards: DashboardCards) = prepare {
        val store = koin<DefaultPreferencesStore>()
        // The cards are saved in the vararg order.
        store.updateDashboardCardsOrder(cards.toList())
        // Suspends until the order read back equals the list just saved; prepare's timeout bounds
        // the wait.
        store.dashboardCardsOrder.first { it == cards.toList() }
    }

    /**
     * Reads the stored order afresh on each call, so a waitFor condition built on it sees each new
     * save as it lands.
     */
    private fun savedCards() = runBlocking { koin<DefaultPreferencesStore>().dashboardCardsOrder.first() }

    @Test fun theDashboardShowsTheSeerrRequestsAndThePlaybackStreams() {
        val seerr = SeerrStub(KEY).apply { start() }.also { stubs += it }
        // Three requests and one issue, all on the same key as the Seerr instance created below.
        seerr.requests[1] = SeerrStub.Request(1, 603, "movie", 1, false)
        seerr.requests[2] = SeerrStub.Request(2, 604, "movie", 1, false)
        seerr.requests[3] = SeerrStub.Request(3, 605, "movie", 2, false)
        seerr.issues[1] = SeerrStub.Issue(1, 603, 1, 1, mutableListOf())
        val tautulli = TautulliStub(KEY).apply { start() }.also { stubs += it }
        tautulli.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Movie A", "movie")
        tautulli.sessions["s2"] = TautulliStub.Session("s2", "bob", 2, "Movie B", "movie")
        // The dashboard comes first, so the app opens on it.
        homeWith(TabItem.Standard.DASHBOARD, TabItem.Standard.MONITORING)
        // Only these two cards are saved, so the dashboard shows the Seerr summary and the stream
        // list.
        dashboardCards(DashboardCards.SeerrOverview, DashboardCards.ActiveStreams)
        prepare {
            val instances = koin<InstanceRepository>()
            // Each instance carries KEY, the key each stub was built with.
            instances.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = KEY))
            instances.createInstance(Instance(type = InstanceType.Tautulli, label = "Tautulli", url = tautulli.baseUrl, apiKey = KEY))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Two requests wait and one issue is open; both streams play.
            waitForText("Pending requests: 2 · Open issues: 1")
            // substring is set because the card's text may hold more than the title alone.
            waitForText("Movie A", substring = true)
            rule.onNodeWithText("Movie B", substring = true).assertExists()
        }
    }

    /** The edit control [description] of the card titled [card]. */
    private fun control(description: String, card: String) =
        rule.onNode(hasContentDescription(description) and hasAnyAncestor(hasText(card)))

    @Test fun dashboardCardsAreReorderedRemovedAndAddedInEditMode() {
        homeWith(TabItem.Standard.DASHBOARD, TabItem.Standard.MONITORING)
        // Three cards in a known order, so each edit below can be checked against the exact saved
        // list.
        dashboardCards(DashboardCards.OnToday, DashboardCards.UpcomingReleases, DashboardCards.WakeDevice)
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Dashboard todays releases")
            // A long press on a card's title puts the dashboard in edit mode, which shows the
            // per-card controls.
            rule.onNodeWithText("Dashboard todays releases").performTouchInput { longClick() }
            waitForDescription("Remove card")
            // control picks the one Remove card button whose ancestor holds this card's title,
            // since every card shows its own.
            control("Remove card", "Dashboard upcoming releases").performClick()
            // Removing the middle card of three leaves [OnToday, WakeDevice] in the store.
            waitFor { savedCards() == listOf(DashboardCards.OnToday, DashboardCards.WakeDevice) }
            // Wake on LAN moves one place back, ahead of OnToday: [WakeDevice, OnToday].
            control("Move card backwards", "Wake on LAN").performClick()
            waitFor { savedCards() == listOf(DashboardCards.WakeDevice, DashboardCards.OnToday) }
            // The cards not shown are offered; one added goes last.
            rule.onNodeWithText("Dashboard activity queue overview").performScrollTo().performClick()
            // The added card goes after the two kept ones, and the removed UpcomingReleases card
            // is not brought back.
            waitFor { savedCards() == listOf(DashboardCards.WakeDevice, DashboardCards.OnToday, DashboardCards.ActivityQueue) }
        }
    }

    /**
     * KEY is shared by each stub and the instance that reaches it; WAIT_MS bounds both prepare and
     * waitFor, at 120 seconds.
     */
    private companion object {
        const val KEY = "key"
        const val WAIT_MS = 120_000L
    }
}
