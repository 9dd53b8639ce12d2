/*
 * Checks the Tracearr screens reached from the monitoring tab in the launched MainActivity:
 * history paging, user pages, violations, stream details, the error view and the period
 * statistics. setUp starts a fresh TracearrStub with two users and one stream by alice, Movie Now,
 * and nearly every test waits for that title before it acts. Tests add plays, violations or
 * streams, set the instance up through monitoringOnTracearr, then launch; tearDown closes the stub
 * and stops Koin. The private helpers only hand their text to the shared rule helpers.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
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
        // The home's one stream, from u1; nearly every test waits for its title before acting.
        tracearr.streams += TracearrStub.Stream("u1", "Movie Now", "movie")
    }

    @After fun tearDown() {
        tracearr.close()
        stopKoin()
    }

    private fun monitoringOnTracearr() = monitoringOn(InstanceType.Tracearr, tracearr.baseUrl, KEY)

    /**
     * These three only pass their text on to the rule helpers of the same name.
     */
    private fun waitForText(text: String) = rule.waitForText(text)

    private fun scrollTo(text: String) = rule.scrollTo(text)

    private fun tap(text: String) = rule.tap(text)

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
        // Alice has one play, Comedy; bob has two, both Drama.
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
            // Exactly one node reads 1 play, which is alice's count.
            rule.onAllNodesWithText("1 play").fetchSemanticsNodes().let { check(it.size == 1) { "alice's one play" } }
            tap("bob")
            // Drama (2) counts bob's two Drama plays.
            waitForText("Drama (2)")
            scrollTo("Bob's Show")
            rule.onAllNodesWithText("Bob's Film").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "bob's other play" } }
            // Bob's page must hold neither alice's play nor anything else of hers.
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
            // One Concurrent streams row alongside the Impossible travel row means both violations
            // are listed.
            rule.onAllNodesWithText("Concurrent streams").fetchSemanticsNodes().let { check(it.size == 1) { "both violations" } }
            // The search is by the violation's user name: bob owns only v2.
            rule.onNode(hasSetTextAction()).performTextInput("bob")
            rule.waitForScreen { rule.onAllNodesWithText("Concurrent streams").fetchSemanticsNodes().isEmpty() }
            // Impossible travel stays, exactly once.
            rule.onAllNodesWithText("Impossible travel").fetchSemanticsNodes().let { check(it.size == 1) { "bob's violation stays" } }
        }
    }

    @Test fun aStreamTapOpensItsDetailsWhoseUserOpensTheirPage() {
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Movie Now")
            waitForText("Session details")
            // The details show the stream's state, playing, at least once.
            rule.onAllNodesWithText("playing").fetchSemanticsNodes().let { check(it.isNotEmpty()) { "the stream's state" } }
            tap("alice")
            // alice's page: she has played nothing yet.
            waitForText("0 plays")
        }
    }

    @Test fun aStreamsFullDetailsShowItsPlayerLocationAndFormats() {
        // A second stream, by bob, whose extra JSON fields feed the detail view.
        tracearr.streams += TracearrStub.Stream("u2", "Show Now", "episode", buildJsonObject {
            put("seasonNumber", 1)
            put("episodeNumber", 2)
            put("progressMs", 1_800_000)
            put("totalDurationMs", 5_400_000)
            put("platform", "tvOS")
            put("device", "Apple TV")
            put("geoCity", "Lyon")
            put("geoCountry", "France")
            put("videoDecision", "transcode")
            put("sourceVideoCodec", "hevc")
            put("streamVideoCodec", "h264")
            put("sourceAudioChannels", 6)
            put("transcodeInfo", buildJsonObject { put("sourceContainer", "mkv"); put("streamContainer", "mpegts") })
            put("subtitleInfo", buildJsonObject { put("languageName", "English"); put("code", "eng") })
        })
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Show Now")
            waitForText("Session details")
            // Each expected value and its source: season 1 and episode 2 padded to S01 E02 before
            // the middle dot and the title; 1_800_000 of 5_400_000 ms is 33%; those two as 30:00
            // and 1:30:00; city then country; device / platform; source and stream containers and
            // codecs; 6 audio channels; the subtitle's language name.
            for (shown in listOf("S01 E02 \u00b7 Show Now", "33%", "bob", "Plex", "30:00", "1:30:00", "Lyon, France", "Apple TV / tvOS", "mkv", "mpegts", "hevc", "h264", "6 Channels", "English")) {
                waitForText(shown)
            }
            // videoDecision transcode must show the Transcode badge twice, for the stream and for
            // the video.
            rule.onAllNodesWithText("Transcode").fetchSemanticsNodes().let { check(it.size == 2) { "the stream's and the video's badge: ${it.size}" } }
            rule.onAllNodesWithText("Direct play").fetchSemanticsNodes().let { check(it.size == 1) { "the audio's badge" } }
        }
    }

    @Test fun theHomesErrorOpensTheInstancesSettings() {
        // Built with a key the stub does not accept, so the home opens on its error view.
        monitoringOn(InstanceType.Tracearr, tracearr.baseUrl, "wrong key")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Retry")
            // The error view's first button, which the libraries' error views also hand the instance's settings.
            tap("Back")
            waitForText("Edit instance")
        }
    }

    @Test fun theStatisticsShowTheServersFiguresForTheChosenPeriod() {
        // Play ages count back from now, so the week and month ranges hold whenever the test runs.
        val now = Instant.now()
        tracearr.history += TracearrStub.Play("p1", "u1", "m1", "Film 1", 60_000, startedAt = now.minus(1, ChronoUnit.DAYS), platform = "Roku")
        tracearr.history += TracearrStub.Play("p2", "u2", "m2", "Film 2", 60_000, startedAt = now.minus(2, ChronoUnit.DAYS), platform = "Roku")
        // Twenty days old: outside the last week, inside a month.
        tracearr.history += TracearrStub.Play("p3", "u1", "m3", "Film 3", 60_000, startedAt = now.minus(20, ChronoUnit.DAYS), platform = "Web")
        monitoringOnTracearr()
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText("Movie Now")
            tap("Activity")
            // The last week: two plays, both on one platform.
            waitForText("2 plays")
            scrollTo("Roku · 2")
            // The Web play is outside the week, so its platform line must be absent.
            rule.onAllNodesWithText("Web · 1").fetchSemanticsNodes().let { check(it.isEmpty()) { "a play older than the week" } }
            tap("Month")
            // The month takes in all three plays, including the Web one.
            waitForText("3 plays")
            scrollTo("Web · 1")
        }
    }

    companion object {
        const val KEY = "key"
    }
}
