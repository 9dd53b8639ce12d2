/*
 * Drives RadarrClient against a MovieServiceStub and inspects the NetworkResult.Error that each
 * failed call yields. JUnit creates a new test-class instance for every test, so each test gets
 * its own started stub, and the @After hook closes it. Four failure shapes are covered: HTTP
 * client errors, HTTP server errors, a timeout set per instance, and a connection refused at the
 * socket. HTTP failures keep their status code and ErrorType.Http, while the timeout and network
 * cases carry a null code.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.StubResponse
import com.ixdavo.networking.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.net.ServerSocket

/** How a failed request reaches the caller: the error types and messages NetworkResult carries. */
class ArrClientErrorsTest {
    /**
     * The cast restores the stub's own type, so the tests can set nextFault and delayMillis on it.
     */
    private val service = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub

    @After fun stop() = service.close()

    /**
     * Each call builds a fresh instance and client, so a test can change the URL, key or timeout
     * for one request without affecting the others; a null timeout leaves customTimeout unset.
     */
    private fun client(url: String = service.url, apiKey: String = TEST_API_KEY, timeout: Long? = null): RadarrClient {
        val instance = testInstance(InstanceType.Radarr, url, apiKey, timeout)
        return RadarrClient(instance, testFactory.create(instance))
    }

    @Test fun clientErrorsCarryTheServicesShortMessage() = runBlocking {
        val missing = client().getDetail(999).error()
        assertEquals(404, missing.code)
        assertEquals("Movie with ID 999 does not exist", missing.message)
        assertEquals(ErrorType.Http, missing.errorType)

        // A key other than the one the stub was started with is refused with 401, and the status
        // text becomes the message.
        val wrongKey = client(apiKey = "wrong").getLibrary().error()
        assertEquals(401, wrongKey.code)
        assertEquals("Unauthorized", wrongKey.message)

        // A JSON error body is not shown; the status text stands in for it.
        service.nextFault = StubResponse(400, """{"message":"Invalid request"}""")
        assertEquals("Bad Request", client().getLibrary().error().message)
    }

    @Test fun serverErrorsCarryTheStatusText() = runBlocking {
        // The plain-text body does not reach the caller; the message asserted below is the 503
        // status text.
        service.nextFault = StubResponse(503, "Database is locked", "text/plain")

        val error = client().getLibrary().error()

        assertEquals(503, error.code)
        assertEquals("Service Unavailable", error.message)
        assertEquals(ErrorType.Http, error.errorType)
    }

    @Test fun aSlowServiceTimesOutWithTheInstancesTimeout() = runBlocking {
        // The stub holds each answer for 2000 ms, far past the 300 ms customTimeout below, so the
        // client gives up first and no status code exists.
        service.delayMillis = 2_000

        val error = client(timeout = 300).getLibrary().error()

        assertEquals(ErrorType.Timeout, error.errorType)
        assertEquals("Request timed out", error.message)
        assertNull(error.code)
    }

    @Test fun anUnreachableServiceIsANetworkError() = runBlocking {
        // Port 0 binds a free port and use closes it at once, so the URL points at a port with no
        // listener and the connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }

        val error = client(url = "http://127.0.0.1:$closedPort").getLibrary().error()

        assertEquals(ErrorType.Network, error.errorType)
        assertNull(error.code)
    }
}
