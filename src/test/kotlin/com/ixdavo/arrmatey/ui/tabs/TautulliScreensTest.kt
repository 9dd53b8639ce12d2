/*
 * Checks the monitoring tab's Tautulli screens in the launched MainActivity: ending a stream,
 * paged history, the users list with its search, and the statistics. Each test gets a new
 * TautulliStub, which setUp starts with two playing sessions; a test adds any history it needs,
 * sets the instance up through monitoringOnTautulli, and only then launches the activity. Taps and
 * waits go through the shared rule helpers tap, waitForText, scrollTo and waitForScreen. tearDown
 * closes the stub and stops Koin.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.testing.awaitMain
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The monitoring tab on a Tautulli instance, in the app as the manifest starts it, in the start's window (see AppRunner). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-large-xhdpi")
class TautulliScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Built per test instance, and started only in setUp.
     */
    private val tautulli = TautulliStub(KEY)

    @Before fun setUp() {
        AndroidKeyStoreStandIn.install()
        tautulli.start()
        // Each session is keyed by its id; s1 is the stream the termination test ends.
        tautulli.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Movie A", "movie")
        tautulli.sessions["s2"] = TautulliStub.Session("s2", "bob", 2, "Movie B", "movie")
    }

    @After fun tearDown() {
        tautulli.close()
        stopKoin()
    }

    private fun monitoringOnTautulli() = monitoringOn(InstanceType.Tautulli, tautulli.baseUrl, KEY)

    /**
     * Follows a stream from its row, through its menu and a typed reason, to the server and back
     * to the list.
     */
    @Test fun aStreamTerminatedWithAReasonEndsOnTheServerAndLeavesTheList() {
        monitoringOnTautulli()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Movie A")
            rule.tap("Movie A")
            rule.tap("Terminate stream")
            // onNode needs exactly one match, so the dialog must show a single editable field.
            rule.onNode(hasSetTextAction()).performTextInput("Time for bed")
            rule.tap("Terminate")
            // The stub records the reason under the ended session's id, so this waits for the
            // request to reach the server.
            awaitMain { tautulli.terminated["s1"] == "Time for bed" }
            rule.waitForScreen { rule.onAllNodesWithText("Movie A").fetchSemanticsNodes().isEmpty() }
            // Checked once Movie A is gone: Movie B must still be listed.
            rule.onAllNodesWithText("Movie B").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "the other stream plays on" } }
        }
    }

    @Test fun theHistoryListsTheServersPlaysPageByPage() {
        // More plays than a page holds (25): the last ones come with the next page.
        repeat(30) { tautulli.history += TautulliStub.Play(it + 1L, "alice", "Play ${it + 1}", "movie") }
        monitoringOnTautulli()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Movie A")
            rule.tap("History")
            rule.waitForText("Play 1")
            // Play 30 is among the last five, so it appears only once the next page is loaded.
            rule.scrollTo("Play 30")
        }
    }

    @Test fun theUsersLinkListsTheServersUsersWithTheirServerAndWatchTimeAndTheSearchFiltersThem() {
        // Three plays of 1200 each make 3600, which the card must show as 1h 0m, and bob's 600
        // must show as 10m, so the durations are read as seconds.
        repeat(3) { tautulli.history += TautulliStub.Play(it + 1L, "alice", "Movie X", "movie", duration = 1200) }
        tautulli.history += TautulliStub.Play(4, "bob", "Movie Y", "movie", duration = 600)
        monitoringOnTautulli()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Movie A")
            rule.tap("Users")
            rule.waitForText("Alice")
            rule.waitForText("bob")
            // Each card tells the user's server, and the user's plays and watch time there.
            listOf("3 plays", "1h 0m", "1 play", "10m").forEach { rule.waitForText(it) }
            // Two matches, one on each user's card.
            rule.waitForScreen { rule.onAllNodesWithText("Home Plex").fetchSemanticsNodes().size == 2 }
            rule.onNode(hasSetTextAction()).performTextInput("ali")
            // Typing ali must drop bob's card while Alice's stays.
            rule.waitForScreen { rule.onAllNodesWithText("bob").fetchSemanticsNodes().isEmpty() }
            rule.onAllNodesWithText("Alice").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "the matching user stays" } }
        }
    }

    @Test fun theStatisticsLinkShowsTheServersMostPlayedTitlesAndWatchers() {
        // Every one of alice's plays uses the Roku player; bob's play sets none.
        repeat(3) { tautulli.history += TautulliStub.Play(it + 1L, "alice", "Movie X", "movie", player = "Roku") }
        tautulli.history += TautulliStub.Play(4, "bob", "Movie Y", "movie")
        monitoringOnTautulli()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitForText("Statistics")
            rule.tap("Details")
            rule.waitForText("Top movies")
            rule.waitForText("Top watchers")
            // Movie X, alice and Roku have three plays each; Movie Y and bob one.
            rule.waitForScreen { rule.onAllNodesWithText("3 plays").fetchSemanticsNodes().size == 3 }
            // Each name must also show, beside its count.
            listOf("Movie X", "Movie Y", "alice", "bob", "Roku").forEach { rule.waitForText(it) }
        }
    }

    companion object {
        const val KEY = "key"
    }
}
