/*
 * Checks PlexRepository against a running PlexServerStub that accepts only the token "tok". The
 * test covers listing sections, paging through a library, episodes, continue-watching, search,
 * watched state and item refresh. It also covers the errors for a wrong token and an unknown item.
 * Each repository is built from an integration with a fixed client identifier and server id, over
 * an HttpClient set up by the factory's clientConfig. Each test starts, fills and closes its own
 * stub.
 */
package com.ixdavo.arrmatey.mediaserver.repository

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.mediaserver.client.PlexClient
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.stubs.services.PlexServerStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlexRepositoryTest {
    private val factory = HttpClientFactory(Json { ignoreUnknownKeys = true; isLenient = true }, Logger.EMPTY)

    /**
     * onUrlUpdated defaults to doing nothing, and no test here checks it.
     */
    private fun repository(url: String, token: String, onUrlUpdated: suspend (String) -> Unit = {}): PlexRepository {
        val integration = MediaServerIntegration(
            serverType = MediaServerType.Plex, label = "Plex", url = url, token = token,
            clientIdentifier = "client-1", serverId = "srv-1",
        )
        // The HttpClient is configured directly through clientConfig with the same integration the
        // PlexClient gets.
        return PlexRepository(PlexClient(integration, HttpClient { factory.clientConfig(this, integration) }), onUrlUpdated)
    }

    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    /**
     * Section 1 holds movies and section 2 holds shows. Only The Matrix has a tmdbId and a
     * viewOffset. The two episodes share a title, and 22 is added before 21.
     */
    private fun PlexServerStub.fill() {
        sections += PlexServerStub.Section("1", "Movies", "movie")
        sections += PlexServerStub.Section("2", "Shows", "show")
        items += PlexServerStub.Item("10", "1", "The Matrix", "movie", 1999, tmdbId = 603, viewOffset = 60_000)
        items += PlexServerStub.Item("11", "1", "Heat", "movie", 1995)
        items += PlexServerStub.Item("12", "1", "Alien", "movie", 1979)
        items += PlexServerStub.Item("20", "2", "Dark", "show", 2017)
        items += PlexServerStub.Item("22", "2", "Secrets", "episode", showKey = "20", index = 2)
        items += PlexServerStub.Item("21", "2", "Secrets", "episode", showKey = "20", index = 1)
    }

    @Test fun browsesWatchesAndRefreshesALibrary() = runBlocking {
        PlexServerStub("tok").use { stub ->
            stub.start()
            stub.fill()
            val repo = repository(stub.baseUrl, "tok")

            val libraries = repo.getLibraries(false).data()
            // The section kinds movie and show map to MediaType.MOVIE and MediaType.SHOW, in the
            // server's order.
            assertEquals(listOf("Movies" to MediaType.MOVIE, "Shows" to MediaType.SHOW), libraries.map { it.title to it.type })

            // The server hands out two items a page; the repository follows totalSize to the end.
            val movies = repo.getAllLibraryContents("1", false).data()
            // With two items a page, three movies take two requests. The result keeps the server's
            // order, not title order.
            assertEquals(listOf("The Matrix", "Heat", "Alien"), movies.map { it.title })
            assertEquals(603L, movies.first().tmdbId)
            // A completed full read leaves section 1's contents cached.
            assertTrue(repo.hasCachedContents("1"))

            // Episodes come back by index, 21 then 22, whatever order they were added in.
            assertEquals(listOf("21", "22"), repo.getShowEpisodes("20").data().map { it.id })
            assertEquals(listOf("The Matrix"), repo.getContinueWatching(10).data().map { it.title })
            assertEquals(listOf("Heat"), repo.search(5, "hea").data().map { it.title })

            repo.markWatched("11", true).data()
            // One markWatched call leaves the item's viewCount at 1 on the server.
            assertEquals(1, stub.items.first { it.ratingKey == "11" }.viewCount)
            assertTrue(repo.getAllLibraryContents("1", false).data().first { it.id == "11" }.played)
            // The watched state shows both in a fresh library read and in the item's own detail.
            assertTrue(repo.getItemDetail("11").data().played)
            repo.markWatched("11", false).data()
            // Unmarking is read back through getItemDetail as not played.
            assertFalse(repo.getItemDetail("11").data().played)

            repo.refreshItem("12").data()
            assertEquals(1, stub.refreshed["12"])
        }
    }

    @Test fun wrongTokenAndMissingItemAreErrors() = runBlocking {
        PlexServerStub("tok").use { stub ->
            stub.start()
            stub.fill()
            // A wrong token is returned as an HTTP Error with code 401, not thrown.
            val denied = repository(stub.baseUrl, "nope").getLibraries(true) as NetworkResult.Error
            assertEquals(401, denied.code)
            assertEquals(ErrorType.Http, denied.errorType)
            // An unknown ratingKey gives an Error with code 404.
            val missing = repository(stub.baseUrl, "tok").getItemDetail("999") as NetworkResult.Error
            assertEquals(404, missing.code)

        }
    }

    @Test fun aPlexDirectAddressThatDoesNotResolveIsRetriedOnItsIp() = runBlocking {
        PlexServerStub("tok").use { stub ->
            stub.start()
            stub.fill()
            // *.plex.direct names carry the server's IP in their first label.
            val repo = repository("http://127-0-0-1.abcdef.plex.direct:${stub.port}", "tok")
            assertEquals(listOf("Movies", "Shows"), repo.getLibraries(true).data().map { it.title })
            assertEquals(listOf("The Matrix", "Heat", "Alien"), repo.getAllLibraryContents("1", true).data().map { it.title })
        }
    }
}
