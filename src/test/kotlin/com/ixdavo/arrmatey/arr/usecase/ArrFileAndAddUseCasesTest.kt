/*
 * Tests the add, file-deletion and history use cases. Each runs against an HTTP stub whose maps
 * are filled directly before the call and inspected afterwards, including the log of request
 * lines. A series client is built for each test instance, while the movie and book tests start
 * their own stubs inside use so those stubs close even if an assertion fails. orFail() takes the
 * successful value and error() the failure, which carries a message and a status code.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.LookupParams
import com.ixdavo.arrmatey.arr.api.client.BookshelfClient
import com.ixdavo.arrmatey.arr.api.client.RadarrClient
import com.ixdavo.arrmatey.arr.api.client.SonarrClient
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.error
import com.ixdavo.arrmatey.arr.api.client.orFail
import com.ixdavo.arrmatey.arr.api.client.testFactory
import com.ixdavo.arrmatey.arr.api.client.testInstance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.string
import com.ixdavo.arrmatey.stubs.BookServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The add and file use cases over the series client and its stand-in. */
class ArrFileAndAddUseCasesTest {
    /**
     * JUnit makes a new class instance per test, so each test gets a fresh stub with empty maps.
     */
    private val service = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
    private val instance = testInstance(InstanceType.Sonarr, service.url)
    private val client = SonarrClient(instance, testFactory.create(instance))

    @After fun stop() = service.close()

    @Test fun smartAddPutsAnItemWithoutRootInTheFirstRootFolderAndSearchesIt() = runBlocking {
        service.catalog += obj("title" to "Andor", "tvdbId" to 393189)
        // Lookup returns the catalog entry; single() fails the test unless exactly one match comes
        // back.
        val found = client.lookup(LookupParams("andor")).orFail().single()

        // No root folder yet: nothing is added.
        assertTrue(SmartAddMediaUseCase()(client, found, searchOnAdd = true).error().message!!.isNotBlank())
        assertTrue(service.library.isEmpty())

        service.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
        service.rootFolders[2] = obj("id" to 2, "path" to "/tv2/")
        // Of the two root folders, the one with id 1 and path "/tv/" is chosen, as the next
        // assertion checks.
        val added = SmartAddMediaUseCase()(client, found, searchOnAdd = true).orFail()

        assertEquals("/tv/", service.library[added.id]!!.string("rootFolderPath"))
        // searchOnAdd = true leads to exactly one command, named SeriesSearch.
        assertEquals(listOf("SeriesSearch"), service.commands.map { it.string("name") })
    }

    @Test fun episodeFilesGoOneByOneOrInBulk() = runBlocking {
        (1L..3L).forEach { service.episodeFiles[it] = obj("id" to it, "seriesId" to 1) }

        // One id goes to the per-file endpoint and two ids go to the bulk endpoint; the request
        // log confirms both routes were used.
        DeleteEpisodeFileUseCase()(client, listOf(1)).orFail()
        DeleteEpisodeFileUseCase()(client, listOf(2, 3)).orFail()

        assertTrue(service.episodeFiles.isEmpty())
        assertTrue(service.requests.any { it.startsWith("DELETE /api/v3/episodefile/1") })
        assertTrue(service.requests.any { it.startsWith("DELETE /api/v3/episodefile/bulk") })
    }

