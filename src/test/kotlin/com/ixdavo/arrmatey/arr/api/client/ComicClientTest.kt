/*
 * Runs KapowarrClient against a ComicServiceStub seeded with one catalog entry and one library
 * volume, and covers lookup, listing, detail, automatic search and deletion in a single test.
 * Listed volumes carry the instance's id, and a missing volume surfaces the stub's message as the
 * error. A search is recorded by volume id in service.searches.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ComicServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The comic client reads the service's wrapped answers; its calls against the stand-in. */
class ComicClientTest {
    @Test fun volumesAreSearchedListedSearchedForAndDeleted() = runBlocking {
        ComicServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as ComicServiceStub
            val instance = testInstance(InstanceType.Kapowarr, service.url)
            val client = KapowarrClient(instance, testFactory.create(instance))
            service.catalog += obj("title" to "Saga", "year" to 2012)
            service.volumes[4] = obj("id" to 4, "title" to "Paper Girls", "year" to 2015)

            assertEquals(listOf("Saga"), client.lookup(LookupParams("saga")).orFail().map { it.title })
            val library = client.getLibrary().orFail()
            assertEquals(listOf("Paper Girls"), library.map { it.title })
            assertTrue(library.all { (it as ComicVolume).instanceId == instance.id })
            // Volume 9 was never seeded, so the detail call fails with the stub's not-found
            // message.
            assertEquals("Volume not found", client.getDetail(9).error().message)

            client.performAutomaticSearch(4).orFail()
            assertEquals(listOf(4L), service.searches)

            // Volume 4 was the only one seeded, so the library is empty after deleting it.
            client.delete(4, deleteFiles = true, addImportListExclusion = false).orFail()
            assertTrue(client.getLibrary().orFail().isEmpty())
        }
    }
}
