/*
 * Drives MediaServerManager end to end against a running JellyfinStub. A user is signed in over
 * HTTP by name and password, the resulting integration is saved to a Room database, and the test
 * then checks the manager's item flow, title and id matching, per-server repository and error
 * results. Each test opens its own file-backed database built with the bundled SQLite driver, an
 * IO query context and every migration. Each test also starts and fills its own stub, which use
 * closes at the end of the block.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import android.app.Application
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthRequest
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.call.body
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaServerManagerTest {
    /**
     * Runs before each test, ahead of any database being opened.
     */
    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    /**
     * ignoreUnknownKeys and isLenient let server answers carry fields the models don't declare
     * without failing to parse.
     */
    private val factory = HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY)

    /**
     * Each test passes a different name, so the two tests never share a database file.
     */
    private fun open(name: String): ArrMateyDatabase =
        Room.databaseBuilder(ApplicationProvider.getApplicationContext<Application>(), ArrMateyDatabase::class.java, name)
            .setDriver(BundledSQLiteDriver())
            .setQueryCoroutineContext(Dispatchers.IO)
            .addMigrations(*migrations)
            .build()

    /**
     * Unwraps a Success or fails the test with the whole result in the message, so an Error's code
     * and text show in the failure.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    /**
     * Adds two views and six items. v1 holds three movies, and only The Matrix has a TMDB id and a
     * resume position. v2 holds a series and its two episodes, which are added out of index order
     * so that ordering by index can be checked.
     */
    private fun JellyfinStub.fill() {
        views += JellyfinStub.View("v1", "Movies", "movies")
        views += JellyfinStub.View("v2", "Shows", "tvshows")
        items += JellyfinStub.Item("m1", "v1", "The Matrix", "Movie", 1999, tmdbId = 603, positionTicks = 600_000_000)
        items += JellyfinStub.Item("m2", "v1", "Heat", "Movie", 1995)
        items += JellyfinStub.Item("m3", "v1", "Alien", "Movie", 1979)
        items += JellyfinStub.Item("s1", "v2", "Dark", "Series", 2017)
        items += JellyfinStub.Item("e2", "v2", "Lies", "Episode", seriesId = "s1", index = 2)
        items += JellyfinStub.Item("e1", "v2", "Secrets", "Episode", seriesId = "s1", index = 1)
    }

    /** Signs in by name and password as the settings screen does, with the client's own headers. */
    private suspend fun signIn(stub: JellyfinStub, type: MediaServerType, password: String = "secret"): MediaServerIntegration {
        // The integration has no token yet. The client built from it still supplies the auth
        // headers for the sign-in request.
        val bare = MediaServerIntegration(serverType = type, label = type.name, url = stub.baseUrl, clientIdentifier = "device-1")
        val client = EmbyClient(bare, factory.create(bare))
        val auth = client.httpClient.post("${client.baseUrl}/Users/AuthenticateByName") {
            client.applyAuthHeaders(this)
            contentType(ContentType.Application.Json)
            setBody(MediaBrowserAuthRequest(stub.userName, password))
        }.body<MediaBrowserAuthResult>()
        // The token, user id and server id come from the sign-in answer and are copied onto the
        // otherwise unchanged integration.
        return bare.copy(token = auth.accessToken, userId = auth.user.id, serverId = auth.serverId)
    }

    @Test fun aSavedJellyfinServerIsBrowsedMatchedAndMarkedWatched() = runBlocking {
        JellyfinStub().use { stub ->
            stub.start()
            stub.fill()
            val manager = MediaServerManager(open("mediaserver-test.db").getMediaServerIntegrationDao(), factory)
            manager.saveIntegration(signIn(stub, MediaServerType.Jellyfin))

            // Every library is read, page by page, into the items the app matches against.
            val all = withTimeout(60_000) { manager.allMediaServerItems.first { it.size == 4 } }
            // The movies come first in title order, then the series. The two episodes are not
            // among the four items.
            assertEquals(listOf("Alien", "Heat", "The Matrix", "Dark"), all.map { it.title })
            // Only The Matrix carries TMDB id 603, so an id lookup finds m1.
            assertEquals("m1", manager.findMatchingItem(tmdbId = 603)?.id)
            // Matching by title ignores case and the trailing punctuation here, so "HEAT!" with
            // year 1995 as a movie finds m2.
            assertEquals("m2", manager.findMatchingItem(title = "HEAT!", year = 1995, type = MediaType.MOVIE)?.id)

            val repo = manager.getRepository(MediaServerType.Jellyfin)!!
            assertTrue(repo is JellyfinRepository)
            assertEquals(listOf("Movies", "Shows"), repo.getLibraries(false).data().map { it.title })
            // e1 comes before e2 even though it was added after it, so episodes are ordered by
            // index.
            assertEquals(listOf("e1", "e2"), repo.getShowEpisodes("s1").data().map { it.id })
            // Only The Matrix has a playback position, so it is the only continue-watching item.
            assertEquals(listOf("The Matrix"), repo.getContinueWatching(10).data().map { it.title })
            // The search "ali" matches only Alien among the items.
            assertEquals(listOf("Alien"), repo.search(5, "ali").data().map { it.title })

            // Marking m2 watched sets its played flag on the server, and a fresh library read then
            // reports it as played.
            repo.markWatched("m2", true).data()
            assertTrue(stub.items.first { it.id == "m2" }.played)
            assertTrue(repo.getAllLibraryContents("v1", false).data().first { it.id == "m2" }.played)
            repo.refreshItem("m3").data()
            // The stub counts refreshes per item id, so one call leaves a count of 1.
            assertEquals(1, stub.refreshed["m3"])
            // The first item in the flow is Alien (m3), so its web link points at the details page
            // for m3.
            assertTrue(repo.buildWebUrl(all.first())!!.contains("#!/details?id=m3"))
        }
    }

    /**
     * A wrong password makes sign-in throw, while testConnection reports a revoked token as an
     * Error result instead of throwing.
     */
    @Test fun wrongPasswordAndARevokedTokenAreErrors() = runBlocking {
        JellyfinStub().use { stub ->
            stub.start()
            stub.fill()
            // The same sign-in request is used with the Emby type against this server, and the 401
            // surfaces in the exception's message.
            val refused = runCatching { signIn(stub, MediaServerType.Emby, password = "wrong") }.exceptionOrNull()
            assertTrue(refused.toString(), refused?.message.orEmpty().contains("401"))

            val manager = MediaServerManager(open("mediaserver-errors.db").getMediaServerIntegrationDao(), factory)
            val integration = signIn(stub, MediaServerType.Emby)
            assertTrue(manager.testConnection(integration) is NetworkResult.Success)
            // A token the server doesn't know gives an Error with code 401, the HTTP error type
            // and this message.
            val revoked = manager.testConnection(integration.copy(token = "revoked")) as NetworkResult.Error
            assertEquals(401, revoked.code)
            assertEquals("Access token is invalid or expired", revoked.message)
            assertEquals(ErrorType.Http, revoked.errorType)
        }
    }
}