    @Test fun seasonFilesGoAndTheOtherSeasonsStay() = runBlocking {
        service.episodes[1] = obj("id" to 1, "seriesId" to 1, "seasonNumber" to 1, "episodeFileId" to 11, "hasFile" to true)
        // episodeFileId 0 with no hasFile marks an episode without a file, so season 1 holds only
        // file 11.
        service.episodes[2] = obj("id" to 2, "seriesId" to 1, "seasonNumber" to 1, "episodeFileId" to 0)
        service.episodes[3] = obj("id" to 3, "seriesId" to 1, "seasonNumber" to 2, "episodeFileId" to 12, "hasFile" to true)
        service.episodeFiles[11] = obj("id" to 11, "seriesId" to 1)
        service.episodeFiles[12] = obj("id" to 12, "seriesId" to 1)

        // Only season 1's file 11 is deleted; file 12 in season 2 stays.
        DeleteSeasonFilesUseCase()(client, seriesId = 1, seasonNumber = 1).orFail()

        assertEquals(setOf(12L), service.episodeFiles.keys)
        // A season without files sends no delete.
        DeleteSeasonFilesUseCase()(client, seriesId = 1, seasonNumber = 1).orFail()
        // The second call finds no files in season 1, so the total count of DELETE requests stays
        // at one.
        assertEquals(1, service.requests.count { it.startsWith("DELETE") })
    }

    @Test fun anEpisodesHistoryHoldsOnlyItsOwnEvents() = runBlocking {
        service.history += obj("id" to 1, "eventType" to "grabbed", "seriesId" to 1, "episodeId" to 10, "sourceTitle" to "Andor.S01E01", "date" to "2026-12-01T10:00:00Z", "quality" to QUALITY)
        service.history += obj("id" to 2, "eventType" to "grabbed", "seriesId" to 1, "episodeId" to 11, "sourceTitle" to "Andor.S01E02", "date" to "2026-12-02T10:00:00Z", "quality" to QUALITY)

        // The stub holds events for episodes 10 and 11; asking for 10 returns only its grab.
        assertEquals(listOf("Andor.S01E01"), GetEpisodeHistoryUseCase()(client, 10).orFail().map { it.sourceTitle })
    }

    @Test fun aMovieFileIsDeletedAndTheMovieStays() = runBlocking {
        MovieServiceStub(TEST_API_KEY).start().use { stub ->
            stub as MovieServiceStub
            val movies = RadarrClient(testInstance(InstanceType.Radarr, stub.url), testFactory.create(testInstance(InstanceType.Radarr, stub.url)))
            stub.library[1] = obj("id" to 1, "title" to "Dune", "tmdbId" to 438631)
            stub.movieFiles[3] = obj("id" to 3, "movieId" to 1)

            DeleteMovieFileUseCase()(movies, 3).orFail()

            assertTrue(stub.movieFiles.isEmpty())
            assertEquals(setOf(1L), stub.library.keys)
            // The file is already gone, so a second delete surfaces the server's 404 as the error
            // code.
            assertEquals(404, DeleteMovieFileUseCase()(movies, 3).error().code)
        }
    }

    @Test fun aBooksHistoryIsTheAuthorsNarrowedToTheBook() = runBlocking {
        BookServiceStub(TEST_API_KEY).start().use { stub ->
            stub as BookServiceStub
            val books = BookshelfClient(testInstance(InstanceType.Bookshelf, stub.url), testFactory.create(testInstance(InstanceType.Bookshelf, stub.url)))
            stub.history += obj("id" to 1, "eventType" to "grabbed", "authorId" to 1, "bookId" to 5, "sourceTitle" to "Dune", "date" to "2026-12-01T10:00:00Z", "quality" to QUALITY)
            stub.history += obj("id" to 2, "eventType" to "grabbed", "authorId" to 1, "bookId" to 6, "sourceTitle" to "Children of Dune", "date" to "2026-12-02T10:00:00Z", "quality" to QUALITY)

            // Both events belong to author 1 and differ only by book, 5 against 6; the result
            // keeps only book 5's.
            assertEquals(listOf("Dune"), GetBookHistoryUseCase()(books, authorId = 1, bookId = 5).orFail().map { it.sourceTitle })
        }
    }

    private companion object {
        /**
         * Shared quality payload for history events: a nested quality object with id and name,
         * plus an empty revision object.
         */
        val QUALITY = obj("quality" to obj("id" to 0, "name" to "Unknown"), "revision" to obj())
    }
}
