/*
 * Runs TracearrClient against TracearrStub, which accepts the key "key". fill() seeds the stub
 * with users, plays, one stream and one violation. The first test reads version, servers, streams,
 * today's stats, paged users, user and media details, stats, history and violations, checking
 * counts traced from that data. The second shows a wrong key, an unknown user and a slow reply
 * each coming back as NetworkResult.Error.
 */
package com.ixdavo.arrmatey.tracearr.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TracearrClientTest {
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    private fun client(stub: TracearrStub, apiKey: String, timeoutMillis: Long = 5_000) = TracearrClient(
        Instance(type = InstanceType.Tracearr, label = "Tracearr", url = stub.baseUrl, apiKey = apiKey),
        HttpClient {
            expectSuccess = true
            install(ContentNegotiation) { json(json) }
            install(HttpTimeout) { requestTimeoutMillis = timeoutMillis }
        },
    )

    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    /**
     * Seeds three users, one of them (carol) marked removed. It adds three plays: u1 watches m1
     * and m2, u2 watches m1. It also adds one stream by u2 and one violation by u2.
     */
    private fun TracearrStub.fill() {
        users += TracearrStub.User("u1", "alice")
        users += TracearrStub.User("u2", "bob")
        users += TracearrStub.User("u3", "carol", removed = true)
        history += TracearrStub.Play("h1", "u1", "m1", "Movie A", 60_000, "Drama")
        history += TracearrStub.Play("h2", "u1", "m2", "Show B", 30_000, "Comedy")
        history += TracearrStub.Play("h3", "u2", "m1", "Movie A", 10_000, "Drama")
        streams += TracearrStub.Stream("u2", "Show B", "episode")
        violations += TracearrStub.Violation("v1", "u2", "concurrent_streams", "warning")
    }

    @Test fun followsStreamsUsersAndMedia() = runBlocking {
        TracearrStub("key").use { stub ->
            stub.start()
            stub.fill()
            val api = client(stub, "key")

            assertEquals("v1.4.0", api.getVersion().data().current?.tag)
            assertEquals(listOf("Home Plex"), api.getServers().data().data.map { it.serverName })
            assertEquals(listOf("bob"), api.getStreams().data().data.map { it.user?.username })
            val today = api.getTodayStats().data()
            // Traced from fill: one stream and three plays. Watch time is 60000 + 30000 + 10000 =
            // 100000 ms, and there is one violation. Values are widened to Long so number types
            // don't matter.
            assertEquals(listOf(1L, 3L, 100_000L, 1L), listOf(today.activeStreams, today.plays, today.watchTimeMs, today.alerts).map { it.toLong() })

            // Users come a page at a time, removed ones left out; the last page carries no cursor.
            val first = api.getUsers(pageSize = 1).data()
            // Page size 1 returns only alice, the first user.
            assertEquals(listOf("alice"), first.data.map { it.username })
            // The cursor from the first page continues after alice; carol is removed, so bob is
            // the last user and the page has no next cursor.
            val second = api.getUsers(cursor = first.meta?.nextCursor, pageSize = 1).data()
            assertEquals(listOf("bob"), second.data.map { it.username })
            assertNull(second.meta?.nextCursor)

            assertEquals("alice", api.getUserDetail("u1").data().username)
            val stats = api.getUserStats("u1").data()
            // u1 has plays h1 and h2, so two all-time plays and 60000 + 30000 = 90000 ms of watch
            // time.
            assertEquals(2L, stats.windows?.allTime?.plays)
            assertEquals(90_000L, stats.windows?.allTime?.watchTimeMs)
            // Compared as sets, so the order of top genres is not checked.
            assertEquals(listOf("Drama", "Comedy").toSet(), stats.topGenres.map { it.genre }.toSet())
            assertEquals(listOf("h1", "h2"), api.getUserHistory("u1").data().data.map { it.id })

            assertEquals("Movie A", api.getMedia("m1").data().title)
            // m1 was played in h1 by u1 and in h3 by u2, giving two plays, two watchers and that
            // history.
            assertEquals(2L, api.getMediaStats("m1").data().windows?.allTime?.plays)
            assertEquals(listOf("alice", "bob"), api.getMediaWatchers("m1").data().data.map { it.username })
            assertEquals(listOf("h1", "h3"), api.getMediaHistory("m1", pageSize = 25).data().data.map { it.id })

            val violations = api.getViolations().data()
            assertEquals(listOf("concurrent_streams"), violations.data.map { it.rule?.name })
            // meta.total counts the single seeded violation.
            assertEquals(1, violations.meta?.total)
        }
    }

    @Test fun wrongKeyMissingItemAndSlowServerBecomeErrors() = runBlocking {
        TracearrStub("key").use { stub ->
            stub.start()
            stub.fill()
            val denied = client(stub, "wrong").getStreams() as NetworkResult.Error
            assertEquals(401, denied.code)
            // The message is the one the stub sends for a bad key, carried over into the error.
            assertEquals("Invalid API key", denied.message)
            assertEquals(ErrorType.Http, denied.errorType)

            // An unknown user id comes back as 404 with the stub's message.
            val missing = client(stub, "key").getUserDetail("nobody") as NetworkResult.Error
            assertEquals(404, missing.code)
            assertEquals("User not found", missing.message)

            stub.delayMillis = 1_500
            // A 1500 ms stub delay against a 300 ms timeout ends in a Timeout error.
            val slow = client(stub, "key", timeoutMillis = 300).getHistory() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
    }
}
