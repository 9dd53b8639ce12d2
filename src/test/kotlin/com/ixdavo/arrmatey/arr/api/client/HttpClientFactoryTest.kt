/*
 * Checks what HttpClientFactory.create attaches to each request, using a MovieServiceStub that
 * records request headers. JUnit makes a new test-class instance per test, so each test starts its
 * own stub, and @After closes it. The cases are an instance with a key and custom headers, one
 * marked as needing no key, and one that authenticates with a session token obtained through
 * SeerrAuthUseCase against a SeerrStub.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The client an instance gets: its URL, key and custom headers go with every request. */
class HttpClientFactoryTest {
    private val service = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun stop() = service.close()

    @Test fun instanceClientSendsTheKeyAndItsCustomHeadersToItsUrl() = runBlocking {
        // Even with a trailing slash on the URL, the relative path below must still reach the
        // status endpoint.
        val instance = testInstance(InstanceType.Radarr, service.url + "/").copy(
            headers = listOf(
                InstanceHeader("X-Proxy-Token", "secret"),
                InstanceHeader("X-Remote", "yes", HeaderRestrictionType.RemoteOnly),
                InstanceHeader("X-Home-Only", "no", HeaderRestrictionType.SpecificSsids, listOf("home")),
            ),
        )

        // A relative path resolves against the instance URL; the key comes from the client.
        val body = testFactory.create(instance).get("api/v3/system/status").bodyAsText()

        // Finding this value in the body shows the request reached the status endpoint.
        assertTrue(body.contains("5.0.0.0"))
        // Header names are read lower-case; the remote-only header is sent, while the header
        // restricted to the home SSID is left off in this test.
        val headers = service.requestHeaders.single()
        assertEquals(TEST_API_KEY, headers["x-api-key"])
        assertEquals("secret", headers["x-proxy-token"])
        assertEquals("yes", headers["x-remote"])
        assertFalse(headers.containsKey("x-home-only"))
    }

    @Test fun instanceWithoutKeySendsNone() = runBlocking {
        val instance = testInstance(InstanceType.Radarr, service.url).copy(noApiKeyRequired = true)

        // runCatching keeps the expected failure from ending the test before the recorded headers
        // are checked.
        val status = runCatching { testFactory.create(instance).get("api/v3/system/status") }

        assertFalse(service.requestHeaders.single().containsKey("x-api-key"))
        // The stand-in wants its key, and a refused request throws for the clients to map.
        assertTrue(status.isFailure)
    }

    @Test fun signedInRequestServiceSendsItsSessionWithoutAKey() = runBlocking {
        SeerrStub(TEST_API_KEY).use { seerr ->
            seerr.accounts += SeerrStub.Account("local", "lou@example.org", "pw1", "Local Lou")
            seerr.start()
            // Logs in with the seeded local account to obtain a session token; !! fails the test
            // if the login returns none.
            val session = SeerrAuthUseCase(testFactory).createClient(seerr.baseUrl, emptyList()).loginLocal("lou@example.org", "pw1").orFail().sessionToken!!
            // The instance carries the session token obtained above, and that token is what lets
            // the request through.
            val instance = testInstance(InstanceType.Seerr, seerr.baseUrl, apiKey = "").copy(sessionToken = session)

            // Without the session the stand-in refuses with 403, which throws.
            assertTrue(testFactory.create(instance).get("api/v1/request").bodyAsText().contains("results"))
        }
    }
}
