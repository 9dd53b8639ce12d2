/*
 * Runs ListenarrClient and two audiobook use cases against an AudiobookServiceStub, whose catalog,
 * library, files, metadata, releases, queue and history are seeded as JSON objects before any
 * call. The first test follows an item from catalog lookup through metadata fetch, adding,
 * listing, monitoring, automatic search and file deletion to removal, and checks both the parsed
 * results and the stub's stored state. The second checks release filtering by params type, and
 * that queue and history entries are tagged with their instance. Each test starts its own stub and
 * closes it through use.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.ListenarrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.ListenarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.arr.usecase.DeleteAudiobookFileUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookMetadataUseCase
import com.ixdavo.arrmatey.arr.usecase.invoke
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.AudiobookServiceStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The audiobook client's calls and the audiobook use cases against the audiobook stand-in. */
class AudiobookClientTest {
    /**
     * The client gets the instance twice: directly, and inside the factory's HttpClient.
     */
    private fun client(service: AudiobookServiceStub): ListenarrClient {
        val instance = testInstance(InstanceType.Listenarr, service.url)
        return ListenarrClient(instance, testFactory.create(instance))
    }

    @Test fun audiobooksAreLookedUpAddedEditedSearchedAndDeleted() = runBlocking {
        AudiobookServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as AudiobookServiceStub
            val client = client(service)
            service.catalog += obj("title" to "Dune", "asin" to "B002V1OF70", "authors" to listOf("Frank Herbert"))
            service.library[3] = obj("id" to 3, "title" to "Hyperion", "monitored" to false, "basePath" to "/books/Hyperion")
            service.files[9] = obj("id" to 9, "audiobookId" to 3, "path" to "/books/Hyperion/01.m4b")
            service.metadata["B002V1OF70"] = obj("asin" to "B002V1OF70", "title" to "Dune", "narrators" to listOf("Scott Brick"))

            // single() fails the test unless the lookup returns exactly one result, and the cast
            // checks that the result is a SearchAudiobook.
            val found = client.lookup(LookupParams("dune")).orFail().single() as SearchAudiobook
            assertEquals("B002V1OF70", found.asin)
            // Metadata is fetched by the asin just found, which is the key seeded in
            // service.metadata.
            val meta = GetAudiobookMetadataUseCase().invoke(client, found.asin).orFail()
            assertEquals(listOf("Scott Brick"), meta.metadata.narrators)

            // Adding under the root path /books/ is expected to give basePath /books/Dune, the
            // root joined with the title; instanceId 7 comes from testInstance.
            val added = client.addItemToLibrary(found.buildAudiobook(true, 1, "/books/")).orFail() as Audiobook
            assertEquals("/books/Dune", added.basePath)
            assertEquals(listOf("Frank Herbert"), added.authors)
            assertEquals(7L, added.instanceId)

            val library = client.getLibrary().orFail()
            // Hyperion was seeded first and Dune was added second, so the library lists them in
            // that order.
            assertEquals(listOf("Hyperion", "Dune"), library.map { it.title })
            // library.first() is Hyperion (id 3), which was seeded unmonitored; the updated copy
            // must reach the stub's stored object.
            client.update((library.first() as Audiobook).copy(monitored = true)).orFail()
            assertTrue(service.library[3]!!["monitored"]!!.jsonPrimitive.boolean)

            client.performAutomaticSearch(3).orFail()
            // The search reaches the stub as a single command whose body holds audiobookId 3.
            assertEquals(3L, service.commands.single()["audiobookId"]!!.jsonPrimitive.long)

            DeleteAudiobookFileUseCase().invoke(client, 9).orFail()
            assertTrue(service.files.isEmpty())
            // The first call removed file 9, so deleting it again yields a 404 error.
            assertEquals(404, DeleteAudiobookFileUseCase().invoke(client, 9).error().code)

            client.delete(3, deleteFiles = true, addImportListExclusion = false).orFail()
            assertEquals(listOf("Dune"), client.getLibrary().orFail().map { it.title })
            // Removing id 3 a second time fails with the stub's not-found message.
            assertEquals("Audiobook 3 not found", client.delete(3, false, false).error().message)
        }
    }

    @Test fun releasesQueueAndHistoryCarryTheirInstance() = runBlocking {
        AudiobookServiceStub(TEST_API_KEY).start().use { stub ->
            val service = stub as AudiobookServiceStub
            val client = client(service)
            service.releases += obj("guid" to "r1", "title" to "Dune Unabridged", "size" to 900, "protocol" to "torrent")
            service.releases += obj("guid" to "r2", "title" to "Emma", "protocol" to "usenet")
            service.queue += obj(
                "id" to 1, "audiobookId" to 3, "title" to "Dune Unabridged", "protocol" to "torrent", "size" to 900,
                "sizeleft" to 300, "quality" to obj("quality" to obj("id" to 1, "name" to "M4B"), "revision" to obj()),
            )
            service.history += obj("id" to 5, "audiobookId" to 3, "eventType" to "grabbed", "data" to """{"indexer":"books"}""")
            service.history += obj("id" to 6, "audiobookId" to 4, "eventType" to "grabbed")

            // Of the two seeded releases, only r1 is expected back for this audiobook request.
            val releases = client.getReleases(ReleaseParams.Audiobook(3, "dune")).orFail()
            assertEquals(listOf("r1"), releases.map { it.guid })
            // Passing ReleaseParams.Movie to this client yields an error instead of a list.
            assertTrue(client.getReleases(ReleaseParams.Movie(3)).error().message!!.contains("Non-audiobook"))

            val queue = client.fetchActivityTasks(1, 20).orFail()
            // The queue record's audiobookId 3 is exposed as mediaId, and instanceType and
            // instanceId come from the client's instance.
            val item = queue.records.single() as ListenarrQueueItem
            assertEquals(3L, item.mediaId)
            assertEquals(InstanceType.Listenarr, item.instanceType)
            assertEquals(7L, item.instanceId)

            // Filtering by itemId 3 leaves out entry 6, which belongs to audiobook 4; the indexer
            // inside entry 5's data string is read back as indexerLabel.
            val history = client.getItemHistory(1, 20, itemId = 3, filterId = null).orFail()
            val entry = history.single() as ListenarrHistoryItem
            assertEquals("books", entry.indexerLabel)
            assertEquals("Listenarr test", entry.instanceName)
            // Unfiltered history returns both seeded entries.
            assertEquals(2, client.getHistory(1, 20).orFail().size)
        }
    }
}
