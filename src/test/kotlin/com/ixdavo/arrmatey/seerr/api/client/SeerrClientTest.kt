/*
 * Drives SeerrClientImpl over real HTTP against a local SeerrStub server, first through one full
 * pass (connection, user, trending, search, request, approval, issue, comment, resolution,
 * availability, deletion), then through refused keys, missing titles and timeouts. Each test
 * starts a stub keyed "sk" and builds its client with client(). Results are unwrapped with data(),
 * so any non-success fails the test at once. The stub's catalogue is seeded before the calls, and
 * its media and requests maps are read afterwards to check what the client changed on the server.
 */
package com.ixdavo.arrmatey.seerr.api.client

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.IssueBody
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaBody
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SeerrClientTest {
    /**
     * ignoreUnknownKeys lets stub responses carry fields the models lack. coerceInputValues makes
     * a null or unknown enum value fall back to the property's default when the property has one
     * and is not nullable.
     */
    private val json = Json { isLenient = true; ignoreUnknownKeys = true; encodeDefaults = true; explicitNulls = false; coerceInputValues = true }

    /** The client as the app builds it for a Seerr instance: its API key on every request. */
    private fun client(stub: SeerrStub, apiKey: String, timeoutMillis: Long = 5_000): SeerrClientImpl {
        val instance = Instance(type = InstanceType.Seerr, label = "Seerr", url = stub.baseUrl, apiKey = apiKey)
        return SeerrClientImpl(instance, HttpClient {
            // With expectSuccess, Ktor throws on any non-2xx response. The second test expects the
            // client to turn those into NetworkResult.Error carrying the HTTP code and the
            // service's message.
            expectSuccess = true
            install(ContentNegotiation) { json(json) }
            install(HttpTimeout) { requestTimeoutMillis = timeoutMillis }
            // The key goes on every request from here, so the client built with "wrong" is refused
            // with 403 on its first call.
            defaultRequest { header("X-Api-Key", instance.apiKey) }
        })
    }

    /**
     * Any result that is not Success, such as an Error, throws IllegalStateException with that
     * result's toString, so a failed step shows the service's error.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun discoversRequestsApprovesAndHandlesAnIssue() = runBlocking {
        SeerrStub("sk").use { stub ->
            stub.start()
            stub.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
            stub.catalogue += SeerrStub.Title(1399, "tv", "Game of Thrones")
            val seerr = client(stub, "sk")

            assertEquals(NetworkResult.Success(Unit), seerr.testConnection())
            assertTrue(seerr.getUserInfo().data().hasPermission(UserPermission.ADMIN))
            // Two results: the whole catalogue, one movie and one series.
            assertEquals(2, seerr.getTrending().data().totalResults)
            // The lower-case query matches "The Matrix" but not the series.
            assertEquals(listOf("The Matrix"), seerr.search("matrix").data().results.map { it.title })

            val request = seerr.submitRequest(RequestMediaBody(mediaType = "movie", mediaId = 603)).data()
            assertEquals(1, seerr.getRequests(1, 20, RequestState.Pending).data().results.size)
            // Approval moves the request to status 2, which is why the pending list below comes
            // back empty.
            assertEquals(2, seerr.setRequestStatus(request.id, "approve").data().status)
            assertEquals(0, seerr.getRequests(1, 20, RequestState.Pending).data().results.size)
            assertEquals(1, seerr.getRequestCount().data().approved)
            // Submitting the request gave it a media record, and the movie's details now point at
            // that same record.
            assertEquals(request.media!!.id, seerr.getMovieDetails(603).data().mediaInfo?.id)

            val issue = seerr.submitIssue(IssueBody(issueType = 1, message = "No sound", mediaId = request.media!!.id)).data()
            seerr.addIssueComment(issue.id, "Still broken").data()
            // The issue's own message is its first comment, and the added comment follows it in
            // order.
            assertEquals(listOf("No sound", "Still broken"), seerr.getIssueDetails(issue.id).data().comments.map { it.message })
            assertEquals(2, seerr.setIssueStatus(issue.id, "resolved").data().status)
            assertEquals(0, seerr.getIssues(1, 20, IssueState.Open).data().results.size)
            assertEquals(1, seerr.getIssueCount().data().closed)

            seerr.markMediaAsAvailable(request.media!!.id, is4k = false).data()
            // Read straight from the stub's media map, not through the client.
            assertEquals(5, stub.media.getValue(request.media!!.id).status)
            seerr.deleteRequest(request.id).data()
            assertTrue(stub.requests.isEmpty())
        }
    }

    @Test fun refusedKeysMissingTitlesAndSlowServersAreErrors() = runBlocking {
        SeerrStub("sk").use { stub ->
            stub.start()
            // The wrong key is refused with 403, and the service's message reaches
            // NetworkResult.Error.
            val denied = client(stub, "wrong").getStatus() as NetworkResult.Error
            assertEquals(403, denied.code)
            assertEquals("You do not have permission to access this endpoint", denied.message)

            val missing = client(stub, "sk").getMovieDetails(42) as NetworkResult.Error
            assertEquals(404, missing.code)
            assertEquals("Unable to retrieve movie.", missing.message)

            // A 1500 ms server delay against a 300 ms request timeout must come back as
            // ErrorType.Timeout, not as an HTTP error.
            stub.delayMillis = 1_500
            val slow = client(stub, "sk", timeoutMillis = 300).getTrending() as NetworkResult.Error
            assertEquals(ErrorType.Timeout, slow.errorType)
        }
    }
}
