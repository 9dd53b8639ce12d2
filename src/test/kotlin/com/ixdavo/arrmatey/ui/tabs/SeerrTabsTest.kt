package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import com.ixdavo.arrmatey.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import kotlin.math.abs

/** The request service's tabs (requests and issues, discover) in the running app, over the Seerr stand-in. */
class SeerrTabsTest : StartedAppTest() {
    private val stub = SeerrStub("sk").also { it.start() }

    @After fun tearDown() = stub.close()

    /** Starts the app with the stand-in as its Seerr instance, past the onboarding, on [tab]. */
    private fun launchOn(tab: TabItem, block: () -> Unit) {
        val created = runBlocking {
            koin.get<InstanceRepository>().createInstance(
                Instance(type = InstanceType.Seerr, label = "Requests", url = stub.baseUrl, apiKey = "sk")
            )
        }
        check(created is InsertResult.Success) { created.toString() }
        // The first start shows the onboarding: skipped, the next start goes to the home.
        launch().close()
        koin.get<NavigationManager>().navigateToTab(tab)
        ActivityScenario.launch(MainActivity::class.java).use { block() }
    }

    /** On Discover, opens [title]'s details in place of the feeds. */
    private fun openTitle(title: String) {
        waitFor(title)
        rule.onAllNodesWithText(title).onFirst().performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Trending").fetchSemanticsNodes().isEmpty() }
    }

