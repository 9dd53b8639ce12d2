/*
 * Runs RadarrClient against a MovieServiceStub; the stub, Instance and client are built fresh for
 * each test, and @After closes the stub. A helper builds a complete movie JSON object for the
 * stub's catalog. One test goes from lookup to adding, listing and deleting; the other goes from
 * adding to fetching releases, grabbing one and finding it in history. Both check parsed results
 * as well as the stub's recorded requests, queue and history.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.long
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The movie client, whose calls run through its own request pieces, against its stand-in. */
class MovieClientTest {
    private val service = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
    private val instance = testInstance(InstanceType.Radarr, service.url)
    private val client = RadarrClient(instance, testFactory.create(instance))

    @After fun stop() = service.close()

    /**
     * Fills every field the client may parse; cleanTitle keeps only the letters and digits of the
     * lower-cased title, and titleSlug is the tmdbId as text.
     */
    private fun movie(title: String, tmdbId: Long) = obj(
        "title" to title,
        "sortTitle" to title.lowercase(),
        "cleanTitle" to title.lowercase().filter { it.isLetterOrDigit() },
        "titleSlug" to "$tmdbId",
        "status" to "released",
        "overview" to "$title overview",
        "year" to 2021,
        "tmdbId" to tmdbId,
        "images" to emptyList<Any>(),
        "qualityProfileId" to 1,
        "monitored" to true,
        "minimumAvailability" to "released",
        "runtime" to 155,
        "path" to "/movies/$title",
        "rootFolderPath" to "/movies/",
        "genres" to listOf("Science Fiction"),
        "tags" to emptyList<Any>(),
        "added" to "2024-01-01T00:00:00Z",
        "ratings" to obj("tmdb" to obj("votes" to 10, "value" to 7.8, "type" to "user")),
        "originalLanguage" to obj("id" to 1, "name" to "English"),
        "hasFile" to false,
    )

    @Test fun lookupAddListAndDeleteMovies() = runBlocking {
        service.catalog += movie("Dune", 438631)
        service.catalog += movie("Arrival", 329865)

        // The lookup term is expected to match only the Dune entry, which single() enforces.
        val found = client.lookup(LookupParams("dune")).orFail()
        val added = client.addItemToLibrary(found.single()).orFail()
        client.addItemToLibrary(client.lookup(LookupParams("arrival")).orFail().single()).orFail()

        val library = client.getLibrary().orFail()
        assertEquals(listOf("Dune", "Arrival"), library.map { it.title })
        // Each listed movie carries the id of the instance the client was built for.
        assertTrue(library.all { (it as ArrMovie).instanceId == instance.id })

        // The flags go out as query parameters, with addImportListExclusion sent as
        // addImportExclusion, as the recorded request URL confirms.
        client.delete(added.id!!, deleteFiles = false, addImportListExclusion = true).orFail()
        assertTrue(service.requests.last().endsWith("deleteFiles=false&addImportExclusion=true"))
        assertEquals(listOf("Arrival"), client.getLibrary().orFail().map { it.title })
    }

    @Test fun releasesOfAMovieAreGrabbedAndShowInHistory() = runBlocking {
        service.catalog += movie("Dune", 438631)
        val id = client.addItemToLibrary(client.lookup(LookupParams("dune")).orFail().single()).orFail().id!!
        // The first release belongs to the added movie; the second uses id + 1, so a release for
        // another movie is present to be filtered out.
        service.releases += obj("guid" to "dune-2160p", "title" to "Dune.2021.2160p", "movieId" to id, "indexerId" to 1, "indexer" to "Stand-in indexer", "size" to 40_000_000_000L, "protocol" to "usenet")
        service.releases += obj("guid" to "other", "title" to "Other.2021.1080p", "movieId" to id + 1, "indexerId" to 1, "size" to 1L, "protocol" to "torrent")

        val releases = client.getReleases(ReleaseParams.Movie(id)).orFail()
        assertEquals(listOf("dune-2160p"), releases.map { it.guid })

        // Grabbing the release puts one queue item for the same movieId into the stub and records
        // one grabbed history event.
        client.downloadRelease(releases.single()).orFail()
        assertEquals(id, service.queue.values.single().long("movieId"))
        // History for this movie id lists the grabbed release by its sourceTitle.
        val history = client.getItemHistory(1, 20, id, null).orFail()
        assertEquals(listOf("Dune.2021.2160p"), history.map { it.sourceTitle })
        assertEquals("grabbed", service.history.single().string("eventType"))
    }
}
