/*
 * Drives SonarrClient over HTTP against a running SeriesServiceStub and checks both sides of each
 * call: what the client returns, and what the stub recorded in its requests, catalog, library,
 * queue, blocklist, episodeFiles and commands. Each test instance starts its own stub, builds an
 * instance pointing at the stub's url, and builds a client over that instance; stop() closes the
 * stub after every test. Most tests first seed the catalog and go through addedSeries, so library
 * ids come from the stub's add and not from the test.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The series client against the series service stand-in, one test a family of calls. */
class SeriesClientTest {
    /**
     * Started while the field is built, so every test method gets a fresh server with empty
     * collections. The cast narrows what start() returns, which is needed to reach the series-only
     * fields such as catalog and episodeFiles.
     */
    private val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val instance = testInstance(InstanceType.Sonarr, service.url)
    private val client = SonarrClient(instance, testFactory.create(instance))

    @After fun stop() = service.close()

    /**
     * Builds the JSON object that a lookup of the title returns. sortTitle, cleanTitle and
     * titleSlug are derived from the title: "The Expanse" gives "the expanse", "theexpanse" and
     * "the-expanse".
     */
    private fun series(title: String, tvdbId: Long) = obj(
        "title" to title,
        "sortTitle" to title.lowercase(),
        "cleanTitle" to title.lowercase().filter { it.isLetterOrDigit() },
        "titleSlug" to title.lowercase().replace(' ', '-'),
        "status" to "continuing",
        "overview" to "$title overview",
        "year" to 2015,
        "tvdbId" to tvdbId,
        "images" to emptyList<Any>(),
        "seasons" to listOf(obj("seasonNumber" to 1, "monitored" to true)),
        "qualityProfileId" to 1,
        "seasonFolder" to true,
        "monitored" to true,
        "monitorNewItems" to "all",
        "useSceneNumbering" to false,
        "runtime" to 45,
        "seriesType" to "standard",
        "path" to "/tv/$title",
        "rootFolderPath" to "/tv/",
        "genres" to listOf("Drama"),
        "tags" to emptyList<Any>(),
        "added" to "2024-01-01T00:00:00Z",
        "ratings" to obj("votes" to 10, "value" to 8.5),
        "originalLanguage" to obj("id" to 1, "name" to "English"),
    )

    /**
     * Seeds the catalog and looks the title up; single() throws unless there is exactly one hit.
     * It then adds that hit and returns the id the stub assigned. The !! fails the test if the
     * added series comes back without an id.
     */
    private fun addedSeries(title: String, tvdbId: Long): Long = runBlocking {
        service.catalog += series(title, tvdbId)
        val found = client.lookup(LookupParams(title)).orFail().single()
        client.addItemToLibrary(found).orFail().id!!
    }

    @Test fun libraryListsTheAddedSeriesTaggedWithTheInstance() = runBlocking {
        addedSeries("The Expanse", 280619)
        addedSeries("Severance", 371980)

        val library = client.getLibrary().orFail()

        // The library keeps the order in which the two series were added, and every item carries
        // this instance's id.
        assertEquals(listOf("The Expanse", "Severance"), library.map { it.title })
        assertTrue(library.all { (it as ArrSeries).instanceId == instance.id })
        // Only the first request goes to the v5 status path, and every later call uses the v3
        // paths. So the client probes once and then stays on v3.
        assertTrue(service.requests.first().startsWith("GET /api/v5/system/status"))
        assertTrue(service.requests.drop(1).all { it.contains("/api/v3/") })
    }

    @Test fun aConnectionTestsProbeLeavesOtherRequestsOnTheDeterminedBase() = runBlocking {
        // This first library call settles the API base before the probe under test starts.
        client.getLibrary().orFail()
        // Every stub response is slowed by 500 ms, which keeps the connection test's probe in
        // flight while the next library call runs.
        service.delayMillis = 500
        val test = launch(Dispatchers.IO) { client.testConnection().orFail() }
        // Two status requests mean that both the initial probe and the connection test's own probe
        // have reached the stub.
        while (service.requests.count { it.startsWith("GET /api/v5/system/status") } < 2) delay(10)

        client.getLibrary().orFail()
        test.join()
        // Both library calls used the v3 path, so a probe in progress does not send other requests
        // to a different base.
        assertEquals(listOf("GET /api/v3/series", "GET /api/v3/series"), service.requests.filter { "/series" in it })
    }

    @Test fun lookupFindsCatalogSeriesAndAddStoresThem() = runBlocking {
        service.catalog += series("The Expanse", 280619)
        service.catalog += series("Andor", 393189)

        // The lowercase partial query "expanse" matches The Expanse but not Andor, so exactly one
        // tvdb id comes back.
        val found = client.lookup(LookupParams("expanse")).orFail()
        assertEquals(listOf(280619L), found.map { (it as ArrSeries).tvdbId })

        val added = client.addItemToLibrary(found.single()).orFail()
        // The first series added to an empty stub library gets id 1. The checks below read that id
        // back both from the stub and through getDetail.
        assertEquals(1L, added.id)
        assertEquals("The Expanse", service.library[1]!!.string("title"))
        assertEquals("The Expanse", client.getDetail(1).orFail().title)
    }

