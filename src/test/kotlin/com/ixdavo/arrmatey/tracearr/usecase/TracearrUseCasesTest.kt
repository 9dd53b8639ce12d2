/*
 * Calls the Tracearr use cases on a TracearrRepository that wraps a TracearrClient pointed at
 * TracearrStub. Each use case is invoked directly with the repository and its arguments. The
 * results are checked against one user's two plays and one live stream.
 */
package com.ixdavo.arrmatey.tracearr.usecase

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.appJson
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.stubs.services.TracearrStub
import com.ixdavo.arrmatey.tracearr.api.client.TracearrClient
import com.ixdavo.networking.NetworkResult
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.Logger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TracearrUseCasesTest {
    private fun <T> NetworkResult<T>.data(): T = (this as? NetworkResult.Success<T>)?.data ?: error("expected success, got $this")

    @Test fun theMonitoringScreensReadThroughTheSelectedRepository() = runBlocking {
        TracearrStub("key").use { stub ->
            stub.start()
            stub.users += TracearrStub.User("u1", "alice")
            stub.history += TracearrStub.Play("h1", "u1", "m1", "Movie A", 60_000)
            stub.history += TracearrStub.Play("h2", "u1", "m2", "Show B", 30_000)
            stub.streams += TracearrStub.Stream("u1", "Show B", "episode")
            // The repository as the instance manager builds it, from the app's client factory.
            val instance = Instance(type = InstanceType.Tracearr, label = "Tracearr", url = stub.baseUrl, apiKey = "key")
            // HttpClientFactory gets appJson and Logger.EMPTY, so requests are parsed with the
            // app's JSON settings and nothing is logged.
            val repository = TracearrRepository(instance, TracearrClient(instance, HttpClientFactory(appJson, Logger.EMPTY).create(instance)))

            assertEquals(listOf("Show B"), GetTracearrStreamsUseCase()(repository).data().data.map { it.mediaTitle })
            // Today's plays come from the two seeded history entries.
            assertEquals(2, GetTracearrStatsTodayUseCase()(repository).data().plays)
            // Arguments: repository, user id, cursor (null for the first page) and page size 1, so
            // only h1 comes back.
            val first = GetUserHistoryUseCase()(repository, "u1", null, 1).data()
            assertEquals(listOf("h1"), first.data.map { it.id })
            // Passing the first page's next cursor returns the second play, h2.
            assertEquals(listOf("h2"), GetUserHistoryUseCase()(repository, "u1", first.meta?.nextCursor, 1).data().data.map { it.id })
            // All-time watch time for u1 is 60000 + 30000 = 90000 ms.
            assertEquals(90_000L, GetUserStatsUseCase()(repository, "u1").data().windows?.allTime?.watchTimeMs)
        }
    }
}
