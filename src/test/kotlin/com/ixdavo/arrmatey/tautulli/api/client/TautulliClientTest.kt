/*
 * Runs TautulliClient against TautulliStub, a local server that accepts the key "tk". Each test
 * starts the stub inside use, so it is closed even when an assertion fails. client() pairs an
 * Instance pointing at the stub's baseUrl with a Ktor HttpClient built as the app's tests
 * configure it. data() unwraps a Success or fails the test. The tests cover server status, live
 * sessions, users, history, ending a session, and the errors for a wrong key and a slow answer.
 */
package com.ixdavo.arrmatey.tautulli.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.services.TautulliStub
import com.ixdavo.arrmatey.tautulli.api.model.TautulliMediaType
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class TautulliClientTest {
    /**
     * Lenient parsing that skips unknown keys, omits nulls on output and coerces invalid values to
     * defaults, so partial stub replies still decode.
     */
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; explicitNulls = false; coerceInputValues = true }

    private fun client(stub: TautulliStub, apiKey: String, timeoutMillis: Long = 5_000) = TautulliClient(
        Instance(type = InstanceType.Tautulli, label = "Tautulli", url = stub.baseUrl, apiKey = apiKey),
        HttpClient {
            // With expectSuccess, Ktor throws on non-2xx replies, which the client turns into
            // NetworkResult.Error with the status code, as the 401 test shows.
            expectSuccess = true
            install(ContentNegotiation) { json(json) }
            // Per-request timeout: 5000 ms by default, lowered to 300 ms by the slow-server test.
            install(HttpTimeout) { requestTimeoutMillis = timeoutMillis }
        },
    )

    /**
     * Casts to Success and returns its data; any other result fails with the result in the
     * message.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun theServerStatusNamesThePlexServer() = runBlocking {
        TautulliStub("tk").use { stub ->
            stub.start()
            val status = client(stub, "tk").getServerStatus().data()
            assertEquals("Home Plex", status.pmsName)
            assertEquals("c0ffee1234", status.pmsIdentifier)
        }
    }

    @Test fun watchesStreamsAndTerminatesOne() = runBlocking {
        TautulliStub("tk").use { stub ->
            stub.start()
            stub.sessions["s1"] = TautulliStub.Session("s1", "alice", 1, "Movie A", "movie")
            stub.sessions["s2"] = TautulliStub.Session("s2", "bob", 2, "Show B", "episode")
            stub.history += TautulliStub.Play(10, "alice", "Movie A", "movie")
            stub.history += TautulliStub.Play(11, "bob", "Show B", "episode")
            val api = client(stub, "tk")

            assertEquals(NetworkResult.Success(Unit), api.testConnection())
            assertEquals(listOf("s1", "s2"), api.getActivity().data().sessions.map { it.sessionId })
            assertEquals(listOf("Alice", "bob"), api.getUsers().data().map { it.displayName })
            assertEquals("v2.14.2", api.getServerStatus().data().tautulliVersion)
            assertFalse(api.checkUpdate().data())

            // Start 0, length 25, no user or search filter, media type Movie: of the two plays
            // only the movie remains, so one record is filtered.
            val movies = api.getHistory(0, 25, null, null, TautulliMediaType.Movie).data()
            assertEquals(1, movies.recordsFiltered)

            // The stub records the reason under the session id, and the session disappears from
            // the next activity read.
            assertEquals(NetworkResult.Success(Unit), api.terminateSession("s1", "Time for bed"))
            assertEquals("Time for bed", stub.terminated["s1"])
            assertEquals(listOf("s2"), api.getActivity().data().sessions.map { it.sessionId })
            // Tautulli answers an unknown session inside its envelope; the client makes it an error.
            val again = api.terminateSession("s1", "again") as NetworkResult.Error
            assertEquals(400, again.code)
            assertEquals("No session found for session_id s1", again.message)
        }
    }

    @Test fun wrongKeyAndSlowServerBecomeErrors() = runBlocking {
        TautulliStub("tk").use { stub ->
            stub.start()
            // The stub rejects "wrong" with 401, reported as an Http error type.
            val denied = client(stub, "wrong").getActivity() as NetworkResult.Error
            assertEquals(401, denied.code)
            assertEquals(ErrorType.Http, denied.errorType)

            // The stub waits 1500 ms before answering while this client gives up after 300 ms, so
            // the result is a Timeout error; the delay is set after the first call so only the
            // second waits.
            stub.delayMillis = 1_500
            val slow = client(stub, "tk", timeoutMillis = 300).getActivity() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
    }
}
