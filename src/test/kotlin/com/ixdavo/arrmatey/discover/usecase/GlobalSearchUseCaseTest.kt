package com.ixdavo.arrmatey.discover.usecase

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.instances.ManagerFixture
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One search over a movie instance and a Seerr instance, through the manager's repositories, against their stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSearchUseCaseTest {
    @Test fun theSameTitleFromTheLibraryManagerAndSeerrIsOneResultBesideSeerrsPeople() = runBlocking {
        val movies = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        movies.catalog += obj(
            "title" to "The Matrix", "sortTitle" to "matrix", "cleanTitle" to "thematrix", "titleSlug" to "603", "status" to "released",
            "year" to 1999, "tmdbId" to 603, "images" to emptyList<Any>(), "qualityProfileId" to 1, "monitored" to true,
            "minimumAvailability" to "released", "runtime" to 136, "tags" to emptyList<Any>(), "added" to "2024-01-01T00:00:00Z",
            "ratings" to obj("tmdb" to obj("votes" to 10, "value" to 8.2, "type" to "user")), "hasFile" to false,
        )
        val seerr = SeerrStub("sk").also { it.start() }
        seerr.catalogue += SeerrStub.Title(603, "movie", "The Matrix")
        seerr.catalogue += SeerrStub.Title(6384, "person", "Keanu Reeves the Matrix Actor")
        ManagerFixture(ApplicationProvider.getApplicationContext()).use { fixture ->
            val manager = fixture.manager
            manager.get()
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Radarr, label = "Movies", url = movies.url, apiKey = TEST_API_KEY))
            manager.instanceRepository.createInstance(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk"))
            withTimeout(60_000) { manager.instanceRepositories.first { it.size == 2 && it.values.all { r -> r.instance.selected } } }
            val search = GlobalSearchUseCase(manager, mediaServerManager = null)

            // Each source sends the whole merged list so far; the last one holds them all.
            val results = withTimeout(60_000) { search("matrix").last() }
            assertEquals(2, results.size)
            val movie = results.filterIsInstance<SearchResult.ArrMediaResult>().single()
            assertEquals(603L, (movie.media as ArrMovie).tmdbId)
            assertTrue(results.any { it is SearchResult.SeerrPersonResult })
            assertEquals(emptyList<SearchResult>(), search(" ").last())
        }
        movies.close()
        seerr.close()
    }

    @Test fun aMovieAndASeriesWithTheSameTmdbIdStayTwoResults() {
        ManagerFixture(ApplicationProvider.getApplicationContext()).use { fixture ->
            val movie = SearchResult.SeerrMediaResult(DiscoverResult(id = 1399, mediaType = RequestType.Movie, title = "Glass Orchard"))
            val series = SearchResult.SeerrMediaResult(DiscoverResult(id = 1399, mediaType = RequestType.Tv, name = "Northern Line"))
            val results = GlobalSearchUseCase(fixture.manager, mediaServerManager = null)
                .processAndWeave("line", listOf(movie, series), emptyMap(), emptyMap(), emptyMap())
            assertEquals(2, results.size)
        }
    }
}
