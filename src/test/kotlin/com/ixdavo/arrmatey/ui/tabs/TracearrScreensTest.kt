package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.run.Screens
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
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

/** The Tracearr screens behind the monitoring tab's home, in the app as the manifest starts it. */
@RunWith(RobolectricTestRunner::class)
class TracearrScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val tracearr = TracearrStub(KEY)

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        tracearr.start()
        tracearr.users += TracearrStub.User("u1", "alice")
        tracearr.users += TracearrStub.User("u2", "bob")
        tracearr.streams += TracearrStub.Stream("u1", "Movie Now", "movie")
    }

    @After fun tearDown() {
        tracearr.close()
        stopKoin()
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Past the onboarding with the monitoring tab open on the Tracearr stand-in. */
    private fun monitoringOnTracearr() = runBlocking(Dispatchers.IO) {
        withTimeout(WAIT_MS) {
            val store = koin<DefaultPreferencesStore>()
            store.setFirstLaunchCompleted()
            val preferences = TabPreferences(orderedVisibleKeys = listOf(TabItem.Standard.MONITORING.key, TabItem.Standard.DASHBOARD.key))
            // The save is launched apart from the caller: until it shows, it is asked for again.
            while (store.tabPreferences.first() != preferences) {
                store.saveTabPreferences(preferences)
                delay(100)
            }
            val instances = koin<InstanceRepository>()
            instances.createInstance(Instance(type = InstanceType.Tracearr, label = "Tracearr", url = tracearr.baseUrl, apiKey = KEY))
            instances.observeSelectedInstance(InstanceType.Tracearr).first { it != null }
        }
    }

    private fun waitForText(text: String) = try {
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(Screens.dump(rule))
        throw e
    }

    /** Swipes the list in the middle of the screen up (above the tab bar) until [text] shows (its page may still be loading). */
    private fun scrollTo(text: String) = try {
        rule.waitUntil(WAIT_MS) {
            rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty().also { shown ->
                if (!shown) rule.onRoot().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.3f) }
            }
        }
    } catch (e: Throwable) {
        println(Screens.dump(rule))
        throw e
    }

    private fun tap(text: String) = rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performClick()

    @Test fun theHistoryListsEveryPlayPageByPage() {
        // More plays than a page holds (25): the last ones come with the next page.
        repeat(30) { tracearr.history += TracearrStub.Play("p$it", "u1", "m$it", "Play ${it + 1}", 60_000) }
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            // The home's latest plays, under the link to the whole history.
            tap("History")
            waitForText("Play 1")
            scrollTo("Play 30")
        }
    }

    @Test fun aUserOfTheListOpensTheirPageWithTheirStatsAndPlays() {
        tracearr.history += TracearrStub.Play("p1", "u1", "m1", "Alice's Film", 60_000, "Comedy")
        tracearr.history += TracearrStub.Play("p2", "u2", "m2", "Bob's Film", 60_000, "Drama")
        tracearr.history += TracearrStub.Play("p3", "u2", "m3", "Bob's Show", 60_000, "Drama")
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Users")
            // Each user with their plays over all time.
            waitForText("bob")
            waitForText("2 plays")
            rule.onAllNodesWithText("1 play").fetchSemanticsNodes().let { check(it.size == 1) { "alice's one play" } }
            tap("bob")
            waitForText("Drama (2)")
            scrollTo("Bob's Show")
            rule.onAllNodesWithText("Bob's Film").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "bob's other play" } }
            rule.onAllNodesWithText("Alice's Film").fetchSemanticsNodes().let { check(it.isEmpty()) { "another user's play" } }
        }
    }

    @Test fun theViolationsAreListedAndSearchedByUser() {
        tracearr.violations += TracearrStub.Violation("v1", "u1", "Concurrent streams", "warning")
        tracearr.violations += TracearrStub.Violation("v2", "u2", "Impossible travel", "high")
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Violations")
            waitForText("Impossible travel")
            rule.onAllNodesWithText("Concurrent streams").fetchSemanticsNodes().let { check(it.size == 1) { "both violations" } }
            rule.onNode(hasSetTextAction()).performTextInput("bob")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Concurrent streams").fetchSemanticsNodes().isEmpty() }
            rule.onAllNodesWithText("Impossible travel").fetchSemanticsNodes().let { check(it.size == 1) { "bob's violation stays" } }
        }
    }

    @Test fun aStreamTapOpensItsDetailsWhoseUserOpensTheirPage() {
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Movie Now")
            waitForText("Session details")
            rule.onAllNodesWithText("playing").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "the stream's state" } }
            tap("alice")
            // alice's page: she has played nothing yet.
            waitForText("0 plays")
        }
    }

    companion object {
        const val KEY = "key"
        const val WAIT_MS = 120_000L
    }
}
