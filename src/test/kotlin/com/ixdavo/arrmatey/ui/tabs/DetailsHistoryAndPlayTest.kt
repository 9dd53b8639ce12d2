package com.ixdavo.arrmatey.ui.tabs

import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A title's details in the running app: its plays from Tracearr, and the play action of a media server's copy. */
class DetailsHistoryAndPlayTest : StartedAppTest() {
    private val stubs = mutableListOf<AutoCloseable>()

    @After fun tearDown() = stubs.forEach { runCatching { it.close() } }

    private fun movie(id: Long, title: String) = obj(
        "id" to id, "title" to title, "sortTitle" to title.lowercase(), "status" to "released", "overview" to "$title overview",
        "year" to 2021, "tmdbId" to id, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
        "minimumAvailability" to "released", "runtime" to 155, "path" to "/movies/$title", "rootFolderPath" to "/movies/",
        "genres" to listOf("Science Fiction"), "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z", "hasFile" to true,
    )

    /** The movie stand-in with Dune (TMDB id 1) and Arrival (2), and [monitor] as the monitoring instance; then Dune's details. */
    private fun openDuneWith(monitor: Instance, block: () -> Unit) {
        val movies = (MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub).also { stubs += it }
        movies.library[1] = movie(1, "Dune")
        movies.library[2] = movie(2, "Arrival")
        openItem(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY), TabItem.Standard.MOVIES, "Dune", monitor).use {
            waitFor("Dune overview")
            block()
        }
    }

    private fun TracearrStub.instance() = Instance(type = InstanceType.Tracearr, label = "Tracearr", url = baseUrl, apiKey = KEY)

    private fun tracearr(vararg users: String) = TracearrStub(KEY).apply { start() }.also { stub ->
        stubs += stub
        users.forEach { stub.users += TracearrStub.User(it, it) }
    }

    @Test fun aMoviesDetailsShowItsPlaysOnTracearr() {
        val tracearr = tracearr("alice", "bob", "carol")
        val now = Instant.now()
        tracearr.history += TracearrStub.Play("p1", "alice", "tmdb:1", "Dune", 3_600_000, startedAt = now.minus(2, ChronoUnit.DAYS))
        tracearr.history += TracearrStub.Play("p2", "bob", "tmdb:1", "Dune", 1_800_000, startedAt = now.minus(1, ChronoUnit.DAYS))
        tracearr.history += TracearrStub.Play("p3", "carol", "tmdb:2", "Arrival", 1_800_000)
        openDuneWith(tracearr.instance()) {
            waitFor("bob")
            rule.onNodeWithText("alice").assertExists()
            // Another title's play is not Dune's; two plays make no next page.
            rule.onNodeWithText("carol").assertDoesNotExist()
            rule.onNodeWithText(app.getString(R.string.load_more_history)).assertDoesNotExist()
        }
    }

    @Test fun theHistoryShowsAPageOfPlaysAndTheNextOnLoadMore() {
        val viewers = (1..27).map { "viewer$it" }
        val tracearr = tracearr(*viewers.toTypedArray())
        val start = Instant.now().minus(30, ChronoUnit.DAYS)
        viewers.forEachIndexed { i, viewer ->
            tracearr.history += TracearrStub.Play("p$i", viewer, "tmdb:1", "Dune", 60_000, startedAt = start.plus(i.toLong(), ChronoUnit.HOURS))
        }
        openDuneWith(tracearr.instance()) {
            // A page holds 25 plays.
            waitFor("viewer25")
            rule.onNodeWithText("viewer26").assertDoesNotExist()
            rule.onNodeWithText(app.getString(R.string.load_more_history)).performScrollTo().performClick()
            waitFor("viewer27")
            rule.waitForScreen { rule.onAllNodesWithText(app.getString(R.string.load_more_history)).fetchSemanticsNodes().isEmpty() }
            assertEquals(1, rule.onAllNodesWithText("viewer26").fetchSemanticsNodes().size)
        }
    }

    @Test fun aMoviesDetailsShowItsPlaysOnTautulli() {
        val tautulli = TautulliStub(KEY).apply { start() }.also { stubs += it }
        tautulli.history += TautulliStub.Play(1, "alice", "Dune", "movie")
        tautulli.history += TautulliStub.Play(2, "bob", "Dune", "movie")
        tautulli.history += TautulliStub.Play(3, "carol", "Arrival", "movie")
        openDuneWith(Instance(type = InstanceType.Tautulli, label = "Tautulli", url = tautulli.baseUrl, apiKey = KEY)) {
            waitFor("bob")
            rule.onNodeWithText("alice").assertExists()
            rule.onNodeWithText("carol").assertDoesNotExist()
        }
    }

    @Test fun theWatchButtonOfAServersItemOpensItInTheServersApp() {
        val plex = PlexServerStub(PLEX_TOKEN).apply { start() }.also { stubs += it }
        plex.sections += PlexServerStub.Section("1", "Films", "movie")
        plex.items += PlexServerStub.Item("101", "1", "Blade Runner", "movie", 1982, viewOffset = 600_000)
        continueWatchingOn(
            MediaServerIntegration(serverType = MediaServerType.Plex, label = "Home Server", url = plex.baseUrl, token = PLEX_TOKEN, clientIdentifier = "device-1", serverId = "srv-1"),
        )
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Blade Runner")
            rule.onNodeWithText("Blade Runner").performClick()
            // The details of the server's item, once the server's copy is found.
            waitFor("Home Server")
            rule.onNodeWithText(app.getString(R.string.watch)).performClick()
            val intent = shadowOf(app as android.app.Application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("plex://preplay/?metadataKey=%2Flibrary%2Fmetadata%2F101&server=srv-1", intent.dataString)
        }
    }

    private companion object {
        const val KEY = "tracearr-key"
        const val PLEX_TOKEN = "plex-account-token"
    }
}