    @Test fun editorAndSeasonPassChangeMonitoringOfTheSeries() = runBlocking {
        val id = addedSeries("The Expanse", 280619)
        val series = client.getDetail(id).orFail() as ArrSeries

        // The edit with moveFiles sends the changed monitored flag and root folder, and the stub's
        // stored object shows both.
        client.edit(series.copy(monitored = false, rootFolderPath = "/tv2/"), moveFiles = true).orFail()
        assertFalse(service.library[id]!!["monitored"]!!.jsonPrimitive.boolean)
        assertEquals("/tv2/", service.library[id]!!.string("rootFolderPath"))

        // updateMonitoring with All sets the series back to monitored after the edit turned it
        // off.
        client.updateMonitoring(listOf(id), SeriesMonitorType.All).orFail()
        assertTrue(service.library[id]!!["monitored"]!!.jsonPrimitive.boolean)
    }

    @Test fun deleteRemovesTheSeriesAndWithFilesItsEpisodeFiles() = runBlocking {
        val kept = addedSeries("Andor", 393189)
        val gone = addedSeries("The Expanse", 280619)
        // Episode files 1 and 2 belong to the deleted series and the kept series respectively, so
        // only file 2 should remain.
        service.episodeFiles[1] = obj("id" to 1, "seriesId" to gone)
        service.episodeFiles[2] = obj("id" to 2, "seriesId" to kept)

        client.delete(gone, deleteFiles = true, addImportListExclusion = false).orFail()

        assertEquals(setOf(kept), service.library.keys)
        assertEquals(setOf(2L), service.episodeFiles.keys)
        // The last request carries both delete flags as query parameters, in this order.
        assertTrue(service.requests.last().endsWith("deleteFiles=true&addImportListExclusion=false"))
    }

    /**
     * The title embeds the episode number, so episodeId 2 gives The.Expanse.S01E02.1080p.
     * episodeNumbers holds the same number as a list.
     */
    private fun release(guid: String, seriesId: Long, episodeId: Long) = obj(
        "guid" to guid,
        "title" to "The.Expanse.S01E0$episodeId.1080p",
        "indexerId" to 1,
        "indexer" to "Stand-in indexer",
        "size" to 1_500_000_000L,
        "protocol" to "torrent",
        "seasonNumber" to 1,
        "languageWeight" to 1,
        "episodeNumbers" to listOf(episodeId),
        "absoluteEpisodeNumbers" to emptyList<Any>(),
        "seriesId" to seriesId,
        "episodeId" to episodeId,
    )

    @Test fun releasesOfAnEpisodeAreListedAndGrabbedIntoTheQueue() = runBlocking {
        val id = addedSeries("The Expanse", 280619)
        service.releases += release("a", id, 1)
        service.releases += release("b", id, 2)

        // Asking for episode 2 of season 1 leaves only release "b", because "a" is for episode 1.
        val releases = client.getReleases(ReleaseParams.Series(seriesId = id, seasonNumber = 1, episodeId = 2)).orFail()
        assertEquals(listOf("b"), releases.map { it.guid })
        // The release's mediaId is the id of the series it was searched for.
        assertEquals(id, releases.single().mediaId)

        client.downloadRelease(releases.single()).orFail()
        // Grabbing creates one queue entry whose downloadId is the release's guid.
        assertEquals(listOf("b"), service.queue.values.map { it.string("downloadId") })
    }

    @Test fun queueIsPagedTaggedAndItsItemRemovedToTheBlocklist() = runBlocking {
        val id = addedSeries("The Expanse", 280619)
        service.releases += release("a", id, 1)
        // With no season or episode given, the one release of the series is returned and grabbed,
        // which gives exactly one queue entry.
        client.downloadRelease(client.getReleases(ReleaseParams.Series(id, null, null)).orFail().single()).orFail()

        val page = client.fetchActivityTasks(page = 1, pageSize = 20).orFail()
        val item = page.records.single()
        assertEquals(1, page.totalRecords)
        // The queue item is labelled with the instance's label.
        assertEquals(instance.label, item.instanceName)

        // The queue id is narrowed to Int for the delete call. Removing with addToBlocklist
        // empties the queue and leaves one blocklist entry for the series.
        client.deleteActivityTask(item.id.toInt(), removeFromClient = true, addToBlocklist = true, skipRedownload = false).orFail()
        assertTrue(service.queue.isEmpty())
        assertEquals(id, service.blocklist.values.single().long("seriesId"))
    }

    @Test fun automaticSearchSendsTheSeriesSearchCommand() = runBlocking {
        val id = addedSeries("The Expanse", 280619)

        client.performAutomaticSearch(id).orFail()

        val command: JsonObject = service.commands.single()
        // Exactly one command was sent; it is named SeriesSearch and carries the series id.
        assertEquals("SeriesSearch", command.string("name"))
        assertEquals(id, command.long("seriesId"))
    }
}
