package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.run.Screens
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import com.ixdavo.arrmatey.stubs.services.PlexTvStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Past the onboarding, with the dashboard's continue watching card alone and [server] saved and active. */
internal fun continueWatchingOn(server: MediaServerIntegration) = runBlocking(Dispatchers.IO) {
    withTimeout(120_000L) {
        val koin = GlobalContext.get()
        val store = koin.get<DefaultPreferencesStore>()
        store.setFirstLaunchCompleted()
        val tabs = TabPreferences(orderedVisibleKeys = listOf(TabItem.Standard.DASHBOARD.key, TabItem.Standard.MEDIA_LIBRARY.key))
        store.saveTabPreferences(tabs)
        // Read afresh until each shows: a collector that starts while a save is being written may miss it.
        while (store.tabPreferences.first() != tabs) delay(50)
        store.updateDashboardCardsOrder(listOf(DashboardCards.ContinueWatching))
        while (store.dashboardCardsOrder.first() != listOf(DashboardCards.ContinueWatching)) delay(50)
        koin.get<MediaServerManager>().saveIntegration(server)
        // The dashboard's continue watching reads the servers once: wait until the saved one is active.
        while (koin.get<MediaServerManager>().activeRepositories.value.isEmpty()) delay(50)
    }
}

/**
 * Media servers in the running app: Plex (signed in on the plex.tv stand-in), Jellyfin (Quick
 * Connect) and Emby (name and password) connected from Settings > Integrations, then browsed on the
 * Media library tab. The sheets hold text fields, so the window is one where Compose settles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h900dp")
class MediaServersTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val stubs = mutableListOf<AutoCloseable>()

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() {
        System.clearProperty("arrmatey.plexTvUrl")
        stubs.forEach { runCatching { it.close() } }
        stopKoin()
    }

    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val koin get() = GlobalContext.get()

    private fun text(id: Int) = app.getString(id)

    /**
     * Waits for [done], running the main looper meanwhile with [step] of its clock at a go (the
     * sign-ins poll every two seconds); on a timeout the screen goes to the log.
     */
    private fun waitForState(step: Duration = Duration.ZERO, done: () -> Boolean) = try {
        rule.waitUntil(WAIT_MS) { shadowOf(Looper.getMainLooper()).idleFor(step); done() }
    } catch (e: Throwable) {
        println(Screens.dump(rule))
        throw e
    }

    private fun waitFor(label: String, substring: Boolean = false) =
        waitForState { rule.onAllNodesWithText(label, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun field(label: Int) = rule.onNode(hasSetTextAction() and hasText(text(label), substring = true))

    private fun stored(type: MediaServerType): MediaServerIntegration? =
        runBlocking { koin.get<MediaServerManager>().dao.observeAll().first() }.firstOrNull { it.serverType == type }

    /** Integrations > Manage > [type]: the server's sheet. */
    private fun manage(type: Int) {
        rule.onNodeWithText(text(R.string.manage)).performClick()
        waitFor(text(type))
        rule.onNodeWithText(text(type)).performClick()
        waitFor(app.getString(R.string.configure_server, text(type)))
    }

    /** Saves the sheet and waits until the server of [type] is stored and the sheet has closed. */
    private fun save(type: MediaServerType) {
        rule.onNodeWithText(text(R.string.save)).performScrollTo().performClick()
        waitForState { stored(type) != null }
        waitForState { rule.onAllNodesWithText(text(R.string.save)).fetchSemanticsNodes().isEmpty() }
    }

    @Test fun plexJellyfinAndEmbyAreConnectedFromTheIntegrationsAndTheirLibrariesBrowsed() {
        val plexTv = PlexTvStub().apply { start() }.also { stubs += it }
        val plex = PlexServerStub(PLEX_TOKEN).apply { start() }.also { stubs += it }
        plexTv.servers += PlexTvStub.Server("Home Server", "plex-server-1", plex.baseUrl, local = true)
        plex.sections += PlexServerStub.Section("1", "Films", "movie")
        plex.items += PlexServerStub.Item("101", "1", "Blade Runner", "movie", 1982)
        plex.items += PlexServerStub.Item("102", "1", "Arrival", "movie", 2016)
        plex.sections += PlexServerStub.Section("2", "Shows", "show")
        plex.items += PlexServerStub.Item("201", "2", "Severance", "show", 2022)
        plex.items += PlexServerStub.Item("211", "2", "Good News About Hell", "episode", showKey = "201", index = 1)
        plex.items += PlexServerStub.Item("212", "2", "Half Loop", "episode", showKey = "201", index = 2)
        System.setProperty("arrmatey.plexTvUrl", plexTv.baseUrl)
        val jellyfin = JellyfinStub().apply { start() }.also { stubs += it }
        val emby = JellyfinStub("bob", "hunter2").apply { start() }.also { stubs += it }

        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val skip = text(R.string.onboarding_skip)
            rule.onNodeWithText(skip).performClick()
            waitForState { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
            rule.onRoot().performTouchInput { swipeRight() }
            rule.onAllNodesWithText(text(R.string.settings)).onFirst().performClick()
            waitFor(text(R.string.integrations))
            rule.onNodeWithText(text(R.string.integrations)).performClick()
            waitFor(text(R.string.manage))

            // Plex: the sign-in makes a PIN on plex.tv and waits; once the user has signed in there,
            // the account's only server is chosen and its address tried.
            manage(R.string.plex)
            rule.onNodeWithText(text(R.string.sign_in)).performClick()
            waitForState { synchronized(plexTv.pins) { plexTv.pins.isNotEmpty() } }
            plexTv.link(synchronized(plexTv.pins) { plexTv.pins.keys.single() }, PLEX_TOKEN)
            waitForState(Duration.ofSeconds(2)) { rule.onAllNodesWithText("Home Server").fetchSemanticsNodes().isNotEmpty() }
            waitFor(plex.baseUrl, substring = true)
            save(MediaServerType.Plex)
            assertEquals(listOf(plex.baseUrl, PLEX_TOKEN, "Home Server"), stored(MediaServerType.Plex)!!.let { listOf(it.url, it.token, it.label) })

            // Jellyfin: Quick Connect shows a code, which the user allows in a signed-in Jellyfin app.
            manage(R.string.jellyfin)
            field(R.string.server_url).performTextReplacement(jellyfin.baseUrl)
            rule.onNodeWithText(text(R.string.quick_connect)).performClick()
            waitForState { synchronized(jellyfin.sessions) { jellyfin.sessions.isNotEmpty() } }
            val code = synchronized(jellyfin.sessions) { jellyfin.sessions.values.single().code }
            waitFor(code)
            jellyfin.authorize(code)
            waitForState(Duration.ofSeconds(2)) { rule.onAllNodesWithText(code).fetchSemanticsNodes().isEmpty() }
            save(MediaServerType.Jellyfin)
            assertEquals(jellyfin.userId, stored(MediaServerType.Jellyfin)!!.userId)

            // Emby: signed in by name and password, then saved.
            manage(R.string.emby)
            field(R.string.server_url).performTextReplacement(emby.baseUrl)
            field(R.string.username).performTextInput("bob")
            field(R.string.password).performTextInput("hunter2")
            rule.onNodeWithText(text(R.string.sign_in)).performScrollTo().performClick()
            // The sign-in fills the token, which lets the sheet save.
            waitForState { rule.onAllNodes(hasText(text(R.string.save)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            save(MediaServerType.Emby)
            assertEquals(listOf(emby.baseUrl, "bob", emby.userId), stored(MediaServerType.Emby)!!.let { listOf(it.url, it.username, it.userId) })

            // The Media library tab offers each server; the Plex one lists its libraries' items, and
            // a show opens in its details with its episodes.
            scenario.onActivity { koin.get<NavigationManager>().navigateToTab(TabItem.Standard.MEDIA_LIBRARY) }
            // The first server stored, Plex, shows first (its chip selected).
            waitForState { rule.onAllNodes(hasText("Home Server") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
            waitFor("Films")
            waitFor("Blade Runner")
            rule.onNodeWithText("Arrival").assertExists()
            rule.onNodeWithText("Shows").performClick()
            waitFor("Severance")
            rule.onNodeWithText("Severance").performClick()
            waitFor("Good News About Hell")
            rule.onNodeWithText("Half Loop").assertExists()
            // Back in the library, a film of the same server opens its own details, not the show's.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Films")
            rule.onNodeWithText("Films").performClick()
            waitFor("Blade Runner")
            rule.onNodeWithText("Blade Runner").performClick()
            waitForState {
                rule.onAllNodesWithText(text(R.string.watch)).fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Blade Runner").fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Severance").fetchSemanticsNodes().isEmpty()
            }
        }
    }

    @Test fun theDashboardsContinueWatchingCardListsWhatTheServersUserStartedAndHasNotFinishedAndOpensItsDetailsWhereItIsMarkedWatched() {
        val plex = PlexServerStub(PLEX_TOKEN).apply { start() }.also { stubs += it }
        plex.sections += PlexServerStub.Section("1", "Films", "movie")
        plex.items += PlexServerStub.Item("101", "1", "Blade Runner", "movie", 1982, viewOffset = 600_000)
        plex.items += PlexServerStub.Item("102", "1", "Arrival", "movie", 2016)
        plex.items += PlexServerStub.Item("103", "1", "Heat", "movie", 1995, viewCount = 1, viewOffset = 10)
        plex.items += PlexServerStub.Item("201", "1", "Severance", "show", 2022)
        plex.items += PlexServerStub.Item("212", "1", "Half Loop", "episode", showKey = "201", index = 2, viewOffset = 60_000)
        continueWatchingOn(
            MediaServerIntegration(serverType = MediaServerType.Plex, label = "Home Server", url = plex.baseUrl, token = PLEX_TOKEN, clientIdentifier = "device-1"),
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(text(R.string.continue_watching))
            waitFor("Blade Runner")
            waitFor("Half Loop", substring = true)
            // Not started, or watched to the end: not on the card.
            assertEquals(0, rule.onAllNodesWithText("Arrival").fetchSemanticsNodes().size + rule.onAllNodesWithText("Heat").fetchSemanticsNodes().size)
            // An item opens the details of the server's item on the dashboard's own back stack.
            rule.onNodeWithText("Blade Runner").performClick()
            waitFor("1982", substring = true)
            waitForState { rule.onAllNodesWithText(text(R.string.continue_watching)).fetchSemanticsNodes().isEmpty() }

            // The server's chip on the details marks the item watched there (its toggle is the chip's last button).
            waitFor("Home Server")
            val chip = rule.onNodeWithText("Home Server").fetchSemanticsNode().boundsInRoot
            val toggle = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .filter { it.boundsInRoot.center.y in chip.top..chip.bottom }.maxBy { it.boundsInRoot.left }
            rule.onNode(SemanticsMatcher("watched toggle") { it.id == toggle.id }).performClick()
            waitForState { synchronized(plex.items) { plex.items.single { it.ratingKey == "101" }.viewCount == 1 } }
            waitFor(text(R.string.watched), substring = true)
        }
    }

    @Test fun aLibraryTheServerGainedShowsAfterAPullAndItsChipShowsItsItems() {
        val plex = PlexServerStub(PLEX_TOKEN).apply { start() }.also { stubs += it }
        plex.sections += PlexServerStub.Section("1", "Films", "movie")
        plex.items += PlexServerStub.Item("101", "1", "Blade Runner", "movie", 1982)
        runBlocking(Dispatchers.IO) {
            withTimeout(WAIT_MS) {
                val store = koin.get<DefaultPreferencesStore>()
                store.setFirstLaunchCompleted()
                val tabs = TabPreferences(orderedVisibleKeys = listOf(TabItem.Standard.MEDIA_LIBRARY.key, TabItem.Standard.DASHBOARD.key))
                while (store.tabPreferences.first() != tabs) { store.saveTabPreferences(tabs); delay(100) }
                koin.get<MediaServerManager>().saveIntegration(
                    MediaServerIntegration(serverType = MediaServerType.Plex, label = "Home Server", url = plex.baseUrl, token = PLEX_TOKEN, clientIdentifier = "device-1"),
                )
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Blade Runner")
            // A library added on the server after the first load: its items are loaded only when its chip is tapped.
            plex.sections += PlexServerStub.Section("2", "Shows", "show")
            synchronized(plex.items) {
                plex.items += PlexServerStub.Item("201", "2", "Severance", "show", 2022)
                plex.items += PlexServerStub.Item("102", "1", "Alien", "movie", 1979)
            }
            // A pull on the list reloads the server's libraries and the shown library's items; the chip is
            // tapped once both are in (a tap while the items still load would see them land after its own).
            rule.onRoot().performTouchInput { swipeDown(startY = height * 0.3f, endY = height * 0.9f) }
            waitFor("Shows")
            waitFor("Alien")
            rule.onNodeWithText("Shows").performClick()
            waitForState {
                rule.onAllNodes(hasText("Shows") and isSelected()).fetchSemanticsNodes().isNotEmpty() &&
                    rule.onAllNodesWithText("Severance").fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    private companion object {
        const val PLEX_TOKEN = "plex-account-token"
        const val WAIT_MS = 120_000L
    }
}
