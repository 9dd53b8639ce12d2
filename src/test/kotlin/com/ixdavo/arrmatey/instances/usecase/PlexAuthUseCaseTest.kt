/*
 * Runs the PIN sign-in through PlexAuthUseCase against PlexTvStub. First it creates a PIN for a
 * generated client id, then polls it before and after the stub links it to a token, then lists the
 * account's servers with that token. The system property pointing at the stub is set in a field
 * initialiser before the use case is built, and cleared after each test. JUnit builds a new
 * instance of this class per test, so each test starts its own stub and use case.
 */
package com.ixdavo.arrmatey.instances.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.stubs.services.PlexTvStub
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PlexAuthUseCaseTest {
    /**
     * Started at construction so that its baseUrl is known when the property below is set.
     */
    private val stub = PlexTvStub().apply { start() }
    private val useCase = run {
        // The sign-in host is a setting: here it points at the stand-in.
        System.setProperty("arrmatey.plexTvUrl", stub.baseUrl)
        PlexAuthUseCase(HttpClientFactory(Json { ignoreUnknownKeys = true }, Logger.EMPTY))
    }

    @After fun stop() {
        stub.close()
        System.clearProperty("arrmatey.plexTvUrl")
    }

    /**
     * Unwraps a success or throws with the whole result in the message, so a failure shows what
     * came back.
     */
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun signsInWithAPinAndListsTheAccountsServers() = runBlocking {
        stub.servers += PlexTvStub.Server("Living room", "srv-1", "http://127.0.0.1:32400", local = true)
        val clientId = useCase.generateClientIdentifier()
        assertEquals(36, clientId.length)

        val pin = useCase.createPin(clientId).data()
        // The stub records each PIN with the client id it was created for.
        assertEquals(clientId, stub.pins.getValue(pin.id).clientIdentifier)
        assertEquals(true, useCase.getAuthUrl(clientId, pin.code).contains("code=${pin.code}"))
        // Until the user signs in on the web page the PIN has no token.
        assertNull(useCase.checkPin(pin.id, pin.code, clientId).data().authToken)

        // Marks the PIN as signed in and returns the token the stub issued for it.
        val token = stub.link(pin.id)
        assertEquals(token, useCase.checkPin(pin.id, pin.code, clientId).data().authToken)
        // Uses the use case's own HTTP client, with the token just obtained.
        val servers = fetchPlexResources(useCase.httpClient, token, clientId).data()
        assertEquals(listOf("Living room"), servers.map { it.name })
        assertEquals("http://127.0.0.1:32400", servers.single().connections.single().uri)
    }

    @Test fun refusedPinsAndTokensAreErrors() = runBlocking {
        val clientId = useCase.generateClientIdentifier()
        val pin = useCase.createPin(clientId).data()
        // plex.tv refuses a wrong code and a forged token; both come back as errors.
        assertTrue(useCase.checkPin(pin.id, "nope", clientId) is NetworkResult.Error)
        assertTrue(fetchPlexResources(useCase.httpClient, "forged", clientId) is NetworkResult.Error)
    }
}
