/*
 * Walks the Quick Connect flow of JellyfinQuickConnectUseCase against a running JellyfinStub.
 * initiate returns a code and a secret, poll reports whether the user has allowed the code, and
 * authenticate trades the secret for a signed-in user. Every call passes the device id and an
 * extra header list. The order matters: authenticate fails until the stub's authorize has been
 * called with the code.
 */
package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.stubs.services.JellyfinStub
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JellyfinQuickConnectUseCaseTest {
    private val useCase = JellyfinQuickConnectUseCase(HttpClientFactory(Json { ignoreUnknownKeys = true }, Logger.EMPTY))
    private val headers = listOf(InstanceHeader("X-Proxy", "on"))

    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun signsInOnceTheUserAllowsTheCode() = runBlocking {
        JellyfinStub().use { stub ->
            stub.start()
            val started = useCase.initiate(stub.baseUrl, "device-1", headers).data()
            // The stub keeps each session under its secret, together with the device id sent at
            // initiate.
            assertEquals("device-1", stub.sessions.getValue(started.secret).deviceId)
            assertFalse(useCase.poll(stub.baseUrl, started.secret, "device-1", headers).data().authenticated)
            // Trading the secret before the user allowed it is refused.
            assertTrue(useCase.authenticate(stub.baseUrl, started.secret, "device-1", headers) is NetworkResult.Error)

            // Plays the part of the user allowing the code on the server.
            stub.authorize(started.code)
            assertTrue(useCase.poll(stub.baseUrl, started.secret, "device-1", headers).data().authenticated)
            val auth = useCase.authenticate(stub.baseUrl, started.secret, "device-1", headers).data()
            // The signed-in user and server ids are the stub's own.
            assertEquals("alice", auth.user.name)
            assertEquals(stub.userId, auth.user.id)
            assertEquals(stub.serverId, auth.serverId)
        }
    }
}