    @Test fun theRequestsAreListedOneIsApprovedAndTheIssuesShow() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        stub.media[1] = SeerrStub.Media(1, 603, "movie")
        stub.media[2] = SeerrStub.Media(2, 604, "movie")
        stub.requests[1] = SeerrStub.Request(1, 1, "movie", 1, false)
        stub.requests[2] = SeerrStub.Request(2, 2, "movie", 1, false)
        stub.issues[11] = SeerrStub.Issue(11, 2, 2, 1, mutableListOf("No sound"))
        launchOn(TabItem.Standard.REQUESTS) {
            waitFor("The Matrix")
            waitFor("The Matrix Reloaded")
            // Both pending: each card offers approve and decline to the admin.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Approve").fetchSemanticsNodes().size == 2 }
            rule.onAllNodesWithText("Approve").onFirst().performClick()
            rule.waitUntil(WAIT_MS) { stub.requests.getValue(1).status == 2 }
            // The list is read again: only the second request still waits for approval.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Approve").fetchSemanticsNodes().size == 1 }
            assertEquals(1, stub.requests.getValue(2).status)

            rule.onAllNodesWithText("Issues").onFirst().performClick()
            waitFor("Audio · No sound")
        }
    }

    @Test fun aRequestIsDeclinedAnotherDeletedAndTheTabsCountFollows() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        stub.media[1] = SeerrStub.Media(1, 603, "movie")
        stub.media[2] = SeerrStub.Media(2, 604, "movie")
        stub.requests[1] = SeerrStub.Request(1, 1, "movie", 1, false)
        stub.requests[2] = SeerrStub.Request(2, 2, "movie", 1, false)
        launchOn(TabItem.Standard.REQUESTS) {
            waitFor("The Matrix Reloaded")
            // The Requests tab's badge counts the two pending requests.
            waitFor("2")
            rule.onAllNodesWithText("Decline").onFirst().performClick()
            awaitMain { stub.requests.getValue(1).status == 3 }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("2").fetchSemanticsNodes().isEmpty() }
            waitFor("1")
            assertEquals(1, stub.requests.getValue(2).status)

            // Deleted, the declined request leaves the service and the list.
            rule.onAllNodesWithText("Delete").onFirst().performClick()
            awaitMain { 1L !in stub.requests }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("The Matrix").fetchSemanticsNodes().isEmpty() }
            waitFor("The Matrix Reloaded")
        }
    }

    @Test fun anIssueIsCommentedOnAndResolved() {
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        stub.media[2] = SeerrStub.Media(2, 604, "movie")
        stub.issues[11] = SeerrStub.Issue(11, 2, 2, 1, mutableListOf("No sound"))
        launchOn(TabItem.Standard.REQUESTS) {
            waitFor("Issues")
            rule.onAllNodesWithText("Issues").onFirst().performClick()
            waitFor("Audio · No sound")
            waitFor("1") // the Issues tab's count of open issues
            rule.onAllNodesWithText("Audio · No sound").onFirst().performClick()

            // The sheet lists the report's comment; a new one reaches the service and shows.
            waitFor("Comments")
            rule.onNode(hasSetTextAction()).performTextInput("Still silent in part two")
            rule.onAllNodesWithText("Submit").onFirst().performClick()
            awaitMain { stub.issues.getValue(11).comments.size == 2 }
            assertEquals("Still silent in part two", stub.issues.getValue(11).comments[1])
            waitFor("Still silent in part two")

            // Resolved, it closes on the service and leaves the open issues (the button is enabled again
            // once the comment's post has finished).
            rule.waitUntil(WAIT_MS) { rule.onAllNodes(hasText("Close") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Close").onFirst().performClick()
            awaitMain { stub.issues.getValue(11).status == 2 }
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Audio · No sound").fetchSemanticsNodes().isEmpty() }
            // The tab's count drops with it.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("1").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun aSecondIssuesSheetShowsItsOwnComments() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(604, "movie", "The Matrix Reloaded")
        stub.media[1] = SeerrStub.Media(1, 603, "movie")
        stub.media[2] = SeerrStub.Media(2, 604, "movie")
        stub.issues[11] = SeerrStub.Issue(11, 2, 2, 1, mutableListOf("No sound"))
        stub.issues[12] = SeerrStub.Issue(12, 1, 1, 1, mutableListOf("Green tint", "Since the new encode"))
        launchOn(TabItem.Standard.REQUESTS) {
            waitFor("Issues")
            rule.onAllNodesWithText("Issues").onFirst().performClick()
            waitFor("Audio · No sound")
            rule.onAllNodesWithText("Audio · No sound").onFirst().performClick()
            waitFor("No sound")
            Espresso.pressBack()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Comments").fetchSemanticsNodes().isEmpty() }

            // The second issue's sheet reads that issue, not the first one again.
            rule.onAllNodesWithText("Video · Green tint").onFirst().performClick()
            waitFor("Since the new encode")
            rule.onAllNodesWithText("No sound").assertCountEquals(0)
        }
    }

    @Test fun aSeriesIsRequestedFromItsDetailsWithSeasonsServerProfileAndFolder() {
        stub.catalogue += SeerrStub.Title(1396, "tv", "Breaking Bad", seasons = 3)
        stub.serversByKind["sonarr"] = mutableListOf(
            SeerrStub.Server(0, "Sonarr", true, listOf(1L to "HD-1080p"), listOf("/tv")),
            SeerrStub.Server(1, "Sonarr Anime", false, listOf(4L to "Anime"), listOf("/anime")),
        )
        launchOn(TabItem.Standard.DISCOVER) {
            openTitle("Breaking Bad")
            waitFor("Request")
            rule.onNodeWithText("Request").performClick()

            // The sheet: every season on, the default server with its profile and folder.
            waitFor("Season 3")
            waitFor("/tv")
            rule.onNodeWithText("Season 1").performScrollTo().performClick()
            // Another server brings its own profile and folder.
            rule.onNodeWithText("Sonarr").performScrollTo().performClick()
            rule.onNodeWithText("Sonarr Anime").performClick()
            waitFor("/anime")
            waitFor("Anime")
            rule.onAllNodesWithText("Request").onLast().performScrollTo().performClick()

            awaitMain { stub.requests.isNotEmpty() }
            val request = stub.requests.values.single()
            assertEquals("tv", request.type)
            assertEquals(listOf(2, 3), request.seasons)
            assertEquals(1L, request.serverId)
            assertEquals(4L, request.profileId)
            assertEquals("/anime", request.rootFolder)
            // Sent, the sheet closes.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Season 3").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun aTitlesPendingRequestIsApprovedFromItsDetails() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.media[1] = SeerrStub.Media(1, 603, "movie", 2)
        stub.requests[1] = SeerrStub.Request(1, 1, "movie", 1, false)
        launchOn(TabItem.Standard.DISCOVER) {
            openTitle("The Matrix")
            waitFor("View request")
            rule.onNodeWithText("View request").performClick()

            // The admin approves the pending request there; already asked for and not yet there, the
            // title offers neither a new request nor an issue report.
            waitFor("Approve")
            rule.onAllNodesWithText("Request").assertCountEquals(0)
            rule.onAllNodesWithText("Report issue").assertCountEquals(0)
            rule.onNodeWithText("Approve").performClick()
            awaitMain { stub.requests.getValue(1).status == 2 }
            // Read again, the request shows approved: nothing is left to approve.
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Approve").fetchSemanticsNodes().isEmpty() }
            waitFor("Approved")
        }
    }

    @Test fun anIssueIsReportedFromATitlesDetails() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        // Available: an issue is reported on what Seerr has.
        stub.media[5] = SeerrStub.Media(5, 603, "movie", 5)
        launchOn(TabItem.Standard.DISCOVER) {
            openTitle("The Matrix")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithContentDescription("Seerr").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithContentDescription("Seerr").performClick()
            rule.onNodeWithText("Report issue").performClick()

            waitFor("Audio")
            rule.onNodeWithText("Audio").performClick()
            rule.onNode(hasSetTextAction() and hasText("Message")).performTextInput("No sound after the lobby scene")
            rule.onNodeWithText("Submit").performScrollTo().performClick()

            // Seerr holds the issue on its record of the title; the sheet closes.
            awaitMain { stub.issues.isNotEmpty() }
            val issue = stub.issues.values.single()
            assertEquals(2, issue.issueType)
            assertEquals(5L, issue.mediaId)
            assertEquals(listOf("No sound after the lobby scene"), issue.comments)
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Submit").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test fun discoverListsTheFeedsAndASearchFindsItsTitles() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        stub.catalogue += SeerrStub.Title(1396, "tv", "Breaking Bad")
        launchOn(TabItem.Standard.DISCOVER) {
            // Trending holds both; the movie and series feeds one each.
            waitFor("Trending")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("The Matrix").fetchSemanticsNodes().size >= 2 }
            waitFor("Breaking Bad")

            // The search field expands the bar once it has focus; a term lists what it finds in place of the feeds.
            rule.onNode(hasSetTextAction()).performTextInput("matrix")
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("The Matrix").fetchSemanticsNodes().size == 1 }
            rule.onAllNodesWithText("Breaking Bad").assertCountEquals(0)
        }
    }

    @Test @Config(qualifiers = "w400dp-h2000dp")
    fun theUpcomingSectionsHoldWhatIsStillToComeAndOpenTheirWholeFeed() {
        stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix", date = "1999-03-31")
        stub.catalogue += SeerrStub.Title(900, "movie", "Future Film", date = "2099-01-01")
        stub.catalogue += SeerrStub.Title(1396, "tv", "Breaking Bad", date = "2008-01-20")
        stub.catalogue += SeerrStub.Title(901, "tv", "Future Show", date = "2099-06-01")
        launchOn(TabItem.Standard.DISCOVER) {
            waitFor("Upcoming movies")
            waitFor("Future Film")
            // The upcoming movies section's arrow opens that whole feed: only the movie still to come.
            // Each section's arrow stands on its title's line.
            val title = rule.onNodeWithText("Upcoming movies").fetchSemanticsNode().boundsInRoot.center.y
            val arrows = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Upcoming movies")))
            val arrow = arrows.fetchSemanticsNodes().withIndex().minBy { abs(it.value.boundsInRoot.center.y - title) }.index
            arrows[arrow].performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("The Matrix").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Future Film").assertExists()
            rule.onAllNodesWithText("Future Show").assertCountEquals(0)
        }
    }
}
