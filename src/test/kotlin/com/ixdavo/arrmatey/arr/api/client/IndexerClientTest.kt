/*
 * Runs ProwlarrClient against an IndexerServiceStub seeded with two indexers, one status entry and
 * two search results. It lists indexers and their status, then calls doFetch directly with the
 * client's own HttpClient and search URL to check the category and indexer filters. Finally it
 * grabs one result and confirms that an unknown guid fails with a 404 HTTP error.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ProwlarrGrabPayload
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.IndexerServiceStub
import com.ixdavo.networking.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The indexer client's calls against the indexer stand-in. */
class IndexerClientTest {
    @Test fun indexersAreListedSearchedAndAResultGrabbed() = runBlocking {
        IndexerServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as IndexerServiceStub
            val instance = testInstance(InstanceType.Prowlarr, service.url)
            val client = ProwlarrClient(instance, testFactory.create(instance))
            service.indexers[1] = obj("id" to 1, "name" to "Books", "enable" to true)
            service.indexers[2] = obj("id" to 2, "name" to "Films", "enable" to true)
            service.indexerStatus += obj("id" to 1, "indexerId" to 2, "disabledTill" to "2026-12-16T12:00:00Z")
            service.results += obj("guid" to "g1", "indexerId" to 1, "title" to "Dune 1965", "size" to 1000,
                "categories" to listOf(obj("id" to 7000)))
            service.results += obj("guid" to "g2", "indexerId" to 2, "title" to "Dune 2021", "size" to 9000,
                "categories" to listOf(obj("id" to 2000)))

            assertEquals(listOf("Books", "Films"), client.getIndexers().orFail().map { it.name })
            // The status entry's indexerId, 2, comes back, not the entry's own id of 1.
            assertEquals(listOf(2), client.getIndexerStatus().orFail().map { it.indexerId })

            val search = client.baseUrl + "/search"
            // With no filters, both results come back; category 2000 keeps only g2, and indexer 1
            // keeps only g1.
            assertEquals(listOf("g1", "g2"), client.doFetch(client.httpClient, search, "dune", null, null).orFail().map { it.guid })
            assertEquals(listOf("g2"), client.doFetch(client.httpClient, search, "dune", listOf(2000), null).orFail().map { it.guid })
            val found = client.doFetch(client.httpClient, search, "dune", null, listOf(1)).orFail().single()
            assertEquals("Dune 1965", found.name)

            // The grab payload is built from the found result's guid and indexerId, and the stub
            // records the body it receives.
            client.grabRelease(ProwlarrGrabPayload(found.guid, found.indexerId)).orFail()
            // toString on a JSON string primitive includes its quotes, so they are trimmed before
            // comparing.
            assertEquals(listOf("g1"), service.grabbed.map { it["guid"].toString().trim('"') })
            val missing = client.grabRelease(ProwlarrGrabPayload("nope", 1)).error()
            assertEquals(404, missing.code)
            assertEquals("Release not found", missing.message)
            assertEquals(ErrorType.Http, missing.errorType)
        }
    }
}
